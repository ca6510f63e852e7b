package com.ixrodex.car.kotlin.adapter.hold

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

/**
 * 通用 ViewHolder：持有 item 的 binding
 */
class BindingHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
