package com.ixrodex.car.kotlin.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.car.ConstanValue
import com.ixrodex.car.R
import com.ixrodex.car.databinding.SelectCityItemLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.kotlin.ui.event.SelectCity2Listener

/**
 * 省份列表适配器
 */
class SelectCity2Adapter(val context: Context, val listener: SelectCity2Listener)
    : RecyclerView.Adapter<BindingHolder<SelectCityItemLayoutBinding>>(), ItemOnClickListener {

    override fun itemOnClick(v: View) {
        val position = (v.tag as BindingHolder<*>).position
        listener.itemClick(ConstanValue.province[position], ConstanValue.province_id[position])
    }

    override fun onBindViewHolder(holder: BindingHolder<SelectCityItemLayoutBinding>, position: Int) {
        holder.binding.tvName.text = ConstanValue.province[position]
        holder.binding.llRoot.tag = holder
        holder.binding.event = this
    }

    override fun getItemCount(): Int {
        return ConstanValue.province.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BindingHolder<SelectCityItemLayoutBinding> {
        val view = LayoutInflater.from(context).inflate(R.layout.select_city_item_layout, parent, false)
        return BindingHolder(DataBindingUtil.bind<SelectCityItemLayoutBinding>(view))
    }
}
