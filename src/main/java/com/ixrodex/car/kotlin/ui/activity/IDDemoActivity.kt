/*
 * Shows a photo example screen. openCamera sets RESULT_OK and closes the screen, so the caller can
 * tell that choice apart from back, which finishes without setting a result. Both network
 * callbacks do nothing.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.ixrodex.car.R
import com.ixrodex.car.databinding.IdDemoActivityBinding
import com.ixrodex.car.kotlin.ui.event.IDDemoListener
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

class IDDemoActivity : BaseActivity(), IDDemoListener {
    override fun setTitle(): String = "拍照示例"

    val view: View by lazy {
        layoutInflater.inflate(R.layout.id_demo_activity, null)
    }
    val bind: IdDemoActivityBinding by lazy {
        DataBindingUtil.bind<IdDemoActivityBinding>(view)
    }

    override fun openCamera(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun back(v: View?) {
        finish()
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    /**
     * The binding targets the lazily inflated view, so the toolbar event and click handler are set
     * before that view becomes the content.
     */
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        bind.toolbar!!.setEvent(this)
        bind.event = this
        setContentView(view)
    }

    override fun onSucceed(what: Int, response: Response<String>?) {

    }

}
