/*
 * Lists POS entries and opens ConfirmActivity for the one tapped. Creating a row wires this
 * adapter in as the binding's click event, and binding stores the holder itself in the llRoot tag.
 * itemOnClick reads that holder back to find the row, then forwards the choice together with the
 * extras of the current screen.
 */
package com.ixrodex.car.kotlin.adapter

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.car.R
import com.ixrodex.car.databinding.PosListItemLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.PosListBean
import com.ixrodex.car.kotlin.ui.activity.ConfirmActivity
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.util.LogUtils

/**
 * pos机列表适配器
 */
class PosListAdapter(val context: Context, var list: ArrayList<PosListBean.DataBean.PosVoListBean>, val firstPayment: String)
    : RecyclerView.Adapter<BindingHolder<out PosListItemLayoutBinding>>(), ItemOnClickListener {

    override fun itemOnClick(v: View) {
        val holder = v.tag as BindingHolder<*>
        val position = holder.position
        // The current Activity's intent is reused and retargeted, so any extras it already holds
        // are passed on. The context must be an Activity and the intent must have extras, or the
        // cast or the !! fails.
        val intent = (context as Activity).intent
        intent.setClass(this.context, ConfirmActivity::class.java)
        val extras = intent.extras!!
        LogUtils.d("posID == " + list[position].posId)
        extras.putString("posId", list[position].posId.toString())//选择的POSid
        extras.putString("carStores", list[position].enterpriseFullname)//经销商
        intent.putExtra("firstPayment", firstPayment)//首付
        // getExtras returns a copy, so the added POS id and dealer only reach the intent through
        // putExtras.
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    override fun onBindViewHolder(holder: BindingHolder<out PosListItemLayoutBinding>, position: Int) {
        holder.binding.bean = list[position]
        holder.binding.llRoot.tag = holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BindingHolder<PosListItemLayoutBinding> {
        val inflate = LayoutInflater.from(context).inflate(R.layout.pos_list_item_layout, parent, false)
        val bind = DataBindingUtil.bind<PosListItemLayoutBinding>(inflate)
        bind.event = this
        return BindingHolder(bind)
    }

}
