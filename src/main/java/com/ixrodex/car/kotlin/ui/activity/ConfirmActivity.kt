/*
 * Shows a read-only summary of a financing choice passed in through the launching intent and, on
 * confirm, submits it as an order through two chained requests. confirm starts a user lookup, and
 * its success in onSucceed builds the order from the intent values plus the returned customer id
 * and sends the save request, whose result shows a dialog or a toast. Both requests report to this
 * activity and are told apart by their what codes. The confirm button stays unclickable from the
 * tap until the save answers or either request fails, which blocks repeated submissions.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.bean.LoginBean
import com.ixrodex.car.databinding.ConfirmActivityBinding
import com.ixrodex.car.kotlin.bean.DefaultDeanD
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.ConfirmListener
import com.ixrodex.car.kotlin.ui.util.AlertDialogUtils
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

import org.greenrobot.eventbus.EventBus

class ConfirmActivity : BaseActivity(), ConfirmListener {
    val firstPayment by lazy { intent.getStringExtra("firstPayment") }
    /**
     * The non-null assertion makes the first access throw if the activity was started without
     * extras; the string fields below all read from this bundle, so a missing key yields null.
     */
    val extras by lazy { intent.extras!! }
    val modelId by lazy { extras.getString("modelId") }
    val productId by lazy { extras.getString("productId") }
    val unitCount by lazy { extras.getString("unitCount") }
    val downPayment by lazy { extras.getString("downPayment") }
    val finalPayment by lazy { extras.getString("finalPayment") }
    val monthlyPayment by lazy { extras.getString("monthlyPayment") }
    val finalUnitCount by lazy { extras.getString("finalUnitCount") }
    val finalMonthlyPayment by lazy { extras.getString("finalMonthlyPayment") }
    val posId by lazy { extras.getString("posId") }
    val carStores by lazy { extras.getString("carStores") }
    val productName by lazy { extras.getString("productName") }

    val rootView by lazy { layoutInflater.inflate(R.layout.confirm_activity, null) }
    /**
     * Binds to the same view that onActivityCreate sets as content, so the binding's widgets are
     * the ones on screen.
     */
    val binding by lazy { DataBindingUtil.bind<ConfirmActivityBinding>(rootView) }
    override fun confirm(view: View) {
        // Disabled here and re-enabled only once the save request returns or either request fails.
        binding.btnConfirm.isClickable = false
        // Fetch the current user first; the order is saved once the customer id is known
        val request = RequestParam.getRequest(ConstanValue.USER_GET, UserUtils.uid)
        request(ConstanValue.USER_GET_WHAT, request, this, false, false)

    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String {
        return "确认信息"
    }


    override fun onSucceed(what: Int, response: Response<String?>) {
        when (what) {
            // The button is left disabled on this path because the save request sent below is
            // still pending.
            ConstanValue.USER_GET_WHAT -> {
                val bean = JSONUtils.readValue(response.get(), LoginBean::class.java)
                val map = ArrayMap<String, String>()
                map.put("posId", posId)
                // customerId comes from the server response, while the other values are copied
                // unchanged from the extras; carStores and productName are only displayed, not
                // sent.
                map.put("customerId", bean.data.user.customerId)
                map.put("modelId", modelId)
                map.put("productId", productId)
                map.put("unitCount", unitCount)
                map.put("downPayment", downPayment)
                map.put("finalPayment", finalPayment)
                map.put("monthlyPayment", monthlyPayment)
                map.put("finalUnitCount", finalUnitCount)
                map.put("finalMonthlyPayment", finalMonthlyPayment)
                val request = RequestParam.getRequest(ConstanValue.SAVE_FOLLOW_UP, map)
                request(ConstanValue.SAVE_FOLLOW_UP_WHAT, request, this, false, true)
            }
            ConstanValue.SAVE_FOLLOW_UP_WHAT -> {
                // Re-enabled before parsing so the user can retry whatever the result; when data
                // is null or resultCode is neither 1 nor 0, no message is shown.
                binding.btnConfirm.isClickable = true
                val bean = JSONUtils.readValue(response.get(), DefaultDeanD::class.java)

                if (bean.data?.resultCode == 1) {
                    // The dialog's single button calls ok, which closes this screen and then posts
                    // an event on the default EventBus so subscribers can react to the completed
                    // order.
                    AlertDialogUtils.instance.init(this, "您提交的订单已收到", "我们会尽快与您联系 请保持手机畅通", object : AlertDialogUtils.DialogListener {
                        override fun ok() {
                            finish()
                            EventBus.getDefault().post(MessageEvent("com.zdlhcar.car.confirm_car_ok"))
                        }


                        override fun cancel() {
                        }

                    }, false, "好的")
                } else if (bean.data?.resultCode == 0) {
                    UIUtils.showToastSafe("提交失败")
                }

            }
        }
    }

    override fun onFailed(what: Int, response: Response<String?>?, msg: String?) {
        // A failure of either request lets the user tap confirm again; a failed user lookup shows
        // a fixed message, any other failure shows the msg passed in.
        binding.btnConfirm.isClickable = true
        when (what) {
            ConstanValue.USER_GET_WHAT -> UIUtils.showToastSafe("服务器连接失败")
            else -> UIUtils.showToastSafe(msg)
        }
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        // Sets the lazily inflated rootView as content, so the bindings assigned below update the
        // displayed layout.
        setContentView(rootView)

        binding.event = this
        binding.toolbar!!.event = this

        binding.tvCarStores.text = carStores
        binding.tvDownPayment.text = downPayment
        binding.tvFinalPayment.text = finalPayment
        binding.tvFinalUnitCount.text = finalUnitCount
        binding.tvProductName.text = productName
        binding.tvUnitCount.text = unitCount
        binding.tvMonthEndCount.text = finalMonthlyPayment
        binding.tvMonthPayment.text = monthlyPayment
    }
}
