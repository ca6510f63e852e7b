/*
 * Carries one car model's detail parameters under data.carDetailParameter, a flat record of
 * mutable fields with no behavior. Sizes, speed, displacement and price are Strings while counts
 * and flag-like values are Ints, matching how the sample quotes them, so callers needing numbers
 * must parse and handle failures themselves.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class ParameterCarBean : BaseBean() {
    /**
     * data : {"carDetailParameter":{"seatNumber":2,"maxSpeed":"104>","brandName":"雪铁龙","wheelbase":"2",
     * "modelId":10,"esp":0,"liter":"3.5","carWidth":"3782","dischargeStandard":"国四","modelPrice":"0.10-0.90",
     * "trunkCapacity":"100","status":0,"carStructure":1,"gearType":"无级变速","modelName":"35 TDC AT两驱智赏版 7座",
     * "dormer":0,"seriesName":"凯旋 ","modelYear":"2018","rearRadar":1,"controlScreen":1,"carLength":"4990",
     * "seatMaterial":0,"carHeight":"1464"}}
     */

    var data: DataBean? = null

    class DataBean {
        /**
         * carDetailParameter : {"seatNumber":2,"maxSpeed":"104>","brandName":"雪铁龙","wheelbase":"2","modelId":10,
         * "esp":0,"liter":"3.5","carWidth":"3782","dischargeStandard":"国四","modelPrice":"0.10-0.90","trunkCapacity":"100",
         * "status":0,"carStructure":1,"gearType":"无级变速","modelName":"35 TDC AT两驱智赏版 7座","dormer":0,"seriesName":"凯旋 ",
         * "modelYear":"2018","rearRadar":1,"controlScreen":1,"carLength":"4990","seatMaterial":0,"carHeight":"1464"}
         */

        var carDetailParameter: CarDetailParameterBean? = null

        class CarDetailParameterBean {
            /**
             * seatNumber : 2
             * maxSpeed : 104>
             * brandName : 雪铁龙
             * wheelbase : 2
             * modelId : 10
             * esp : 0
             * liter : 3.5
             * carWidth : 3782
             * dischargeStandard : 国四
             * modelPrice : 0.10-0.90
             * trunkCapacity : 100
             * status : 0
             * carStructure : 1
             * gearType : 无级变速
             * modelName : 35 TDC AT两驱智赏版 7座
             * dormer : 0
             * seriesName : 凯旋
             * modelYear : 2018
             * rearRadar : 1
             * controlScreen : 1
             * carLength : 4990
             * seatMaterial : 0
             * carHeight : 1464
             */

            var seatNumber: Int = 0
            /**
             * The sample value "104>" contains a non-digit character, so this field can't be
             * assumed to parse as a number.
             */
            var maxSpeed: String? = null
            var brandName: String? = null
            var wheelbase: String? = null
            var modelId: Int = 0
            /**
             * Int fields like this default to 0, the same value the sample uses, so a 0 alone
             * can't show whether the value was ever set.
             */
            var esp: Int = 0
            var liter: String? = null
            /**
             * Width, length and height are digit strings in the sample, such as "3782", and need
             * parsing before comparison or arithmetic.
             */
            var carWidth: String? = null
            var dischargeStandard: String? = null
            /**
             * Holds a range like "0.10-0.90" rather than one number, so getting its bounds means
             * splitting on the dash.
             */
            var modelPrice: String? = null
            var trunkCapacity: String? = null
            var status: Int = 0
            var carStructure: Int = 0
            var gearType: String? = null
            var modelName: String? = null
            var dormer: Int = 0
            /**
             * The sample value ends with a space, so trim before comparing it.
             */
            var seriesName: String? = null
            var modelYear: String? = null
            var rearRadar: Int = 0
            var controlScreen: Int = 0
            var carLength: String? = null
            var seatMaterial: Int = 0
            var carHeight: String? = null
        }
    }
}
