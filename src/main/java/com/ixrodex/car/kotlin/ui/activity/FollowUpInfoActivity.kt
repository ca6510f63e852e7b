/*
 * Shows the follow-up details for one loan request. onActivityCreate inflates and binds the
 * layout, shows the first payment passed in the intent, and sends a request keyed by the "ID"
 * extra with this activity as the listener. onSucceed parses the reply into FollowBean, binds the
 * car, picks a step icon and fills up to five timeline rows. onFailed closes the screen. modelId
 * is set in onSucceed and read by infoMore.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.databinding.FollowUpInfoActivityBinding
import com.ixrodex.car.kotlin.bean.FollowBean
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class FollowUpInfoActivity : BaseActivity(), BackListener {
    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String = "贷款意向详情"
    /**
     * These four arrays hold the same five timeline rows in order, so index n in each array refers
     * to the same step. Each array is built from binding on first access.
     */
    val imgIDs: Array<ImageView> by lazy {
        arrayOf(binding.iv1, binding.iv2, binding.iv3, binding.iv4, binding.iv5)
    }
    val llIDs: Array<LinearLayout> by lazy {
        arrayOf(binding.ll1, binding.ll2, binding.ll3, binding.ll4, binding.ll5)
    }
    val tvIDs: Array<TextView> by lazy {
        arrayOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5)
    }
    val ivvIDs: Array<ImageView> by lazy {
        arrayOf(binding.ivv1, binding.ivv2, binding.ivv3, binding.ivv4, binding.ivv5)
    }
    /**
     * Falls back to 0 when the launching intent has no "ID" extra. getFollowData sends this value
     * as the request key.
     */
    val id: Int by lazy {intent.getIntExtra("ID", 0)
    }
    val firstPayment:String? by lazy {
        intent.getStringExtra("firstPayment")
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        LogUtils.d(msg)
        // Closes the screen one second after logging, so a failed load never leaves an empty
        // detail page open.
        UIUtils.postDelayed(Runnable { finish() }, 1000)
    }

    /**
     * Binds the view that rootView already inflated. The activity only shows it because
     * onActivityCreate calls setContentView(rootView).
     */
    val binding: FollowUpInfoActivityBinding by lazy {
        DataBindingUtil.bind<FollowUpInfoActivityBinding>(rootView)
    }
    var modelId: String = "";

    override fun onSucceed(what: Int, response: Response<String>) {
        val followBean = JSONUtils.readValue(response.get(), FollowBean::class.java)
        binding.info = followBean.data!!.car
        // sellStep values 1 to 6 and 99 each have their own icon. A null or any other value falls
        // back to the step 1 icon, so sellStep 7 shows ic_follow_1.
        var stepImg = when (followBean.data!!.car?.sellStep) {
            1 -> R.mipmap.ic_follow_1
            2 -> R.mipmap.ic_follow_2
            3 -> R.mipmap.ic_follow_3
            4 -> R.mipmap.ic_follow_4
            5 -> R.mipmap.ic_follow_5
            6 -> R.mipmap.ic_follow_6
            99 -> R.mipmap.ic_follow_99
            else -> R.mipmap.ic_follow_1
        }
        binding.ivType.setImageResource(stepImg)
        // If modelId is null, calling toString on it yields the text "null".
        modelId = followBean.data?.car?.modelId.toString()
        Glide.with(this).load(followBean.data?.car?.picUrl).into(binding.ivCarName)
        val followupStepList = followBean.data?.car?.followupStepList as ArrayList<FollowBean.DataBean.CarBean.FollowupStepListBean>
        // A single recorded step with sellStep 6 is shown as a terminated purchase. Its date goes
        // in the first row, that row gets the end marker, and the method returns before the normal
        // row loop.
        if (followupStepList.size == 1 && followBean.data?.car?.sellStep == 6) {
            binding.tvSellStep.text = "购车终止"
            binding.tvDes1.text = "根据您的意愿，我们帮您取消了此次购车。您可以再次申请购车，很期待下次为您服务"
            binding.tv1.text = followupStepList[0].createAt
            binding.ivType.setImageResource(R.mipmap.ic_follow_6)
            ivvIDs[followupStepList.size - 1].setBackgroundColor(UIUtils.getColor(R.color.white))
            ivvIDs[followupStepList.size - 1].setImageResource(R.mipmap.ic_plan_bottom)
            ivvIDs[followupStepList.size - 1].scaleType = ImageView.ScaleType.FIT_START
            return
        }
        var i1 = 0
        // i1 counts the rows filled so far. Row 0 keeps its layout image, rows 1 to 3 get the
        // center connector, and row 4 gets the right-end image. Once i1 reaches 5 it stops
        // growing, so extra steps are skipped. For example, 3 steps fill rows 0 to 2, rows 1 and 2
        // get the center image, and i1 ends at 3.
        followupStepList.forEach {
            if (i1 != 0 && i1 < imgIDs.size) {
                if (i1 == imgIDs.size - 1) {
                    imgIDs[i1].setBackgroundResource(R.mipmap.ic_orange_right)
                } else {
                    imgIDs[i1].setBackgroundResource(R.mipmap.ic_orange_center_new)
                }

            }
            if (i1 < tvIDs.size) {
                tvIDs[i1].text = it.createAt
                llIDs[i1].visibility = View.VISIBLE
                LogUtils.d("i1 == " + i1)
                i1++
                LogUtils.d("i2 == " + i1)
            }
        }
        // i1 - 1 is the last filled row, so with 7 steps row 4 gets the end marker. The size check
        // keeps an empty list from indexing -1.
        if (followupStepList.size != 0) {// 最多显示五步，标在显示的最后一步
            ivvIDs[i1 - 1].setBackgroundColor(UIUtils.getColor(R.color.white))
            ivvIDs[i1 - 1].setImageResource(R.mipmap.ic_plan_bottom)
            ivvIDs[i1 - 1].scaleType = ImageView.ScaleType.FIT_START
            setMargins(ivvIDs[i1 - 1], 4, -1, 0, 0)
        }
    }

    /**
     * Changes only views whose layout params carry margins. Values are raw pixels, and other views
     * are left untouched.
     */
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.follow_up_info_activity, null)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.toolbar!!.setEvent(this)
        binding.tvFirstPay.text = firstPayment
        getFollowData()
    }

    private fun getFollowData() {
        val request = RequestParam.getRequest(ConstanValue.GET_FOLLOW_UP_BY_CAR_ID, id.toString())
        request(ConstanValue.GET_FOLLOW_UP_BY_CAR_ID_WHAT, request, this, true, true)
    }


    /**
     * modelId stays empty until onSucceed runs, so opening this early passes an empty id.
     */
    fun infoMore(v: View) {
        var intent = Intent(this, ParameterCarActivity::class.java)
        intent.putExtra("modelId", modelId)
        startActivity(intent)
    }

}
