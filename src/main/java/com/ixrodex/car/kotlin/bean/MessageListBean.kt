/*
 * Models a paged message feed: data wraps messageList, which carries the same paging counters as
 * the other list beans plus rows of message text. All properties are mutable with null, zero or
 * false defaults and carry no behavior.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean
import java.util.ArrayList

class MessageListBean : BaseBean() {

    /**
     * data : {"messageList":{"index":1,"next":2,"pageNow":1,"pageSize":20,"prev":0,"total":1,"totalpageNow":1,
     * "list":[{"content":"您提交的车贷单【车贷单编号】已通知平安银行","title":"车贷进度提醒","createAt":"格式化的时间","uid":"uid"}
     * ],"isHasNext":true,"isHasPrev":false}}
     * exception : null
     */

    var data:DataBean? = null
    /**
     * Typed Any? because the sample only ever shows null, so no shape is fixed for it.
     */
    var exception: Any? = null

    class DataBean {
        /**
         * messageList : {"index":1,"next":2,"pageNow":1,"pageSize":20,"prev":0,"total":1,"totalpageNow":1,
         * "list":[{"content":"您提交的车贷单【车贷单编号】已通知平安银行","title":"车贷进度提醒","createAt":"格式化的时间","uid":"uid"}],"isHasNext":true,"isHasPrev":false}
         */

        var messageList:MessageListBean? = null

        /**
         * This nested name shadows the outer MessageListBean inside DataBean, so messageList
         * refers to the paging class below.
         */
        class MessageListBean {
            /**
             * index : 1
             * next : 2
             * pageNow : 1
             * pageSize : 20
             * prev : 0
             * total : 1
             * totalpageNow : 1
             * list : [{"content":"您提交的车贷单【车贷单编号】已通知平安银行","title":"车贷进度提醒","createAt":"格式化的时间","uid":"uid"}]
             * isHasNext : true
             * isHasPrev : false
             */

            var index: Int = 0
            var next: Int = 0
            var pageNow: Int = 0
            var pageSize: Int = 0
            var prev: Int = 0
            var total: Int = 0
            var totalpageNow: Int = 0
            var isHasNext: Boolean = false
            var isHasPrev: Boolean = false
            /**
             * Null until assigned, so callers must handle a missing list as well as an empty one.
             */
            var list:ArrayList<ListBean>? = null

            class ListBean {
                /**
                 * content : 您提交的车贷单【车贷单编号】已通知平安银行
                 * title : 车贷进度提醒
                 * createAt : 格式化的时间
                 * uid : uid
                 */

                var content: String? = null
                var title: String? = null
                /**
                 * Stored as a String; no date parsing happens here.
                 */
                var createAt: String? = null
                var uid: String? = null
            }
        }
    }
}
