package com.ixrodex.car.kotlin.ui.event

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 列表滑到底部时回调 onLoadNextPage（加载下一页）
 */
open class EndlessRecyclerOnScorllListener : RecyclerView.OnScrollListener() {
    // 最后一个可见 item 的位置
    private var lastVisibleItemPosition = 0

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView?.layoutManager ?: return
        if (manager.childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= manager.itemCount - 1) {
            onLoadNextPage(recyclerView)
        }
    }

    open fun onLoadNextPage(view: View) {
    }
}
