/*
 * Shows the signed-in user's favorites as a paged list that reloads from page one on every resume
 * and on pull-to-refresh, and appends further pages on load-more. All three triggers call
 * getFavoritesList, which sends the user id and curPage through the base activity's request, with
 * this activity as the listener for onSucceed and onFailed. onSucceed advances curPage, clears
 * dataList only for the refresh code, appends the page and tells the list whether more pages
 * exist. dataList is the same list the adapter was built with, so changes to it show up after
 * notifyDataSetChanged.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixrodex.car.R
import com.ixrodex.car.databinding.MyCollectNewActivityBinding
import com.ixrodex.car.kotlin.adapter.NewCollectAdapter
import com.ixrodex.car.kotlin.bean.CollectBean
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.CarInfoActivity
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class MyCollectNewActivity : BaseActivity(), BackListener {
    /**
     * Next page number to request. It is reset to 1 before a refresh and only incremented after a
     * successful response.
     */
    private var curPage = 1
    private var totalCount: Int = 0
    /**
     * Running count of items received since the last reset.
     */
    private var mCurrentCounter: Int = 0
    /**
     * Taken from the last successful response and passed to loadMoreFinish.
     */
    private var hasNext: Boolean = false
    var dataList: ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean> = ArrayList()
    private val rootView by lazy { layoutInflater.inflate(R.layout.my_collect_new_activity, null) }
    private val binding by lazy { DataBindingUtil.bind<MyCollectNewActivityBinding>(rootView) }
    /**
     * Property initializers run in declaration order, so dataList must stay declared above this
     * line or the adapter would receive null.
     */
    private val adapter = NewCollectAdapter(this, dataList)
    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String {
        return UIUtils.getString(R.string.collect)!!

    }

    /**
     * Resets paging and asks for page one with the refresh code, so returning from CarInfoActivity
     * replaces the list rather than appending to it.
     */
    override fun onResume() {
        super.onResume()
        curPage = 1
        totalCount = 0
        mCurrentCounter = 0
        getFavoritesList(ConstanValue.GET_FAVORITES_LIST_WHAT_REFRESH, true)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        // This first use of binding triggers the lazy inflation of rootView, and setContentView
        // then shows that same view.
        binding!!.toolbar?.setEvent(this)
        setContentView(rootView)
        binding!!.srl.setOnRefreshListener(mRefreshListener)

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL  // 可以不写，默认就是垂直方向
        binding!!.rvMyCollect.layoutManager = mLayoutManager  // 布局管理器。
        binding!!.rvMyCollect.setSwipeItemClickListener(mItemClickListener)
        binding!!.rvMyCollect.useDefaultLoadMore() // 使用默认的加载更多的View
        binding!!.rvMyCollect.setLoadMoreListener(mLoadMoreListener) // 加载更多的监听。
        binding!!.rvMyCollect.adapter = adapter
    }

    /**
     * Worked example: onResume requests page 1, success makes curPage 2, then load-more requests
     * page 2 and success makes it 3.
     */
    override fun onSucceed(what: Int, response: Response<String>) {
        val collectBean = JSONUtils.readValue(response.get(), CollectBean::class.java)
        totalCount = collectBean.data?.favoritesVoList!!.total
        mCurrentCounter += collectBean.data?.favoritesVoList!!.list!!.size
        curPage += 1
        // 刷新时先清空旧数据
        if (ConstanValue.GET_FAVORITES_LIST_WHAT_REFRESH == what) dataList.clear()
        dataList.addAll(collectBean.data?.favoritesVoList!!.list!!)
        adapter.notifyDataSetChanged(dataList)

        if (binding!!.srl.isRefreshing) binding!!.srl.isRefreshing = false
        hasNext = collectBean.data?.favoritesVoList!!.isHasNext
        // When hasNext is false the list stops offering load-more.
        binding!!.rvMyCollect.loadMoreFinish(false, hasNext)
    }

    /**
     * curPage is not advanced on failure, so the next attempt asks for the same page again.
     */
    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        if (binding!!.srl.isRefreshing) binding!!.srl.isRefreshing = false
        binding!!.rvMyCollect.loadMoreError(0, msg)
    }

    /**
     * isLoading is forwarded to request and is true only for the request made from onResume.
     */
    private fun getFavoritesList(what: Int, isLoading: Boolean) {
        val data = ArrayList<String>()
        data.add(UserUtils.uid)
        data.add(curPage.toString())
        val request = RequestParam.getRequest(ConstanValue.GET_FAVORITES_LIST, data)
        request(what, request, this, false, isLoading)
    }

    val mRefreshListener : SwipeRefreshLayout.OnRefreshListener = object : SwipeRefreshLayout.OnRefreshListener{
        override fun onRefresh() {
            curPage = 1
            totalCount = 0
            mCurrentCounter = 0
            getFavoritesList(ConstanValue.GET_FAVORITES_LIST_WHAT_REFRESH, false)
        }
    }
    val mItemClickListener: SwipeItemClickListener = object : SwipeItemClickListener {
        override fun onItemClick(itemView: View, position: Int) {
            // position is used directly as an index into dataList, so the adapter must show
            // dataList in the same order.
            val modelId = dataList[position].modelId
            val productId = dataList[position].productId
            val firstPayment = dataList[position].firstPayment
            val intent = Intent(this@MyCollectNewActivity, CarInfoActivity::class.java)
            intent.putExtra("modelId", java.lang.String.valueOf(modelId))
            intent.putExtra("productId", java.lang.String.valueOf(productId))
            intent.putExtra("firstPayment", firstPayment)
            startActivity(intent)
        }
    }
    val mLoadMoreListener: SwipeMenuRecyclerView.LoadMoreListener = object : SwipeMenuRecyclerView.LoadMoreListener {
        override fun onLoadMore() {
            // Uses the non-refresh code so onSucceed appends, requesting whatever page the last
            // success left in curPage.
            getFavoritesList(ConstanValue.GET_FAVORITES_LIST_WHAT, false)
        }
    }
}
