/*
 * Wraps one identity-card record under data.info, made up of personal text fields, image and file
 * references, and two Double scores. Every String starts as null, gender starts at 0 and both
 * scores start at 0.0. Because of this, an absent value cannot be told apart from a real zero.
 */
package com.ixrodex.car.kotlin.bean

import com.ixrodex.car.bean.BaseBean

class IdCardInfoBean() : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var info: InfoBean? = null

        class InfoBean {
            var address: String? = null
            var birthday: String? = null
            var createAt: String? = null
            var gender: Int = 0
            /**
             * No range is enforced here, so any Double, including negatives, is accepted.
             */
            var hacknessScore: Double = 0.0
            var idcardBackendImg: String? = null
            var idcardFrontImg: String? = null
            var idcardLivenessFile: String? = null
            var idcardLivenessId: String? = null
            var idcardLivenessImg: String? = null
            var idcardLogoImg: String? = null
            var idcardName: String? = null
            var idcardNo: String? = null
            var nation: String? = null
            var signAddress: String? = null
            var uid: String? = null
            var validDate: String? = null
            var verificationScore: Double = 0.0
        }
    }
}
