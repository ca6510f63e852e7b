package com.ixrodex.car.accounts;

import android.os.Looper;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.ChangePwdActivity;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.net.impl.ErrorCodeMsg;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.loginCode;
import static com.ixrodex.car.accounts.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ChangePasswordTest {
    private final Screens screens = new Screens();
    private ChangePwdActivity change;

    @Before
    public void setUp() {
        resetBackend();
        screens.logIn();
        SettingActivity settings = screens.start(SettingActivity.class);
        click(row(settings, "修改密码"));
        change = screens.next(ChangePwdActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private void type(String old, String password, String repeat) {
        ((TextView) change.findViewById(R.id.etOldPassword)).setText(old);
        ((TextView) change.findViewById(R.id.etPassword)).setText(password);
        ((TextView) change.findViewById(R.id.etPasswordRepeat)).setText(repeat);
    }

    @Test
    public void changeWhileLoggedIn() {
        type(PASSWORD, "newpass1", "newpass1");
        click(change, R.id.btnConfirm);
        await(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(change.isFinishing());
        assertEquals(3002, loginCode(PASSWORD));
        assertEquals(200, loginCode("newpass1"));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        type("wrongold", "newpass1", "newpass1");
        click(change, R.id.btnConfirm);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码设置失败 : " + ErrorCodeMsg.getErrorCodeMsg(3002), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals(200, loginCode(PASSWORD));
    }

    @Test
    public void inputChecksStopTheChange() {
        type(PASSWORD, "newpa", "newpass1");
        assertFalse(change.findViewById(R.id.btnConfirm).isEnabled());

        type("", "newpass1", "newpass1");
        click(change, R.id.btnConfirm);
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());

        type(PASSWORD, "newpass1", "newpass2");
        click(change, R.id.btnConfirm);
        assertEquals(UIUtils.getString(R.string.error_pws_different), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(change.isFinishing());
        assertEquals(200, loginCode(PASSWORD));
    }
}
