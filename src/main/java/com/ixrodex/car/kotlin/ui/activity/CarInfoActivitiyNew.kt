/*
 * Declares a car detail screen that keeps the product and model IDs from its launching Intent. It
 * also holds fields for payment amounts and factors, a favourite flag, the best product name and a
 * feature picture adapter. Its layout is inflated lazily and bound with data binding, as in the
 * other BaseActivity screens.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.ixrodex.car.R
import com.ixrodex.car.databinding.CarinfoActivityBinding
import com.ixrodex.car.kotlin.adapter.CarInfoFeaturePicAdapter
import com.yanzhenjie.nohttp.rest.Response

class CarInfoActivitiyNew : BaseActivity(){

    override fun onSucceed(what: Int, response: Response<String>?) {
        TODO("not implemented")
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        TODO("not implemented")
    }

    private val START_BUY_CAR : Int = 33

    /**
     * 产品ID
     */
    val productId : String by lazy {
        // Read from the Intent on first access. The !! throws NullPointerException if the Intent
        // has no productId extra, so the starting code must supply it.
        intent.getStringExtra("productId")!!;
    }
    /**
     * 车型ID
     */
    val modelId : String by lazy {
        // Same rule as productId: the modelId extra must be present before first access.
        intent.getStringExtra("modelId")!!;
    }

    private var carData : Bundle? = null

    /**
     * 是否已被关注
     */
    private var isFavorie : Boolean = false

    private var unitCount: String? = null

    /**
     * 首期款
     */
    private var downPayment: String? = null
    /**
     * 月供
     */
    private var monthlyPayment: String? = null
    /**
     * 尾款
     */
    private var finalPayment: String? = null
    /**
     * 最佳产品
     */
    private var productName: String? = null

    private var firstPayment: String? = null
    /**
     * 尾款系数
     */
    private var finalUnitCount: String? = null
    /**
     * 尾款月供
     */
    private var finalMonthlyPayment: String? = null
    private var adapter: CarInfoFeaturePicAdapter? = null

    val rootView : View by lazy {
        layoutInflater.inflate(R.layout.carinfo_activity,null)
    }

    /**
     * Created on first access from rootView, so it reflects the screen only if rootView is the
     * view given to setContentView.
     */
    val binding : CarinfoActivityBinding by lazy {
        DataBindingUtil.bind<CarinfoActivityBinding>(rootView)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }
}
