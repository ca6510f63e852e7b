/*
 * Holds a paged list of saved car offers: CollectBean wraps DataBean, which wraps a page record
 * with position counters and a list of ListBean entries. Every level is nullable, so readers must
 * check data, favoritesVoList and list in turn before reaching an entry.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class CollectBean : BaseBean() {

    var data: DataBean? = null

    class DataBean {

        var favoritesVoList: FavoritesVoListBean? = null

        class FavoritesVoListBean {

            var index: Int = 0
            /**
             * Kotlin names this property's accessors isHasNext() and setHasNext(), and does the
             * same for isHasPrev below.
             */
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
                 * The monthly balance and income are Doubles, while the other amounts are Strings
                 * that must be parsed before any arithmetic.
                 */
                var balancePaymentMonthly: Double = 0.0
                var brandName: String? = null
                var carmodelContent: String? = null
                var dischargeStandard: String? = null
                var firstPayment: String? = null
                var gearType: String? = null
                var hightestFinalPayment: String? = null
                var liter: String? = null
                var lowestDownPaymentAmount: String? = null
                var modelId: Int = 0
                var modelName: String? = null
                var modelPrice: String? = null
                var monthIncome: Double = 0.0
                var monthlySupply: String? = null
                var picUrl: String? = null
                var productId: Int = 0
                var seriesName: String? = null
                /**
                 * Both picture lists are star-projected, so each element read from them is only
                 * known to be Any?.
                 */
                var featurePicUrlList: List<*>? = null
                var picUrlList: List<*>? = null
            }
        }
    }
}
