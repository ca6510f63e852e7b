/*
 * Shows message rows plus one trailing footer row. The count is the data size plus one, the last
 * position is type 1, and creating and binding branch on that type. addAll announces only the
 * inserted range, and the footer holder is kept so setState can push a status into it later.
 */
package com.ixrodex.car.kotlin.adapter

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixrodex.car.R
import com.ixrodex.car.databinding.FooterHolderLayoutBinding
import com.ixrodex.car.databinding.MessageHolderBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.MessageListBean
import com.ixrodex.car.util.DisplayUtils

/**
 * 消息中心
 */
class MessageAdapter(val context: Context) : RecyclerView.Adapter<BindingHolder<out ViewDataBinding>>() {
    val dataList = ArrayList<MessageListBean.DataBean.MessageListBean.ListBean>()
    var footHolder: BindingHolder<out FooterHolderLayoutBinding>? = null
    init {
        // The context is cast to Activity, so only an Activity can be passed in.
        DisplayUtils.initScreen(context as Activity)
    }

    fun addAll(list: ArrayList<MessageListBean.DataBean.MessageListBean.ListBean>) {
        val indexStart = dataList.size
        // An empty list adds nothing and sends no notification. With 8 rows and 5 new ones,
        // positions 8 to 12 are announced and the footer moves to 13.
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(indexStart, list.size)
        }
    }

    /**
     * No change is signalled here, so the caller has to refresh the view itself.
     */
    fun cleanAll() {
        dataList.clear()
    }

    fun setState(state: Int) {
        // If the footer has not been created yet, the status is dropped.
        if (footHolder != null) {
            footHolder!!.binding.setStatus(state)
        }
    }

    override fun onBindViewHolder(holder: BindingHolder<out ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = holder.binding as MessageHolderBinding
                binding.info=dataList[position]
                // Icons are chosen by exact title match: the two listed titles get their own
                // icons, and any other title gets ic_pass.
                val resId = when (dataList[position].title) {
                    "放款通知" -> R.mipmap.ic_money
                    "贷款审核通过" -> R.mipmap.ic_msg
                    else -> R.mipmap.ic_pass
                }
                binding.ivIcon.setImageResource(resId)
            }
            else -> {
                val item = holder.binding as FooterHolderLayoutBinding

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<ViewDataBinding> {
        val holder: BindingHolder<out ViewDataBinding>
        when (viewType) {
            0 -> {
                val inflate = DataBindingUtil.inflate<MessageHolderBinding>(LayoutInflater.from(context), R.layout.message_holder, parent, false)
                holder = BindingHolder<MessageHolderBinding>(inflate)
            }
            else -> {
                val binding = DataBindingUtil.inflate<FooterHolderLayoutBinding>(LayoutInflater.from(context), R.layout.footer_holder_layout, parent, false)
                // Each newer footer holder replaces the stored one, so setState always targets the
                // latest footer.
                footHolder = BindingHolder<FooterHolderLayoutBinding>(binding)
                holder = footHolder!!
            }
        }
        return holder as BindingHolder<ViewDataBinding>
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == dataList.size) 1 else 0
    }
}
