/*
 * Holds version info under data.version, with update flags as Ints and timestamps, version text
 * and download URL as Strings, all defaulting to 0 or null.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class VersionBean : BaseBean() {
    /**
     * data : {"version":{"needToUpdate":1,"source":1}}
     * exception : null
     */

    var data: DataBean? = null
    var exception: Any? = null

    class DataBean {
        /**
         * version : {"needToUpdate":1,"source":1}
         */

        var version: VersionBean? = null

        /**
         * Shadows the outer VersionBean inside DataBean, so the version field above is this inner
         * type.
         */
        class VersionBean {
            /**
             * needToUpdate : 1
             * source : 1
             */

            var createAt: String? = null
            var needToDisplay: Int = 0
            var needToUpdate: Int = 0
            var source: Int = 0
            var updateAt: String? = null
            var version: String? = null
            var downloadUrl:String? = null
        }
    }
}
