/*
 * Shows the signed-in user's loans as a paged list, with pull-to-refresh and a load-more footer.
 * On start it first fetches the user record to get the customer id, and stores it in UserUtils.
 * Only then does it request the first loan page. Loan responses come back through this activity's
 * onSucceed and onFailed, keyed by the request `what`: a normal load appends to the list, while a
 * refresh clears it first. The paging fields and mState are shared between the scroll listener,
 * the refresh handler and the response callbacks.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.bean.LoginBean
import com.ixrodex.car.databinding.MyLoanActivityBinding
import com.ixrodex.car.kotlin.adapter.MyLoanAdapter
import com.ixrodex.car.kotlin.bean.LoanBean
import com.ixrodex.car.kotlin.ui.event.EndlessRecyclerOnScorllListener
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.HttpListener
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import kotlinx.android.synthetic.main.my_loan_activity.*

class MyLoanActivity :BaseActivity(), BackListener{
    // Running count of loan items received so far; compared with totalCount to decide whether
    // another page exists.
    private var mCurrentCounter = 0
    // footer state: 0 normal, 1 loading, 2 no more data, 3 failed
    private var mState: Int =0
    // Total item count as reported by the last successful loan response.
    private var totalCount:Int =0
    // Page number sent with the next loan request; starts at 1 and goes up by one after each
    // successful response.
    private var curPage:Int=1
    val myLoanAdapter by lazy { MyLoanAdapter(this) }
    // Inflated once and used both as the content view and as the source of the data binding.
    val rootView by lazy { layoutInflater.inflate(R.layout.my_loan_activity,null) }
    val binding by lazy { DataBindingUtil.bind<MyLoanActivityBinding>(rootView) }

    // mState changes at once, but the footer redraw is posted to the main thread.
    private fun setState(state: Int) {
        mState = state
        UIUtils.runInMainThread {
            changeAdapterState()
        }
    }
    // Does nothing until the adapter has created its footer holder.
    private fun changeAdapterState() {
        if (myLoanAdapter.footHolder != null) {
            myLoanAdapter.footHolder.binding.setStatus(mState)
        }
    }

    // Example: with totalCount 25 and 20 items loaded, scrolling to the end asks for the next
    // page; at 25 loaded it shows state 2 instead. While a request is in flight (state 1)
    // scrolling is ignored.
    private val listener =object :EndlessRecyclerOnScorllListener(){
        override fun onLoadNextPage(view: View) {
            super.onLoadNextPage(view)
            if (mState == 1) {
                LogUtils.d("the state is Loading, just wait..")
            } else if (mCurrentCounter < totalCount) {
                getMyLoan(ConstanValue.LOAN_GET_WHAT)
            } else {
                setState(2)
            }
        }
    }

    override fun setTitle(): String{
        return "签署合同"
    }

    override fun back(v: View?) {
        finish()
    }


    // The user request must finish before any loan request, because getMyLoan sends
    // UserUtils.customerId.
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.toolbar?.event = this
        var manager =LinearLayoutManager(this)
        manager.orientation=LinearLayoutManager.VERTICAL
        binding.rvMyLoan.layoutManager=manager
        binding.rvMyLoan.adapter=myLoanAdapter
        binding.rvMyLoan.addOnScrollListener(listener)

        // Resets paging so the refreshed counts start from zero; the refresh `what` makes
        // onSucceed clear the old rows before adding.
        srl.setOnRefreshListener{
            curPage=1
            totalCount=0
            mCurrentCounter=0
            mState=0
            getMyLoan(ConstanValue.LOAN_GET_WHAT_REFRESH)
        }
        val request = RequestParam.getRequest(ConstanValue.USER_GET,UserUtils.uid)
        request(ConstanValue.USER_GET_WHAT,request,object :HttpListener<String>{
            override fun onSucceed(what: Int, response: Response<String>) {
                val loginBean =JSONUtils.readValue(response.get(),LoginBean::class.java)
                UserUtils.customerId = loginBean.data.user.customerId
                getMyLoan(ConstanValue.LOAN_GET_WHAT)
            }

            // Without a customer id the list cannot be loaded, so the screen closes.
            override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
                UIUtils.showToastSafe("查询失败")
                finish()
            }
        },false,true)


    }

    // Sets mState to 1 directly, without a footer redraw, so that further scroll events are
    // ignored until the response arrives.
    private fun getMyLoan(what:Int) {
        mState = 1
        val data = ArrayList<String>()
        data.add(UserUtils.customerId)
        data.add(curPage.toString())
        val request = RequestParam.getRequest(ConstanValue.LOAN_GET,data)
        request(what, request,this,false,true)
    }

    // `!!` throws if the response lacks a total or a list.
    override fun onSucceed(what: Int, response: Response<String>) {
        when(what){
            ConstanValue.LOAN_GET_WHAT->{
                val bean = JSONUtils.readValue(response.get(), LoanBean::class.java)
                totalCount=bean.data?.loan?.total!!
                mCurrentCounter+=bean.data?.loan?.list?.size!!
                curPage++
                setState(0)
                myLoanAdapter.addAll(bean.data?.loan?.list)
                myLoanAdapter.notifyDataSetChanged()
                if (srl.isRefreshing)srl.isRefreshing=false
            }
            // Same handling as a normal load, except that cleanAll runs first, so the new page
            // replaces the old rows instead of being appended to them.
            ConstanValue.LOAN_GET_WHAT_REFRESH->{
                myLoanAdapter.cleanAll()
                val bean = JSONUtils.readValue(response.get(), LoanBean::class.java)
                totalCount=bean.data?.loan?.total!!
                mCurrentCounter+=bean.data?.loan?.list?.size!!
                curPage++
                setState(0)
                myLoanAdapter.addAll(bean.data?.loan?.list)
                myLoanAdapter.notifyDataSetChanged()
                if (srl.isRefreshing)srl.isRefreshing=false
            }
        }
    }

    // State 3 is not 1, so the next scroll to the end retries the load if items remain.
    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        when(what){
            ConstanValue.LOAN_GET_WHAT,ConstanValue.LOAN_GET_WHAT_REFRESH->{
                setState(3)
                if (srl.isRefreshing)srl.isRefreshing=false
            }
        }
    }
}
