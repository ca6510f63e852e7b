package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.FollowUpActivityBinding
import com.ixrodex.car.kotlin.adapter.FollowUpListAdapter
import com.ixrodex.car.kotlin.bean.FollowUpBean
import com.ixrodex.car.kotlin.ui.event.EndlessRecyclerOnScorllListener
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

/**
 * 贷款意向（跟进）列表页
 */
class FollowUpActivity : BaseActivity(), BackListener {

    private var isLoading = false

    private var mCurrentCounter = 0

    private var totalCount = 0

    private var curPage = 1

    // footer state: 0 normal, 1 loading, 2 all loaded, 3 failed
    private var mState = 0

    val mFollowUpListAdapter by lazy { FollowUpListAdapter(this) }
    val rootView by lazy { layoutInflater.inflate(R.layout.follow_up_activity, null) }
    val binding by lazy { DataBindingUtil.bind<FollowUpActivityBinding>(rootView) }

    private fun setState(state: Int) {
        mState = state
        UIUtils.runInMainThread { mFollowUpListAdapter.footHolder.binding.setStatus(mState) }
    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String = "贷款意向"

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.toolbar?.event = this
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvFollowUpList.layoutManager = manager
        binding.rvFollowUpList.adapter = mFollowUpListAdapter
        binding.rvFollowUpList.addOnScrollListener(listener)
        binding.srl.setOnRefreshListener {
            if (isLoading) {
                binding.srl.isRefreshing = false
            } else {
                curPage = 1
                totalCount = 0
                mCurrentCounter = 0
                getFollowUpList(ConstanValue.FOLLOW_UP_LIST_WHAT_REFRESH, false)
            }
        }
        getFollowUpList(ConstanValue.FOLLOW_UP_LIST_WHAT, true)
    }

    private fun getFollowUpList(what: Int, loading: Boolean) {
        isLoading = true
        val data = ArrayList<String>()
        // 跟进按客户Id保存（ConfirmActivity 提交时带 customerId），列表也按 customerId 查
        data.add(UserUtils.customerId)
        data.add(curPage.toString())
        val request = RequestParam.getRequest(ConstanValue.FOLLOW_UP_LIST, data)
        request(what, request, this, false, loading)
    }

    override fun onSucceed(what: Int, response: Response<String>) {
        when (what) {
            ConstanValue.FOLLOW_UP_LIST_WHAT, ConstanValue.FOLLOW_UP_LIST_WHAT_REFRESH -> {
                val cars = JSONUtils.readValue(response.get(), FollowUpBean::class.java).data.cars
                val list = cars.list ?: ArrayList()
                totalCount = cars.total
                mCurrentCounter += list.size
                curPage++
                setState(0)
                // 下拉刷新先清空旧数据
                mFollowUpListAdapter.addAll(list, what == ConstanValue.FOLLOW_UP_LIST_WHAT_REFRESH)
                mFollowUpListAdapter.notifyDataSetChanged()
            }
        }
        if (binding.srl.isRefreshing) {
            binding.srl.isRefreshing = false
        }
        isLoading = false
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        setState(3)
        if (binding.srl.isRefreshing) {
            binding.srl.isRefreshing = false
        }
        isLoading = false
    }

    private val listener = object : EndlessRecyclerOnScorllListener() {

        override fun onLoadNextPage(view: View) {
            super.onLoadNextPage(view)
            if (isLoading) {
                LogUtils.d("the state is Loading, just wait..")
                return
            }
            if (mCurrentCounter < totalCount) {
                //message: have some more data to load...
                setState(1)
                getFollowUpList(ConstanValue.FOLLOW_UP_LIST_WHAT, false)
            } else {
                //message: all data loaded.
                setState(2)
            }
        }
    }
}
