package com.ixrodex.car.kotlin.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowManager
import com.ixrodex.car.ConstanValue
import com.ixrodex.car.GlobalParams
import com.ixrodex.car.kotlin.coroutine.basic.IntefaceFilter
import com.ixrodex.car.kotlin.coroutine.basic.interfaceFilter
import com.ixrodex.car.kotlin.coroutine.basic.startFilter
import com.ixrodex.car.kotlin.coroutine.basic.startInterfaceFilter
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.kotlin.util.SystemUtils
import com.ixrodex.car.net.HttpListener
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.net.impl.HttpResponseListener
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.SSLContextUtil
import com.ixrodex.car.util.UIUtils
import com.ixrodex.car.view.dialog.WaitDialog
import com.yanzhenjie.nohttp.NoHttp
import com.yanzhenjie.nohttp.rest.Request
import com.yanzhenjie.nohttp.rest.RequestQueue
import org.greenrobot.eventbus.EventBus

/**
 * 所有页面的父类：网络请求队列（随页面销毁）、其他设备登录的检查、页面集合的登记
 */
abstract class BaseActivity : Activity(), HttpListener<String> {

    /** NoHttp队列,务必在onDestroy销毁  */
    private var mQueue: RequestQueue? = null
    private val threadPoolSize = Runtime.getRuntime().availableProcessors() + 1 //核心线程数量

    /** 本页面请求的取消标识 */
    private val obj: Any = Any()

    val mContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mQueue = NoHttp.newRequestQueue(threadPoolSize)
        SystemUtils.addActivity(this)
        onActivityCreate(savedInstanceState)
    }

    protected abstract fun onActivityCreate(savedInstanceState: Bundle?)

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    fun setStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * @param what      请求的唯一标识，一个 callback 用它区分不同的请求
     * @param callback  异步回调
     * @param canCancel 转圈对话框能否取消（取消时请求也取消）
     * @param isLoading 是否显示转圈对话框
     */
    fun <T> request(what: Int, request: Request<T>, callback: HttpListener<T>, canCancel: Boolean, isLoading: Boolean) {
        //机密的URL先检查是否有其他设备登录
        if (IntefaceFilter.checkUrlWhat(what)) {
            interfaceFilter {
                val mWaitDialog = WaitDialog(this)
                mWaitDialog.setCancelable(false)//不让取消
                mWaitDialog.show()

                //是否存在第二台设备登录
                val canNext = try {
                    startFilter {
                        val param = RequestParam.getFilterParam(UserUtils.uid)
                        startInterfaceFilter(ConstanValue.STATUS, param)
                    }
                } catch (e: Exception) {//检查本身失败（网络、服务器）
                    LogUtils.e("检查登录状态失败: $e")
                    mWaitDialog.dismiss()
                    UIUtils.showToastSafe("数据异常")
                    return@interfaceFilter
                }
                mWaitDialog.dismiss()

                if (canNext) {
                    addRequest(what, request, callback, canCancel, isLoading)
                } else {
                    showMessageDialog("异常登录", "账号已在其他设备登录")
                }
            }
        } else {
            addRequest(what, request, callback, canCancel, isLoading)
        }
    }

    private fun <T> addRequest(what: Int, request: Request<T>, callback: HttpListener<T>, canCancel: Boolean, isLoading: Boolean) {
        val sslContext = SSLContextUtil.getDefaultSSLContext()
        if (null != sslContext)
            request.setSSLSocketFactory(sslContext.socketFactory)// 设置证书。
        request.setHostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)// 设置主机名验证。
        request.setCancelSign(obj)

        LogUtils.i("用户能否取消URL==" + canCancel)
        LogUtils.i("是否显示URL转圈圈==" + isLoading)

        mQueue!!.add(what, request, HttpResponseListener(this, request, callback, canCancel, isLoading))
    }

    /**
     * 账号在其他设备登录：确定后退出登录，只留下主界面
     */
    private fun showMessageDialog(title: CharSequence, message: CharSequence) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("确定") { dialog, _ ->
            logout()
            dialog.dismiss()
        }.show()
    }

    private fun logout() {
        UserUtils.clean()
        EventBus.getDefault().post(MessageEvent("out_login"))

        GlobalParams.isOnline = false
        GlobalParams.isReload = true

        SystemUtils.exitForHome()//主界面什么情况都不会destroy
    }

    override fun onDestroy() {
        mQueue!!.cancelBySign(obj)
        mQueue!!.stop()
        SystemUtils.removeActivity(this)
        super.onDestroy()
    }
}
