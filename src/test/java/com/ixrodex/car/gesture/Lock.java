package com.ixrodex.car.gesture;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixrodex.car.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draws on a screen's 3x3 lock (gesture_container) with the finger: down on the first point, over the rest, up. */
final class Lock {
    private Lock() {
    }

    /** @param points 1-9, left to right and top to bottom */
    static void draw(Activity activity, int... points) {
        View lock = activity.findViewById(R.id.gesture_container);
        shadowOf(Looper.getMainLooper()).idle();
        int w = lock.getWidth(), h = lock.getHeight();
        assertTrue("lock not laid out", w > 0 && h > 0);
        // the points lie in the centred square, three to a side
        float side = Math.min(w, h), block = side / 3, left = (w - side) / 2, top = (h - side) / 2;
        long down = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            x = left + block * ((points[i] - 1) % 3) + block / 2;
            y = top + block * ((points[i] - 1) / 3) + block / 2;
            touch(lock, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        touch(lock, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View lock, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        lock.dispatchTouchEvent(event);
        event.recycle();
    }
}
