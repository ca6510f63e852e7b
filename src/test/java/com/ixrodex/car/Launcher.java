package com.ixrodex.car;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, run by the README's start command (not a test: surefire's patterns don't pick it
 * up). AppTestRunner starts the backend stand-in; the app is launched from the manifest's launcher Activity, as
 * Android does, and time passes on the main looper while the screens run. Prints what each screen shows (title and
 * visible texts) from the launch screen to the home screen.
 */
@RunWith(AppTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        List<String> shown = null;
        while (intent != null) {
            Activity screen = open(intent);
            intent = null;
            long quietSince = System.currentTimeMillis();
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
                List<String> now = texts(screen);
                if (!now.equals(shown)) {
                    print(screen, now);
                    shown = now;
                    quietSince = System.currentTimeMillis();
                }
                intent = shadowOf(screen).getNextStartedActivity();
                // the home screen is the last one: it is done when its texts stay the same for two seconds
                if (intent != null || System.currentTimeMillis() - quietSince > 2_000 && !screen.getClass().getSimpleName().equals("SplashActivity")) break;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
    }

    /** Resolves the Intent through the package manager, as Android does, and brings the Activity it names up. */
    private static Activity open(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        System.out.println("==> starting " + info.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen, List<String> texts) {
        TextView title = screen.findViewById(R.id.tvTitle);
        System.out.println("[" + screen.getClass().getSimpleName() + "] title: "
                + (title != null && title.isShown() ? title.getText() : screen.getTitle()));
        for (String text : texts) System.out.println("    " + text);
        if (texts.isEmpty()) System.out.println("    (no text)");
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
