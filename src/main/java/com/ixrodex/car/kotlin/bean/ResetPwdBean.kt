/*
 * Carries a single Int result under data plus an untyped exception value; result stays 0 until
 * assigned.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class ResetPwdBean : BaseBean() {

    /**
     * data : {"result":1}
     * exception : null
     */

    var data:DataBean? = null
    var exception: Any? = null

    class DataBean {
        /**
         * result : 1
         */

        var result: Int = 0
    }
}
