/*
 * Carries a single currentTime Long inside a nullable DataBean, defaulting to 0.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class CurTimeBean : BaseBean() {

    var data: DataBean? = null
    var exception: Any? = null

    class DataBean {

        var currentTime: Long = 0
    }
}
