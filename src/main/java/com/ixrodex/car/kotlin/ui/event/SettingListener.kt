/*
 * Extends BackListener with four handlers, each given the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface SettingListener :BackListener{
    fun outLogin(v : View)
    fun changePWD(v : View)
    fun changeGesture(v : View)
    fun about(v : View)
}
