/*
 * Backs a paged car list made of data rows followed by exactly one footer row, so the item count
 * is always dataList.size plus one. getItemViewType gives the position just past the data type 1,
 * and onCreateViewHolder inflates the footer for it and keeps that holder in footHolder. Every
 * other position becomes a car row. Binding a car row sets its bean, loads its picture with Glide,
 * stores the holder as the row's tag and sets this adapter as its event handler. itemOnClick then
 * maps a tapped row back to its car and opens CarInfoActivity with that car's details.
 */
package com.ixrodex.car.kotlin.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.bean.CarList
import com.ixrodex.car.databinding.CarListItemBinding
import com.ixrodex.car.databinding.FooterHolderLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.ui.activity.CarInfoActivity
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils

class CarListAdapter<T : ViewDataBinding>(val context: Context) : RecyclerView.Adapter<BindingHolder<T>>(), ItemOnClickListener {
    /**
     * Assigned only when the footer row is first created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footHolder: BindingHolder<FooterHolderLayoutBinding>
    val dataList = ArrayList<CarList.DataBean.CarListBean.ListBean>()
    fun addAll(list: ArrayList<CarList.DataBean.CarListBean.ListBean>) {
        // For example, with 10 cars and 5 added, the adapter is told of 5 insertions starting at
        // 10, and the footer moves from position 10 to 15. An empty list makes addAll return
        // false, so no notification is sent.
        val lastIndex = dataList.size
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size)
        }
    }

    fun cleanAll() {
        dataList.clear()
        // After clearing, only the footer row remains.
        notifyDataSetChanged()
    }

    override fun itemOnClick(v: View) {
        // The tag is the holder stored on llRoot during binding.
        val holder = v.tag as BindingHolder<*>
        val position = holder.position  //点击的item
        // The holder's position indexes dataList directly because car rows fill positions 0 until
        // dataList.size.
        val bean = dataList[position]
        val intent = Intent(context, CarInfoActivity::class.java)
        // The two ids travel as strings; firstPayment is passed as it is.
        intent.putExtra("modelId", bean.modelId.toString())
        intent.putExtra("productId", bean.productId.toString())
        intent.putExtra("firstPayment", bean.firstPayment)
        context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<T> {
        return when (viewType) {
            0 ->{
                BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.car_list_item, parent, false))
            }else ->{
                footHolder = BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.footer_holder_layout, parent, false))
                // An unchecked cast lets one adapter type hold both car and footer bindings.
                footHolder as BindingHolder<T>
            }
        }
    }

    override fun onBindViewHolder(holderView: BindingHolder<T>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holderView.binding as CarListItemBinding).car = dataList[position]
                // 110dp is converted to pixels and passed as a float to size the image URL.
                Glide.with(context).load(UIUtils.getImagePicPath(dataList[position].picUrl, DisplayUtils.dip2px(110f).toFloat())).into(holderView.binding.ivCarName)
                holderView.binding.llRoot.tag = holderView
                holderView.binding.event = this
            }
            else -> {
                holderView.binding as FooterHolderLayoutBinding
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    // 最后一项为底部布局
    override fun getItemViewType(position: Int): Int {
        // With 20 cars, positions 0 to 19 are type 0 and position 20 is the footer.
        return if (dataList.size == position) 1 else 0
    }

    init {
        // A context that is not an Activity makes this cast throw ClassCastException.
        DisplayUtils.initScreen(context as Activity)
    }
}
