package com.ixrodex.car.start;

import android.content.Intent;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.GestureVerifyActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The gate on entering Home from the launch screen: a saved login must be unlocked first. */
@RunWith(AppTestRunner.class)
public class HomeGateTest {
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        GlobalParams.isPsd = false;
    }

    @After
    public void tearDown() {
        home.destroy();
    }

    private Intent enter() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void savedLoginWithAGestureAsksForIt() {
        UserUtils.setUid("1001");
        UserUtils.setGpwd("01258");
        Intent next = enter();
        assertEquals(GestureVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomeActivity", next.getStringExtra("from"));
        assertEquals("手势密码登录", next.getStringExtra("title"));
    }

    @Test
    public void savedLoginWithoutAGestureGoesToLogin() {
        UserUtils.setUid("1001");
        assertEquals(LoginActivity.class.getName(), enter().getComponent().getClassName());
    }

    @Test
    public void unlockedThisRunOrNobodyLoggedInStaysHome() {
        assertNull(enter());
        home.destroy();
        UserUtils.setUid("1001");
        UserUtils.setGpwd("01258");
        GlobalParams.isPsd = true;
        assertNull(enter());
    }
}
