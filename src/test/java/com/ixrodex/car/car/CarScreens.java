package com.ixrodex.car.car;

import com.ixrodex.car.accounts.Screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens a car test opened (ended as the system would after the test) and a user's ways through them. */
final class CarScreens {
    private final List<ActivityController<?>> started = new ArrayList<>();

    <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    void closeAll() {
        for (ActivityController<?> c : started)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        started.clear();
    }

    /** The Intent `from` has just started, checked to be for `type`. */
    static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap as the user makes it: only on an enabled view. */
    static void click(View view) {
        assertTrue("disabled: " + view, view.isEnabled());
        assertTrue(view.performClick());
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs the seeded user in through the login screen. */
    LoginActivity logIn() {
        LoginActivity login = start(LoginActivity.class);
        Screens.typeLogin(login, PHONE, PASSWORD);
        await(login::isFinishing);
        return login;
    }
}
