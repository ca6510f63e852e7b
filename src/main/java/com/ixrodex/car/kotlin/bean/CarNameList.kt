package com.ixrodex.car.kotlin.bean

/**
 * 汽车品牌列表
 */
class CarNameList {

    var data: DataBean? = null

    class DataBean {

        var carBrandVoList: ArrayList<CarBrandVoListBean> = ArrayList()

        class CarBrandVoListBean {
            var brandId: Int = 0
            var brandName: String? = null
            // 品牌图标地址（“全部”一项为本地资源id）
            var url: String? = null
            var initial: String? = null
            // 是否选中（本地字段）
            var showWhite: Boolean = false
        }
    }
}
