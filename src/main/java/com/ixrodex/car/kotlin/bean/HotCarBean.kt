/*
 * Holds a list of car entries under data, next to an untyped exception value, and gives all three
 * levels value-based equality. At each level, equals checks identity first, then the exact runtime
 * class, then the fields. hashCode folds the same fields with the 31-multiplier scheme and maps
 * null to 0, so equal objects always get equal hashes. Comparing two outer beans therefore
 * compares their hotCar lists element by element through the innermost equals.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class HotCarBean() : BaseBean() {
    var data: DataBean? = null
    var exception: Any? = null
    override fun equals(other: Any?): Boolean= when {
            this===other-> true
            // Comparing javaClass rejects subclasses as well as unrelated types; a null other
            // gives a null class, which never matches, so null returns false.
            other?.javaClass!=javaClass->false
            else->data== (other as HotCarBean).data&&exception==other.exception
    }

    override fun hashCode(): Int {
            var result = data?.hashCode()?:0
            // Example: data hashing to 2 and a null exception give 31*2+0 = 62; if both are null,
            // the result is 0.
            result=31*result+(exception?.hashCode()?:0)
            return result
    }


    class DataBean {
        override fun equals(other: Any?): Boolean  =
             when{
            this===other->true
            other?.javaClass!=javaClass->false
            else -> hotCar== (other as DataBean).hotCar
            }




        override fun hashCode(): Int {
          return   hotCar?.hashCode()?:0
        }

        /**
         * This is compared as a List, so order and length both matter, and null equals only null.
         */
        var hotCar: List<HotCarBean>? = null

        /**
         * This nested class reuses the outer class's name, so inside DataBean the name HotCarBean
         * refers to this entry type.
         */
        class HotCarBean {
            override fun equals(other: Any?): Boolean  = when{
                this===other->true
                other?.javaClass!=javaClass->false
              else ->
                  brandName== (other as HotCarBean).brandName&&carmodelContent==other.carmodelContent&&
                          firstPayment==other.firstPayment && modelId==other.modelId&&modelName==other.modelName&&
                          modelPrice==other.modelPrice && monthlySupply==other.monthlySupply && picType==other.picType
                            && picUrl==other.picUrl && pricing==other.pricing && productId==other.productId&&
                          seriesName==other.seriesName






            }

            override fun hashCode(): Int {
                var result = brandName?.hashCode()?:0
                result=31*result+(carmodelContent?.hashCode()?:0)
               result=31*result+(firstPayment?.hashCode()?:0)
                // Int fields are added as they are, because an Int's hash is its own value.
                result=31*result+modelId
                result=31*result+(modelName?.hashCode()?:0)
                result=31*result+(modelPrice?.hashCode()?:0)
                result=31*result+(monthlySupply?.hashCode()?:0)
                result=31*result+picType
                result=31*result+(picUrl?.hashCode()?:0)
                result=31*result+(pricing?.hashCode()?:0)
                result=31*result+(productId?.hashCode()?:0)
                result=31*result+(seriesName?.hashCode()?:0)
                return result
            }

            var brandName: String? = null
            var carmodelContent: String? = null
            var firstPayment: String? = null
            var modelId: Int = 0
            var modelName: String? = null
            var modelPrice: String? = null
            var monthlySupply: String? = null
            var picType: Int = 0
            var picUrl: String? = null
            var pricing: String? = null
            var productId: Int = 0
            var seriesName: String? = null
        }
    }
}
