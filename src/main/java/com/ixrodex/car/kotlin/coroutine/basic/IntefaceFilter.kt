/*
 * Reports whether the given code is contained in App.urlWhatList.
 */
package com.ixrodex.car.kotlin.coroutine.basic

import com.ixrodex.car.App

class IntefaceFilter{
    companion object {
        fun checkUrlWhat(urlWhat: Int): Boolean {
            return App.urlWhatList.contains(urlWhat)
        }
    }
}
