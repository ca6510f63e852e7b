package com.ixrodex.car.accounts;

import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.ResetPwdActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.impl.ErrorCodeMsg;
import com.ixrodex.car.ui.activity.ForgetPwdActivity;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;


import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.loginCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {
    private final Screens screens = new Screens();
    private LoginActivity login;
    private ForgetPwdActivity forget;

    @Before
    public void setUp() {
        resetBackend();
        login = screens.start(LoginActivity.class);
        click(login, R.id.tvForgetPwd);
        forget = screens.next(ForgetPwdActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private void type(int id, String text) {
        ((TextView) forget.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for the code and waits for it to be sent; returns the code the phone got. */
    private String getCode() {
        type(R.id.etInputNum, PHONE);
        click(forget, R.id.btnGetVerifyCode);
        await(() -> !forget.findViewById(R.id.btnGetVerifyCode).isEnabled());
        return admin("sms/" + PHONE).getJSONObject("data").getString("verifyCode");
    }

    @Test
    public void resetThenLogInAutomatically() {
        type(R.id.etInputVerify, getCode());
        click(forget, R.id.btnNext);
        await(() -> screens.wasStarted(ResetPwdActivity.class));
        ResetPwdActivity reset = screens.next(ResetPwdActivity.class);
        assertEquals(PHONE, ((TextView) reset.findViewById(R.id.etOldPassword)).getText().toString());

        ((TextView) reset.findViewById(R.id.etPassword)).setText("newpass1");
        ((TextView) reset.findViewById(R.id.etPasswordRepeat)).setText("newpass1");
        click(reset, R.id.btnConfirm);
        await(reset::isFinishing);
        screens.destroyFinished();
        await(login::isFinishing);

        assertTrue(forget.isFinishing());
        assertEquals("LoginActivity", screens.started(GestureEditActivity.class).getStringExtra("from"));
        assertEquals("a second gesture screen", 0, screens.count(GestureEditActivity.class));
        assertEquals("1001", UserUtils.getUid());
        assertEquals(PHONE, UserUtils.getPhone());
        assertEquals(200, loginCode("newpass1"));
        assertEquals(3002, loginCode(PASSWORD));
    }

    @Test
    public void wrongCodeIsRefused() {
        String code = getCode();
        type(R.id.etInputVerify, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.btnNext);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(ErrorCodeMsg.getErrorCodeMsg(3003), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) forget.findViewById(R.id.etInputVerify)).getText().toString());
        assertFalse(screens.wasStarted(ResetPwdActivity.class));
        assertEquals(200, loginCode(PASSWORD));
    }

    @Test
    public void unregisteredPhoneIsToldAndCanBeCorrected() {
        type(R.id.etInputNum, "13900000009");
        click(forget, R.id.btnGetVerifyCode);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(ErrorCodeMsg.getErrorCodeMsg(3001), ShadowToast.getTextOfLatestToast());
        TextView button = forget.findViewById(R.id.btnGetVerifyCode);
        assertTrue(button.isEnabled());
        assertEquals(UIUtils.getString(R.string.get_verifycode), button.getText().toString());
        assertTrue(forget.findViewById(R.id.etInputNum).isFocusableInTouchMode());
        assertFalse(forget.isFinishing());
    }
}
