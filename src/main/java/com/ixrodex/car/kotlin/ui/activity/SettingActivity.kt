/*
 * Settings screen whose bound buttons call the SettingListener methods here to open the about,
 * password and gesture screens or to log out. The layout is inflated and bound lazily, then shown
 * in onActivityCreate, which also registers this activity on the default EventBus; onDestroy
 * unregisters it. Logging out clears the stored user, resets three GlobalParams flags and posts
 * "out_login", which closes this screen and any other subscriber that finishes on that message.
 */
package com.ixrodex.car.kotlin.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixrodex.car.GlobalParams
import com.ixrodex.car.R
import com.ixrodex.car.databinding.SettingActivityBinding
import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.event.SettingListener
import com.ixrodex.car.kotlin.ui.util.AlertDialogUtils
import com.ixrodex.car.kotlin.ui.util.UserUtils
import com.ixrodex.car.ui.activity.GestureEditActivity
import com.ixrodex.car.ui.activity.GestureVerifyActivity
import com.ixrodex.car.util.StatusBarUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity(), SettingListener {
    companion object {
        /**
         * Passed as the "from" extra to GestureVerifyActivity to name this screen as the caller.
         */
        const val SETTING_ACTIVITY_NAME: String = "SettingActivity"
    }

    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.setting_activity, null)
    }

    /**
     * Binds the already inflated rootView, so the binding and setContentView(rootView) share one
     * view tree.
     */
    val binding: SettingActivityBinding by lazy {
        DataBindingUtil.bind<SettingActivityBinding>(rootView)
    }

    override fun back(v: View?) {
        finish()
    }

    override fun about(v: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    override fun outLogin(v: View) {
        AlertDialogUtils.instance.init(this, "确认重新登录",
                object : AlertDialogUtils.DialogListener {
                    override fun cancel() {

                    }

                    // Runs only on confirmation, because cancel does nothing. The posted event
                    // also reaches this activity's own eventMsg, which finishes it as well.
                    override fun ok() {
                        UserUtils.clean()
                        EventBus.getDefault().post(MessageEvent("out_login"))
                        GlobalParams.isOnline = false
                        GlobalParams.isReload = true
                        GlobalParams.isPsd = false
                        finish()
                    }
                }, true)
    }

    override fun setTitle(): String {
        return UIUtils.getString(R.string.settings)
    }

    override fun changePWD(v: View) {
        val intent = Intent(this, ChangePwdActivity::class.java)
        startActivity(intent)
    }

    override fun changeGesture(v: View) {
        val gpsd = UserUtils.gpwd
        // With no stored gesture the user creates one directly; an existing gesture is verified
        // first.
        if (gpsd.isEmpty()) {
            val intent = Intent(this, GestureEditActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, GestureVerifyActivity::class.java)
            intent.putExtra("from", SETTING_ACTIVITY_NAME)
            intent.putExtra("title", "设置手势密码")
            startActivity(intent)
        }
    }

    override fun onSucceed(what: Int, response: Response<String>?) {
    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange))
        binding.toolbar?.setEvent(this)
        binding.setEvent(this)
        setContentView(rootView)
        // onResume runs after creation and sets this label again from string resources, so its
        // text is what finally shows.
        val tvGesture = findViewById<TextView>(R.id.tvGesture)!!
        tvGesture.setText(if (TextUtils.isEmpty(UserUtils.gpwd)) "设置手势密码" else "修改手势密码")
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(msg: MessageEvent) {
        if (msg.msg == "out_login") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads gpwd whenever the screen returns to the foreground, so the label follows a
        // gesture created or changed in the screens that changeGesture opens.
        binding.tvGesture.setText(UIUtils.getString(if (UserUtils.gpwd.isEmpty()) R.string.set_gesture else R.string.change_gesture))
    }


}
