package com.ixrodex.car.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.BuildConfig;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.ui.activity.AboutActivity;
import com.ixrodex.car.kotlin.ui.activity.ChangePwdActivity;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.ui.activity.GestureVerifyActivity;
import com.ixrodex.car.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.car.TestSupport.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (log out, change password, gesture, about) and the about screen, for a logged-in user. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        HomeFragmentFactory.cleanFragment();    // as in a fresh process: Home's tabs are kept in statics
        UserUtils.setUid("1001");
        UserUtils.setPhone(PHONE);
        GlobalParams.isOnline = true;
        GlobalParams.isPsd = true;
        GlobalParams.isReload = false;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    @Test
    public void logOutClearsTheLoginAndShowsTheHomeTab() {
        HomeActivity home = open(HomeActivity.class).get();
        home.findViewById(R.id.car).performClick();
        SettingActivity settings = open(SettingActivity.class).get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tvTitle)).getText().toString());

        click(settings, "退出登录");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", UserUtils.getUid());
        assertFalse(GlobalParams.isOnline || GlobalParams.isPsd);
        assertTrue(GlobalParams.isReload);
        assertTrue(settings.isFinishing());
        assertFalse(tab(home, "home_fragment").isHidden());
        assertTrue(tab(home, "car_fragment").isHidden());
    }

    @Test
    public void cancellingTheLogOutKeepsTheLogin() {
        SettingActivity settings = open(SettingActivity.class).get();
        click(settings, "退出登录");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("1001", UserUtils.getUid());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void changePasswordAndAboutOpenTheirScreens() {
        SettingActivity settings = open(SettingActivity.class).get();
        click(settings, "修改密码");
        assertEquals(ChangePwdActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings, "关于");
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = open(AboutActivity.class, about).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关于", ((TextView) aboutScreen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("For Android V" + BuildConfig.VERSION_NAME + " build " + BuildConfig.VERSION_CODE,
                ((TextView) aboutScreen.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void withoutAGestureTheRowSetsOneAndTheLabelFollowsOnReturn() {
        ActivityController<SettingActivity> controller = open(SettingActivity.class);
        SettingActivity settings = controller.get();
        TextView label = settings.findViewById(R.id.tvGesture);
        assertEquals("设置手势密码", label.getText().toString());
        click(settings, "设置手势密码");
        assertEquals(GestureEditActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // GestureEditActivity saves the drawn gesture and closes: Settings comes back
        controller.pause().stop();
        UserUtils.setGpwd("01258");
        controller.restart().start().resume();
        assertEquals("修改手势密码", label.getText().toString());
    }

    @Test
    public void withAGestureTheRowVerifiesItFirst() {
        UserUtils.setGpwd("01258");
        SettingActivity settings = open(SettingActivity.class).get();
        click(settings, "修改手势密码");
        Intent verify = shadowOf(settings).getNextStartedActivity();
        assertEquals(GestureVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("SettingActivity", verify.getStringExtra("from"));
        assertEquals("设置手势密码", verify.getStringExtra("title"));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        return open(type, new Intent());
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Clicks the row or button showing the text, as a finger on it would. */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static Fragment tab(Activity home, String tag) {
        return home.getFragmentManager().findFragmentByTag(tag);
    }
}
