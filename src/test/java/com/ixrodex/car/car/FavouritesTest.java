package com.ixrodex.car.car;

import com.ixrodex.car.accounts.Screens;

import android.app.Activity;
import android.widget.ImageView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.CarInfoActivity;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.otherDevice;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.typeLogin;
import static com.ixrodex.car.car.CarInfoTest.openCar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The star in the car page's title bar: shows, adds and removes the favourite; logged out it asks for a login first. */
@RunWith(AppTestRunner.class)
public class FavouritesTest {
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        resetBackend();
        UserUtils.clean();
        GlobalParams.isOnline = false;
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static ImageView star(Activity car) {
        return car.findViewById(R.id.ivBarImg);
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theStarAddsAndRemovesTheCarFromFavourites() {
        screens.logIn();
        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        assertEquals(R.mipmap.ic_uncollect, imageOf(star(car)));

        click(star(car));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_collect, imageOf(star(car)));

        // the backend keeps it: the car's page opened again shows the star lit
        CarInfoActivity again = openCar(screens, "101", "11", "1.10");
        await(() -> imageOf(star(again)) == R.mipmap.ic_collect);

        click(star(again));
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_uncollect, imageOf(star(again)));
    }

    @Test
    public void loggedOutTheStarAsksForALoginThenShowsTheUsersFavourite() {
        // the user starred this car earlier on another phone
        Map<String, String> login = new HashMap<>();
        login.put("mobile", PHONE);
        login.put("password", PASSWORD);
        otherDevice("user/loginGb", "1001", login);
        Map<String, String> favourite = new HashMap<>();
        favourite.put("uid", "1001");
        favourite.put("modelId", "101");
        assertEquals(200, otherDevice("favorites/favoritesAddGb", "1001", favourite).getIntValue("code"));

        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        assertEquals(R.mipmap.ic_uncollect, imageOf(star(car)));
        click(star(car));
        ShadowActivity.IntentForResult forLogin = shadowOf(car).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(18, forLogin.requestCode);

        LoginActivity loginScreen = screens.start(LoginActivity.class, forLogin.intent);
        typeLogin(loginScreen, PHONE, PASSWORD);
        await(loginScreen::isFinishing);
        shadowOf(car).receiveResult(forLogin.intent, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());

        await(() -> imageOf(star(car)) == R.mipmap.ic_collect);
    }
}
