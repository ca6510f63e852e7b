package com.ixrodex.car.kotlin.manager

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * 可关闭滚动的 LinearLayoutManager（刷新时禁止列表滚动）
 */
class FullyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isScrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
