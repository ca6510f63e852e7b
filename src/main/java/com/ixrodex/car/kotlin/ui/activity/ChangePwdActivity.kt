/*
 * Lets a signed-in user change their password. The layout is inflated once and bound, and the
 * activity sets itself as the event handler, so layout clicks reach back and setPsw. Two text
 * watchers enable the confirm button only when both new-password fields hold at least six
 * characters. setPsw checks the fields and sends uid, old password and new password through the
 * inherited request call. The result comes back through onSucceed or onFailed. Success shows a
 * toast and closes the screen after a delay.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.ChangePwdActivityBinding
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.event.SetpswListener
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class ChangePwdActivity : BaseActivity(), SetpswListener {

    override fun back(view: View?) {
        finish()
    }

    override fun setPsw(view: View?) {
        // Stops before any request if the old password field is empty.
        if (binding.etOldPassword.text.toString().length == 0){
            UIUtils.showToastSafe("旧密码不能为空")
            return
        }

        // Either new-password field being empty also stops the request.
        if (binding.etPassword.text.toString().length == 0 || binding.etPasswordRepeat.text.toString().length == 0){
            UIUtils.showToastSafe("旧密码不能为空")
            return
        }
        //检测两次输入的密码是否相同
        if (binding.etPassword.text.toString() != binding.etPasswordRepeat.text.toString()){
            UIUtils.showToastSafe(getString(R.string.error_pws_different))
        }else{
            // Reached only when both new entries match, so the repeat field holds the same value
            // as etPassword.
            val datas = HashMap<String, String>()
            datas["uid"] = UserUtils.uid
            datas["password"] = binding.etOldPassword.text.toString() //旧密码
            datas["passwordNew"] = binding.etPasswordRepeat.text.toString() //新密码
            val request = RequestParam.getRequest(ConstanValue.USER_CHANGEPWD, datas)
            // The result comes back through onSucceed or onFailed, with the USER_CHANGEPWD_WHAT
            // code as what.
            request(ConstanValue.USER_CHANGEPWD_WHAT, request, this, false, true)
        }
    }

    override fun setTitle() = "修改密码"

    /**
     * Each flag is true when its field holds six or more characters; the confirm button is enabled
     * only when both are true. For example, 6 and 5 characters leave it disabled.
     */
    private var can1 = false
    private var can2 = false
    override fun onSucceed(what: Int, response: Response<String>?) {
        UIUtils.showToastSafe("密码设置成功")
        // The one-second delay leaves the success toast visible before the screen closes.
        UIUtils.postDelayed({
            finish()
        },1000)
    }

    /**
     * These flags start false, so the first tap on each eye icon masks the text and shows
     * ic_close; the next tap reveals the text and shows ic_open.
     */
    private var isShow1 = false
    private var isShow2 = false

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
        UIUtils.showToastSafe("密码设置失败 : $msg")
    }

    /**
     * Inflated with no parent on first access; onActivityCreate passes this same view to
     * setContentView.
     */
    val rootView by lazy { layoutInflater.inflate(R.layout.change_pwd_activity, null) }
    /**
     * Binds to rootView, so the views it exposes are the ones on screen.
     */
    val binding by lazy { DataBindingUtil.bind<ChangePwdActivityBinding>(rootView) }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        // Layout click handlers call back and setPsw through this event reference. The toolbar
        // binding may be null, hence the safe call.
        binding.event = this
        binding.toolbar?.event = this


        // 密码输入检测
        binding.etPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-checked on every edit, so deleting down to five characters disables the
                // button again.
                can1 = s.length >= 6
                binding.btnConfirm.isEnabled = can1 && can2
                binding.btnConfirm.setBackgroundResource(if (can1 && can2) R.drawable.btn_login_select else R.mipmap.btn_bg_dis)
            }
        })

        // 重复密码检测
        binding.etPasswordRepeat.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                can2 = s.length >= 6
                binding.btnConfirm.isEnabled = can1 && can2
                binding.btnConfirm.setBackgroundResource(if (can1 && can2) R.drawable.btn_login_select else R.mipmap.btn_bg_dis)
            }
        })


        binding.ivShow1.setOnClickListener {
            if (isShow1){
                binding.ivShow1.setImageResource(R.mipmap.ic_open)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                binding.etPassword.setSelection(binding.etPassword.text.toString().length)
            }else{
                binding.ivShow1.setImageResource(R.mipmap.ic_close)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.toString().length)
            }
            isShow1 = !isShow1
        }

        binding.ivShow2.setOnClickListener {
            if (isShow2){
                binding.ivShow2.setImageResource(R.mipmap.ic_open)
                binding.etPasswordRepeat.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etPasswordRepeat.setSelection(binding.etPasswordRepeat.text.toString().length)
            }else{
                binding.ivShow2.setImageResource(R.mipmap.ic_close)
                binding.etPasswordRepeat.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPasswordRepeat.setSelection(binding.etPasswordRepeat.text.toString().length)
            }
            // Flipped after the branch, so the flag always decides what the next tap will do.
            isShow2 = !isShow2
        }
    }
}
