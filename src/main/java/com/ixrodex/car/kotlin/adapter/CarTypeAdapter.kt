/*
 * Shows a horizontal row of brands from a CarNameList.DataBean and highlights one chosen brand in
 * white text. Item width is set so that four items span six sevenths of the screen. A tap recovers
 * the holder from the view tag, marks only that brand through refreshView, and passes the brand id
 * as a string along with the view to the listener. It then rebinds every item so the text colours
 * follow the new flags. The first entry's url holds a local resource id rather than an address.
 */
package com.ixrodex.car.kotlin.adapter

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.adapter.event.CarTypeItemListener
import com.ixrodex.car.databinding.CarTypeItemBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.CarNameList
import com.ixrodex.car.kotlin.ui.event.CarTypeItemClickListener
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils

class CarTypeAdapter(val ctx: Context, var bean: CarNameList.DataBean, val onCarTypeItemClickListener:CarTypeItemClickListener) : RecyclerView.Adapter<BindingHolder<CarTypeItemBinding>>(), CarTypeItemListener {

    override fun itemClick(v: View) {
        val holder = v.tag as BindingHolder<*>
        val position = holder.position  //点击的item
        val brandId = bean.carBrandVoList[position].brandId
        // The flags must change before notifyDataSetChanged so the rebinding reads the new
        // selection.
        refreshView(position)
        onCarTypeItemClickListener.onCarTypeItemClickListener(brandId.toString(),v)
        notifyDataSetChanged()
    }

    /**
     * Clearing every flag first leaves exactly one brand with showWhite set.
     */
    fun refreshView(position: Int){
        for(obj in bean.carBrandVoList){
            obj.showWhite = false
        }
        bean.carBrandVoList[position].showWhite = true
    }

    override fun onBindViewHolder(holder: BindingHolder<CarTypeItemBinding>, position: Int) {
        val bean = bean.carBrandVoList[position]
        val binding = holder.binding
        binding.event = this
        binding.carType = bean
        val path = bean.url
        // No image is loaded for a null url.
        if (path != null) {
            if (position == 0) {
                // 第一项的url为本地资源id
                Glide.with(ctx).load(bean.url!!.toInt()).into(binding.ivLogo)
            } else {
                // Glide shows ic_all_down when loading this url fails.
                Glide.with(ctx).load(path).error(R.mipmap.ic_all_down).into(binding.ivLogo)
            }
        }
        // Screen metrics are set up again on each bind, and this needs an Activity context.
        DisplayUtils.initScreen(ctx as Activity)
        // Integer math runs left to right: at 1080px wide, 1080*6 = 6480, /7 = 925, /4 = 231 px
        // per item.
        val layParams = ViewGroup.LayoutParams(DisplayUtils.screenWidth * 6 / 7 / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.rlRoot.layoutParams = layParams
        binding.rlRoot.tag = holder
        // Selected brands get white text and all others black, so recycled views never keep a
        // stale colour.
        if (bean.showWhite) {
            binding.tvCarName.setTextColor(UIUtils.getColor(R.color.white))
        } else {
            binding.tvCarName.setTextColor(UIUtils.getColor(R.color.black))
        }
    }

    override fun getItemCount(): Int {
        return bean.carBrandVoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<CarTypeItemBinding> {
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.car_type_item, parent, false)
        val binding: CarTypeItemBinding = DataBindingUtil.bind(itemView)
        return BindingHolder(binding)
    }
}
