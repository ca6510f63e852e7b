package com.ixrodex.car.net;

import android.widget.Button;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.kotlin.ui.activity.ChangePwdActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.impl.ErrorCodeMsg;
import com.ixrodex.car.util.JSONUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.otherDevice;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.TestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class NetworkTest {
    private String[] result;

    @Before
    public void setUp() {
        resetBackend();
    }

    private void login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", PHONE);
        params.put("password", password);
        result = send(RequestParam.getRequest(ConstanValue.LOGIN, params));
    }

    @Test
    public void loginRequestReturnsTheUser() {
        login(PASSWORD);
        LoginBean bean = JSONUtils.readValue(result[0], LoginBean.class);
        assertEquals(PHONE, bean.getData().getUser().getMobile());
        assertNotNull(bean.getData().getUser().getUid());
    }

    @Test
    public void wrongPasswordGivesTheMappedMessage() {
        login("wrong-one");
        assertNull(result[0]);
        assertEquals(ErrorCodeMsg.getErrorCodeMsg(3002), result[1]);
    }

    @Test
    public void otherDeviceCheckTurnsAGuardedRequestAway() {
        login(PASSWORD);
        String uid = JSONUtils.readValue(result[0], LoginBean.class).getData().getUser().getUid();
        UserUtils.setUid(uid);
        UserUtils.setPhone(PHONE);
        Map<String, String> body = new HashMap<>();
        body.put("mobile", PHONE);
        body.put("password", PASSWORD);
        assertEquals(200, otherDevice("user/loginGb", uid, body).getIntValue("code"));

        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        activity.getBinding().etOldPassword.setText(PASSWORD);
        activity.getBinding().etPassword.setText("newpass1");
        activity.getBinding().etPasswordRepeat.setText("newpass1");
        ((Button) activity.findViewById(R.id.btnConfirm)).performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the change was never sent: the old password still logs in
        login(PASSWORD);
        assertNotNull(result[0]);
    }
}
