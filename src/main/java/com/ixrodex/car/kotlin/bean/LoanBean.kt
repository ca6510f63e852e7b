/*
 * Holds a paged loan listing as nested mutable classes: the root keeps data, data keeps loan, and
 * loan keeps paging counters plus a list of loan rows. Every field is a var with a null, zero or
 * false default and no logic, so these classes only carry values that outside code assigns.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean
import java.util.ArrayList

class LoanBean : BaseBean() {

    /**
     * data : {"loan":{"index":1,"next":2,"pageNow":1,"pageSize":20,"prev":0,"total":11,"totalpageNow":1,
     * "list":[{"auditResult":10,"brandName":"上汽通用五菱","customerId":1,"customerLoanId":2,"modelName":"五菱荣光",
     * "brandId":1,"id":2,"modelId":399,"seriesName":"五菱-荣光新卡","seriesId":3}],
     * "isHasNext":true,"isHasPrev":false}}
     */

    var data: DataBean? = null

    class DataBean {
        /**
         * index : 1
         * next : 2
         * pageNow : 1
         * pageSize : 20
         * prev : 0
         * total : 11
         * totalpageNow : 1
         * list : [{"auditResult":10,"brandName":"上汽通用五菱","customerId":1,"customerLoanId":2,"modelName":"五菱荣光",
         * "brandId":1,"id":2,"modelId":399,"seriesName":"五菱-荣光新卡","seriesId":3}]
         * isHasNext : true
         * isHasPrev : false
         */

        var loan: LoanBean? = null

        /**
         * Inside DataBean this nested name wins over the outer LoanBean, so the loan field is
         * typed to this paging class, not to the response root.
         */
        class LoanBean {
            var index: Int = 0
            var next: Int = 0
            var pageNow: Int = 0
            var pageSize: Int = 0
            var prev: Int = 0
            var total: Int = 0
            var totalpageNow: Int = 0
            /**
             * Both flags are stored as given; nothing here derives them from pageNow, prev, next
             * or total.
             */
            var isHasNext: Boolean = false
            var isHasPrev: Boolean = false
            var list: ArrayList<ListBean>? = null

            class ListBean {
                /**
                 * auditResult : 10
                 * brandName : 上汽通用五菱
                 * customerId : 1
                 * customerLoanId : 2
                 * modelName : 五菱荣光
                 * brandId : 1
                 * id : 2
                 * modelId : 399
                 * seriesName : 五菱-荣光新卡
                 * seriesId : 3
                 */

                var auditResult: Int = 0
                var brandName: String? = null
                var customerId: Int = 0
                var customerLoanId: Int = 0
                var modelName: String? = null
                var brandId: Int = 0
                var id: Int = 0
                var modelId: Int = 0
                var seriesName: String? = null
                var seriesId: Int = 0
                /**
                 * The sample row stops at seriesId, so this field and those below it keep their
                 * null or 0 defaults unless something assigns them.
                 */
                var pageNow: Int = 0
                /**
                 * Money amounts are Strings, so any arithmetic on them needs parsing first.
                 */
                var downPayment: String? = null
                var monthlyPayment: String? = null
                var loanAmount: String? = null
                var loanNo: String? = null
                var loanAmountTotal: String? = null
            }
        }
    }
}
