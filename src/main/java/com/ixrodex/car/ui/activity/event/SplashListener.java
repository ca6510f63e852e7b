/*
 * Splash screen click handlers showH5 and jump; unlike the other listeners it does not extend
 * BackListener.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

public interface SplashListener {
    void showH5(View v);
    void jump(View v);
}
