/*
 * Item click callback given the province and province_id strings.
 */
package com.ixrodex.car.kotlin.ui.event

interface SelectCity2Listener{

    fun itemClick(province: String,province_id :String)

}
