/*
 * Carries result and resultCode Ints in a nullable DataBean, each defaulting to 0.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class DefaultDeanD : BaseBean() {

    var data: DataBean? = null
    var exception: Any? = null

    class DataBean {

        var result: Int = 0
        var resultCode: Int = 0
    }
}
