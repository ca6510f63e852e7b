/*
 * Holds four ad slots under a single nullable data holder: three slots that each carry one item
 * and one slot that carries a list. Each slot has its own class, but all four classes declare the
 * same five fields. Every reference starts as null and every Int starts at 0, so callers must
 * null-check data, each slot and each String before using them.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class HomeBean() : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        /**
         * This is the only slot that holds a list; the other three each hold one item or null.
         */
        var ad_banner2: List<AdBanner2Bean>? = null
        var ad_banner3: AdBanner3Bean? = null
        var ad_banner4: AdBanner4Bean? = null
        var ad_splash: AdSplashBean? = null

        /**
         * The four slot classes have identical fields but are distinct types, so an instance of
         * one cannot be assigned to another slot.
         */
        class AdBanner2Bean {
            var filePath: String? = null
            var adConfigId: Int = 0
            var jumpType: Int = 0
            var adType: Int = 0
            var outsideLinkUrl: String? = null
        }

        class AdBanner3Bean {
            var filePath: String? = null
            var adConfigId: Int = 0
            var jumpType: Int = 0
            var adType: Int = 0
            var outsideLinkUrl: String? = null
        }

        class AdBanner4Bean {
            var filePath: String? = null
            var adConfigId: Int = 0
            var jumpType: Int = 0
            var adType: Int = 0
            var outsideLinkUrl: String? = null
        }

        class AdSplashBean {
            var filePath: String? = null
            var adConfigId: Int = 0
            var jumpType: Int = 0
            var adType: Int = 0
            var outsideLinkUrl: String? = null
        }
    }
}
