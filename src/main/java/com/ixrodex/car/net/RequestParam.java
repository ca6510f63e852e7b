/*
 * Builds NoHttp string requests for the server, each with an access-token header holding a JWT
 * whose claims are the user's uid, mobile and an exp time, signed with JWTSigner. The POST variant
 * adds client id, OS version, platform and IP entries to the caller's map and sends it as a JSON
 * body. The GET-style variants append each argument to the URL as a path segment. getFilterParam
 * builds a similar base parameter map for callers to fill in.
 */
package com.ixrodex.car.net;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.auth0.jwt.JWTSigner;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParam {

    public static String getToken() {
        Map<String, Object> claims = new HashMap<>();
        claims.put("uid", UserUtils.getUid());
        claims.put("mobile", UserUtils.getPhone());
        // exp is the signing time in milliseconds; getToken2 uses seconds, so a clock of 1 500 000
        // ms gives exp 1500 there.
        claims.put("exp", System.currentTimeMillis());
        JWTSigner jwtSigner = new JWTSigner("YOUR_JWT_SECRET");
        return jwtSigner.sign(claims);
    }

    public static String getToken2() {
        Map<String, Object> claims = new HashMap<>();
        claims.put("uid", UserUtils.getUid());
        claims.put("mobile", UserUtils.getPhone());
        claims.put("exp", System.currentTimeMillis() / 1000);
        JWTSigner jwtSigner = new JWTSigner("YOUR_JWT_SECRET");
        return jwtSigner.sign(claims);
    }

    /**
     * Writes the four client entries into the caller's map, so the map must be mutable and any
     * entries it already has under those keys are replaced.
     */
    public static Request<String> getRequest(String url, Map<String, String> params) {
        LogUtils.i("访问服务器的URL==" + url);
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        params.put("clientUuid", UIUtils.getUUID());
        params.put("clientVersion", Build.VERSION.RELEASE);
        params.put("clientOs", "android");
        params.put("remoteIp", UIUtils.getPsdnIp());
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        // Uses the token with a millisecond exp; every request builder here does the same.
        request.addHeader("access-token", getToken());
        return request;
    }

    public static HashMap<String, String> getFilterParam(String uid) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("uid", uid);
        param.put("clientUuid", UIUtils.getUUID());
        param.put("clientVersion", Build.VERSION.RELEASE);
        param.put("clientOs", "android");
        return param;
    }

    /**
     * Appends each parameter as a raw path segment: url "/car" with ["12", "3"] becomes
     * "/car/12/3"; an empty list leaves the URL unchanged.
     */
    public static Request<String> getRequest(String url, List<String> params) {
        StringBuilder stringBuilder = new StringBuilder(url);
        for (String param : params) {
            stringBuilder.append("/").append(param);
        }
        LogUtils.i("访问服务器的--GET URL==" + stringBuilder.toString());
        Request<String> request = NoHttp.createStringRequest(stringBuilder.toString(), RequestMethod.GET);
        request.addHeader("access-token", getToken());
        request.setContentType("application/json;charset=UTF-8");
        request.setParamsEncoding("utf8");
        return request;
    }

    /**
     * Same URL building as the List overload, but the HTTP method is chosen by the caller.
     */
    public static Request<String> getRequest(String url, List<String> params, RequestMethod requestMethod) {
        StringBuilder stringBuilder = new StringBuilder(url);
        for (String param : params) {
            stringBuilder.append("/").append(param);
        }
        LogUtils.i("访问服务器的--GET URL==" + stringBuilder.toString());
        Request<String> request = NoHttp.createStringRequest(stringBuilder.toString(), requestMethod);
        request.addHeader("access-token", getToken());
        request.setContentType("application/json;charset=UTF-8");
        request.setParamsEncoding("utf8");
        try {
            URLEncoder.encode(stringBuilder.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Varargs form of the GET builder; calling it with no parameters requests the bare URL.
     */
    public static Request<String> getRequest(String url, String... params) {
        StringBuilder stringBuilder = new StringBuilder(url);
        for (String param : params) {
            stringBuilder.append("/").append(param);
        }
        LogUtils.i("访问服务器的--GET URL==" + stringBuilder.toString());
        Request<String> request = NoHttp.createStringRequest(stringBuilder.toString(), RequestMethod.GET);
        request.addHeader("access-token", getToken());
        request.setContentType("application/json;charset=UTF-8");
        request.setParamsEncoding("utf8");
        try {
            URLEncoder.encode(stringBuilder.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }
}
