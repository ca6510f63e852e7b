package com.ixrodex.car.accounts;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging out on this device (the server logout from the gesture screen is in GestureVerifyTest). */
@RunWith(AppTestRunner.class)
public class LogoutTest {
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        resetBackend();
        screens.logIn();
        UserUtils.setGpwd("1236");
        GlobalParams.isPsd = true;
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static void assertLoggedOut() {
        assertEquals("", UserUtils.getUid());
        assertEquals("", UserUtils.getPhone());
        assertEquals("", UserUtils.getUserinfo());
        assertEquals("", UserUtils.getGpwd());
        assertFalse(GlobalParams.isOnline);
        assertTrue(GlobalParams.isReload);
    }

    @Test
    public void settingsLogoutClearsTheSavedLogin() {
        SettingActivity settings = screens.start(SettingActivity.class);
        click(withText(settings, "退出登录"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertLoggedOut();
        assertFalse(GlobalParams.isPsd);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loginBackArrowClearsTheSavedLogin() {
        LoginActivity login = screens.start(LoginActivity.class);
        click(login, R.id.ivBack);

        assertLoggedOut();
        assertTrue(login.isFinishing());
    }
}
