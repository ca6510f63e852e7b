package com.ixrodex.car.accounts;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.impl.ErrorCodeMsg;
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
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {
    private final Screens screens = new Screens();
    private LoginActivity login;
    private EditText phone;
    private EditText password;

    @Before
    public void setUp() {
        resetBackend();
        GlobalParams.isOnline = false;
        login = screens.start(LoginActivity.class);
        phone = login.findViewById(R.id.phone);
        password = login.findViewById(R.id.password);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void logInSavesTheUserAndGoesOnToSetAGesture() {
        typeLogin(login, PHONE, PASSWORD);
        await(login::isFinishing);

        assertEquals("LoginActivity", screens.started(GestureEditActivity.class).getStringExtra("from"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1001", UserUtils.getUid());
        assertEquals("2001", UserUtils.getCustomerId());
        assertEquals(PHONE, UserUtils.getPhone());
        assertEquals(PHONE, JSON.parseObject(UserUtils.getUserinfo()).getJSONObject("data").getJSONObject("user").getString("mobile"));
        assertEquals("1001", GlobalParams.userInfo.getUid());
        assertTrue(GlobalParams.isOnline);
    }

    @Test
    public void inputChecksStopTheLogin() {
        typeLogin(login, "", "");
        assertEquals(UIUtils.getString(R.string.error_field_required), password.getError().toString());
        assertEquals(UIUtils.getString(R.string.error_field_required), phone.getError().toString());

        typeLogin(login, "12345678901", PASSWORD);
        assertNull(password.getError());
        assertEquals(UIUtils.getString(R.string.error_invalid_email), phone.getError().toString());
        assertTrue(phone.hasFocus());

        // a password of up to 4 characters is refused without a message
        typeLogin(login, PHONE, "1234");
        assertNull(phone.getError());
        assertNull(password.getError());
        assertTrue(password.hasFocus());

        assertFalse(login.isFinishing());
        assertEquals("", UserUtils.getUid());
    }

    @Test
    public void wrongPasswordShowsTheMappedMessage() {
        typeLogin(login, PHONE, "wrong-pass");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(ErrorCodeMsg.getErrorCodeMsg(3002), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", UserUtils.getUid());
    }

    @Test
    public void eyeHidesThenShowsThePassword() {
        ImageView eye = login.findViewById(R.id.ivShow);
        password.setText(PASSWORD);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_close, shadowOf(eye.getDrawable()).getCreatedFromResId());

        click(eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }
}
