/*
 * Contract for reacting to a click on a car-type item, given the clicked view.
 */
package com.ixrodex.car.adapter.event;

import android.view.View;

public interface CarTypeItemListener {

    public void itemClick(View minfo);
}
