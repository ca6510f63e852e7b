/*
 * Callback for a rotation, given the angle in degrees and the focus point's x and y.
 */
package com.ixrodex.car.kotlin.ui.event

interface OnRotateListener {
    fun onRotate(degrees: Float, focusX: Float, focusY: Float)
}
