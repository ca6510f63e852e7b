/*
 * Wraps posVoList, whose entries pair a posId with enterprise name, work address and phone
 * strings.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean
import java.util.ArrayList

class PosListBean : BaseBean() {

    /**
     * Declared lateinit, so reading data before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: DataBean

    class DataBean {

        var posVoList:ArrayList<PosVoListBean>? = null

        class PosVoListBean {
            /**
             * posId : 1
             */

            var posId: Int = 0
            var enterpriseFullname: String? = null
            var workAddress: String? = null
            var posPhone: String? = null
        }
    }
}
