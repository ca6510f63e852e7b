/*
 * Holds one untyped result under data; callers must cast it before use.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class InterfaceFilterBean() : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var result: Any? = null
    }
}
