package com.ixrodex.car.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.ui.activity.CarInfoActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.util.DisplayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.home.HomeScreens.pullDown;
import static com.ixrodex.car.accounts.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the banner and promo tiles from the ads config, the hot cars, pull to refresh, "more". */
@RunWith(AppTestRunner.class)
public class HomePageTest {
    private final HomeScreens screens = new HomeScreens();
    private HomeActivity home;
    private View page;

    @Before
    public void setUp() throws Exception {
        screens.freshApp();
        home = screens.openHome().get();
        Fragment fragment = HomeFragmentFactory.getFragment(R.id.home);
        await(() -> fragment.getView() != null);
        page = fragment.getView();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private ViewPager banner() {
        return (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
    }

    /** Taps the banner's page now showing. */
    private void tapBanner() {
        ViewPager pager = banner();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no banner page showing");
    }

    private String nextUrl() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void hotCarsFromTheStandInShowAndOpenTheirDetails() {
        RecyclerView list = page.findViewById(R.id.rvHotCar);
        await(() -> list.getChildCount() == 4);
        assertTrue(texts(list).contains("朗逸 2018款 1.5L 自动舒适版"));
        assertTrue(texts(list).contains("思域 2018款 220TURBO CVT"));
        assertFalse(texts(list).contains("宝来 2018款 1.6L 自动时尚型"));
        assertEquals(4 * DisplayUtils.dip2px(130), list.getLayoutParams().height);

        list.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("modelId"));
        assertEquals("11", details.getStringExtra("productId"));
        assertEquals("1.10", details.getStringExtra("firstPayment"));
    }

    @Test
    public void moreSwitchesToTheCarTab() {
        page.findViewById(R.id.llHotCarMore).performClick();
        await(() -> !HomeFragmentFactory.getFragment(R.id.car).isHidden());
        assertTrue(HomeFragmentFactory.getFragment(R.id.home).isHidden());
    }

    @Test
    public void withoutTheAdsConfigTheBannerRotatesTheLocalPicturesAndOpensTheHomeSite() {
        assertEquals(2, banner().getAdapter().getCount());
        assertEquals(0, banner().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner().getCurrentItem());

        tapBanner();
        assertEquals(ConstanValue.ZDLH_HOME, nextUrl());
        // the tiles have no link yet
        page.findViewById(R.id.llBuyCarIdea).performClick();
        page.findViewById(R.id.llBuyCar).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void adsWithoutTheirBannerListKeepTheLocalPicturesWhichOpenTheHomeSite() throws Exception {
        admin("config/ad_banner2");
        SwipeRefreshLayout srl = page.findViewById(R.id.srl);
        pullDown(srl);
        await(() -> GlobalParams.homeBean != null && !srl.isRefreshing());
        assertEquals(2, banner().getAdapter().getCount());
        tapBanner();
        assertEquals(ConstanValue.ZDLH_HOME, nextUrl());
    }

    @Test
    public void pullToRefreshLoadsTheAdsWhoseBannerAndTilesOpenTheirLinks() throws Exception {
        SwipeRefreshLayout srl = page.findViewById(R.id.srl);
        pullDown(srl);
        await(() -> GlobalParams.homeBean != null && GlobalParams.carBean != null);
        await(() -> !srl.isRefreshing());

        assertEquals(3, banner().getAdapter().getCount());
        tapBanner();
        assertEquals("http://h5.backend.example/activity/a", nextUrl());
        page.findViewById(R.id.llBuyCarIdea).performClick();
        assertEquals("http://h5.backend.example/idea", nextUrl());
        page.findViewById(R.id.llBuyCar).performClick();
        assertEquals("http://h5.backend.example/buy", nextUrl());

        // the third picture links nowhere (jumpType 0, no url)
        banner().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
