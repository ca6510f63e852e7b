package com.ixrodex.car.kotlin.adapter

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.databinding.HotCarItemBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.HotCarBean
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.ui.activity.CarInfoActivity
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils

/**
 * Shows the hotCar entries of a HotCarBean in a RecyclerView, one row each, with no footer. Every
 * row is bound through data binding, and its picture is loaded with Glide. Each row's root view
 * gets its view holder as a tag. On a click, itemOnClick reads the holder's position at that
 * moment, looks up the entry and opens CarInfoActivity with it.
 */
class HotCarAdapter(val context: Context, var data: HotCarBean) : RecyclerView.Adapter<BindingHolder<out HotCarItemBinding>>(), ItemOnClickListener {

    override fun itemOnClick(v: View) {
        // The tag is the holder itself, so the position is read when the click happens rather than
        // when the row was bound.
        val position: Int = (v.tag as BindingHolder<*>).position
        // Unlike binding and counting, this uses !!, so a null data or hotCar throws here.
        val carInfo: HotCarBean.DataBean.HotCarBean = data.data!!.hotCar!![position]
        val intent: Intent = Intent(context, CarInfoActivity::class.java)
        intent.putExtra("modelId", carInfo.modelId.toString())
        intent.putExtra("productId", carInfo.productId.toString())
        intent.putExtra("firstPayment", carInfo.firstPayment)
        context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<HotCarItemBinding> {
        val view = LayoutInflater.from(context).inflate(R.layout.hot_car_item, parent, false)
        val binding = DataBindingUtil.bind<HotCarItemBinding>(view)
        return BindingHolder<HotCarItemBinding>(binding)
    }

    override fun onBindViewHolder(holderView: BindingHolder<out HotCarItemBinding>, position: Int) {
        val binding = holderView.binding
        // Safe calls leave the car binding null if data or hotCar is null.
        binding.car = data.data?.hotCar?.get(position)
        // The picture path comes from UIUtils.getImagePicPath with picUrl and 110dp converted to
        // pixels.
        Glide.with(context).load(UIUtils.getImagePicPath(data.data?.hotCar?.get(position)?.picUrl, DisplayUtils.dip2px(110.0f).toFloat())).into(holderView.binding.ivCarName)
        holderView.binding.event = this@HotCarAdapter
        holderView.binding.llRoot.tag = holderView
    }

    override fun getItemCount(): Int {
        // A missing data or hotCar list counts as zero rows.
        return data.data?.hotCar?.size ?: 0
    }
}
