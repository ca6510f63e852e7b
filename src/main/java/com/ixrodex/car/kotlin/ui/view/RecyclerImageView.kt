/*
 * An ImageView that carries an optional url string and clears its drawable when it is detached
 * from the window.
 */
package com.ixrodex.car.kotlin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class RecyclerImageView : ImageView {
    var url : String?=null
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the superclass detach, leaving the view empty until an image is set again.
        setImageDrawable(null)
    }
}
