/*
 * Carries one nullable result String inside a nullable DataBean.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class FavoritesBean : BaseBean() {

    var data: DataBean? = null
    var exception: Any? = null

    class DataBean {

        var result: String? = null
    }
}
