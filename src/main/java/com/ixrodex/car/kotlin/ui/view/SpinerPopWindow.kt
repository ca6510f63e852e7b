/*
 * Shows a list of items in a focusable, wrap-content popup and passes the chosen item's city key
 * to an ActivityChangedListener. The inner adapter reads the popup's list directly. Each row is
 * bound with its holder as the tag and the popup as its event handler, so a tap reaches
 * itemOnClick. That handler closes the popup and looks up the item in the App city map.
 */
package com.ixrodex.car.kotlin.ui.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.ixrodex.car.App
import com.ixrodex.car.R
import com.ixrodex.car.databinding.SpinerItemLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.ui.event.ActivityChangedListener
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.util.UIUtils

class SpinerPopWindow<T>(val context: Context, var list: List<T>, val activityChanged: ActivityChangedListener) : PopupWindow(context), ItemOnClickListener {
    private val inflater by lazy { LayoutInflater.from(context) }
    private lateinit var mListView: RecyclerView
    private lateinit var mAdapter: MyAdapter

    init {
        // Runs at construction, so contentView, mListView and mAdapter are set before any other
        // method uses them.
        initView()
    }

    override fun itemOnClick(v: View) {
        dismiss()
        // Relies on the tag set in onBindViewHolder; a clicked view without a BindingHolder tag
        // throws ClassCastException.
        val holder = v.tag as BindingHolder<*>
        val position = holder.position
        UIUtils.showToastSafe("位置:" + position + ", 名字:" + list[position])
        // The map is keyed by the item's toString, which is the same text shown in the row; if
        // there is no entry, key is null and the !! below throws.
        val key = App.getCityData_keyCity()[list[position].toString()]
        activityChanged.itemClickActivityChanged(key!!)
    }

    private fun initView() {
        val view = inflater.inflate(R.layout.spiner_window_layout, null)
        contentView = view
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        mListView = view.findViewById<RecyclerView>(R.id.listview)!!
        //RecyclerView 设置LinearLayoutManager布局 设置RecyclerManager的时候默认是垂直滚动方向 如果其他布局的话请在xml添加app:layoutManager="LinearLayoutManager"属性
        val manager = LinearLayoutManager(context)
        //设置滚动方向 水平滚动或者垂直滚动
        manager.orientation = RecyclerView.VERTICAL
        mListView.layoutManager = manager

        mAdapter = MyAdapter()
        mListView.adapter = mAdapter
    }


    private inner class MyAdapter : RecyclerView.Adapter<BindingHolder<out SpinerItemLayoutBinding>>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BindingHolder<SpinerItemLayoutBinding> {
            val view = inflater.inflate(R.layout.spiner_item_layout, parent, false)
            val binding = DataBindingUtil.bind<SpinerItemLayoutBinding>(view)
            return BindingHolder<SpinerItemLayoutBinding>(binding!!)
        }

        override fun onBindViewHolder(holder: BindingHolder<out SpinerItemLayoutBinding>, position: Int) {
            holder.binding.tvName.text = list[position].toString()
            // Stores the holder on the clickable root so itemOnClick can recover the row position
            // from the clicked view.
            holder.binding.llRoot.tag = holder
            holder.binding.event = this@SpinerPopWindow
        }
    }

}
