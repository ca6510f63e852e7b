/*
 * Submits a real-name identity check built from an ID-card capture and a motion-liveness capture
 * kept in process-wide holders. onActivityCreate finishes at once if either holder is empty;
 * otherwise it shows the screen and uploads straight away. The ivBarImg view and next() can resend
 * the same data. A successful reply sets submitted and posts a "success" event, and only after
 * that does next() open the pending-review screen.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.ResultCheckActivityBinding
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.ResultCheckListener
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.sensetime.sample.common.idcard.IdCardHolder
import com.sensetime.sample.liveness.motion.MotionLivenessImageHolder
import com.yanzhenjie.nohttp.rest.Response

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class ResultCheckActivity : BaseActivity(),ResultCheckListener {


    /**
     * Inflated on its own, so binding can be attached in onActivityCreate before setContentView is
     * called.
     */
    val rootView: View by lazy { layoutInflater.inflate(R.layout.result_check_activity, null) }

    val binding: ResultCheckActivityBinding by lazy { DataBindingUtil.bind<ResultCheckActivityBinding>(rootView) }


    override fun back(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            // Resends the whole upload, rebuilding every field from the holders.
            R.id.ivBarImg -> upLoadIDentityAuth()
        }
    }

    override fun setTitle(): String = "实名认证"

    /**
     * Set only by a successful ID_ENTITY_AUTH reply and never cleared, so a later failed resend
     * does not block next().
     */
    private var submitted = false

    override fun next(view: View?) {
        if (!submitted) {// 没有提交成功不能进入审核，再提交一次
            upLoadIDentityAuth()
            return
        }
        val intent = Intent(this, ShowAttestActivity::class.java)
        intent.putExtra("des", "您的身份认证正在审核中，请耐心等待")
        startActivity(intent)
        finish()
    }

    override fun onSucceed(what: Int, response: Response<String>?) {
        when (what) {
            ConstanValue.ID_ENTITY_AUTH_WHAT -> {
                submitted = true
                EventBus.getDefault().post(MessageEvent("success"))
            }
        }

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        UIUtils.showToastSafe(msg)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // The holders live only in memory, so after the process is recreated they are empty and
        // the upload would have nothing to read.
        if (IdCardHolder.getInfo() == null || MotionLivenessImageHolder.getImageData() == null) {//进程被回收后重建，采集的身份证和人脸已丢失
            finish()
            return
        }
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        binding.event = this
        binding.toolbar?.event = this
        setContentView(rootView)

        upLoadIDentityAuth()

    }

    /**
     * 上传身份证、活体检测等实名认证信息
     */
    private fun upLoadIDentityAuth() {

        val params = HashMap<String, String?>()
        params.put("uid", UserUtils.uid)
        params.put("idcardNo", IdCardHolder.getInfo().number)
        // A real name already stored for the user takes priority over the name read from the card.
        params.put("idcardName", if (UserUtils.userRealName.isNullOrEmpty()) IdCardHolder.getInfo().name else UserUtils.userRealName)

        val bitmapFront = IdCardHolder.getInfo().getFrontImage()
        // Images that were not captured are sent as empty strings rather than left out.
        var frontBase64 = ""
        var backBase64 = ""
        var logoBase64 = ""
        if (bitmapFront != null) {
            frontBase64 = UIUtils.bitmapToBase64(bitmapFront)

            // The card portrait is cut from the front image as a box one third wide and three
            // fifths tall, starting five eighths across and one seventh down. For an 800×500 image
            // that gives x=500, y=71 and a 266×300 box. Integer division rounds each part down, so
            // x+tw and y+th stay inside the bitmap.
            val tw = bitmapFront.width / 3
            val th = bitmapFront.height / 5 * 3
            val x = bitmapFront.width / 8 * 5
            val y = bitmapFront.height / 7
            var logo = Bitmap.createBitmap(bitmapFront, x, y, tw, th)
            logoBase64 = UIUtils.bitmapToBase64(logo)
        }
        val bitmapBack = IdCardHolder.getInfo().getBackImage()
        if (bitmapBack != null) {
            backBase64 = UIUtils.bitmapToBase64(bitmapBack)
        }
        params.put("idcardFrontImg", frontBase64)
        params.put("idcardBackendImg", backBase64)
        val livenessId = MotionLivenessImageHolder.getId()

        params.put("idcardLivenessId", livenessId)//活体检测的id
        //活体检测图片中的第一张，头像
        val livenessLogoByte = MotionLivenessImageHolder.getImageData()[0]
        val livenessLogoBase64 = UIUtils.byteArray2Base64(livenessLogoByte)
        params.put("idcardLivenessImg", livenessLogoBase64)//活体检测的头像图片
        params.put("idcardLogoImg", logoBase64)//身份证的头像图片
        params.put("nation", IdCardHolder.getInfo().nation)
        // The parts are joined without padding, so year 1990, month 3, day 7 gives "1990-3-7".
        val birthday = """${IdCardHolder.getInfo().birthdayYear}-${IdCardHolder.getInfo().birthdayMonth}-${IdCardHolder.getInfo().birthdayDay}"""
        params.put("birthday", birthday)
        params.put("address", IdCardHolder.getInfo().address)
        // Any gender text other than the male value is sent as "1".
        params.put("gender", if (IdCardHolder.getInfo().gender == "男") "0" else "1")
        params.put("signAddress", IdCardHolder.getInfo().authority)
        // Dots are removed from the validity period; a null period stays null in the map.
        params.put("validDate", IdCardHolder.getInfo().timeLimit?.replace(".", ""))

        val request = RequestParam.getRequest(ConstanValue.ID_ENTITY_AUTH, params)
        request(ConstanValue.ID_ENTITY_AUTH_WHAT, request, this@ResultCheckActivity, false, true)

    }


}
