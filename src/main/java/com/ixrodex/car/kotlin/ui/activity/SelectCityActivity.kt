/*
 * Shows the pickup points for the product id passed in the launching intent, starting with the
 * province in GlobalParams.province_id, and lets the user switch province through
 * SelectCityActivity2. onActivityCreate shows rootView, connects the RecyclerView to the lazy
 * adapter, registers on EventBus and calls getCityPOS. The network reply comes back through
 * onSucceed, which swaps in the adapter's list. A province picked in the second screen comes back
 * through onActivityResult, which updates tvCity and requests the list again. The confirm message
 * on EventBus posts "change_page" and closes this screen.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.ixrodex.car.App
import com.ixrodex.car.ConstanValue
import com.ixrodex.car.GlobalParams
import com.ixrodex.car.R
import com.ixrodex.car.databinding.SelectCityActivityBinding
import com.ixrodex.car.kotlin.adapter.PosListAdapter
import com.ixrodex.car.kotlin.bean.PosListBean
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.ActivityChangedListener
import com.ixrodex.car.kotlin.ui.event.SelectCityListener
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectCityActivity : BaseActivity(), SelectCityListener, ActivityChangedListener {
    companion object {
        /**
         * Sent with startActivityForResult and checked in onActivityResult, so only results from
         * SelectCityActivity2 are handled.
         */
        const val REQUEST_CODE = 5
    }

    /**
     * Lazy, so the intent is not read until first use. It starts with an empty list that onSucceed
     * replaces. Reading it also forces firstPayment, and a missing "firstPayment" extra makes the
     * !! throw at that point.
     */
    val adapter: PosListAdapter by lazy {
        PosListAdapter(this, ArrayList(), firstPayment)
    }
    val firstPayment: String by lazy {
        intent.getStringExtra("firstPayment")!!
    }
    /**
     * Read by getCityPOS on every request. A missing "productId" extra or missing extras bundle
     * throws.
     */
    val productId: String by lazy {
        intent.extras!!.getString("productId")!!
    }
    val list = ArrayList<String>()
    /**
     * Inflated with no parent so the same view can be given to setContentView and to
     * DataBindingUtil.bind.
     */
    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.select_city_activity, null)
    }
    val binding: SelectCityActivityBinding by lazy {
        DataBindingUtil.bind<SelectCityActivityBinding>(rootView)
    }

    override fun setTitle(): String {
        return "选择提车门店"
    }

    override fun itemClickActivityChanged(province_id: String) {

    }

    init {
        list.addAll(ConstanValue.province)
    }

    override fun back(v: View) {
        finish()
    }

    override fun tvClick(v: View) {
        val intent = Intent(this, SelectCityActivity2::class.java)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A back press in SelectCityActivity2 returns RESULT_CANCELED, so the current province and
        // list stay as they are.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            var province: String = data.getStringExtra("province")!!
            var province_id: String = data.getStringExtra("province_id")!!
            //这里拿回值
            findViewById<TextView>(R.id.tvCity)!!.text = province
            // Requests the list again for the new province. The adapter is refreshed only when
            // onSucceed runs.
            getCityPOS(province_id)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onDestroy unregisters. The isRegistered check avoids registering a second time, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Messages other than the
     * confirm string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.msg) {
            "com.zdlhcar.car.confirm_car_ok" -> {
                EventBus.getDefault().post(MessageEvent("change_page"))
                finish()
            }
        }
    }

    override fun onSucceed(what: Int, response: Response<String>) {
        when (what) {
            ConstanValue.GET_POS_LIST_WHAT -> {
                // The body is parsed into PosListBean. A null posVoList makes the !! throw instead
                // of clearing the list.
                val bean: PosListBean = JSONUtils.readValue(response.get(), PosListBean::class.java)
                adapter.list = bean.data.posVoList!!
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.event = this
        binding.toolbar!!.event = this
        // The first label comes from the map returned by App.getCityData_keyID, looked up with the
        // same province id that is requested below.
        findViewById<TextView>(R.id.tvCity)!!.text = App.getCityData_keyID()[GlobalParams.province_id]
        findViewById<RecyclerView>(R.id.rlCity)!!.adapter = adapter
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rlCity)!!.layoutManager = manager
        // Registered before the first request goes out.
        EventBus.getDefault().register(this)
        getCityPOS(GlobalParams.province_id)
    }

    /**
     * The parameters are positional: the province id first, then productId.
     */
    private fun getCityPOS(province_id: String) {
        val data = ArrayList<String>();
        /**
         * 省份
         */
        data.add(province_id)
        /**
         * 产品ID
         */
        data.add(productId)
        val request = RequestParam.getRequest(ConstanValue.GET_POS_LIST, data)
        // GET_POS_LIST_WHAT is the code that onSucceed matches to route this reply to the adapter.
        request(ConstanValue.GET_POS_LIST_WHAT, request, this, false, true)
    }
}
