package com.ixrodex.car.kotlin.manager

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * 车型特色图片列表的布局管理器（列表高度由页面按图片高度给定）
 */
class FullyLinearLayoutManagerNew(context: Context) : LinearLayoutManager(context)
