/*
 * Extends BackListener with one click handler that receives the tapped View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface SelectCityListener :BackListener{
    /* 点击事件 */
    fun tvClick(v : View)
}
