package com.ixrodex.car.car;

import com.ixrodex.car.accounts.Screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.adapter.PosListAdapter;
import com.ixrodex.car.kotlin.ui.activity.ConfirmActivity;
import com.ixrodex.car.kotlin.ui.activity.FollowUpActivity;
import com.ixrodex.car.kotlin.ui.activity.SelectCityActivity;
import com.ixrodex.car.kotlin.ui.activity.SelectCityActivity2;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.CarInfoActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.car.CarInfoTest.openCar;
import static com.ixrodex.car.accounts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to buy: province, store, confirmation, the order-received dialog, and the follow-up it creates. */
@RunWith(AppTestRunner.class)
public class ApplyToBuyTest {
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        resetBackend();
        UserUtils.clean();
        GlobalParams.isOnline = false;
        GlobalParams.province_id = "1";
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** The list's rows once `count` of them have arrived and been laid out. */
    private static void awaitRows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the row showing the text, as a finger on it would. */
    private static void tapRow(Activity screen, String text) {
        View view = Screens.withText(screen, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** The store screen as the car page's "apply to buy" opens it, for a logged-in user. */
    private SelectCityActivity openStores(CarInfoActivity car) {
        click(car, R.id.btnBuy);
        return screens.start(SelectCityActivity.class, nextIntent(car, SelectCityActivity.class));
    }

    /** Picks a province in the province screen the store screen opens, and hands its answer back. */
    private void chooseProvince(SelectCityActivity stores, String province) {
        click(stores, R.id.tvCity);
        ShadowActivity.IntentForResult forProvince = shadowOf(stores).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity2.class.getName(), forProvince.intent.getComponent().getClassName());
        SelectCityActivity2 provinces = screens.start(SelectCityActivity2.class, forProvince.intent);
        assertEquals("选择省份", text(provinces, R.id.tvTitle));
        awaitRows(provinces, R.id.rvCity, 32);
        if (province == null) click(provinces, R.id.ivBack);
        else tapRow(provinces, province);
        assertTrue(provinces.isFinishing());
        shadowOf(stores).receiveResult(forProvince.intent, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
    }

    @Test
    public void applyingToBuySavesAFollowUpShownInTheFollowUpList() {
        screens.logIn();
        GlobalParams.isPsd = true;
        HomeFragmentFactory.cleanFragment();
        HomeActivity home = screens.start(HomeActivity.class);
        CarInfoActivity car = openCar(screens, "103", "12", "4.50");

        SelectCityActivity stores = openStores(car);
        assertEquals("选择提车门店", text(stores, R.id.tvTitle));
        assertEquals("北京市", text(stores, R.id.tvCity));
        awaitRows(stores, R.id.rlCity, 1);
        Screens.withText(stores, "北京朝阳汽车服务有限公司");

        chooseProvince(stores, "广东省");
        assertEquals("广东省", text(stores, R.id.tvCity));
        PosListAdapter storeList = (PosListAdapter) ((RecyclerView) stores.findViewById(R.id.rlCity)).getAdapter();
        await(() -> storeList.getList().size() == 1 && storeList.getList().get(0).getPosId() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tapRow(stores, "广州天河汽车贸易有限公司");

        Intent confirmIntent = nextIntent(stores, ConfirmActivity.class);
        assertEquals("4", confirmIntent.getStringExtra("posId"));
        ConfirmActivity confirm = screens.start(ConfirmActivity.class, confirmIntent);
        assertEquals("确认信息", text(confirm, R.id.tvTitle));
        assertEquals("途观L 2018款 330TSI 自动两驱", text(confirm, R.id.tvProductName));
        assertEquals("4.50", text(confirm, R.id.tvDownPayment));
        assertEquals("5980", text(confirm, R.id.tvMonthPayment));
        assertEquals("36", text(confirm, R.id.tvUnitCount));
        assertEquals("6.71", text(confirm, R.id.tvFinalPayment));
        assertEquals("4784.0", text(confirm, R.id.tvMonthEndCount));
        assertEquals("12", text(confirm, R.id.tvFinalUnitCount));
        assertEquals("广州天河汽车贸易有限公司", text(confirm, R.id.tvCarStores));

        click(confirm, R.id.btnConfirm);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您提交的订单已收到".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog received = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(received.isShowing());
        assertEquals("我们会尽快与您联系 请保持手机畅通", shadowOf(received).getMessage().toString());
        assertEquals("好的", received.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        received.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(confirm.isFinishing() && stores.isFinishing() && car.isFinishing());
        assertFalse(home.getFragmentManager().findFragmentByTag("car_fragment").isHidden());
        assertTrue(home.getFragmentManager().findFragmentByTag("home_fragment").isHidden());

        FollowUpActivity followUps = screens.start(FollowUpActivity.class);
        awaitRows(followUps, R.id.rvFollowUpList, 2);   // the follow-up and the list's footer
        Screens.withText(followUps, "途观L 2018款 330TSI 自动两驱");
    }

    @Test
    public void aProvinceWithoutStoresListsNoneAndBackKeepsTheProvince() {
        screens.logIn();
        SelectCityActivity stores = openStores(openCar(screens, "101", "11", "1.10"));
        awaitRows(stores, R.id.rlCity, 2);

        chooseProvince(stores, "西藏自治区");
        assertEquals("西藏自治区", text(stores, R.id.tvCity));
        awaitRows(stores, R.id.rlCity, 0);

        chooseProvince(stores, null);
        assertEquals("西藏自治区", text(stores, R.id.tvCity));
    }

    @Test
    public void loggedOutApplyingAsksForALoginFirst() {
        CarInfoActivity car = openCar(screens, "101", "11", "1.10");
        click(car, R.id.btnBuy);
        ShadowActivity.IntentForResult forLogin = shadowOf(car).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(33, forLogin.requestCode);
    }
}
