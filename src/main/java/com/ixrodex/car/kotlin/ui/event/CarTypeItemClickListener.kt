/*
 * Click callback that receives the current brand string and the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

interface CarTypeItemClickListener {
    // 点击事件
    // 点击了啥子
    fun onCarTypeItemClickListener(curBrand :String,view: View)
}
