/*
 * Shows favourite rows with no footer, one row per list entry. The whole list can be swapped
 * through the notifyDataSetChanged overload, and each bind sets the row's data and loads its
 * picture with Glide.
 */
package com.ixrodex.car.kotlin.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.databinding.CollectItemLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.CollectBean
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils

/**
 * 收藏列表适配器
 */
class NewCollectAdapter(val context: Context, var dataList: ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean>)
    : RecyclerView.Adapter<BindingHolder<out ViewDataBinding>>() {

    override fun getItemCount(): Int {
        // There is no footer here, so the count equals the data size.
        return dataList.size
    }

    fun notifyDataSetChanged(dataList: ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean>){
        // The new list reference replaces the old one rather than being merged into it, and then
        // every row is refreshed.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<CollectItemLayoutBinding>(LayoutInflater.from(context),R.layout.collect_item_layout,parent,false)
        // 先执行首次绑定（event 为空时它会清掉 llRoot 的点击监听），之后 SwipeMenuRecyclerView 设的条目点击才不会被清掉
        binding.executePendingBindings()
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holderView: BindingHolder<out ViewDataBinding>, position: Int) {
        val binding = holderView.binding as CollectItemLayoutBinding
        binding.collect=dataList[position]
        // The image path comes from UIUtils.getImagePicPath, given 110dp converted to pixels as a
        // float, and Glide loads it into ivCarName.
        Glide.with(context).load(UIUtils.getImagePicPath(dataList[position].picUrl,DisplayUtils.dip2px(110f).toFloat())).into(holderView.binding.ivCarName)
    }
}
