/*
 * Loads the configuration of one car model, named by the "modelId" intent extra, and shows it. The
 * whole parameter object is bound to the layout. Fields stored as numeric codes are turned into
 * text labels here. If the request fails, a toast is shown and the screen closes one second later.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.ParametCarActivityBinding
import com.ixrodex.car.kotlin.bean.ParameterCarBean
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class ParameterCarActivity :BaseActivity(),BackListener{
    val rootView by lazy { layoutInflater.inflate(R.layout.paramet_car_activity,null) }
    val binding by lazy { DataBindingUtil.bind<ParametCarActivityBinding>(rootView) }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String {
        return "配置参数"
    }

    override fun onSucceed(what: Int, response: Response<String>) {
        when(what){
            ConstanValue.GET_PARAMETER_BY_ID_WHAT->{
                val readValue = JSONUtils.readValue(response.get(),ParameterCarBean::class.java)
                // `data!!` throws when the response has no data, before the null-safe reads below.
                binding.car =readValue.data!!.carDetailParameter
                val car_p = readValue.data?.carDetailParameter
                // Codes 1–9 map to body-style labels; null or any other code shows an empty
                // string.
                binding.tvCarBody.text=when(readValue.data?.carDetailParameter?.carStructure){
                    1 -> "两厢车"
                    2 -> "三厢车"
                    3 -> "掀背车"
                    4 -> "旅行车"
                    5 -> "硬顶敞篷车"
                    6 -> "软顶敞篷车"
                    7 -> "跑车"
                    8 -> "MPV"
                    9 -> "SUV"
                    else -> ""
                }
                // Elvis binds tighter than `==`, so this reads (dormer ?: 0) == 1: only 1 gives
                // "有", while null, 0 or 2 give "无". The same holds for the next three lines.
                binding.tvCarSkylight.text=if(car_p?.dormer?:0 ==1)"有" else "无"
                binding.tvCarEsp.text=if(car_p?.esp?:0 ==1)"有" else "无"
                binding.tvCarRadar.text=if(car_p?.rearRadar?:0 ==1)"有" else "无"
                binding.tvCarScreen.text=if(car_p?.controlScreen?:0 ==1)"有" else "无"
                binding.tvCarTexture.text=when(car_p?.seatMaterial?:0){
                    1 -> "皮革"
                    2 -> "织物"
                    3 -> "皮/织混搭"
                    else -> ""
                }
            }
        }
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        UIUtils.showToastSafe("车辆配置查询失败")
        // The screen closes 1000 ms later, after the toast has been shown.
        UIUtils.postDelayed({finish()},1000)

    }
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.toolbar?.event =this
        // The extra is required; `!!` throws if it is missing.
        var modelId =intent.getStringExtra("modelId")!!
        getParameterById(modelId)
    }

    /**
     * The response returns to this activity's onSucceed or onFailed with GET_PARAMETER_BY_ID_WHAT.
     */
    private fun getParameterById(modelId:String){
        val data = ArrayList<String>()
        data.add(modelId)
        val request = RequestParam.getRequest(ConstanValue.GET_PARAMETER_BY_ID,data)
        request(ConstanValue.GET_PARAMETER_BY_ID_WHAT,request,this,false,true)
    }
}
