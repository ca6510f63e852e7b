/*
 * Extends BackListener with three handlers, each taking a nullable View, so callers may invoke
 * them with null.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface RealIDCheckListener : BackListener{
    /*实名认证*/
    fun startIDcard(v : View?)
    /*查看demo*/
    fun openDemo(v : View?)
    /*打开摄像机*/
    fun openCamera(v : View?)
}
