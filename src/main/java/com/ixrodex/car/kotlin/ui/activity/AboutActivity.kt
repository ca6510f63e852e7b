/*
 * Shows an about screen whose toolbar back action closes the activity and whose version text comes
 * from the installed package's info. The layout is inflated once through a lazy property, and the
 * data binding is bound to that same view. setContentView must therefore receive rootView so that
 * the bound views are the ones on screen. The network success and failure callbacks do nothing.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.ixrodex.car.R
import com.ixrodex.car.databinding.AboutActivityBinding
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class AboutActivity : BaseActivity(),BackListener{

    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.about_activity,null)
    }

    val binding: AboutActivityBinding by lazy {
        DataBindingUtil.bind<AboutActivityBinding>(rootView)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String = "关于"

    override fun onSucceed(what: Int, response: Response<String>?) {

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        // Sets this activity as the toolbar's event handler, so the toolbar's back action runs
        // finish(). The ?. skips this when the binding has no toolbar.
        binding.toolbar?.event = this
        setVersion()
    }

    private fun setVersion() {
        val tvVersion = findViewById<TextView>(R.id.tvVersion)!!
        // For example, versionName 1.2 and versionCode 5 give "For Android V1.2 build 5". If
        // either lookup fails, that part shows -1.
        tvVersion.text = "For Android V" + getVersion() + " build " + getVerCode(this)
    }

    /**
     * Returns -1 if the package lookup throws, after logging the exception under the VersionInfo
     * tag.
     */
    fun getVerCode(context: Context): Int {
        var versioncode = -1
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versioncode = pi.versionCode
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
        }

        return versioncode
    }

    fun getVersion(): String {
        try {
            val manager = this.packageManager
            val info = manager.getPackageInfo(this.packageName, 0)
            return info.versionName ?: "-1"
        } catch (e: Exception) {
            e.printStackTrace()
            return "-1"
        }

    }
}
