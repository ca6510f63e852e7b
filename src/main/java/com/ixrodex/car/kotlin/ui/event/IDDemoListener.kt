/*
 * Extends BackListener with one handler, openCamera, that takes the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface IDDemoListener : BackListener{
    fun openCamera(view: View)
}
