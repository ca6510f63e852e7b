package com.ixrodex.car.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.adapter.CarListAdapter;
import com.ixrodex.car.ui.activity.CarInfoActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.home.HomeScreens.imageOf;
import static com.ixrodex.car.home.HomeScreens.pullDown;
import static com.ixrodex.car.home.HomeScreens.swipeDown;
import static com.ixrodex.car.home.HomeScreens.swipeUp;
import static com.ixrodex.car.accounts.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car tab: the paged list, the brand strip, keyword search, the empty result, pull to refresh. */
@RunWith(AppTestRunner.class)
public class CarListTest {
    private final HomeScreens screens = new HomeScreens();
    private HomeActivity home;
    private RecyclerView cars;
    private RecyclerView brands;
    private SwipeRefreshLayout srl;
    private View page;

    @Before
    public void setUp() throws Exception {
        screens.freshApp();
        home = screens.openHome().get();
        home.findViewById(R.id.car).performClick();
        await(() -> HomeFragmentFactory.getFragment(R.id.car).getView() != null);
        page = HomeFragmentFactory.getFragment(R.id.car).getView();
        cars = page.findViewById(R.id.rvCars);
        brands = page.findViewById(R.id.rvCarType);
        srl = page.findViewById(R.id.srl);
        await(() -> count() == 5 && brands.getAdapter().getItemCount() == 5);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** Cars in the list (its last row is the footer). */
    private int count() {
        return cars.getAdapter() == null ? -1 : cars.getAdapter().getItemCount() - 1;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void scrollToEnd() {
        swipeUp(cars);
        settle();
    }

    private void search(String keyword) {
        ((EditText) page.findViewById(R.id.etSearch)).setText(keyword);
        page.findViewById(R.id.tvSearch).performClick();
    }

    private TextView brand(int position) {
        return (TextView) ((ViewGroup) brands.getChildAt(position)).findViewById(R.id.tvCarName);
    }

    private boolean loggedOutDialogShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof android.support.v7.app.AlertDialog) return true;
        }
        return false;
    }

    @Test
    public void firstPageShowsAndARowOpensTheCarsDetails() {
        List<String> shown = texts(cars);
        assertTrue(shown.contains("朗逸 2018款 1.5L 自动舒适版"));
        assertTrue(shown.contains("10.99-13.99"));
        assertEquals("全部", brand(0).getText().toString());
        assertEquals("大众", brand(1).getText().toString());
        assertEquals(UIUtils.getColor(R.color.white), brand(0).getCurrentTextColor());

        cars.getChildAt(1).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("modelId"));
        assertEquals("1.20", details.getStringExtra("firstPayment"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenSaysThereIsNoMore() {
        scrollToEnd();
        await(() -> count() == 8);
        // a page arrived: the footer shows neither "loading" nor an error
        assertEquals(0, texts(((CarListAdapter<?>) cars.getAdapter()).footHolder.getBinding().getRoot()).size());
        scrollToEnd();
        assertTrue(texts(cars).contains("没有更多了"));
        assertEquals(8, count());
    }

    @Test
    public void aBrandFiltersTheList() {
        brands.getChildAt(2).performClick();
        await(() -> count() == 2);
        assertTrue(texts(cars).contains("卡罗拉 2018款 1.2T CVT GL"));
        assertEquals(UIUtils.getColor(R.color.white), brand(2).getCurrentTextColor());
        assertEquals(UIUtils.getColor(R.color.black), brand(0).getCurrentTextColor());
    }

    @Test
    public void aBrandTappedWhileAnotherLoadsShowsItsOwnCars() {
        brands.getChildAt(1).performClick();
        brands.getChildAt(2).performClick();
        settle();
        await(() -> texts(cars).contains("卡罗拉 2018款 1.2T CVT GL"));
        settle();
        assertEquals(2, count());
    }

    @Test
    public void aChineseKeywordFindsItsCarsAndNothingFoundShowsTheEmptyPicture() {
        search("本田");
        await(() -> count() == 2);
        assertTrue(texts(cars).contains("思域 2018款 220TURBO CVT"));

        search("没有这种车");
        await(() -> page.findViewById(R.id.ivSearcherNull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, srl.getVisibility());
        assertEquals(R.mipmap.ic_searcher_null, imageOf(page.findViewById(R.id.ivSearcherNull)));
        assertEquals(0, count());

        // an empty keyword goes back to all brands
        search(" ");
        await(() -> count() == 5);
        assertEquals(View.VISIBLE, srl.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ivSearcherNull).getVisibility());
    }

    @Test
    public void aSecondSearchPagesItsOwnResults() {
        search("大众");
        await(() -> count() == 3);
        search("2018款");
        await(() -> count() == 5);
        scrollToEnd();
        await(() -> count() == 8);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theFooterUnderASecondSearchStopsSayingLoading() {
        settle();
        search("cr-v");
        settle();
        await(() -> count() == 1);
        search("汉兰达");
        settle();
        await(() -> texts(cars).contains("汉兰达 2018款 2.0T 两驱精英版"));
        settle();
        assertFalse(texts(cars.getChildAt(cars.getChildCount() - 1)).contains("正在加载…"));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageForALoggedOutUser() throws Exception {
        scrollToEnd();
        await(() -> count() == 8);
        swipeDown(cars);
        settle();

        pullDown(srl);
        await(() -> !srl.isRefreshing() || loggedOutDialogShown());
        assertFalse(loggedOutDialogShown());
        assertEquals(5, count());
    }

    @Test
    public void pullToRefreshReloadsTheSearchsFirstPage() throws Exception {
        search("2018款");
        await(() -> count() == 5);

        pullDown(srl);
        await(() -> !srl.isRefreshing());
        assertEquals(5, count());
    }
}
