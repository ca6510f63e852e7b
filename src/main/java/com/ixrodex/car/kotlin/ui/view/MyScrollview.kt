package com.ixrodex.car.kotlin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollview : ScrollView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
