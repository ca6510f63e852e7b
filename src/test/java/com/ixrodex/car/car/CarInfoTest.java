package com.ixrodex.car.car;

import com.ixrodex.car.accounts.Screens;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixrodex.car.AppConfig;
import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.adapter.CarInfoFeaturePicAdapter;
import com.ixrodex.car.kotlin.ui.activity.SelectCityActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowImageActivity;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.event.JavaScriptinterface;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.CarInfoActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.accounts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car page: details, photos, feature pictures, the loan calculator's answer; and the full-screen photos. */
@RunWith(AppTestRunner.class)
public class CarInfoTest {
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

    /** The car page opened as a hot-car or car-list row opens it, once its details have arrived. */
    static CarInfoActivity openCar(Screens screens, String modelId, String productId, String firstPayment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("productId", productId);
        intent.putExtra("firstPayment", firstPayment);
        CarInfoActivity car = screens.start(CarInfoActivity.class, intent);
        await(() -> text(car, R.id.tvCarInfo).length() > 0);
        return car;
    }

    private static CarInfoFeaturePicAdapter featurePics(CarInfoActivity car) {
        return (CarInfoFeaturePicAdapter) ((RecyclerView) car.findViewById(R.id.rvFeaturePic)).getAdapter();
    }

    private static File cached(String name) {
        return new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT(), name);
    }

    @Test
    public void carPageShowsTheDetailsAndListsTheDownloadedFeaturePictures() {
        CarInfoActivity car = openCar(screens, "101", "11", "1.10");

        Screens.withText(car, "朗逸 2018款 1.5L 自动舒适版");
        Screens.withText(car, "10.99-13.99");
        assertEquals("1.10", text(car, R.id.tvMonthlySupply));
        assertEquals("1.10", text(car, R.id.tvLowestDownPaymentAmount));
        assertEquals("2890", text(car, R.id.tvMonthPayment));
        assertEquals("36", text(car, R.id.tvUnitCount));
        assertEquals("3.3", text(car, R.id.tvFinalPayment));
        assertEquals("12", text(car, R.id.tvInstalment));
        assertEquals("1.5L 变速箱:6挡手自一体 排放标准:国五", text(car, R.id.tvCarInfo));
        assertEquals("车辆详情", text(car, R.id.tvTitle));

        await(() -> featurePics(car).getItemCount() == 2);
        assertEquals(Arrays.asList("101-f1.jpg", "101-f2.jpg"), featurePics(car).getPicPathList());
        assertTrue(cached("101-f1.jpg").length() > 0 && cached("101-f2.jpg").length() > 0);
    }

    @Test
    public void aPictureWhoseDownloadFailedIsFetchedAgainNextTime() throws Exception {
        // a failed download leaves the empty file NewDownloadAsyncTask created before fetching
        new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT()).mkdirs();
        cached("101-f1.jpg").delete();
        assertTrue(cached("101-f1.jpg").createNewFile());

        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        await(() -> featurePics(car).getItemCount() == 2);
        assertTrue(cached("101-f1.jpg").length() > 0);
    }

    @Test
    public void anUnknownCarSaysSoAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class);
        intent.putExtra("modelId", "999");
        intent.putExtra("productId", "11");
        intent.putExtra("firstPayment", "1.00");
        CarInfoActivity car = screens.start(CarInfoActivity.class, intent);

        await(() -> "车辆获取数据异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(car.isFinishing());
    }

    @Test
    public void tappingAPhotoShowsThePhotosFullScreenFromThatOne() {
        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager photos = (ViewPager) ((Banner) car.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        click(photos.getChildAt(1));

        Intent show = nextIntent(car, ShowImageActivity.class);
        String base = "https://localhost:" + AppTestRunner.PORT + "/img/car/";
        assertEquals(Arrays.asList(base + "101-1.png?v=1", base + "101-2.png?v=1"), show.getStringArrayListExtra("paths"));
        assertEquals(1, show.getIntExtra("position", -1));

        ShowImageActivity full = screens.start(ShowImageActivity.class, show);
        ViewPager pager = full.findViewById(R.id.vpImage);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(full, R.id.tvIndex));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(full, R.id.tvIndex));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(pager.getChildAt(0));
        assertTrue(full.isFinishing());
    }

    @Test
    public void theLoanCalculatorsChoiceUpdatesTheFiguresAndTheApplication() throws Exception {
        screens.logIn();
        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        click((View) car.findViewById(R.id.tvUnitCount).getParent().getParent());

        Intent web = nextIntent(car, WebActivity.class);
        assertEquals(ConstanValue.H5 + "myloan/Loaninfo/getProductInfo?product_id=11&car_id=101&shoufu=1.10&qixian=36&weikuan=3.3"
                + "&weikuanfenqi=12&lilv=4.99", web.getStringExtra("url"));
        assertEquals("贷款计算器", web.getStringExtra("title"));
        WebActivity page = screens.start(WebActivity.class, web);

        // the H5 page calls android.getResult(json) from the WebView's JavaScript thread
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf((WebView) page.findViewById(R.id.wv_http)).getJavascriptInterface("android");
        Thread js = new Thread(() -> bridge.getResult("{\"monthly_supply\":\"3120\",\"final_monthly_supply\":\"2100\",\"first_pay\":\"2.20\","
                + "\"time_limit\":\"24\",\"final_payment\":\"2.5\",\"instalment\":\"6\"}"));
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals("3120", text(car, R.id.tvMonthPayment));
        assertEquals("2100", text(car, R.id.tvHightestFinalPayment));
        assertEquals("2.20", text(car, R.id.tvLowestDownPaymentAmount));
        assertEquals("2.20", text(car, R.id.tvLowestDownPaymentAmount1));
        assertEquals("24", text(car, R.id.tvUnitCount));
        assertEquals("2.5", text(car, R.id.tvFinalPayment));
        assertEquals("6", text(car, R.id.tvInstalment));

        click(car, R.id.btnBuy);
        Intent buy = nextIntent(car, SelectCityActivity.class);
        assertEquals("24", buy.getStringExtra("unitCount"));
        assertEquals("2.20", buy.getStringExtra("downPayment"));
        assertEquals("2.5", buy.getStringExtra("finalPayment"));
        assertEquals("3120", buy.getStringExtra("monthlyPayment"));
        assertEquals("6", buy.getStringExtra("finalUnitCount"));
        assertEquals("2100", buy.getStringExtra("finalMonthlyPayment"));
    }
}
