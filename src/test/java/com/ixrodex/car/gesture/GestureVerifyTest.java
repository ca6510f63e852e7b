package com.ixrodex.car.gesture;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.accounts.Screens;
import com.ixrodex.car.kotlin.coroutine.basic.IntefaceFilterKt;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.ui.activity.GestureVerifyActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.gesture.Lock.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GestureVerifyTest {
    private static final String GESTURE = "1236";
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        resetBackend();
        GlobalParams.isPsd = false;
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static void savedLogin(String gesture) {
        UserUtils.setUid("1001");
        UserUtils.setPhone(PHONE);
        UserUtils.setGpwd(gesture);
    }

    private static String text(GestureVerifyActivity verify, int id) {
        return ((TextView) verify.findViewById(id)).getText().toString();
    }

    /** Whether the stand-in holds a session of uid 1001 on this device (the app's own status query). */
    private static boolean sessionHere() {
        UserUtils.setUid("1001");
        return IntefaceFilterKt.startInterfaceFilter(ConstanValue.STATUS, RequestParam.getFilterParam("1001"));
    }

    @Test
    public void unlockOnEnteringHome() {
        savedLogin(GESTURE);
        HomeActivity home = screens.start(HomeActivity.class);
        Intent intent = screens.started(GestureVerifyActivity.class);
        assertEquals("HomeActivity", intent.getStringExtra("from"));
        GestureVerifyActivity verify = screens.start(GestureVerifyActivity.class, intent);
        assertEquals("手势密码登录", text(verify, R.id.tvTitle));
        assertEquals(View.GONE, verify.findViewById(R.id.ivBack).getVisibility());
        assertEquals("请输入手势密码", text(verify, R.id.text_tip));

        draw(verify, 1, 4, 7, 8);
        assertEquals("密码错误", text(verify, R.id.text_tip));
        assertFalse(verify.isFinishing());
        assertFalse(GlobalParams.isPsd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        draw(verify, 1, 2, 3, 6);
        assertTrue(verify.isFinishing());
        assertTrue(GlobalParams.isPsd);
        assertTrue(UserUtils.getLastTime() > 0);
    }

    @Test
    public void homeWithoutAGestureAsksToLogIn() {
        savedLogin("");
        HomeActivity home = screens.start(HomeActivity.class);
        screens.started(LoginActivity.class);
    }

    @Test
    public void reVerifyFromSettingsThenSetANewGesture() {
        savedLogin(GESTURE);
        SettingActivity settings = screens.start(SettingActivity.class);
        click((View) settings.findViewById(R.id.tvGesture).getParent());
        GestureVerifyActivity verify = screens.next(GestureVerifyActivity.class);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.ivBack).getVisibility());
        assertEquals("请输入原手势密码", text(verify, R.id.text_tip));

        draw(verify, 1, 2, 3, 6);
        assertTrue(verify.isFinishing());
        screens.started(GestureEditActivity.class);
    }

    @Test
    public void forgotGestureLogsOutAndGoesBackToLogIn() {
        screens.logIn();
        UserUtils.setGpwd(GESTURE);
        assertTrue(sessionHere());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureVerifyActivity.class);
        intent.putExtra("from", "HomeActivity");
        intent.putExtra("title", "手势密码登录");
        GestureVerifyActivity verify = screens.start(GestureVerifyActivity.class, intent);

        click(verify, R.id.text_forget_gesture);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(screens.started(LoginActivity.class).getBooleanExtra("clean", false));
        assertTrue(verify.isFinishing());
        assertEquals("", UserUtils.getUid());
        assertEquals("", UserUtils.getGpwd());
        assertEquals("", UserUtils.getUserinfo());
        await(() -> !sessionHere());
    }
}
