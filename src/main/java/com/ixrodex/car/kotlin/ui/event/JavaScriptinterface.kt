/*
 * Exposes three @JavascriptInterface methods to WebView JavaScript, each taking one string.
 * getResult posts its string to EventBus as a fixed-name MessageEvent. The other two hand their
 * string to AlertDialogUtils.
 */
package com.ixrodex.car.kotlin.ui.event

import android.content.Context
import android.webkit.JavascriptInterface

import com.ixrodex.car.kotlin.eventbus.MessageEvent
import com.ixrodex.car.kotlin.ui.util.AlertDialogUtils
import com.ixrodex.car.util.UIUtils

import org.greenrobot.eventbus.EventBus

class JavaScriptinterface(internal var context: Context) {

    @JavascriptInterface
    fun getResult(obj :String){
        val messageEvent = MessageEvent("com.zdlhcar.car.product.info")
        messageEvent.data = obj
        EventBus.getDefault().post(messageEvent)
    }
    @JavascriptInterface
    fun alertDialog(obj :String){
        // WebView runs bridge methods on a background thread, so the dialog work is posted to the
        // main thread.
        UIUtils.runInMainThread { AlertDialogUtils.instance.init(context, obj) }
    }
    @JavascriptInterface
    fun sendMessage(message :String){
        UIUtils.runInMainThread { AlertDialogUtils.instance.init(context, message) }
    }
}
