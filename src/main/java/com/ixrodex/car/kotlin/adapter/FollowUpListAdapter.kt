/*
 * Lists follow-up entries in a RecyclerView with a footer row after the last entry, using data
 * binding for each row and Glide for its picture. The entries live in dataList, whose size decides
 * where the footer sits. Each item row shows a step icon chosen from the entry's sellStep. At bind
 * time the row's root view gets its position as a tag. On a click, itemOnClick reads that tag back
 * to start FollowUpInfoActivity with the entry's id and firstPayment.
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
import com.ixrodex.car.databinding.FollowUpItemLayoutBinding
import com.ixrodex.car.databinding.FooterHolderLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.FollowUpBean
import com.ixrodex.car.kotlin.ui.activity.FollowUpInfoActivity
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.util.UIUtils

class FollowUpListAdapter(val ctx: Context) : RecyclerView.Adapter<BindingHolder<out ViewDataBinding>>(), ItemOnClickListener {
    /**
     * @param list
     * 以动画形式将list插入到尾部
     */
    fun addAll(list: ArrayList<FollowUpBean.DataBean.CarsBean.ListBean>) {
        // The index is taken before adding, so with 4 entries and 2 new ones the insertion notice
        // covers indices 4 and 5.
        val lastIndex = this.dataList.size
        if (this.dataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size)
        }
    }

    fun addAll(list: ArrayList<FollowUpBean.DataBean.CarsBean.ListBean>, clean: Boolean) {
        // When clean is true, the full refresh goes out first, then the new rows are announced
        // from index 0.
        if (clean) {
            this.dataList.clear()
            notifyDataSetChanged()
        }
        val lastIndex = this.dataList.size
        if (this.dataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size)
        }
    }

    /**
     * Only empties the data; no notify call follows, so the caller must refresh the view.
     */
    fun cleanAll() {
        this.dataList.clear()
    }

    override fun onBindViewHolder(holder: BindingHolder<out ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder.binding as FollowUpItemLayoutBinding).car = dataList[position]
                // The URL is built by hand from picUrl, "&", the pixel width of 110dp and "XN"; if
                // dip2px(110) gives 330, the URL ends in "&330XN".
                Glide.with(ctx).load(dataList[position].picUrl + "&" + UIUtils.dip2px(110) + "XN").into(holder.binding.ivCarName)
                holder.binding.llRoot.tag = position
                holder.binding.ivType.setImageResource(
                        when (dataList[position].sellStep) {
                            1 -> R.mipmap.ic_follow_1
                            2 -> R.mipmap.ic_follow_2
                            3 -> R.mipmap.ic_follow_3
                            4 -> R.mipmap.ic_follow_4
                            5 -> R.mipmap.ic_follow_5
                            6 -> R.mipmap.ic_follow_6
                            99 -> R.mipmap.ic_follow_99
                            else -> R.mipmap.ic_follow_1
                        })
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BindingHolder<ViewDataBinding> {
        when (type) {
            0 -> {
                val view = LayoutInflater.from(ctx).inflate(R.layout.follow_up_item_layout, parent, false)
                val binding = DataBindingUtil.bind<FollowUpItemLayoutBinding>(view)
                // The click handler is set once per holder at creation rather than on every bind,
                // and this one adapter serves every row.
                binding.event = this@FollowUpListAdapter
                return BindingHolder(binding) as BindingHolder<ViewDataBinding>
            }
            else -> {
                val view = LayoutInflater.from(ctx).inflate(R.layout.footer_holder_layout, parent, false)
                val binding = DataBindingUtil.bind<FooterHolderLayoutBinding>(view)
                // Kept so callers can reach the footer binding; it is replaced whenever a new
                // footer holder is built.
                this.footHolder = BindingHolder(binding)
                return footHolder as BindingHolder<ViewDataBinding>
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The row at index dataList.size is the footer (type 1); all earlier rows are items (type
        // 0).
        return if (position == dataList.size) 1 else 0
    }

    override fun getItemCount(): Int {
        // One row more than the data, for the footer; with no entries only the footer shows.
        return this.dataList.size + 1
    }

    override fun itemOnClick(v: View) {
        val position: Int = v.tag as Int
        val intent: Intent = Intent(this.ctx, FollowUpInfoActivity::class.java)
        // The tag holds the position set at bind time, used to pick the entry whose id and
        // firstPayment are passed on.
        intent.putExtra("ID", dataList[position].id)
        intent.putExtra("firstPayment", dataList[position].firstPayment)
        this.ctx.startActivity(intent)
    }

    val dataList = ArrayList<FollowUpBean.DataBean.CarsBean.ListBean>()
    lateinit var footHolder: BindingHolder<FooterHolderLayoutBinding>

}
