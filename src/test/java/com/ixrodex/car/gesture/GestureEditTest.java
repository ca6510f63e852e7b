package com.ixrodex.car.gesture;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.accounts.Screens;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.util.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.gesture.Lock.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GestureEditTest {
    private final Screens screens = new Screens();
    private GestureEditActivity edit;

    @Before
    public void setUp() {
        UserUtils.setUid("1001");
        UserUtils.setPhone(PHONE);
        GlobalParams.isPsd = false;
        // as the login screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureEditActivity.class);
        intent.putExtra("from", "LoginActivity");
        edit = screens.start(GestureEditActivity.class, intent);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private String tip() {
        return ((TextView) edit.findViewById(R.id.text_tip)).getText().toString();
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void twoMatchingDrawsSaveTheGesture() {
        assertEquals("138****0001", ((TextView) edit.findViewById(R.id.text_phone_number)).getText().toString());
        draw(edit, 1, 2, 3, 6);
        assertEquals(UIUtils.getString(R.string.reset_gesture_code), ((TextView) edit.findViewById(R.id.text_reset)).getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals("", UserUtils.getGpwd());

        draw(edit, 1, 2, 3, 6);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1236", UserUtils.getGpwd());
        assertTrue(GlobalParams.isPsd);
        assertTrue(UserUtils.getLastTime() > 0);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void shortOrDifferentDrawsAreRefused() {
        draw(edit, 1, 2, 3);
        assertEquals("请至少链接四个点", tip());
        wait(3000);

        draw(edit, 1, 2, 3, 6);
        draw(edit, 1, 4, 7, 8);
        assertEquals("与上一次绘制不一致，请重新绘制", tip());
        assertEquals("", UserUtils.getGpwd());
        assertFalse(edit.isFinishing());
        wait(3000);

        // start over with another gesture
        click(edit, R.id.text_reset);
        assertEquals(UIUtils.getString(R.string.set_gesture_pattern), tip());
        draw(edit, 1, 4, 7, 8);
        draw(edit, 1, 4, 7, 8);
        assertEquals("1478", UserUtils.getGpwd());
        assertTrue(edit.isFinishing());
    }
}
