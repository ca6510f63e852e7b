/*
 * Describes one car with its price terms, seller contact and a list of dated follow-up steps,
 * nested as DataBean, then CarBean, then FollowupStepListBean. Every nesting level is nullable, so
 * data and car must be checked before use.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class FollowBean : BaseBean() {

    var data: DataBean? = null
    var exception: Any? = null

    class DataBean {

        var car: CarBean? = null

        class CarBean {

            /**
             * Fields typed Any? accept any value with no type checks, so readers must cast them
             * before use.
             */
            var createAt: Any? = null
            var customerId: Any? = null
            var dischargeStandard: String? = null
            var downPayment: String? = null
            var enterpriseFullname: String? = null
            var finalMonthlyPayment: String? = null
            var finalPayment: String? = null
            var finalUnitCount: Int = 0
            var frontStatus: Any? = null
            var gearType: String? = null
            var id: Int = 0
            var liter: String? = null
            var modelId: Int = 0
            var modelName: String? = null
            var modelPrice: String? = null
            var monthlyPayment: String? = null
            var picUrl: String? = null
            var posId: Any? = null
            var posPhone: String? = null
            var productId: Any? = null
            var sellStep: Any? = null
            var unitCount: Int = 0
            var followupStepList: List<FollowupStepListBean>? = null

            /**
             * This is a nested class, not an inner one, so its entries hold no link to a CarBean
             * and can be created on their own.
             */
            class FollowupStepListBean {

                var createAt: String? = null
                var followupStep: Int = 0
            }
        }
    }
}
