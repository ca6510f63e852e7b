/*
 * Builds a network-error view from toast_net_layout on the first call and keeps it in
 * companion-level state, together with the application context and WindowManager. The isShow flag
 * makes every later call return at once.
 */
package com.ixrodex.car.kotlin.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import com.ixrodex.car.R
import com.ixrodex.car.util.UIUtils

class ToastNet {
    companion object {
        private var isShow = false

        //上下文引用
        private lateinit var mContext: Context

        //WindowManager引用
        private lateinit var mWindowManager: WindowManager

        //View 引用
        private lateinit var mRootView: View

        /**
         * 网络异常提示
         */
        @JvmStatic
        fun showNetError(context: Context) {
            if (isShow) {
                return
            }
            // Set before the setup work, so a second call returns at once even if this one fails
            // partway.
            isShow = true
            mContext = context.applicationContext
            mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mRootView = setUpView(context)
            val params = WindowManager.LayoutParams()
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT

        }

        @JvmStatic
        private fun setUpView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.toast_net_layout, null)
            val rlRoot = view.findViewById<RelativeLayout>(R.id.rlRoot)!!
            // Tapping the root only shows a toast through UIUtils.
            rlRoot.setOnClickListener {
                UIUtils.showToastSafe("我要打开设置页面")
            }
            return view
        }
    }
}
