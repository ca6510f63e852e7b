package com.ixrodex.car.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.ixrodex.car.kotlin.util.SystemUtils;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.impl.HttpResponseListener;
import com.ixrodex.car.util.SSLContextUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import javax.net.ssl.SSLContext;

/**
 * 启动页的父类：网络请求队列（随页面销毁），可去掉标题栏
 */
public abstract class BaseActivity1 extends Activity implements HttpListener<String> {

    /**
     * NoHttp队列,务必在onDestroy销毁
     */
    private RequestQueue mQueue;

    /**
     * 本页面请求的取消标识
     */
    private final Object sign = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isNoTitle()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        mQueue = NoHttp.newRequestQueue(Runtime.getRuntime().availableProcessors() + 1);
        SystemUtils.INSTANCE.addActivity(this);
        onActivityCreate(savedInstanceState);
    }

    /**
     * 是否去掉标题栏
     */
    protected boolean isNoTitle() {
        return false;
    }

    protected abstract void onActivityCreate(Bundle savedInstanceState);

    /**
     * @param what      请求的唯一标识
     * @param callback  异步回调
     * @param canCancel 转圈对话框能否取消（取消时请求也取消）
     * @param isLoading 是否显示转圈对话框
     */
    public <T> void request(int what, Request<T> request, HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        SSLContext sslContext = SSLContextUtil.getDefaultSSLContext();
        if (sslContext != null)
            request.setSSLSocketFactory(sslContext.getSocketFactory());// 设置证书。
        request.setHostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);// 设置主机名验证。
        request.setCancelSign(sign);
        mQueue.add(what, request, new HttpResponseListener<>(this, request, callback, canCancel, isLoading));
    }

    @Override
    protected void onDestroy() {
        mQueue.cancelBySign(sign);
        mQueue.stop();
        SystemUtils.INSTANCE.removeActivity(this);
        super.onDestroy();
    }
}
