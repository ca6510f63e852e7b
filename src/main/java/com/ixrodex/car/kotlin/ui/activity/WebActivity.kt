/*
 * Hosts a web page in a WebView with JavaScript enabled. It loads the intent's url with an
 * access-token header, keeps same-host links inside the view and opens other hosts in an external
 * app. When the page asks for a file, the chrome client stores its callback and a curVersion flag,
 * and getSelectImageIntent requests camera and storage permission. openOK then launches the camera
 * with tmp.png as output, and onActivityResult hands the resulting Uri back to the stored
 * callback. Permission denial, a missing camera and unmounted storage answer the page with null
 * through cancelFileChooser.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v4.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.app.Activity
import android.content.Context

import com.ixrodex.car.AppConfig
import com.ixrodex.car.ConstanValue
import com.ixrodex.car.R
import com.ixrodex.car.databinding.WebActivityBinding
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.JavaScriptinterface
import com.ixrodex.car.kotlin.util.FileUtil
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.ui.activity.HomeActivity
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes

import java.io.File

import kotlinx.android.synthetic.main.web_activity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc : 普通Web的混合页面
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class WebActivity : BaseActivity(), BackListener
{
    // Read lazily from the launching intent; only the value "splash" changes behaviour, in
    // finish().
    val from by lazy {
        intent.getStringExtra("from")
    }

    override fun back(v: View?) {
        finish()
    }

    override fun finish() {

        // back() and the EventBus handler both end here, so a page opened from the splash screen
        // lands on HomeActivity instead of leaving the app.
        if (from == "splash") {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        super.finish()
    }

    override fun setTitle(): String {
        // Clearing start makes openOK return early unless getSelectImageIntent has set it again
        // since.
        if ("贷款详情" == title) {
            start = false
        }
        return title
    }

    val title by lazy {
        // Falls back to "GBYC" when the intent carries no title.
        intent.getStringExtra("title") ?: "GBYC"
    }

    override fun onSucceed(what: Int, response: Response<String>?) {
    }

    // Request code for camera results on the legacy openFileChooser path; onActivityResult answers
    // mUploadMessage with a single Uri for it.
    private val REQUEST_FILECHOOSER = 1    //低版本打开文件系统请求码
    // Used for the onShowFileChooser path; the answer goes to mFilePathCallback as an array.
    private val REQUEST_SHOWFILECHOOSER = 2    //5.0以上打开文件系统请求码
    // Pending callback of the legacy file chooser, held until onActivityResult or
    // cancelFileChooser answers it and sets it back to null.
    var mUploadMessage: ValueCallback<Uri>? = null
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
    }

    // Inflated once and shared by setContentView and the data binding, so both refer to the same
    // view tree.
    val rootView by lazy {
        layoutInflater.inflate(R.layout.web_activity, null)
    }
    // Chooses which request code openOK uses: pickFile5 sets 0, pickFile sets 1.
    private var curVersion: Int = 0  //0代表更高，1代表低

    // Headers attached to the first load in onActivityCreate; links followed in
    // shouldOverrideUrlLoading are loaded with loadUrl(url) alone.
    val head = ArrayMap<String, String>()
    val binding by lazy {
        DataBindingUtil.bind<WebActivityBinding>(rootView)
    }
    val url by lazy {
        var url = intent.getStringExtra("url")!!
        if (!url.contains("http")) {
            url = "http://${url}"
        }
        url

    }
    // Set by createImageFile; onActivityResult builds a file: Uri from it when the camera returns
    // no data Intent.
    private var mCameraPhotoPath: String? = null
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        // Must come before any wvHttp access, because the synthetic view property looks the
        // WebView up in the content view.
        setContentView(rootView)
        // Hands this activity, a BackListener, to the toolbar binding; the ?. call skips this when
        // the binding has no toolbar.
        binding.toolbar?.event = this
        wvHttp.requestFocus()
        wvHttp.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = wvHttp.settings
        webSettings.javaScriptEnabled = true
        // Page scripts see the JavaScriptinterface object under the name "android".
        wvHttp.addJavascriptInterface(JavaScriptinterface(this), "android")// 通过addJavascriptInterface()将Java对象映射到JS对象
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        // 自动加载图片
        webSettings.loadsImagesAutomatically = true
        //页面支持缩放
        webSettings.displayZoomControls = true
        webSettings.builtInZoomControls = true
        /** * 设置启用或禁用数据库存储 */
        webSettings.databaseEnabled = true
        /**
         * * 启用或禁用保存表单数据
         */
        webSettings.saveFormData = true
        /**	 *	设置宽视图端口，允许HTML“视口”元标记工作 */
        webSettings.useWideViewPort = false
        /** * 设置支持缩放 */
        webSettings.setSupportZoom(true)
        /**
         * * 设置是否可以访问Content URL
         */
        webSettings.allowContentAccess = true
        /** * 设置启用或禁用文件访问功能：WebView中的内容访问文件系统链接 */
        webSettings.allowFileAccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            /** * 设置file URL中的JS是否可以访问其他file URL */
            webSettings.allowFileAccessFromFileURLs = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            /** * 通用文件访问 */
            webSettings.allowUniversalAccessFromFileURLs = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            /** * 设置是否需要用户手势来玩任何HTML5媒体 */
            webSettings.mediaPlaybackRequiresUserGesture = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /** * 是否接受混合内容 */
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /** * 渲染方式 默认关闭 */
            webSettings.offscreenPreRaster = true
        }
        // These repeat earlier settings and the last assignment wins, so useWideViewPort ends up
        // true despite the false set above.
        webSettings.setSupportMultipleWindows(true)
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true

        // 重写shouldOverrideUrlLoading，链接在当前WebView中加载
        wvHttp.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only hosts are compared, so another path or scheme on the starting page's host
                // stays in this WebView. Returning true in both branches means the WebView never
                // loads the link on its own.
                if (Uri.parse(url).host == Uri.parse(this@WebActivity.url).host) {
                    view.loadUrl(url)
                } else {// 外部网站用浏览器打开，不带JS接口
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                return true
            }

            // Both error callbacks show the same toast without checking which request failed.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                UIUtils.showToastSafe("网络请求失败")
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                UIUtils.showToastSafe("网络请求失败")
            }
        }
        // Routes the page's file-input requests to the camera flow below.
        wvHttp.webChromeClient = MyWebChromeClient()
        head.put("access-token", RequestParam.getToken2())
        head.put("app-type", "1")
        wvHttp.loadUrl(url, head)
        // Registered after setup and unregistered in onDestroy; getMessage closes the page on any
        // MessageEvent.
        EventBus.getDefault().register(this)
    }

    @JavascriptInterface
    fun sendMessage(obj: String) {

        LogUtils.e("FUCK")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMessage(msg: MessageEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // The back key walks the WebView history first; only when there is none does the default
    // handling leave the page.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (wvHttp.canGoBack()) {
                    wvHttp.goBack()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    // Receives file-input requests in both the newer and the older callback forms, stores the
    // callback and then starts the permission request.
    inner class MyWebChromeClient : WebChromeClient() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Returning true tells the WebView an answer will come through this callback, from
            // onActivityResult or cancelFileChooser.
            mFilePathCallback = filePathCallback
            pickFile5()
            return true
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>,
                            AcceptType: String, capture: String) {
            openFileChooser(uploadMsg)
        }

        /**
         * Older WebView versions call openFileChooser with one, two or three arguments; all of
         * them end in the one-argument form.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>,
                            AcceptType: String) {
            openFileChooser(uploadMsg)
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            mUploadMessage = uploadMsg
            pickFile()
        }


        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

    // pickFile5 and pickFile only record the path and start the permission request; the camera
    // itself is opened from openOK.
    fun pickFile5() {
        curVersion = 0
        getSelectImageIntent()

    }

    fun pickFile() {
        curVersion = 1
        getSelectImageIntent()
    }

    // Invoked by AndPermission for granted requests under this code, because getSelectImageIntent
    // registers this activity as the callback.
    @PermissionYes(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun openOK(grantedPermissions: List<String>) {
        if (!start) {
            return
        }
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera app is found, or the output file can't be prepared, the intent becomes null
        // and the pending callback is answered with null.
        if (takePictureIntent!!.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            try {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()))
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            } catch (e: Exception) {
                e.printStackTrace()
                takePictureIntent = null
            }
        } else {
            takePictureIntent = null
            UIUtils.showToastSafe("相机不可用")
        }
        if (takePictureIntent == null) {
            cancelFileChooser()
        }
        when (curVersion) {
            0//高版本
            -> {
                if (takePictureIntent != null) {
                    // From Android N a file: Uri passed to another app throws, so jump2Camera
                    // replaces EXTRA_OUTPUT with a FileProvider Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        jump2Camera(takePictureIntent, REQUEST_SHOWFILECHOOSER);
                    } else {
                        startActivityForResult(takePictureIntent, REQUEST_SHOWFILECHOOSER);
                    }
                }

            }
            1//低版本
            -> {
                if (takePictureIntent != null) {
                    startActivityForResult(takePictureIntent, REQUEST_FILECHOOSER)
                }
            }
        }
    }

    // Request code for the settings dialog shown in getCameraNO.
    private val REQUEST_CODE_PERMISSION_CAMERA = 100;
    fun jump2Camera(intent: Intent, requestCode: Int) {
        val sdState: String = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            // This is the same tmp.png path that createImageFile stored in mCameraPhotoPath; an
            // old file is deleted so the camera writes a fresh one.
            val file: File = File(AppConfig.instance.APP_PATH_ROOT + File.separator + "tmp.png")
            if (file.exists()) {
                file.delete();
            }
            startActionCapture(this@WebActivity, file, requestCode, intent);
        } else {
            UIUtils.showToastSafe("SD不可用");
            cancelFileChooser()
        }
    }

    fun startActionCapture(activity: Activity, file: File, requestCode: Int, intent: Intent) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
        activity.startActivityForResult(intent, requestCode);
    }

    fun getUriForFile(context: Context, file: File): Uri {
        var fileUri: Uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for this app, or getUriForFile
            // throws.
            fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.ixrodex.car.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 没有获取到拍照权限的提醒
     */
    @PermissionNo(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun getCameraNO(grantedPermissions: List<String>) {
        // The page is answered first, then the settings dialog is offered.
        UIUtils.showToastSafe("无法打开照相机,请您到设置中开启照相机权限");
        cancelFileChooser()
        AndPermission.defaultSettingDialog(this, REQUEST_CODE_PERMISSION_CAMERA)
                .setTitle("权限申请失败")
                .setMessage("我们需要的照相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .show()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 申请相机与存储权限
     */
    var start = false
    fun getSelectImageIntent() {
        start = true
        // Asks for camera and external storage together; the outcome arrives at openOK or
        // getCameraNO.
        AndPermission.with(this).callback(this).requestCode(REQUEST_CODE_PERMISSION_CAMERA).permission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).start()
    }

    /**
     * 没有拍照时也要回复网页，否则网页的文件选择不能再用
     */
    private fun cancelFileChooser() {
        mUploadMessage?.onReceiveValue(null)
        mUploadMessage = null
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * 创建图片文件
     */
    private fun createImageFile(): File {
        FileUtil.createFiles(AppConfig.instance.APP_PATH_ROOT)
        val files: File = File(AppConfig.instance.APP_PATH_ROOT + File.separator + "tmp.png")
        mCameraPhotoPath = files.path;
        return files;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILECHOOSER) {
            if (null == mUploadMessage) {
                return
            }
            var result: Uri? = null

            // Example: the camera finishes with RESULT_OK and no data Intent while
            // mCameraPhotoPath is "/dir/tmp.png", so the page gets "file:/dir/tmp.png". On cancel
            // the result stays null.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        result = Uri.parse("file:" + mCameraPhotoPath)
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        result = Uri.parse(dataString)
                    }
                }
            }
            // Answering, even with null, and then clearing the field lets the page open its
            // chooser again.
            mUploadMessage!!.onReceiveValue(result)
            mUploadMessage = null
        } else if (requestCode == REQUEST_SHOWFILECHOOSER) {
            if (null == mFilePathCallback) {
                return
            }
            var results: Array<Uri>? = null

            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        val result = Uri.parse("file:" + mCameraPhotoPath!!)
                        results = arrayOf(result)
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        val result = Uri.parse(dataString)
                        results = arrayOf(result)
                    }
                }
            }
            // The newer callback takes an array, so a single picked item is wrapped as a
            // one-element array.
            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        }

    }


}
