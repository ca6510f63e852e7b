package com.ixrodex.car.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

/**
 * 请求网络时的等待框
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(STYLE_SPINNER);
        setMessage("正在请求，请稍候…");
    }
}
