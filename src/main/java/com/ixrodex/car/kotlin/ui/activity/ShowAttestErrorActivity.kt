package com.ixrodex.car.kotlin.ui.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.ixrodex.car.R
import com.ixrodex.car.databinding.ShowAttestErrorActivityBinding
import com.ixrodex.car.ui.activity.event.BackListener
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

/**
 * 身份认证失败
 */
class ShowAttestErrorActivity : BaseActivity(), BackListener {

    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.show_attest_error_activity, null)
    }

    val binding: ShowAttestErrorActivityBinding by lazy {
        DataBindingUtil.bind<ShowAttestErrorActivityBinding>(rootView)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun setTitle(): String = "实名认证"

    override fun onSucceed(what: Int, response: Response<String>?) {

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        setContentView(rootView)
        binding.event = this
        binding.toolbar?.event = this
    }
}
