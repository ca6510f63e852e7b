package com.ixrodex.car.usercentre;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.R;
import com.ixrodex.car.TestSupport;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.GestureEditActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.yanzhenjie.nohttp.rest.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.accounts.Screens.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the user-centre tests share: the screens a test opened (ended at the end as the system would), logging the
 * seeded user in through the login screen, the app's own requests that put favourites and buy-car applications on the
 * backend, and the user's gestures on a list (swipe to its end, pull it down).
 */
final class UserCentre {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Opens a screen with the plain Intent the Mine tab builds. */
    <A extends Activity> ActivityController<A> start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    <A extends Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Opens the screen `from` has just started, with the Intent it built. */
    <A extends Activity> ActivityController<A> next(Activity from, Class<A> type) {
        return start(type, nextIntent(from, type));
    }

    void closeAll() {
        for (ActivityController<?> c : started)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        started.clear();
    }

    /** Logs the seeded user in through the login screen (it saves uid, customerId and phone). */
    void logIn() {
        LoginActivity login = start(LoginActivity.class).get();
        typeLogin(login, PHONE, PASSWORD);
        await(login::isFinishing);
        nextIntent(login, GestureEditActivity.class);   // the login screen goes on to draw a gesture
        assertEquals("2001", UserUtils.getCustomerId());
    }

    /** Favourites these cars, oldest first, as the car details screen's heart does. */
    static void favourite(int... modelIds) {
        for (int modelId : modelIds) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", UserUtils.getUid());
            map.put("modelId", String.valueOf(modelId));
            send(RequestParam.getRequest(ConstanValue.ADD, map));
        }
    }

    /** Applies to buy a car at a store, with the fields the confirm screen sends. */
    static void applyToBuy(int modelId, int productId, int posId) {
        Map<String, String> map = new HashMap<>();
        map.put("posId", String.valueOf(posId));
        map.put("customerId", UserUtils.getCustomerId());
        map.put("modelId", String.valueOf(modelId));
        map.put("productId", String.valueOf(productId));
        map.put("unitCount", "36");
        map.put("downPayment", "11000");
        map.put("finalPayment", "33000");
        map.put("monthlyPayment", "2890");
        map.put("finalUnitCount", "12");
        map.put("finalMonthlyPayment", "2312");
        assertEquals(1, send(RequestParam.getRequest(ConstanValue.SAVE_FOLLOW_UP, map)).getIntValue("resultCode"));
    }

    /** The app's request on its own queue; the answer's data. */
    private static JSONObject send(Request<String> request) {
        String[] result = TestSupport.send(request);
        assertNotNull(result[1], result[0]);
        return JSON.parseObject(result[0]).getJSONObject("data");
    }

    /** Waits until the list holds this many rows (its footer aside). */
    static void awaitRows(RecyclerView list, int rows) {
        await(() -> list.getAdapter().getItemCount() == rows + 1 && !list.isLayoutRequested());
    }

    /** The user drags the list up slowly and lets go (no fling): at its end it asks for the next page. */
    static void swipeUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> !list.isLayoutRequested());
        drag(list, 0.8f, 0.2f);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);   // the footer rebinds on the next frame
    }

    /**
     * The user pulls the list down from its top and lets go: the spinner shows. The widget calls its refresh listener
     * when the spinner's view animation settles; Robolectric draws nothing, so view animations never end: that last
     * step is made here.
     */
    static void pullDown(SwipeRefreshLayout refreshLayout) {
        drag(refreshLayout, 0.1f, 0.9f);
        assertTrue("the pull did not start a refresh", refreshLayout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void drag(View view, float from, float to) {
        float x = view.getWidth() / 2f, y0 = view.getHeight() * from, y1 = view.getHeight() * to;
        long down = SystemClock.uptimeMillis(), t = down;
        touch(view, down, t, MotionEvent.ACTION_DOWN, x, y0);
        for (int i = 1; i <= 10; i++) touch(view, down, t += 50, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10);
        touch(view, down, t += 1000, MotionEvent.ACTION_MOVE, x, y1);
        touch(view, down, t + 1000, MotionEvent.ACTION_UP, x, y1);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The row at this position of the list (laid out). */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The drawable resource an image view shows. */
    static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Which of the footer's states shows: "loading", "end", "error", or "" when none. */
    static String footer(RecyclerView list) {
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        if (footer.findViewById(R.id.loading_viewstub).getVisibility() == View.VISIBLE) return "loading";
        if (footer.findViewById(R.id.end_viewstub).getVisibility() == View.VISIBLE) return "end";
        if (footer.findViewById(R.id.network_error_viewstub).getVisibility() == View.VISIBLE) return "error";
        return "";
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }
}
