/*
 * Base screen callbacks: a back-click handler and the title text the screen supplies.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

public interface BackListener{
    void back(View v);
    String setTitle();
}
