/*
 * Shows the signed-in user's favorites as a paged list in a RecyclerView, with pull-to-refresh and
 * load-more on scroll. Every fetch goes through getFavoritesList with a request code, and
 * onSucceed or onFailed branches on that code. Resume loads page one, a swipe clears the adapter
 * before refilling it, and scrolling appends the next page. The page and count fields are shared
 * by all three paths, and isLoading stops a second request from starting while one is in flight.
 * setState pushes a status number to the adapter's footer binding.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.MyCollectActivityBinding
import com.ixrodex.car.kotlin.adapter.CollectAdapter
import com.ixrodex.car.kotlin.bean.CollectBean
import com.ixrodex.car.kotlin.ui.event.EndlessRecyclerOnScorllListener
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import kotlinx.android.synthetic.main.my_collect_activity.*

class MyCollectActivity : BaseActivity(), BackListener {

    // Set true by getFavoritesList and cleared at the end of onSucceed and onFailed, so at most
    // one request is pending.
    private var isLoading = false

    // Running count of items received since the last reset, compared with totalCount to decide
    // whether another page exists.
    private var mCurrentCounter = 0

    private var totalCount = 0

    // Page number sent with the next request; it is reset to 1 before a fresh load and incremented
    // after each success.
    private var curPage = 1

    // Local request code for swipe refresh, handled alongside the ConstanValue codes in the
    // callbacks.
    private val GET_FAVORITES_LIST_WHAT_REFRESH_DOWN_UPDATA = 76

    private var totalpageNow = 1

    private var mState = 0

    // The footer update is posted to the main thread, so this may be called from any thread.
    private fun setState(state: Int) {
        this.mState = state
        UIUtils.runInMainThread { changeAdapterState() }
    }

    private fun changeAdapterState() {
        mCollectAdapter.footHolder.binding.setStatus(mState)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String {
        return "收藏"
    }

    // Resets all paging state on every resume, then reloads page one unless a request is already
    // running.
    override fun onResume() {
        super.onResume()
        curPage = 1
        totalCount = 0
        mCurrentCounter = 0
        mState = 0
        totalpageNow = 1
        if (!isLoading) {
            getFavoritesList(ConstanValue.GET_FAVORITES_LIST_WHAT_REFRESH)
        }
    }

    val mCollectAdapter by lazy { CollectAdapter(this) }

    // All three branches parse the same way. For example, with total 25 and 10 items per page, the
    // first success leaves mCurrentCounter at 10 and curPage at 2, so scrolling may fetch page 2.
    // Each !! throws if the response lacks that field.
    override fun onSucceed(what: Int, response: Response<String>) {
        when (what) {
            ConstanValue.GET_FAVORITES_LIST_WHAT -> {
                var mCollectBean = JSONUtils.readValue(response.get(), CollectBean::class.java)
                totalCount = mCollectBean.data?.favoritesVoList?.total!!
                mCurrentCounter += mCollectBean.data?.favoritesVoList?.list?.size!!
                totalpageNow = mCollectBean.data?.favoritesVoList!!.totalpageNow
                curPage++
                setState(0)
                // Appends without a second argument, unlike the refresh branches, which pass true.
                mCollectAdapter.addAll(mCollectBean.data?.favoritesVoList?.list)
                mCollectAdapter.notifyDataSetChanged()
                if (srl.isRefreshing) {
                    srl.isRefreshing = false
                }
            }
            ConstanValue.GET_FAVORITES_LIST_WHAT_REFRESH -> {
                var mCollectBean = JSONUtils.readValue(response.get(), CollectBean::class.java)
                totalCount = mCollectBean.data?.favoritesVoList?.total!!
                mCurrentCounter += mCollectBean.data?.favoritesVoList?.list?.size!!
                totalpageNow = mCollectBean.data?.favoritesVoList!!.totalpageNow
                curPage++
                setState(0)
                mCollectAdapter.addAll(mCollectBean.data?.favoritesVoList?.list, true)
                mCollectAdapter.notifyDataSetChanged()
                if (srl.isRefreshing) {
                    srl.isRefreshing = false
                }
            }
            GET_FAVORITES_LIST_WHAT_REFRESH_DOWN_UPDATA -> {
                var mCollectBean = JSONUtils.readValue(response.get(), CollectBean::class.java)
                totalCount = mCollectBean.data?.favoritesVoList?.total!!
                mCurrentCounter += mCollectBean.data?.favoritesVoList?.list?.size!!
                totalpageNow = mCollectBean.data?.favoritesVoList!!.totalpageNow
                curPage++
                setState(0)
                // Empties the adapter before adding the fresh first page, so the old items are
                // replaced.
                mCollectAdapter.cleanAll()
                mCollectAdapter.notifyDataSetChanged()
                mCollectAdapter.addAll(mCollectBean.data?.favoritesVoList?.list, true)
                mCollectAdapter.notifyDataSetChanged()
                if (srl.isRefreshing) {
                    srl.isRefreshing = false
                }
            }
        }
        isLoading = false
    }

    // Only the scroll and swipe codes set the footer to 3 and stop the spinner; the toast and the
    // isLoading reset happen for every code.
    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        when (what) {
            ConstanValue.GET_FAVORITES_LIST_WHAT, GET_FAVORITES_LIST_WHAT_REFRESH_DOWN_UPDATA -> {
                setState(3)
                if (srl.isRefreshing) {
                    srl.isRefreshing = false
                }
            }
        }
        UIUtils.showToastSafe("您还没有收藏任何车型")
        isLoading = false
    }

    // Accessing binding forces rootView to inflate, so the toolbar can be wired before
    // setContentView.
    val binding by lazy { DataBindingUtil.bind<MyCollectActivityBinding>(rootView) }
    val rootView by lazy {
        layoutInflater.inflate(R.layout.my_collect_activity, null)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        binding.toolbar?.event = this
        // The synthetic srl lookup resolves only after this call, so srl must not be used earlier.
        setContentView(rootView)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvMyCollect.layoutManager = manager
        binding.rvMyCollect.adapter = mCollectAdapter
        binding.rvMyCollect.addOnScrollListener(listener)
        srl.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    // The counters are reset before the request so its success starts counting
                    // from page one.
                    override fun onRefresh() {
                        curPage = 1
                        totalCount = 0
                        mCurrentCounter = 0
                        if (!isLoading) {
                            getFavoritesList(GET_FAVORITES_LIST_WHAT_REFRESH_DOWN_UPDATA, false)
                        }
                    }
                }
        )
    }

    private fun getFavoritesList(what: Int) {
        isLoading = true
        var data = ArrayList<String>()
        data.add(UserUtils.uid)
        data.add(curPage.toString())
        var request = RequestParam.getRequest(ConstanValue.GET_FAVORITES_LIST, data)
        // Always passes true as the final argument, while the two-argument overload lets the
        // caller choose it; swipe refresh passes false.
        request(what, request, this, false, true)
    }

    private fun getFavoritesList(what: Int, loading: Boolean) {
        isLoading = true
        var data = ArrayList<String>()
        data.add(UserUtils.uid)
        data.add(curPage.toString())
        var request = RequestParam.getRequest(ConstanValue.GET_FAVORITES_LIST, data)
        request(what, request, this, false, loading)
    }

    private val listener = object : EndlessRecyclerOnScorllListener() {

        // Fetches more only when items remain, no request is pending, and curPage has not passed
        // totalpageNow; when all items are counted, the footer is set to 2.
        override fun onLoadNextPage(view: View) {
            super.onLoadNextPage(view)
            if (mState == 1) {
                LogUtils.d("the state is Loading, just wait..")
                return
            }

            if (mCurrentCounter < totalCount) {
                //message: have some more data to load...
                if (!isLoading) {
                    if (curPage <= totalpageNow) {
                        getFavoritesList(ConstanValue.GET_FAVORITES_LIST_WHAT)
                    }
                }
            } else {
                //message: all data loaded.
                setState(2)
            }
        }
    }
}
