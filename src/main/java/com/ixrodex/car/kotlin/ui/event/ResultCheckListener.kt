package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

/**
 * 实名认证检查完成
 */
interface ResultCheckListener : BackListener{

    /*下一步操作*/
    fun next(view: View?)
}
