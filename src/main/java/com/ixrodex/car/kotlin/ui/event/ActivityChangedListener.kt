/*
 * Callback with one String argument, province_id, for an item click.
 */
package com.ixrodex.car.kotlin.ui.event

interface ActivityChangedListener {

    fun itemClickActivityChanged(province_id :String)

}
