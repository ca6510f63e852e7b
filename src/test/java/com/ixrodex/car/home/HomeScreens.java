package com.ixrodex.car.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.car.TestSupport.resetBackend;
import static org.robolectric.Shadows.shadowOf;

/** What the home-screen tests share: a fresh app state, the home screen as the launch screen opens it, and a user's gestures. */
final class HomeScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The state a newly started app process has: nobody logged in, no cached home data, no cached tabs. */
    void freshApp() throws Exception {
        resetBackend();
        UserUtils.clean();
        GlobalParams.isPsd = false;
        GlobalParams.isOnline = false;
        GlobalParams.isReload = false;
        GlobalParams.userInfo = null;
        GlobalParams.homeBean = null;
        GlobalParams.carBean = null;
        GlobalParams.nowTime = 0;
        HomeFragmentFactory.cleanFragment();
        Field isExit = HomeActivity.class.getDeclaredField("isExit");
        isExit.setAccessible(true);
        isExit.set(null, false);
    }

    void closeAll() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** HomeActivity started the way SplashActivity starts it. */
    ActivityController<HomeActivity> openHome() {
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    static int imageOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** A finger dragging down from the top of the view (pull to refresh). */
    static void pullDown(View view) throws Exception {
        drag(view, view.getHeight() / 8f, view.getHeight() / 8f + 600);
        // the refresh starts when the spinner's animation ends; nothing draws the screen here, so end it as the drawing would
        View spinner = null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView")) spinner = child;
        }
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(spinner);
    }

    /** A finger dragging up from the bottom of the view (scrolling a list to its end). */
    static void swipeUp(View view) {
        drag(view, view.getHeight() - 5, -2000);
    }

    /** A finger dragging down from the top of the view (scrolling a list back to its start). */
    static void swipeDown(View view) {
        drag(view, 5, 2000);
    }

    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        int steps = 30;
        for (int i = 1; i <= steps; i++) {
            float y = fromY + (toY - fromY) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + (steps + 20) * 16, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
