/*
 * Shows Android AlertDialogs in the light device theme with a confirm button and an optional
 * cancel button, reporting the user's choice through DialogListener. It also offers a plain notice
 * and a dark dialog built from a custom layout. Callers reach one shared object through instance
 * and call an init overload. Each call builds and shows a new dialog at once, so the context
 * passed must be able to show a window at that moment. Button handlers call the listener first and
 * then dismiss the dialog, and every overload that takes a listener stores it in the listener
 * field, replacing the previous one.
 */
package com.ixrodex.car.kotlin.ui.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixrodex.car.R

class AlertDialogUtils {

    /**
     * Assigned by each init overload that takes a listener; because it is lateinit, reading it
     * before any such call throws.
     */
    internal lateinit var listener: DialogListener
    internal var context: Context? = null

    /**
     * Title-and-message dialog that always has both buttons; unlike the overloads with haveCancel
     * it does not call setCancelable(false), so a back press can close it without running ok() or
     * cancel().
     */
    fun init(context: Context, title: String, message: String, listener: DialogListener) {
        this.listener = listener
        val alertDialog = AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定") { dialog, which ->
                    listener.ok()
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, which ->
                    listener.cancel()
                    dialog.dismiss()
                }
                .create()
        alertDialog.show()
    }

    /**
     * Message-only dialog; haveCancel=false leaves just the confirm button, and
     * setCancelable(false) means the user can leave it only through a button and therefore through
     * a listener callback.
     */
    fun init(context: Context, message: String, listener: DialogListener, haveCancel: Boolean) {
        this.listener = listener
        var alertDialog=AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(message)
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    listener.ok()
                    dialog.dismiss()
                })
        if (haveCancel)
            alertDialog.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
                listener.cancel()
                dialog.dismiss()
            })
        alertDialog.create()
        alertDialog.setCancelable(false)
        // Builder.show() builds the dialog with the buttons and the non-cancelable flag set above
        // and displays it.
        alertDialog.show()
    }

    /**
     * Same as the previous overload plus a title; the title is set on the builder after the
     * buttons, which has no effect on the result because the builder applies everything when
     * show() runs.
     */
    fun init(context: Context, title: String, message: String, listener: DialogListener, haveCancel: Boolean) {
        this.listener = listener
        var alertDialog = AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(message)
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    listener.ok()
                    dialog.dismiss()
                })
        if (haveCancel)
            alertDialog.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
                listener.cancel()
                dialog.dismiss()
            })
        alertDialog.setTitle(title)
        alertDialog.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
    /**
     * Lets the caller choose the confirm label through ok; for example, ok = "Retry" gives a Retry
     * button that still calls listener.ok(), while the cancel label stays fixed.
     */
    fun init(context:Context,title: String, message:String,listener: DialogListener,haveCancel: Boolean,ok: String){
        this.listener = listener
        var alertDialog=AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(message)
                .setPositiveButton(ok, DialogInterface.OnClickListener { dialog, _ ->
                    listener.ok()
                    dialog.dismiss()
                })
        if (haveCancel)
            alertDialog.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ ->
                listener.cancel()
                dialog.dismiss()
            })
        alertDialog.setTitle(title)
        alertDialog.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
    /**
     * Notice with only a confirm button and no callback; it leaves the stored listener unchanged
     * and stays cancelable.
     */
    fun init(context: Context, message: String) {
        val alertDialog = AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(message)
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
        alertDialog.show()
    }

    /**
     * Inflates R.layout.exit_dialog into a dark-themed dialog and writes message into its msg
     * TextView at 16sp. It hides the cancel view, so only make_sure remains, and that button only
     * dismisses the dialog without calling any listener.
     */
    fun initDialog(context:Context,message: String){
        var layout=LayoutInflater.from(context).inflate(R.layout.exit_dialog,null)
        val builder = AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        val dialog = builder.create()
        //把布局设置到dialog中
        dialog.setView(layout)
        // Touching outside does not close the dialog, but setCancelable is left unchanged, so a
        // back press still can.
        dialog.setCanceledOnTouchOutside(false)
        // The !! throws if the inflated layout has no make_sure view.
        layout.findViewById<View>(R.id.make_sure)!!.setOnClickListener { dialog.dismiss() }
        var msg=layout.findViewById<View>(R.id.msg) as TextView
        msg.setTextSize(16f)
        msg.setText(message)
        layout.findViewById<View>(R.id.cancel)!!.setVisibility(View.GONE)
        dialog.show()
    }

    /**
     * Callback pair invoked from the button handlers before the dialog is dismissed.
     */
    interface DialogListener {
        fun ok()
        fun cancel()
    }

    companion object {

        /**
         * Holds the shared object that instance creates on its first read.
         */
        internal var alertDialogUtils: AlertDialogUtils? = null

        @JvmStatic
        val instance: AlertDialogUtils
            get() {
                // The first read allocates the object, and every later read returns that same
                // object.
                if (alertDialogUtils == null) {
                    alertDialogUtils = AlertDialogUtils()
                }
                return alertDialogUtils as AlertDialogUtils
            }
    }
}
