/*
 * Shows a province list through SelectCity2Adapter and hands the choice back to the activity that
 * started this screen. When the adapter calls itemClick, the province name and id go into the
 * "province" and "province_id" extras with RESULT_OK. The back button returns RESULT_CANCELED with
 * an empty intent instead. SelectCityActivity reads exactly these keys.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.SelectCityActivity2Binding
import com.ixrodex.car.kotlin.adapter.SelectCity2Adapter
import com.ixrodex.car.kotlin.ui.event.SelectCity2Listener
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class SelectCityActivity2 : BaseActivity(), SelectCity2Listener, BackListener {
    /**
     * Both values are lazy, so declaring binding before rootView is fine: the first access of
     * binding inflates rootView.
     */
    val binding: SelectCityActivity2Binding by lazy {
        DataBindingUtil.bind<SelectCityActivity2Binding>(rootView)
    }
    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.select_city_activity2, null)
    }

    override fun back(v: View?) {
        // The caller acts only on RESULT_OK, so this result leaves its province and list
        // unchanged.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun setTitle(): String {
        return "选择省份"
    }

    /**
     * The extra keys must match the ones SelectCityActivity reads with !!, or that screen throws.
     */
    override fun itemClick(province: String, province_id: String) {
        var intent = Intent()
        intent.putExtra("province", province)
        intent.putExtra("province_id", province_id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSucceed(what: Int, response: Response<String>?) {

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        // The safe call sets the toolbar listener only when the included toolbar binding exists.
        binding.toolbar?.event = this
        var adapter = SelectCity2Adapter(this, this)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvCity)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.rvCity)!!.layoutManager = manager
    }
}
