package com.ixrodex.car.home;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.home.HomeScreens.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the dock's three tabs, the seasonal dock icons, double-back to exit, the update check. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {
    private final HomeScreens screens = new HomeScreens();
    private final int orange = UIUtils.getColor(R.color.text_orange);
    private final int black = UIUtils.getColor(R.color.text_black_33);

    @Before
    public void setUp() throws Exception {
        screens.freshApp();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static boolean showing(int tab) {
        Fragment fragment = HomeFragmentFactory.getFragment(tab);
        return fragment.isAdded() && !fragment.isHidden();
    }

    private static int color(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    /** The installed app's version code, as the package manager reports it. */
    private static void installedVersion(int versionCode) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = versionCode;
    }

    /** The update dialog, once the version answer has come. */
    private static AlertDialog updateDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "有更新".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) return (AlertDialog) dialog;
        }
        return null;
    }

    private static AlertDialog awaitDialog() {
        await(() -> updateDialog() != null);
        return updateDialog();
    }

    @Test
    public void dockSwitchesTabsAndMineAsksForLoginWhenNobodyIsLoggedIn() {
        HomeActivity home = screens.openHome().get();
        await(() -> showing(R.id.home));
        assertFalse(showing(R.id.car));
        assertFalse(showing(R.id.mine));
        assertEquals(orange, color(home, R.id.tvHome));

        home.findViewById(R.id.car).performClick();
        await(() -> showing(R.id.car));
        assertFalse(showing(R.id.home));
        assertEquals(orange, color(home, R.id.tvCar));
        assertEquals(black, color(home, R.id.tvHome));
        assertEquals(R.mipmap.ic_car, imageOf(home.findViewById(R.id.ivCar)));
        assertEquals(R.mipmap.ic_home_pressed, imageOf(home.findViewById(R.id.ivHome)));

        home.findViewById(R.id.mine).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(R.id.car));
        assertFalse(showing(R.id.mine));
    }

    @Test
    public void seasonalDockIconsKeepTheirPicturesAndOnlyTheTextColourFollowsTheTab() {
        GlobalParams.nowTime = 1518580800000L; // 2018-02-14 12:00 北京时间
        HomeActivity home = screens.openHome().get();
        ImageView ivHome = home.findViewById(R.id.ivHome);
        ImageView ivCar = home.findViewById(R.id.ivCar);
        assertEquals(R.mipmap.ic_home_valentine_day, imageOf(ivHome));
        home.findViewById(R.id.car).performClick();
        assertEquals(R.mipmap.ic_car_valentine_day, imageOf(ivCar));
        assertEquals(R.mipmap.ic_home_valentine_day, imageOf(ivHome));
        assertEquals(orange, color(home, R.id.tvCar));
        screens.closeAll();

        GlobalParams.nowTime = 1517400000000L; // 2018-01-31 北京时间
        HomeFragmentFactory.cleanFragment();
        home = screens.openHome().get();
        assertEquals(R.mipmap.ic_mine_new_year, imageOf(home.findViewById(R.id.ivMine)));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = screens.openHome().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // after two seconds the first press is forgotten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertNull(HomeFragmentFactory.getFragment(R.id.home));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void newerVersionOffersTheDownloadAndCanBePutOff() {
        installedVersion(0);
        HomeActivity home = screens.openHome().get();
        AlertDialog dialog = awaitDialog();
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.backend.example/app/car.apk", download.getDataString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoCancelAndLeavesTheApp() {
        installedVersion(4);
        admin("version/2/5/1");
        HomeActivity home = screens.openHome().get();
        AlertDialog dialog = awaitDialog();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(home.isFinishing());
    }

    @Test
    public void sameVersionOrOneThatIsNotANumberShowsNoDialog() {
        installedVersion(4);
        for (String version : new String[]{"4", "1.0.5"}) {
            admin("version/2/" + version + "/1");
            screens.openHome();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNull(version, updateDialog());
        }
    }
}
