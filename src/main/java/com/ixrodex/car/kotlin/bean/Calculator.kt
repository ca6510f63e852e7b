package com.ixrodex.car.kotlin.bean

/**
 * 贷款计算器（H5 getResult 回传）
 */
class Calculator {
    // 月供
    var monthly_supply: String? = null
    // 尾款月供
    var final_monthly_supply: String? = null
    // 首付
    var first_pay: String? = null
    // 期数
    var time_limit: String? = null
    // 尾款
    var final_payment: String? = null
    // 尾款分期期数
    var instalment: String? = null
}
