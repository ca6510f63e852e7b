package com.ixrodex.car.accounts;

import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.impl.ErrorCodeMsg;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.ixrodex.car.ui.activity.RegistActivity;
import com.ixrodex.car.ui.activity.RegistActivity2;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.otherDevice;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RegisterTest {
    private static final String NEW_PHONE = "13900000002";
    private final Screens screens = new Screens();
    private LoginActivity login;

    @Before
    public void setUp() {
        resetBackend();
        login = screens.start(LoginActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** From the login screen with the phone typed there: get the SMS code, type it and go on. */
    private RegistActivity registerUpToTheCode(String phone) {
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        click(login, R.id.btnRegist);
        RegistActivity regist = screens.next(RegistActivity.class);
        assertEquals(phone, text(regist, R.id.etInputNum));

        click(regist, R.id.btnGetVerifyCode);
        await(() -> "验证码已发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.findViewById(R.id.btnGetVerifyCode).isEnabled());
        ((TextView) regist.findViewById(R.id.etInputVerify)).setText(
                admin("sms/" + phone).getJSONObject("data").getString("verifyCode"));
        click(regist, R.id.btnNext);
        return regist;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registerThenSetThePassword() {
        RegistActivity regist = registerUpToTheCode(NEW_PHONE);
        await(regist::isFinishing);

        // logged in from the register answer: the login screen went on to the gesture screen
        assertEquals("LoginActivity", screens.started(GestureEditActivity.class).getStringExtra("from"));
        assertTrue(login.isFinishing());
        assertEquals("1002", UserUtils.getUid());
        assertEquals(NEW_PHONE, UserUtils.getPhone());

        RegistActivity2 setPassword = screens.next(RegistActivity2.class);
        assertEquals(NEW_PHONE, text(setPassword, R.id.etInputNum));
        ((TextView) setPassword.findViewById(R.id.etPassword)).setText("newpass1");
        ((TextView) setPassword.findViewById(R.id.etPasswordRepeat)).setText("newpass2");
        click(setPassword, R.id.btnConfirm);
        assertEquals(UIUtils.getString(R.string.error_pws_different), ShadowToast.getTextOfLatestToast());

        ((TextView) setPassword.findViewById(R.id.etPasswordRepeat)).setText("newpass1");
        click(setPassword, R.id.btnConfirm);
        await(setPassword::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        Map<String, String> body = new HashMap<>();
        body.put("mobile", NEW_PHONE);
        body.put("password", "newpass1");
        assertEquals(200, otherDevice("user/loginGb", "", body).getIntValue("code"));
    }

    @Test
    public void registeredPhoneGetsTheMappedMessage() {
        RegistActivity regist = registerUpToTheCode(PHONE);
        await(() -> ErrorCodeMsg.getErrorCodeMsg(3014).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(regist.isFinishing());
        assertEquals("", UserUtils.getUid());
    }

    @Test
    public void phoneIsCheckedBeforeTheCodeIsSent() {
        click(login, R.id.btnRegist);
        RegistActivity regist = screens.next(RegistActivity.class);

        click(regist, R.id.btnGetVerifyCode);
        assertEquals(UIUtils.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());

        ((TextView) regist.findViewById(R.id.etInputNum)).setText("1380000000");
        click(regist, R.id.btnGetVerifyCode);
        assertEquals(UIUtils.getString(R.string.input_right_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(regist.findViewById(R.id.btnGetVerifyCode).isEnabled());
        assertFalse(regist.findViewById(R.id.btnNext).isEnabled());
    }
}
