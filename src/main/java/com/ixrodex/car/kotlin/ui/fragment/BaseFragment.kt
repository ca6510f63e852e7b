/*
 * Base class for framework fragments that builds each layout through a subclass hook and owns a
 * NoHttp request queue for the fragment's network calls. onCreateView makes the queue and then
 * asks onChildCreateView for the root view. request, cancelAll, cancelBySign and onDestroy all use
 * that queue, so they only work after onCreateView has run. For ids that
 * IntefaceFilter.checkUrlWhat accepts, request first runs a login status check and sends only if
 * it passes; otherwise a dialog leads to finishThis, which clears user state. Every request is
 * tagged with obj, so onDestroy can cancel them before stopping the queue.
 */
package com.ixrodex.car.kotlin.ui.fragment

import com.ixrodex.car.ConstanValue

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.car.GlobalParams
import com.ixrodex.car.R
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
import com.ixrodex.car.ui.activity.HomeActivity
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.SSLContextUtil
import com.ixrodex.car.util.UIUtils
import com.ixrodex.car.view.dialog.WaitDialog
import com.yanzhenjie.nohttp.NoHttp
import com.yanzhenjie.nohttp.rest.Request
import com.yanzhenjie.nohttp.rest.RequestQueue

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {

    /** NoHttp队列,务必在onDestroy销毁  */
    private var mQueue: RequestQueue? = null
    /**
     * 我是当前fragment的布局 ,初始化mRootView
     */
    protected lateinit var mRootView: View

    /** 是否隐藏 */
    private val STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN"
    /**
     * One more than the core count, for example 5 threads on a 4-core device; passed to
     * NoHttp.newRequestQueue when the view is created.
     */
    private val threadPoolSize = Runtime.getRuntime().availableProcessors() + 1 //核心线程数量




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A new queue is made each time the view is created; until this line runs, mQueue is null
        // and every mQueue!! below throws.
        mQueue = NoHttp.newRequestQueue(threadPoolSize)
        /**
         * 我是当前fragment的布局
         */
        mRootView = onChildCreateView(inflater, container, savedInstanceState)
        // mRootView is lateinit, so reading it before onCreateView throws; it is set before
        // returning so subclasses can use it afterwards.
        return mRootView

    }

    /**
     * Called from onCreateView after the queue exists, so an implementation may already call
     * request while building its view.
     */
    abstract fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on recreation: reapplies the hidden flag saved in onSaveInstanceState through a new
        // transaction, so the fragment comes back hidden or shown as it was when saved; a fresh
        // start skips this.
        if (savedInstanceState != null) {
            val isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN)

            val ft = fragmentManager.beginTransaction()
            if (isSupportHidden) {
                ft.hide(this)
            } else {
                ft.show(this)
            }
            ft.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores isHidden under STATE_SAVE_IS_HIDDEN for onCreate to read back.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }




    /**
     * @param what


     * @param request
     * *
     * @param callback          异步回调 主要是对资源的回收,比如dialog.dismiss()
     * *
     * @param canCancel         是否开启isCancelable,可以解决对 转圈dialog的取消 实现外部可以取消if(isClick||!mIsCanceled)
     * *
     * @param isLoading         转圈对话框,是否显示父类请求的默认转圈,访问本地文件不需要启动转圈
     */
    fun <T> request(what: Int, request: Request<T>,
                    callback: HttpListener<T>, canCancel: Boolean, isLoading: Boolean) {
        /**
         * what  ---表示当前  request  的唯一标识
         *          用于一个   callback  执行不同的逻辑

            request -- 获取doHttp封装的  HttpRequest
            callback    ---如果需要不同的异步回调,则可以单个提供
         */


        //读取机密的URL和不是机密的URL
        if (IntefaceFilter.checkUrlWhat(what) ) {
            // Status-checked path: the whole check-then-send sequence runs inside the
            // interfaceFilter block, and return@interfaceFilter leaves only that block.
            interfaceFilter{

                // A non-cancelable wait dialog covers the status check so the user cannot dismiss
                // it midway; it is closed on both the failure path and after the check.
                val mWaitDialog = WaitDialog(activity)
                mWaitDialog.setCancelable(false)//不让取消
                mWaitDialog.show()

                //是否存在第二台设备登录
                val canNext = try { startFilter{


                    // The check is built from the current user's uid and run with
                    // ConstanValue.STATUS; the Boolean that startFilter yields becomes canNext.
                    val param = RequestParam.getFilterParam(UserUtils.uid)

                    startInterfaceFilter(ConstanValue.STATUS,param)

                } } catch (e: Exception) { mWaitDialog.dismiss(); UIUtils.showToastSafe("数据异常"); return@interfaceFilter }//检查本身失败（网络、服务器）
                // Reached only when the check returned; if it threw, the catch already closed the
                // dialog, showed a toast and left the block, so the request is never queued.
                mWaitDialog.dismiss()

                // true lets the request go out with the same setup as the direct path below; false
                // shows a dialog whose button runs finishThis.
                if (canNext){

                    // The SSL socket factory is set only when a default context exists, while the
                    // hostname verifier is always set; tagging with obj lets onDestroy and
                    // cancelBySign cancel this request.
                    val sslContext = SSLContextUtil.getDefaultSSLContext()
                    if (null!=sslContext)
                        request.setSSLSocketFactory(sslContext.socketFactory)// 设置证书。
                    request.setHostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)// 设置主机名验证。
                    request.setCancelSign(obj)

                    LogUtils.i("用户能否取消URL==" + canCancel)
                    LogUtils.i("是否显示URL转圈圈==" + isLoading)

                    // HttpResponseListener gets the activity, the request and the caller's
                    // callback plus both flags; what goes to the queue alongside them.
                    mQueue!!.add(what, request, HttpResponseListener(activity, request, callback, canCancel, isLoading))
                }else{
                    showMessageDialog("异常登录","账号已在其他设备登录",true)
                }
            }

        }else {

            // Direct path for ids the filter does not select: same SSL, hostname and cancel-tag
            // setup, then queued at once with no status check or wait dialog.
            val sslContext = SSLContextUtil.getDefaultSSLContext()
            if (null!=sslContext)
                request.setSSLSocketFactory(sslContext.socketFactory)// 设置证书。
            request.setHostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)// 设置主机名验证。
            request.setCancelSign(obj)

            LogUtils.i("用户能否取消URL==" + canCancel)
            LogUtils.i("是否显示URL转圈圈==" + isLoading)

            mQueue!!.add(what, request, HttpResponseListener(activity, request, callback, canCancel, isLoading))
        }
    }

    /**
     * 初始化 唯一标识 此方法使用于 多个实例时 使用
     */
    protected var obj: Any = Any()

    /**
     * Unlike the two-argument overload, its OK button runs finishThis before dismissing, so
     * confirming clears the user state.
     */
    fun showMessageDialog(title: CharSequence, message: CharSequence,logout :Boolean) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title).setMessage(message).setPositiveButton(
                "确定"){ dialog, which ->
            finishThis()
            dialog.dismiss()
        }.show()
    }

    /**
     * Clears UserUtils, notifies EventBus subscribers with an out_login MessageEvent, marks
     * GlobalParams offline and due for reload, then may call SystemUtils.exitForHome.
     */
    fun finishThis() {
        UserUtils.clean()
        EventBus.getDefault().post(MessageEvent("out_login"))

        GlobalParams.isOnline = false
        GlobalParams.isReload = true

        if (HomeActivity::class.java != this) {//主界面什么情况都不会destroy
            SystemUtils.exitForHome()
        }
    }

    override fun onDestroy() {
        // Cancels the requests tagged with obj before stopping the queue, and does both before
        // super.onDestroy; this relies on onCreateView having created the queue.
        mQueue!!.cancelBySign(obj)
        mQueue!!.stop()
        super.onDestroy()
    }

    /**
     * 停止队列中的所有请求。

     * cancelAll的实现方案是通过遍历队列中的所有Request，并调用Request.cancel()。

     */
    protected fun cancelAll() {
        // Cancels every queued request, not only those tagged with obj.
        mQueue!!.cancelAll()
    }

    /**
     * 取消指定的请求。

     * 可以多次为一个请求申请标识，取消申请标识时，同一标识申请多次则全部取消。相同的请求对象，标识相同，否则取消失败。
     * cancelBySign的实现方案是通过遍历队列中的所有Request，并调用Request.cancelBySign()。

     * @param obj 将要被取消的请求的标识。
     */
    protected fun cancelBySign(obj: Any) {
        // The parameter hides the obj field, so this cancels whatever tag the caller gives;
        // passing the field cancels the same requests onDestroy would.
        mQueue!!.cancelBySign(obj)
    }


    /**
     * Show message dialog, use internal string array
     * @param title the msg title
     * *
     * @param message the msg message
     */
    fun showMessageDialog(title: Int, message: Int) {
        // The Int overloads turn string resource ids into text with getText, and all end in the
        // two-CharSequence overload below.
        showMessageDialog(getText(title), getText(message))
    }

    /**
     * Show message dialog, use internal string array
     * @param title the msg title

     * *
     * @param message the msg message
     */
    fun showMessageDialog(title: Int, message: CharSequence) {
        showMessageDialog(getText(title), message)
    }

    /**
     * Show message dialog, use internal string array
     * @param title the msg title

     * *
     * @param message the msg message
     */
    fun showMessageDialog(title: CharSequence, message: Int) {
        showMessageDialog(title, getText(message))
    }

    /**
     * 显示信息对话框。使用弹出式对话框向用户显示消息。
     * @param title the msg title

     * *
     * @param message the msg message
     */
    fun showMessageDialog(title: CharSequence, message: CharSequence) {
        val builder = AlertDialog.Builder(activity)
        // Its only button, labeled with R.string.know, just dismisses the dialog.
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.know) { dialog, which -> dialog.dismiss() }.show()
    }


    /**
     * @param mContext
     * *
     * @return 获取手机状态栏高度
     */
    fun getStatusBarHeight(mContext: Context): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when none exists, so the method then returns 0, otherwise the height in pixels.
        val resourceId = mContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = mContext.resources.getDimensionPixelSize(resourceId)
        }

        return result
    }
}
