package com.ixrodex.car.usercentre;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.FollowUpActivity;
import com.ixrodex.car.kotlin.ui.activity.FollowUpInfoActivity;
import com.ixrodex.car.kotlin.ui.activity.ParameterCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.usercentre.UserCentre.applyToBuy;
import static com.ixrodex.car.usercentre.UserCentre.awaitRows;
import static com.ixrodex.car.usercentre.UserCentre.footer;
import static com.ixrodex.car.usercentre.UserCentre.image;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.usercentre.UserCentre.pullDown;
import static com.ixrodex.car.usercentre.UserCentre.row;
import static com.ixrodex.car.usercentre.UserCentre.swipeUp;
import static com.ixrodex.car.accounts.Screens.texts;
import static com.ixrodex.car.usercentre.UserCentre.title;
import static com.ixrodex.car.accounts.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buy-car applications (跟进): my list, one's details with its dated steps, and the car's parameters from there. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FollowUpTest {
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

    @Test
    public void myApplicationOpensItsDetailsAndTheCarParameters() {
        applyToBuy(201, 11, 1);
        FollowUpActivity screen = screens.start(FollowUpActivity.class).get();
        assertEquals("贷款意向", title(screen));
        RecyclerView list = screen.findViewById(R.id.rvFollowUpList);
        awaitRows(list, 1);
        List<String> row = texts(row(list, 0));
        String appliedAt = row.get(0);
        assertTrue(appliedAt, appliedAt.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of("卡罗拉 2018款 1.2T CVT GL", "10.78-15.98", "首付：", "11000", "月供：", "2890", "北京朝阳汽车服务有限公司"),
                row.subList(1, row.size()));
        assertEquals(R.mipmap.ic_follow_1, image(row(list, 0), R.id.ivType));

        row(list, 0).performClick();
        Intent detail = nextIntent(screen, FollowUpInfoActivity.class);
        assertEquals(1, detail.getIntExtra("ID", 0));
        assertEquals("1.08", detail.getStringExtra("firstPayment"));

        FollowUpInfoActivity info = screens.start(FollowUpInfoActivity.class, detail).get();
        assertEquals("贷款意向详情", title(info));
        await(() -> "卡罗拉 2018款 1.2T CVT GL".equals(text(info, R.id.tvCarName)));
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("1.08", "11000", "36", "33000", "12", "2890", "2312",
                "北京朝阳汽车服务有限公司", "010-65000001")));
        assertEquals(appliedAt, text(info, R.id.tv1));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.ll2).getVisibility());

        withText(info, "查看车型参数 >").performClick();
        assertEquals("201", nextIntent(info, ParameterCarActivity.class).getStringExtra("modelId"));
    }

    @Test
    public void detailsShowTheFirstFiveStepsOfALongerApplication() {
        applyToBuy(201, 11, 1);
        for (int step = 2; step <= 6; step++) admin("followup/1/" + step);// the back office moves it on five times
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FollowUpInfoActivity.class).putExtra("ID", 1);
        FollowUpInfoActivity info = screens.start(FollowUpInfoActivity.class, detail).get();
        await(() -> "卡罗拉 2018款 1.2T CVT GL".equals(text(info, R.id.tvCarName)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll5).getVisibility());
        assertEquals(R.mipmap.ic_plan_bottom, image(info.getWindow().getDecorView(), R.id.ivv5));
    }

    @Test
    public void anApplicationThatIsNotThereClosesTheDetails() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FollowUpInfoActivity.class);
        detail.putExtra("ID", 99);
        FollowUpInfoActivity info = screens.start(FollowUpInfoActivity.class, detail).get();
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return info.isFinishing();
        });
    }

    @Test
    public void theNextPageLoadsAtTheEndAndPullingDownStartsAgain() {
        // model and product of six cars, oldest first
        int[][] cars = {{101, 11}, {102, 11}, {201, 11}, {301, 11}, {103, 12}, {202, 12}};
        for (int[] car : cars) applyToBuy(car[0], car[1], 1);
        FollowUpActivity screen = screens.start(FollowUpActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.rvFollowUpList);
        awaitRows(list, 5);
        assertEquals("汉兰达 2018款 2.0T 两驱精英版", texts(row(list, 0)).get(1));   // newest first

        swipeUp(list);
        awaitRows(list, 6);
        assertEquals("朗逸 2018款 1.5L 自动舒适版", texts(row(list, 5)).get(1));
        swipeUp(list);
        assertEquals("end", footer(list));

        applyToBuy(401, 13, 1);
        pullDown(screen.findViewById(R.id.srl));
        await(() -> list.getAdapter().getItemCount() == 6 && "五菱荣光 2018款 1.5L 基本型".equals(texts(row(list, 0)).get(1)));
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.srl)).isRefreshing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
