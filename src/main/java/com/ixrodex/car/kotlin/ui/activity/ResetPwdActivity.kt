/*
 * Lets the user set a new password after a verification step, then logs them in with it. The phone
 * number and verification code arrive as intent extras. Two text watchers decide when the confirm
 * button is enabled, and setPsw, reached through the layout's event binding, sends the reset
 * request. onSucceed tells the two replies apart by request id. A successful reset posts an
 * event-bus message and at once fires a login request, and the login reply is posted on the bus
 * before the screen closes.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.ResetPwdActivityBinding
import com.ixrodex.car.kotlin.bean.ResetPwdBean
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.SetpswListener
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

import org.greenrobot.eventbus.EventBus

class ResetPwdActivity : BaseActivity(), SetpswListener{

    /**
     * Inflated without a parent so that onActivityCreate can give the same view to setContentView
     * and to the data binding.
     */
    private val rootView:View by lazy { LayoutInflater.from(this).inflate(R.layout.reset_pwd_activity,null) }

    private val binding: ResetPwdActivityBinding by lazy { DataBindingUtil.bind<ResetPwdActivityBinding>(rootView) }

    /**
     * Both extras are read once, on first use. The phone is also shown in etOldPassword and read
     * back from there for the automatic login.
     */
    private val phone by lazy { intent.getStringExtra("phone") }

    private val code by lazy { intent.getStringExtra("code") }

    /**
     * can1 tracks the new-password field and can2 the repeat field. Each is true once its field
     * holds at least six characters, and the confirm button is enabled only while both are true.
     */
    private var can1 = false
    private var can2 = false

    override fun back(v: View) {
        finish()
    }

    override fun setPsw(view: View) {
        // The watchers check only length; equality is checked here, on click. So "abcdef" and
        // "abcdeg" enable the button but stop at the mismatch toast.
        if (!binding.etPassword.text.toString().equals(binding.etPasswordRepeat.text.toString())){
            UIUtils.showToastSafe("两次密码不一致")
        } else {
            val data = ArrayMap<String, String>()
            data.put("mobile", phone)
            data.put("password",binding.etPassword.text.toString())
            data.put("verifyCode",code)
            val request = RequestParam.getRequest(ConstanValue.USER_RESETPWD, data)

            request(ConstanValue.USER_RESETPWD_WHAT, request, this@ResetPwdActivity, false, true)

        }

    }

    override fun setTitle(): String = "设置密码"

    override fun onSucceed(what: Int, response: Response<String>) {
        when(what){
            ConstanValue.USER_RESETPWD_WHAT ->{
                val resetPwdBean = JSONUtils.readValue<ResetPwdBean>(response.get(),ResetPwdBean::class.java)
                // A result of 0 is success, and 1 and -1 each show their own toast. Any other
                // value, or null data, matches no branch, so the screen gives no feedback.
                if (resetPwdBean.data?.result==0){
                    val messageEvent = MessageEvent("com.zdlhcar.car.forget_activity")
                    EventBus.getDefault().post(messageEvent)
                    //密码设置成功就自动登录
                    val data = ArrayMap<String, String>()
                    // etOldPassword was filled with the phone extra in onActivityCreate, so the
                    // login uses that number and the password just set.
                    data.put("mobile", binding.etOldPassword.text.toString())
                    data.put("password",binding.etPassword.text.toString())
                    val request = RequestParam.getRequest(ConstanValue.LOGIN, data)
                    request(ConstanValue.LOGIN_WHAT, request, this@ResetPwdActivity, false, false)

                    UIUtils.showToastSafe("密码设置成功")

                }else if (resetPwdBean.data?.result==1){
                    UIUtils.showToastSafe("设置密码失败")
                }else if (resetPwdBean.data?.result==-1){
                    UIUtils.showToastSafe("状态未知")
                }

            }

            // The raw login reply is carried as the event's data, so subscribers to
            // "other_login_ok" do their own parsing.
            ConstanValue.LOGIN_WHAT -> {
                val messageEvent = MessageEvent("other_login_ok")
                messageEvent.data = response.get()
                EventBus.getDefault().post(messageEvent)
                finish()
            }

        }

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        UIUtils.showToastSafe(msg)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.event = this
        binding.toolbar?.event = this
        binding.etOldPassword.setText(phone)
        binding.etPassword.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Example: with the repeat field already at six characters, typing a sixth
                // character here makes both flags true. That enables the button and switches it to
                // the selectable background.
                can1 = s.length >= 6
                binding.btnConfirm.isEnabled = can1&&can2
                binding.btnConfirm.setBackgroundResource(if (can1&&can2) R.drawable.btn_login_select else R.mipmap.btn_bg_dis)

            }

        })
        binding.etPasswordRepeat.addTextChangedListener(object :TextWatcher{

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                can2 = s.length >= 6
                binding.btnConfirm.isEnabled = can1&&can2
                binding.btnConfirm.setBackgroundResource(if (can1&&can2) R.drawable.btn_login_select else R.mipmap.btn_bg_dis)

            }

        })

    }

}
