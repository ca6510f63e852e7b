/*
 * Extends BackListener with a confirm handler that receives the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface ConfirmListener :BackListener{

    fun confirm(view : View)
}
