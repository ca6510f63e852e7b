/*
 * ID result screen callbacks: a next-step click, on top of back handling and the title.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

public interface IDResultListener extends BackListener {
    void next(View v);
}
