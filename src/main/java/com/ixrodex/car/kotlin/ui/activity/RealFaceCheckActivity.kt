/*
 * Gates a face liveness check behind acceptance of an authorization protocol and a granted camera
 * permission, then hands off to the liveness SDK screen. onActivityCreate sets the lazily inflated
 * layout as content, wires the data-binding event handlers, and ties the start button's enabled
 * state and background to the protocol checkbox. startFace asks for the camera permission through
 * AndPermission, whose annotated callbacks either launch MotionLivenessActivity for a result or
 * show a toast. onActivityResult opens ResultCheckActivity and finishes on RESULT_OK, and turns
 * any other result code into a message toast.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.ixrodex.car.R
import com.ixrodex.car.databinding.RealFaceCheckActivityBinding
import com.ixrodex.car.kotlin.ui.event.RealFaceCheckListener
import com.ixrodex.car.util.Settings
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.sensetime.sample.liveness.MotionLivenessActivity
import com.yanzhenjie.nohttp.rest.Response
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes

class RealFaceCheckActivity:BaseActivity(), RealFaceCheckListener {

    val EXTRA_RESULT_CODE = "extra_result_code"

    val rootView: View by lazy { layoutInflater.inflate(R.layout.real_face_check_activity, null) }

    /**
     * Binding to rootView on first access means binding and the content view set in
     * onActivityCreate share one inflated tree.
     */
    val binding: RealFaceCheckActivityBinding by lazy { DataBindingUtil.bind<RealFaceCheckActivityBinding>(rootView, null) }


    override fun back(v: View?) = finish()

    override fun setTitle() = "实名认证"

    /**
     * Opens the protocol page in WebActivity, passing its URL and page title as extras.
     */
    override fun seeProtocol(v: View?) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url",ConstanValue.PROTOCOL_H5)
        intent.putExtra("title","授权协议")
        startActivity(intent)
    }

    override fun startFace(v: View?) {
        // The checkbox is checked again here, so the permission request only starts once the
        // protocol is accepted.
        if(!binding.cbProtocol.isChecked)
            UIUtils.showToastSafe("请接受授权协议")
        else{
            AndPermission.with(this).callback(this).requestCode(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA).permission(Manifest.permission.CAMERA).start()
        }
    }

    /**
     * AndPermission calls this when the camera request with this code is granted, so the code must
     * match the one passed in startFace.
     */
    @PermissionYes(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun openOK(grantedPermissions: List<String>)
    {
        startLivenessActivity()

    }
    @PermissionNo(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun getCameraNO(grantedPermissions: List<String>) {
        UIUtils.showToastSafe("无法打开照相机,请您到设置中开启照相机权限")
    }

    private fun startLivenessActivity() {
        // The voice prompt follows the "notice" preference, which defaults to true when it was
        // never stored; difficulty and action sequences come from Settings.
        val soundNotice = UIUtils.getSP().getBoolean("notice",true)
        val intent = Intent(this, MotionLivenessActivity::class.java)

        intent.putExtra("extra_difficulty", Settings.getDifficulty(applicationContext))
        intent.putExtra("extra_voice", soundNotice)
        intent.putExtra("extra_sequences", Settings.getSequencesInt(applicationContext))
        // Request code 0 is never compared in onActivityResult, which acts on resultCode alone.
        startActivityForResult(intent, 0)
    }

    override fun onSucceed(what: Int, response: Response<String>?) {
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this,UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.event = this
        // The toolbar binding is dereferenced with !!, so a layout without it throws here.
        binding.toolbar!!.event = this
        // Keeps the button in step with the checkbox: unchecking disables it and switches its
        // background to btn_bg_dis, checking restores btn_login_select.
        binding.cbProtocol.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                binding.btnStartIdCard.isEnabled=isChecked
                binding.btnStartIdCard.setBackgroundResource(if(isChecked) R.drawable.btn_login_select else R.mipmap.btn_bg_dis)
            }
        })
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every non-OK result, including one the user cancelled, goes to showErrorMessage.
        when (resultCode) {
            Activity.RESULT_OK -> {
                startActivity(Intent(this,ResultCheckActivity::class.java))
                finish()
            }
            else -> showErrorMessage(resultCode) // 错误信息
        }
    }

    // Maps the liveness SDK's failure codes to message resources
    private fun showErrorMessage(code: Int?) {
        // -1 marks an unmapped code, so a null code or one not listed, such as 1 or 13, leaves it
        // unchanged and no toast is shown; codes 8, 17 and 18 share one license message.
        var messageCode = -1
        if (code == 0) {
            messageCode = R.string.txt_error_canceled
        } else if (code == 3) {
            messageCode = R.string.txt_error_camera
        } else if (code == 2) {
            messageCode = R.string.txt_error_permission
        } else if (code == 9) {
            messageCode = R.string.txt_error_timeout
        } else if (code == 11) {
            messageCode = R.string.txt_error_model_not_found
        } else if (code == 4) {
            messageCode = R.string.txt_error_license_not_found
        } else if (code == 8 || code == 17 || code == 18) {
            messageCode = R.string.txt_error_license
        } else if (code == 10) {
            messageCode = R.string.txt_error_model
        } else if (code == 6) {
            messageCode = R.string.txt_error_license_expire
        } else if (code == 7) {
            messageCode = R.string.txt_error_license_package_name
        } else if (code == 5) {
            messageCode = R.string.txt_error_state
        } else if (code == 15) {
            messageCode = R.string.txt_error_action_fail
        } else if (code == 16) {
            messageCode = R.string.txt_error_action_over
        }else if (code == 19) {
            messageCode = R.string.txt_error_face_cover_detecting
        }else if (code == 20) {
            messageCode = R.string.txt_error_server_timeout
        }else if (code == 12) {
            messageCode = R.string.error_api_key_secret
        }else if (code == 14) {
            messageCode = R.string.error_server
        }

        if (messageCode > -1) {
            UIUtils.showToastSafe(messageCode)
        }
    }


}
