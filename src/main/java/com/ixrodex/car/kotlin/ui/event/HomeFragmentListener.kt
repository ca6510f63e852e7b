/*
 * Two click handlers, each given the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

interface HomeFragmentListener {
    // banner-2
    fun banner2(v : View)
    // 更多
    fun more(v: View)
}
