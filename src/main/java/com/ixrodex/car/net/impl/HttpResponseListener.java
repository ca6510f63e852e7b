/*
 * Wraps a NoHttp response callback so a request can show a wait dialog and have its result
 * screened before it reaches the app's HttpListener. The dialog is created in the constructor,
 * shown in onStart and dismissed in onFinish. A successful HTTP response is still parsed as
 * BaseBean, and it goes to the callback as a failure with a readable message unless its code field
 * is 200. Transport errors show a toast for known types and then go to the callback's onFailed
 * with a generic message.
 */
package com.ixrodex.car.net.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixrodex.car.R;
import com.ixrodex.car.bean.BaseBean;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;
import com.ixrodex.car.view.dialog.WaitDialog;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * T is the response body type; bodies that are not Strings are serialized to JSON before they are
 * checked.
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {
    /**
     * Dialog.
     */
    private WaitDialog mWaitDialog;

    /**
     * Request.
     */
    private Request<?> mRequest;

    /**
     * Result of callback.
     */
    private HttpListener<T> callback;
    /**
     * Read only in onStart, where it is non-null whenever mWaitDialog is, because the dialog is
     * only built from a non-null context.
     */
    private Activity mActivity;

    /**
     * @param context    context用来实例化dialog.
     * @param request    请求对象.
     * @param callback   回调函数.
     * @param canCancel  是否允许用户取消请求.
     * @param isLoading  是否显示dialog.
     */
    public HttpResponseListener(Activity context, Request<?> request,
                                HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        this.mActivity = context;
        this.mRequest = request;
        if (context != null && isLoading) {
            mWaitDialog = new WaitDialog(context);
            mWaitDialog.setCancelable(canCancel);
            // When the user cancels the dialog (possible only if canCancel is true), the request
            // is cancelled as well as the dialog being closed.
            mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mWaitDialog.dismiss();
                    mRequest.cancel();
                }
            });
        }

        this.callback = callback;
    }

    /**
     * 开始请求, 这里显示一个dialog.
     */
    @Override
    public void onStart(int what) {
        // Does not show the dialog while the activity is finishing, and does not show it again
        // when it is already visible.
        if (mWaitDialog != null && !mActivity.isFinishing() && !mWaitDialog.isShowing())
            mWaitDialog.show();
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        if (mWaitDialog != null && mWaitDialog.isShowing())
            mWaitDialog.dismiss();
    }

    /**
     * 成功回调的方法，用户需要通过判断what拿到对应的标记.
     * @param what     标记.
     * @param response 响应结果.
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (this.callback != null) {
            // Turns the body into a JSON string. String bodies are used as they are, and other
            // types are serialized with JSONUtils.
            String json = "";
            if (response.get() instanceof String)
                json = response.get().toString();
            else
                json = JSONUtils.getJson(response.get());
            LogUtils.d("获取到的json = " + json);
            LogUtils.d("What = " + what);
            // Only the envelope is parsed here, and the callback still receives the original,
            // untouched response.
            BaseBean baseBean = JSONUtils.readValue(json, BaseBean.class);
            if (baseBean != null) {
                // Example: code 3002 goes to onFailed with the wrong-password text. Code 5000 has
                // no mapping, so the lookup gives an empty message and the server's own msg is
                // passed instead.
                if (baseBean.getCode() == 200) {
                    this.callback.onSucceed(what, response);
                } else {
                    String error = ErrorCodeMsg.getErrorCodeMsg(baseBean.getCode());
                    this.callback.onFailed(what, response, TextUtils.isEmpty(error)?baseBean.getMsg():error);
                }
            } else {
                // A body that cannot be parsed into BaseBean is reported with a fixed data-error
                // message.
                this.callback.onFailed(what, response, "数据有误");
            }
        }
    }

    /**
     * 失败回调的方法，用户可以检查错误原因.
     */
    @Override
    public void onFailed(int what, Response<T> response) {
        LogUtils.e("错误URL what = " + what);
        Exception exception = response.getException();
        // Known NoHttp exception types each show their own string resource. Any other exception
        // shows no toast but still reaches the callback below.
        if (exception instanceof NetworkError) {// 网络不好
            UIUtils.showToastSafe(R.string.error_please_check_network);
        } else if (exception instanceof TimeoutError) {// 请求超时
            UIUtils.showToastSafe(R.string.error_timeout);
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            UIUtils.showToastSafe(R.string.error_not_found_server);
        } else if (exception instanceof URLError) {// URL是错的
            UIUtils.showToastSafe(R.string.error_url_error);
        } else if (exception instanceof NotFoundCacheError) {
            // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
            UIUtils.showToastSafe(R.string.error_not_found_cache);
        }
        LogUtils.e("错误：" + exception.getMessage());
        // The callback gets the same generic message for every exception type; the specific cause
        // is only logged and toasted.
        if (this.callback != null) {
            this.callback.onFailed(what, response, "数据异常");
        }
    }
}
