package com.ixrodex.car.usercentre;

import android.support.v7.widget.RecyclerView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.usercentre.UserCentre.awaitRows;
import static com.ixrodex.car.usercentre.UserCentre.footer;
import static com.ixrodex.car.usercentre.UserCentre.image;
import static com.ixrodex.car.usercentre.UserCentre.pullDown;
import static com.ixrodex.car.usercentre.UserCentre.row;
import static com.ixrodex.car.usercentre.UserCentre.swipeUp;
import static com.ixrodex.car.accounts.Screens.texts;
import static com.ixrodex.car.usercentre.UserCentre.title;
import static org.junit.Assert.assertEquals;

/** Messages: title, time and content with an icon by kind, paged (the seed holds 6, pages of 5). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessagesTest {
    private final UserCentre screens = new UserCentre();
    private MessageActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        resetBackend();
        screens.logIn();
        screen = screens.start(MessageActivity.class).get();
        list = screen.findViewById(R.id.rvMsg);
        awaitRows(list, 5);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void messagesShowTitleTimeContentAndAnIconByKind() {
        assertEquals("消息", title(screen));
        assertEquals(Arrays.asList("2018-03-02 10:20:00", "车贷进度提醒", "您提交的车贷单【L20180301】已通知银行审核"), texts(row(list, 0)));
        assertEquals(R.mipmap.ic_pass, image(row(list, 0), R.id.ivIcon));
        assertEquals("贷款审核通过", texts(row(list, 3)).get(1));
        assertEquals(R.mipmap.ic_msg, image(row(list, 3), R.id.ivIcon));
        assertEquals("放款通知", texts(row(list, 4)).get(1));
        assertEquals(R.mipmap.ic_money, image(row(list, 4), R.id.ivIcon));
    }

    @Test
    public void theNextPageLoadsAtTheEndAndPullingDownStartsAgain() {
        assertEquals("", footer(list));
        swipeUp(list);
        awaitRows(list, 6);
        assertEquals("您提交的车贷单【L20180302】已通知银行审核", texts(row(list, 5)).get(2));
        swipeUp(list);
        assertEquals("end", footer(list));

        pullDown(screen.findViewById(R.id.swipeRefreshLayout));
        awaitRows(list, 5);
        assertEquals("车贷进度提醒", texts(row(list, 0)).get(1));
        assertEquals("", footer(list));
        swipeUp(list);
        awaitRows(list, 6);
    }
}
