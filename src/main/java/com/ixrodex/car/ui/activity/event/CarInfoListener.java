/*
 * Car info screen click callbacks: openWeb, applyBuyCar and infoMore, on top of back handling.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

public interface CarInfoListener extends BackListener {
    void openWeb(View v);
void applyBuyCar(View v);
void infoMore(View v);
}
