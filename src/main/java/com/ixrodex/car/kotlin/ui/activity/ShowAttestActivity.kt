/*
 * Shows the user's real-name verification record. onActivityCreate sends an ID-card-info request
 * for the current uid, and onSucceed fills the bound layout with blurred card photos, a liveness
 * photo, gender, a masked ID number and the bean's info fields. The "des" extra gives an optional
 * description line, and "state" either adds a return button (3) or appends the record's creation
 * time (6). A failed request shows a toast and closes the screen after one second.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.bumptech.glide.Glide
import com.ixrodex.car.ConstanValue
import com.ixrodex.car.R
import com.ixrodex.car.databinding.ShowAttestActivityBinding
import com.ixrodex.car.kotlin.bean.IdCardInfoBean
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import jp.wasabeef.glide.transformations.BlurTransformation

class ShowAttestActivity : BaseActivity(), BackListener {


    /**
     * A missing extra becomes an empty string, which hides tvDes in onActivityCreate.
     */
    val des: String by lazy {
        intent.getStringExtra("des") ?: ""
    }
    /**
     * Defaults to 0, which matches neither 3 nor 6, so no extra UI is added.
     */
    val state: Int by lazy {
        intent.getIntExtra("state", 0)
    }

    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.show_attest_activity, null)
    }

    val binding: ShowAttestActivityBinding by lazy {
        DataBindingUtil.bind<ShowAttestActivityBinding>(rootView)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String {
        return "实名认证"
    }

    override fun onSucceed(what: Int, response: Response<String>) {
        when (what) {
            ConstanValue.ID_CARD_INFO_WHAT -> {
                val readValue = JSONUtils.readValue(response.get(), IdCardInfoBean::class.java)
                // Both card images are requested at half the screen width, for example
                // "&img_size=540XN" on a 1080-pixel screen, and are blurred with radius 7. The
                // liveness photo below loads without blur.
                Glide.with(this).load(readValue.data?.info?.idcardBackendImg + "&img_size=" + DisplayUtils.screenWidth / 2 + "XN")
                        .bitmapTransform(BlurTransformation(this, 7))
                        .into(binding.ivIDB)
                Glide.with(this).load(readValue.data?.info?.idcardFrontImg + "&img_size=" + DisplayUtils.screenWidth / 2 + "XN")
                        .bitmapTransform(BlurTransformation(this, 7))
                        .into(binding.ivIDA)
                Glide.with(this).load(readValue.data?.info?.idcardLivenessImg).into(binding.ivPerson)
                LogUtils.i("图1:${readValue.data?.info?.idcardBackendImg + "&img_size=" + DisplayUtils.screenWidth / 2 + "XN"}")
                LogUtils.i("图2:${readValue.data?.info?.idcardFrontImg + "&img_size=" + DisplayUtils.screenWidth / 2 + "XN"}")
                LogUtils.i("图3:${readValue.data?.info?.idcardLivenessImg}")
                binding.tvGender.setText(if (readValue.data?.info?.gender == 0) "男" else "女")
                binding.info = readValue.data?.info
                // Keeps the first 3 and last 4 characters and puts 11 asterisks between them. An
                // 18-character number keeps its length, since indexes 3 to 13 are replaced. The
                // number must be non-null and at least 7 characters long.
                var sb = StringBuilder(readValue.data?.info?.idcardNo!!)
                sb = sb.replace(3, sb.length - 4, "***********")
                binding.tvIDcardNo.setText(sb.toString())
                // tvDes was made visible only when des is non-empty, so with an empty des this
                // text stays hidden.
                if (state == 6) {
                    binding.tvDes.setText(des + readValue.data?.info?.createAt)
                }
            }
        }
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        UIUtils.showToastSafe("获取身份信息失败")
        UIUtils.postDelayed({ finish() }, 1000)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        // Called before idcardInfo(), so it has run before onSucceed reads
        // DisplayUtils.screenWidth.
        DisplayUtils.initScreen(this)
        binding.toolbar!!.setEvent(this)
        if (!TextUtils.isEmpty(des)) {
            binding.tvDes.setText(des)
            binding.tvDes.setVisibility(View.VISIBLE)
        } else {
            binding.tvDes.setVisibility(View.GONE)
        }
        // The button opens RealIDCheckActivity and finishes this screen, so back does not return
        // here.
        if (state == 3) {
            findViewById<Button>(R.id.btnReturn)!!.setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.btnReturn)!!.setOnClickListener {
                val intent = Intent(this, RealIDCheckActivity::class.java)
                this.startActivity(intent)
                this.finish()
            }
        }
        idcardInfo()
    }

    /**
     * 获取身份信息
     */
    private fun idcardInfo() {
        val data = ArrayMap<String, String>()
        data.put("uid", UserUtils.uid)


        val request = RequestParam.getRequest(ConstanValue.ID_CARD_INFO, data)

        // The what code routes the response to the ID_CARD_INFO_WHAT branch of onSucceed.
        request(ConstanValue.ID_CARD_INFO_WHAT, request, this, false, true)
    }


}
