package com.ixrodex.car.kotlin.bean

/**
 * 车型详情
 */
class CarInfoBean {

    var data: DataBean? = null

    class DataBean {

        var carModel: CarModelBean? = null

        class CarModelBean {
            var modelName: String? = null
            var modelPrice: String? = null
            // 期数
            var unitCount: Int = 0
            // 首付
            var lowestDownPaymentAmount: String? = null
            // 尾款
            var hightestFinalPayment: String? = null
            // 月供
            var monthIncome: String? = null
            // 尾款分期期数
            var balancePaymentPeriods: Int = 0
            // 尾款月供
            var balancePaymentMonthly: Double = 0.0
            var interestRateStart: String? = null
            var liter: String? = null
            var gearType: String? = null
            var dischargeStandard: String? = null
            // 轮播图片
            var picUrlList: List<PicUrlListBean>? = null
            // 特色图片
            var featurePicUrlList: ArrayList<FeaturePicUrlListBean>? = null

            class PicUrlListBean {
                var picUrl: String? = null
            }

            class FeaturePicUrlListBean {
                var picUrl: String? = null
            }
        }
    }
}
