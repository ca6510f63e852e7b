package com.ixrodex.car.net;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * <p>Http回调Listener。</p>
 */
public interface HttpListener<T> {
    /**
     * 成功。
     *
     * @param what     用来标志请求, 当多个请求使用同一个Listener时, 可以用来标志决定对那个请求作响应.
     * @param response 响应结果。
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 失败。
     *
     * @param what         用来标志请求, 当多个请求使用同一个Listener时, 可以用来标志决定对那个请求作响应.
     * @param response     响应结果。
     * @param errorMessage 错误信息。
     */
    void onFailed(int what, Response<T> response, String errorMessage);

}
