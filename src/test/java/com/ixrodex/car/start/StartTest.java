package com.ixrodex.car.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.car.AppConfig;
import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.kotlin.bean.DefaultDeanD;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.SplashActivity;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.otherDevice;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.TestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the manifest's launcher, the launch screen's requests, countdown, skip and ad, on to Home. */
@RunWith(AppTestRunner.class)
public class StartTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        HomeFragmentFactory.cleanFragment();    // as in a fresh process: Home's tabs are kept in statics
        resetBackend();
        GlobalParams.isPsd = false;
        GlobalParams.isOnline = false;
        GlobalParams.userInfo = null;
        GlobalParams.homeBean = null;
        GlobalParams.nowTime = 0;
        GlobalParams.carBean = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    @Test
    public void launchGoesFromTheLaunchScreenToHomeWithTheStandInsData() {
        SplashActivity splash = launch();
        TextView jump = splash.findViewById(R.id.btnJump);
        assertEquals(View.GONE, jump.getVisibility());

        pass(() -> jump.getVisibility() == View.VISIBLE && GlobalParams.nowTime > 0);
        assertTrue(jump.getText().toString().endsWith(UIUtils.getString(R.string.jump)));
        assertEquals("http://h5.backend.example/activity/spring", UIUtils.getSplashUrl());
        assertEquals(1, GlobalParams.homeBean.getData().getAd_splash().getAdConfigId());
        // the ad's picture is kept for the next launch
        pass(() -> new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT(), "Splash.jpg").isFile());

        Intent next = pass(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = open(HomeActivity.class, next);
        // nobody is logged in: Home stays, and shows the hot cars the stand-in sent
        pass(() -> shown(home, "朗逸 2018款 1.5L 自动舒适版"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void skipGoesHomeAtOnce() {
        SplashActivity splash = launch();
        TextView jump = splash.findViewById(R.id.btnJump);
        pass(() -> jump.getVisibility() == View.VISIBLE);
        jump.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheAdShowsLeavesTheApp() {
        SplashActivity splash = launch();
        pass(() -> GlobalParams.homeBean != null);// the ads answer is in; the ad shows after the launch picture's time
        splash.onBackPressed();
        opened.remove(0).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPageAndStopsTheCountdown() {
        SplashActivity splash = launch();
        View image = splash.findViewById(R.id.ivWelcome);
        pass(() -> splash.findViewById(R.id.btnJump).getVisibility() == View.VISIBLE);
        image.performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.backend.example/activity/spring", web.getStringExtra("url"));
        assertEquals("splash", web.getStringExtra("from"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void statusCheckRestoresTheSavedLogin() {
        saveLogin(true);
        launch();
        pass(() -> GlobalParams.isOnline);
        assertEquals(PHONE, GlobalParams.userInfo.getMobile());
        assertEquals("1001", UserUtils.getUid());
    }

    @Test
    public void sessionGoneElsewhereLogsOutLocally() {
        saveLogin(true);
        Map<String, String> body = new HashMap<>();
        body.put("mobile", PHONE);
        body.put("password", PASSWORD);
        otherDevice("user/loginGb", "1001", body);

        launch();
        pass(() -> UserUtils.getUid().isEmpty());
        assertFalse(GlobalParams.isOnline);
        assertNull(GlobalParams.userInfo);
        assertEquals("", UserUtils.getUserinfo());
    }

    @Test
    public void liveSessionWithoutSavedUserLogsOut() {
        saveLogin(false);
        launch();
        pass(() -> UserUtils.getUid().isEmpty());
        assertFalse(GlobalParams.isOnline);
        // the app ended its own session at the stand-in: its uid is no longer online from here
        UserUtils.setUid("1001");
        Map<String, String> data = new HashMap<>();
        data.put("uid", "1001");
        pass(() -> JSONUtils.readValue(call(ConstanValue.STATUS, data), DefaultDeanD.class).getData().getResult() == 0);
    }

    /** Logs in from this device as LoginActivity does and leaves what it saves (the user JSON only if asked). */
    private void saveLogin(boolean withUser) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", PHONE);
        params.put("password", PASSWORD);
        String json = call(ConstanValue.LOGIN, params);
        LoginBean.DataBean.UserBean user = JSONUtils.readValue(json, LoginBean.class).getData().getUser();
        UserUtils.setUid(user.getUid());
        UserUtils.setPhone(user.getMobile());
        if (withUser) UserUtils.setUserinfo(json);
    }

    private String call(String url, Map<String, String> params) {
        String[] result = send(RequestParam.getRequest(url, params));
        return result[0] != null ? result[0] : "failed: " + result[1];
    }

    /** Starts the app as Android does: the launcher Intent the package manager gives for the package. */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return open(SplashActivity.class, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Lets time pass on the main looper until the condition holds (answers arrive on other threads meanwhile). */
    private static void pass(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 300) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass until the activity starts another one, and gives its Intent. */
    private static Intent pass(Activity activity) {
        Intent[] next = new Intent[1];
        pass(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view.isShown()) return true;
        return false;
    }
}
