package com.ixrodex.car.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.otherDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a test opened: started from the Intent the app builds, ended as the system would (their EventBus
 * registrations would otherwise outlive the test), and the user's ways through them shared by the account tests.
 */
public final class Screens {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    public <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens a screen the app has started, with the Intent the app built. */
    public <A extends Activity> A next(Class<A> type) {
        return start(type, started(type));
    }

    /** Takes the first Intent the app started for this screen (and not yet taken). */
    public Intent started(Class<?> type) {
        Intent intent = find(type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        intents.remove(intent);
        return intent;
    }

    /** How many times the app started this screen (not yet taken). */
    public int count(Class<?> type) {
        drain();
        int n = 0;
        for (Intent intent : intents) if (intent.getComponent().getClassName().equals(type.getName())) n++;
        return n;
    }

    public boolean wasStarted(Class<?> type) {
        return find(type) != null;
    }

    private Intent find(Class<?> type) {
        drain();
        for (Intent intent : intents) if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        return null;
    }

    /** Robolectric keeps the started Intents of all screens together, newest first: moves them here, oldest first. */
    private void drain() {
        List<Intent> newer = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            newer.add(0, i);
        intents.addAll(newer);
    }

    /** Destroys the screens that finished, as the system does soon after finish(). */
    public void destroyFinished() {
        for (ActivityController<?> c : started)
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
    }

    public void closeAll() {
        for (ActivityController<?> c : started)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        started.clear();
    }

    /** A tap as the user makes it: only on an enabled view; then the UI thread handles what it posted. */
    public static void click(View view) {
        assertTrue("disabled: " + view, view.isEnabled());
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The Intent `from` has just started, checked to be for `type`. */
    public static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The view of a screen showing this text. */
    public static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    /** The row of a screen showing this text (rows are clicked as a whole). */
    public static View row(Activity activity, String text) {
        return (View) withText(activity, text).getParent();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Types a phone and password into the login screen and taps log in. */
    public static void typeLogin(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.btnLogin);
    }

    /** The backend's answer code to the seeded phone logging in with this password from another device. */
    public static int loginCode(String password) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", PHONE);
        body.put("password", password);
        return otherDevice("user/loginGb", "", body).getIntValue("code");
    }

    /** Logs the seeded user in through the login screen, as the app does before the account screens. */
    public LoginActivity logIn() {
        LoginActivity login = start(LoginActivity.class);
        typeLogin(login, PHONE, PASSWORD);
        await(login::isFinishing);
        return login;
    }
}
