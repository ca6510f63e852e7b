/*
 * Starts ID-card real-name authentication: once the camera permission is granted, it reloads the
 * current user from the server and opens the SDK's IdCardActivity scan for a result only when the
 * user's ID-card auth status allows it. onActivityCreate binds the layout and registers with
 * EventBus, and onDestroy unregisters; a "success" MessageEvent delivered on the main thread
 * closes the screen. A successful scan posts an ID-card count increase and forwards the scan's
 * result Intent to ResultActivity. Scanner error codes become toasts, with a settings dialog for
 * camera failures.
 */
package com.ixrodex.car.kotlin.ui.activity

import com.ixrodex.car.ConstanValue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.view.View

import com.ixrodex.car.GlobalParams
import com.ixrodex.car.R
import com.ixrodex.car.bean.LoginBean
import com.ixrodex.car.databinding.RealIdCheckActivityBinding
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.RealIDCheckListener
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.sensetime.sample.common.IdCardActivity
import com.sensetime.sample.common.idcard.ResultActivity
import com.yanzhenjie.nohttp.rest.Response
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealIDCheckActivity : BaseActivity(),RealIDCheckListener {


    /**
     * The private setters let only the companion change the request codes 1, 2 and 3 that
     * onActivityResult tells apart; the permission code is const because the annotations need a
     * compile-time constant.
     */
    companion object{
        const val CHECK_OK = "success"
        const val REQUEST_CODE_PERMISSION_CAMERA = 100
        var REQUEST_CODE_RESULT = 1
            private set
        var REQUEST_CODE_SCAN = 2
            private set
        var OPEN_CAMERA = 3
            private set
    }

    val inflate:View by lazy { layoutInflater.inflate(R.layout.real_id_check_activity,null) }

    /**
     * Binding the layout to inflate lets onActivityCreate set events before calling
     * setContentView, since the binding does not depend on the content view.
     */
    val bind:RealIdCheckActivityBinding by lazy { DataBindingUtil.bind<RealIdCheckActivityBinding>(inflate) }

    /**
     * EventBus delivers here only while this activity is registered, and any message other than
     * CHECK_OK is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkOk(msg: MessageEvent){
        when(msg.msg){
            CHECK_OK -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An OK result from the example screen, under request code OPEN_CAMERA, leads back to
     * openCamera in onActivityResult.
     */
    override fun openDemo(v: View?) {
        this.startActivityForResult(Intent(this, IDDemoActivity::class.java), OPEN_CAMERA)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun openCamera(v: View?) {
        AndPermission.with(this).callback(this).requestCode(REQUEST_CODE_PERMISSION_CAMERA).permission(Manifest.permission.CAMERA).start()
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_CAMERA)
    fun openOK(grantedPermissions: List<String>) {
        startIDCard()
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_CAMERA)
    fun getCameraNO(grantedPermissions: List<String>) {
        UIUtils.showToastSafe("无法打开照相机,请您到设置中开启照相机权限")
    }

    /**
     * The scanner is not opened directly: checkID refreshes the user first, and onSucceed decides
     * whether the scan may start.
     */
    private fun startIDCard() {
        checkID()
    }


    override fun setTitle() = "实名认证"

    override fun startIDcard(v: View?) {
        startActivity(Intent(this, IdCardActivity::class.java))
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this,UIUtils.getColor(R.color.orange))
        bind.toolbar!!.event = this
        bind.event = this
        setContentView(inflate)
        EventBus.getDefault().register(this)
    }

    /**
     * Only USER_GET_WHAT is handled, so the response to the ID-card count request falls through
     * with no action.
     */
    override fun onSucceed(what: Int, response: Response<String>) {
        when(what)
        {
            ConstanValue.USER_GET_WHAT ->
            {
                val bean = JSONUtils.readValue(response.get(), LoginBean::class.java)
                // status stays 0 when the response cannot be parsed or holds no user, which leads
                // to the "cannot authenticate" toast.
                var status = 0
                if(bean != null && bean.getData().user != null)
                {
                    // On a valid user, the session globals and UserUtils fields are refreshed from
                    // this response before the status check.
                    GlobalParams.isOnline = true
                    UserUtils.userinfo = response.get()
                    GlobalParams.userInfo = bean.getData().user
                    UserUtils.uid = bean.getData().user.uid
                    UserUtils.customerId = bean.getData().user.customerId
                    UserUtils.phone = bean.getData().user.mobile
                    status = bean.getData().user.idcardAuthStatus
                }

                // Only statuses 1 and 3 open the scanner; any other value, for example 2, shows
                // the toast instead.
                when(status){
                    1,3 -> {
                        val intent = Intent(this, IdCardActivity::class.java)
                        intent.putExtra("extra_scan_mode", 2)
                        intent.putExtra("extra_scan_side", 0)
                        intent.putExtra("extra_key_require", 255)
                        startActivityForResult(intent, REQUEST_CODE_SCAN)
                    }
                    else ->{ UIUtils.showToastSafe("您暂时无法进行实名认证")}
                }

            }
        }
    }

    /**
     * Reloads the current user to check whether ID card authentication is allowed
     * **/
    private fun checkID(){
        // The uid is sent as the single positional parameter of USER_GET.
        val data = ArrayList<String>()
        data.add(UserUtils.uid)

        val request = RequestParam.getRequest(ConstanValue.USER_GET,data)

        // The answer arrives in onSucceed or onFailed under USER_GET_WHAT.
        request(ConstanValue.USER_GET_WHAT,request,this,false,true)

    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the example screen reopens the camera flow; any other result from
        // it does nothing.
        if(requestCode == OPEN_CAMERA && resultCode == Activity.RESULT_OK)
        {
            openCamera(null)
        }
        else if(requestCode == REQUEST_CODE_SCAN) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //persionInfo认证统计次数
                    val params = ArrayMap<String,String>()
                    params["uid"] = UserUtils.uid
                    // The count request runs without waiting for its response, and onSucceed
                    // ignores its result.
                    request(ConstanValue.ID_CARD_COUNT_INCREASE_WHAT,RequestParam.getRequest(ConstanValue.ID_CARD_COUNT_INCREASE,params),this,false,false)
                    // Switching the target class on the returned Intent and starting a copy hands
                    // ResultActivity every extra the scanner returned; data!! throws if the
                    // scanner returned OK without an Intent.
                    data!!.setClass(this, ResultActivity::class.java)
                    startActivityForResult(Intent(data), REQUEST_CODE_RESULT)
                }
                4 -> UIUtils.showToastSafe(R.string.license_file_not_found)
                5 -> UIUtils.showToastSafe(R.string.error_wrong_state)
                6 -> UIUtils.showToastSafe(R.string.license_expire)
                7 -> UIUtils.showToastSafe(R.string.error_package_name)
                8 -> UIUtils.showToastSafe(R.string.license_invalid)
                9 -> UIUtils.showToastSafe(R.string.timeout)
                10 -> UIUtils.showToastSafe(R.string.model_fail)
                11 -> UIUtils.showToastSafe(R.string.model_not_found)
                // Codes 2 and 3 both show the camera error and open AndPermission's settings
                // dialog, using 300 as its request code.
                2, 3 -> {
                    UIUtils.showToastSafe(R.string.error_camera)
                    AndPermission.defaultSettingDialog(this, 300).setTitle("温馨提示").setMessage("相机或读写SD卡授权失败，请在设置中打开相机和读写SD卡权限").setPositiveButton("设置").setNegativeButton("取消", null).show()
                }
                // Result 0 closes this screen as well.
                0 -> finish()
                12 -> UIUtils.showToastSafe(R.string.error_api_key_secret)
                14 -> UIUtils.showToastSafe(R.string.error_server)
                else -> {
                }
            }
        }
    }

    /**
     * Every failed request, including the count increase, shows the same network-failure toast.
     */
    override fun onFailed(what: Int, response: Response<String>, msg: String) {
        UIUtils.showToastSafe("网络连接失败,请重新尝试")
    }
}
