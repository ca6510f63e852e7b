package com.ixrodex.car.home;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.ui.activity.FollowUpActivity;
import com.ixrodex.car.kotlin.ui.activity.MyCollectActivity;
import com.ixrodex.car.kotlin.ui.activity.MyLoanActivity;
import com.ixrodex.car.kotlin.ui.activity.RealIDCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.ixrodex.car.ui.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.otherDevice;
import static com.ixrodex.car.home.HomeScreens.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of a user who logged in from the dock: name, phone, identity badge, and its rows. */
@RunWith(AppTestRunner.class)
public class MineTest {
    private final HomeScreens screens = new HomeScreens();
    private HomeActivity home;
    private Fragment mine;

    @Before
    public void setUp() throws Exception {
        screens.freshApp();
        ActivityController<HomeActivity> controller = screens.openHome();
        home = controller.get();
        home.findViewById(R.id.mine).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        controller.pause().stop();

        LoginActivity loginScreen = screens.open(LoginActivity.class, login).get();
        ((EditText) loginScreen.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) loginScreen.findViewById(R.id.password)).setText(PASSWORD);
        loginScreen.findViewById(R.id.btnLogin).performClick();
        await(loginScreen::isFinishing);

        controller.restart().resume();
        mine = HomeFragmentFactory.getFragment(R.id.mine);
        await(() -> !mine.isHidden() && PHONE.equals(text(R.id.tvPhoneNum)));
        shadowOf(home).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private ImageView badge() {
        return mine.getView().findViewById(R.id.ivAttesst);
    }

    private String opened(int row) {
        mine.getView().findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreens() {
        assertTrue(GlobalParams.isOnline);
        assertEquals(R.mipmap.ic_yi, imageOf(badge()));
        assertEquals(MyLoanActivity.class.getName(), opened(R.id.llMyloan));
        assertEquals(MyCollectActivity.class.getName(), opened(R.id.llCollect));
        assertEquals(MessageActivity.class.getName(), opened(R.id.llMessage));
        assertEquals(SettingActivity.class.getName(), opened(R.id.llSettings));
        assertEquals(FollowUpActivity.class.getName(), opened(R.id.llHistory));
    }

    @Test
    public void afterAnotherDeviceLogsInTheIdentityRowLogsOutAndGoesHome() {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", PHONE);
        body.put("password", PASSWORD);
        otherDevice("user/loginGb", "1001", body);

        mine.getView().findViewById(R.id.llIDVerify).performClick();
        await(() -> otherDeviceDialog() != null);
        otherDeviceDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !HomeFragmentFactory.getFragment(R.id.home).isHidden());
        assertTrue(mine.isHidden());
        assertFalse(GlobalParams.isOnline);
        assertEquals("", UserUtils.getUid());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private AlertDialog otherDeviceDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null && "账号已在其他设备登录".equals(message.getText().toString())) return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void identityRowOpensTheStepTheReviewIsAt() {
        mine.getView().findViewById(R.id.llIDVerify).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(RealIDCheckActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        admin("identity/1001/6");
        mine.getView().findViewById(R.id.llIDVerify).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent passed = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowAttestActivity.class.getName(), passed.getComponent().getClassName());
        assertEquals("实名认证成功", passed.getStringExtra("des"));
        assertEquals(6, passed.getIntExtra("state", 0));
        assertEquals(R.mipmap.ic_wei, imageOf(badge()));
    }
}
