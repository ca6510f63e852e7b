/*
 * One-method callback for dock bar clicks that is given the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

interface HomeActivityListener {

    /* dock栏点击事件 */
    fun dockClick(v : View)
}
