package com.ixrodex.car.car;

import com.ixrodex.car.accounts.Screens;

import android.content.Intent;
import android.os.Looper;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.ParameterCarActivity;
import com.ixrodex.car.ui.activity.CarInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.car.CarInfoTest.openCar;
import static com.ixrodex.car.accounts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "More configuration" on the car page: the parameters screen and its value mappings. */
@RunWith(AppTestRunner.class)
public class ParameterCarTest {
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        resetBackend();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void moreConfigurationShowsTheParametersInWords() {
        CarInfoActivity car = openCar(screens, "103", "12", "4.50");
        click(car, R.id.llInfoMore);
        Intent intent = nextIntent(car, ParameterCarActivity.class);
        assertEquals("103", intent.getStringExtra("modelId"));

        ParameterCarActivity params = screens.start(ParameterCarActivity.class, intent);
        await(() -> text(params, R.id.tvCarBody).length() > 0);
        assertEquals("配置参数", text(params, R.id.tvTitle));
        Screens.withText(params, "途观L 2018款 330TSI 自动两驱");
        Screens.withText(params, "7挡双离合");
        assertEquals("三厢车", text(params, R.id.tvCarBody));
        assertEquals("有", text(params, R.id.tvCarSkylight));
        assertEquals("有", text(params, R.id.tvCarEsp));
        assertEquals("有", text(params, R.id.tvCarRadar));
        assertEquals("有", text(params, R.id.tvCarScreen));
        assertEquals("", text(params, R.id.tvCarTexture));

        click(params, R.id.ivBack);
        assertTrue(params.isFinishing());
    }

    @Test
    public void anUnknownCarSaysTheLookupFailedAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParameterCarActivity.class);
        intent.putExtra("modelId", "999");
        ParameterCarActivity params = screens.start(ParameterCarActivity.class, intent);

        await(() -> "车辆配置查询失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(params.isFinishing());
    }
}
