/*
 * Extends BackListener with two handlers that take a nullable View, so callers may pass null.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface RealFaceCheckListener :BackListener{
    /*开始人脸识别*/
    fun startFace(v : View?)
    /*查看协议*/
    fun seeProtocol(v : View?)
}
