/*
 * Holds a paged list of followed cars: FollowUpBean wraps DataBean, which wraps CarsBean with page
 * counters and a nullable list of ListBean entries. Unlike the other beans here, the top two
 * levels use lateinit instead of null.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class FollowUpBean : BaseBean() {

    /**
     * Reading data, or cars below it, before it has been assigned throws
     * UninitializedPropertyAccessException rather than yielding null.
     */
    lateinit var data: DataBean

    class DataBean {

        lateinit var cars: CarsBean

        class CarsBean {

            var index: Int = 0
            var isHasNext: Boolean = false
            var isHasPrev: Boolean = false
            var next: Int = 0
            var pageNow: Int = 0
            var pageSize: Int = 0
            var prev: Int = 0
            var total: Int = 0
            var totalpageNow: Int = 0
            var list: ArrayList<ListBean>? = null

            class ListBean {

                /**
                 * customerId, id and sellStep are non-null Ints here, defaulting to 0 when they
                 * are never set.
                 */
                var customerId: Int = 0
                var id: Int = 0
                var sellStep: Int = 0
                var dischargeStandard: String? = null
                var downPayment: String? = null
                var enterpriseFullname: String? = null
                var firstPayment: String? = null
                var gearType: String? = null
                var liter: String? = null
                var modelName: String? = null
                var modelPrice: String? = null
                var monthlyPayment: String? = null
                var picUrl: String? = null
                var posPhone: String? = null
                var createAt: String? = null
            }
        }
    }
}
