/*
 * One-method click callback that receives the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

interface ItemOnClickListener {
    fun itemOnClick(v : View)
}
