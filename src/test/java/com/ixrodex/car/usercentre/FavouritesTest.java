package com.ixrodex.car.usercentre;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.MyCollectActivity;
import com.ixrodex.car.kotlin.ui.activity.MyCollectNewActivity;
import com.ixrodex.car.ui.activity.CarInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.usercentre.UserCentre.awaitRows;
import static com.ixrodex.car.usercentre.UserCentre.favourite;
import static com.ixrodex.car.usercentre.UserCentre.footer;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.usercentre.UserCentre.pullDown;
import static com.ixrodex.car.usercentre.UserCentre.row;
import static com.ixrodex.car.usercentre.UserCentre.swipeUp;
import static com.ixrodex.car.accounts.Screens.texts;
import static com.ixrodex.car.usercentre.UserCentre.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites (the Mine tab's 收藏): the cars I favourited, paged, and each opening its details. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FavouritesTest {
    private final UserCentre screens = new UserCentre();

    @Before
    public void setUp() {
        resetBackend();
        screens.logIn();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private RecyclerView list(MyCollectActivity screen) {
        return screen.findViewById(R.id.rvMyCollect);
    }

    @Test
    public void myFavouritesShowAndATapOpensTheCar() {
        favourite(101, 201);
        MyCollectActivity screen = screens.start(MyCollectActivity.class).get();
        assertEquals("收藏", title(screen));
        awaitRows(list(screen), 2);

        // newest first: name, price, first payment, monthly payment
        assertEquals(Arrays.asList("卡罗拉 2018款 1.2T CVT GL", "指导价：", "10.78-15.98", "首付：", "1.08", "月供：", "2860"),
                texts(row(list(screen), 0)));
        assertEquals("朗逸 2018款 1.5L 自动舒适版", texts(row(list(screen), 1)).get(0));

        assertTrue(row(list(screen), 0).performClick());
        Intent car = nextIntent(screen, CarInfoActivity.class);
        assertEquals("201", car.getStringExtra("modelId"));
        assertEquals("11", car.getStringExtra("productId"));
        assertEquals("1.08", car.getStringExtra("firstPayment"));
    }

    @Test
    public void aCarUnfavouritedInItsDetailsIsGoneOnReturn() {
        favourite(101, 201);
        ActivityController<MyCollectActivity> listScreen = screens.start(MyCollectActivity.class);
        awaitRows(list(listScreen.get()), 2);
        row(list(listScreen.get()), 0).performClick();
        listScreen.pause().stop();

        ActivityController<CarInfoActivity> car = screens.next(listScreen.get(), CarInfoActivity.class);
        ImageView heart = car.get().findViewById(R.id.ivBarImg);
        await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect);
        heart.performClick();
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // back to the list
        car.pause().stop().destroy();
        listScreen.restart().start().resume();
        MyCollectActivity screen = listScreen.get();
        awaitRows(list(screen), 1);
        assertEquals("朗逸 2018款 1.5L 自动舒适版", texts(row(list(screen), 0)).get(0));
    }

    @Test
    public void theNextPageLoadsAtTheEndAndPullingDownStartsAgain() {
        favourite(101, 102, 103, 201, 202, 301, 302);
        MyCollectActivity screen = screens.start(MyCollectActivity.class).get();
        RecyclerView list = list(screen);
        awaitRows(list, 5);
        assertEquals("", footer(list));

        swipeUp(list);
        awaitRows(list, 7);
        assertEquals("宝来 2018款 1.6L 自动时尚型", texts(row(list, 5)).get(0));
        assertEquals("朗逸 2018款 1.5L 自动舒适版", texts(row(list, 6)).get(0));
        swipeUp(list);
        assertEquals("end", footer(list));

        favourite(401);
        SwipeRefreshLayout srl = screen.findViewById(R.id.srl);
        pullDown(srl);
        await(() -> list.getAdapter().getItemCount() == 6 && "五菱荣光 2018款 1.5L 基本型".equals(texts(row(list, 0)).get(0)));
        assertFalse(srl.isRefreshing());
        assertEquals("", footer(list));
        swipeUp(list);
        awaitRows(list, 8);
    }

    @Test
    public void theSwipeListScreenShowsTheFavouritesToo() {
        favourite(101, 201);
        MyCollectNewActivity screen = screens.start(MyCollectNewActivity.class).get();
        assertEquals("收藏", title(screen));
        RecyclerView list = screen.findViewById(R.id.rvMyCollect);
        // the swipe list adds its own load-more footer
        await(() -> list.getAdapter().getItemCount() >= 2 && !list.isLayoutRequested());
        assertEquals("卡罗拉 2018款 1.2T CVT GL", texts(row(list, 0)).get(0));

        row(list, 1).performClick();
        Intent car = nextIntent(screen, CarInfoActivity.class);
        assertEquals("101", car.getStringExtra("modelId"));
        assertEquals("11", car.getStringExtra("productId"));
        assertEquals("1.10", car.getStringExtra("firstPayment"));
    }
}
