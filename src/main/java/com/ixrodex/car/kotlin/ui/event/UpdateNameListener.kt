/*
 * Extends BackListener with a saveName handler that receives the clicked View.
 */
package com.ixrodex.car.kotlin.ui.event

import android.view.View

import com.ixrodex.car.ui.activity.event.BackListener

interface UpdateNameListener :BackListener{
    fun saveName(v : View)
}
