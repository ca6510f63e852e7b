/*
 * Shows collected entries in a RecyclerView with one footer row after them, binding each entry
 * through data binding and loading its picture with Glide. The entries live in dataList, which
 * addAll fills and whose size decides where the footer sits. At bind time each item row's root
 * view gets its position as a tag and gets the adapter as its event handler. On a click,
 * itemOnClick reads that tag back and opens CarInfoActivity for the matching entry.
 */
package com.ixrodex.car.kotlin.adapter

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
import com.ixrodex.car.databinding.CollectItemLayoutBinding
import com.ixrodex.car.databinding.FooterHolderLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.CollectBean
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.ui.activity.CarInfoActivity
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils

class CollectAdapter(val context: Context) : RecyclerView.Adapter<BindingHolder<out ViewDataBinding>>(), ItemOnClickListener {
    /**
     * Set only when the footer's view holder is created; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var footHolder: BindingHolder<FooterHolderLayoutBinding>

    /**
     * Appends to the end and announces only the new range; a null list changes nothing. For
     * example, 5 entries plus 3 new ones notifies an insertion at index 5 with count 3.
     */
    fun addAll(list: ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean>?) {
        if (list != null) {
            val lastIndex = this.dataList.size
            if (this.dataList.addAll(list)) {
                notifyItemRangeInserted(lastIndex, list.size)
            }
        }
    }

    fun addAll(list: ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean>?, clean: Boolean) {
        // With clean set, the full refresh is sent before the insertion notice, so the new rows
        // are then counted from index 0.
        if (clean) {
            this.dataList.clear()
            notifyDataSetChanged()
        }
        if (list != null) {
            val lastIndex = this.dataList.size
            if (this.dataList.addAll(list)) {
                notifyItemRangeInserted(lastIndex, list.size)
            }
        }
    }

    /**
     * Empties the data with no notify call, so refreshing the RecyclerView is left to the caller.
     */
    fun cleanAll() {
        this.dataList.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to dataList.size is the footer; with 3 entries, positions 0 to 2
        // are items (type 0) and 3 is the footer (type 1).
        return if (position == dataList.size) 1 else 0
    }

    override fun onBindViewHolder(holderView: BindingHolder<out ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holderView.binding as CollectItemLayoutBinding).event = this@CollectAdapter
                // Storing the position on the root view is what lets itemOnClick find the entry
                // later.
                holderView.binding.llRoot.tag = position
                holderView.binding.collect = dataList[position]
                // Passes the entry's picUrl and 110dp converted to pixels to
                // UIUtils.getImagePicPath, and Glide loads the path that call returns.
                Glide.with(context).load(UIUtils.getImagePicPath(dataList[position].picUrl, DisplayUtils.dip2px(110f).toFloat())).into(holderView.binding.ivCarName)
            }

            else -> {

            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still shows one row, the footer at
        // position 0.
        return dataList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<ViewDataBinding> {
        // Every type other than 0 builds the footer and keeps it in footHolder.
        when (viewType) {
            0 -> {
                val binding: CollectItemLayoutBinding
                        = DataBindingUtil.inflate<CollectItemLayoutBinding>(LayoutInflater.from(context),
                        R.layout.collect_item_layout, parent, false)
                return BindingHolder(binding) as BindingHolder<ViewDataBinding>
            }

            else -> {
                val binding: FooterHolderLayoutBinding
                        = DataBindingUtil.inflate<FooterHolderLayoutBinding>(LayoutInflater.from(context),
                        R.layout.footer_holder_layout, parent, false)
                footHolder = BindingHolder(binding)
                return footHolder as BindingHolder<ViewDataBinding>
            }
        }
    }

    val dataList = ArrayList<CollectBean.DataBean.FavoritesVoListBean.ListBean>()
    override fun itemOnClick(v: View) {
        // The tag is the position stored at bind time; the ids go out as strings and firstPayment
        // as a nullable string.
        val position: Int = v.tag as Int
        val modelId: Int = this.dataList[position].modelId
        val productId: Int = this.dataList[position].productId
        val firstPayment: String? = this.dataList[position].firstPayment
        val intent: Intent = Intent(context, CarInfoActivity::class.java)
        intent.putExtra("modelId", modelId.toString())
        intent.putExtra("productId", productId.toString())
        intent.putExtra("firstPayment", firstPayment)
        context.startActivity(intent)
    }
}
