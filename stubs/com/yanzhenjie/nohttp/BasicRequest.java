// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * What a string request and a download request share: the url, method, headers, body, TLS settings and cancelling.
 */
public abstract class BasicRequest {

    private final String mUrl;
    private final RequestMethod mRequestMethod;
    private final List<String[]> mHeaders = new ArrayList<>();
    private String mContentType;
    private String mParamsEncoding = "utf-8";
    private String mDefineRequestBody;
    private SSLSocketFactory mSSLSocketFactory;
    private HostnameVerifier mHostnameVerifier;
    private Object mCancelSign;
    private volatile boolean isCanceled;

    protected BasicRequest(String url, RequestMethod requestMethod) {
        mUrl = url;
        mRequestMethod = requestMethod;
    }

    public String url() {
        return mUrl;
    }

    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    /**
     * Adds a header; a name added twice is sent twice.
     */
    public void addHeader(String key, String value) {
        mHeaders.add(new String[]{key, value});
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    /**
     * The charset the body is written in.
     */
    public void setParamsEncoding(String encoding) {
        mParamsEncoding = encoding;
    }

    /**
     * The body is this JSON text, sent as application/json (methods that carry a body only).
     */
    public void setDefineRequestBodyForJson(String jsonBody) {
        mDefineRequestBody = jsonBody;
        if (mContentType == null) mContentType = "application/json";
    }

    public void setSSLSocketFactory(SSLSocketFactory socketFactory) {
        mSSLSocketFactory = socketFactory;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        mHostnameVerifier = hostnameVerifier;
    }

    public void setCancelSign(Object sign) {
        mCancelSign = sign;
    }

    /**
     * Cancels this request if it was given this sign.
     */
    public void cancelBySign(Object sign) {
        if (mCancelSign == sign) cancel();
    }

    /**
     * After this nothing more of the request is delivered.
     */
    public void cancel() {
        isCanceled = true;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Connects, sends the headers and the body, and returns the connection for the caller to read the answer from.
     */
    protected HttpURLConnection connect() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        if (connection instanceof HttpsURLConnection) {
            if (mSSLSocketFactory != null) ((HttpsURLConnection) connection).setSSLSocketFactory(mSSLSocketFactory);
            if (mHostnameVerifier != null) ((HttpsURLConnection) connection).setHostnameVerifier(mHostnameVerifier);
        }
        InitializationConfig config = NoHttp.getInitializeConfig();
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setRequestMethod(mRequestMethod.getValue());
        connection.setInstanceFollowRedirects(true);
        for (String[] header : mHeaders) {
            connection.addRequestProperty(header[0], header[1]);
        }
        if (mContentType != null) {
            String contentType = mContentType.contains("charset") ? mContentType
                    : mContentType + "; charset=" + mParamsEncoding;
            connection.setRequestProperty("Content-Type", contentType);
        }
        if (mRequestMethod.allowRequestBody()) {
            byte[] body = mDefineRequestBody == null ? new byte[0] : mDefineRequestBody.getBytes(mParamsEncoding);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.close();
        } else {
            connection.connect();
        }
        return connection;
    }

    /**
     * NoHttp's error for what the JDK threw, so callers can tell a bad url, an unknown host, a timeout and no network apart.
     */
    protected static Exception toNoHttpError(Exception e, String url) {
        Exception error = e;
        if (e instanceof MalformedURLException) error = new URLError("The url is malformed: " + url + ".");
        else if (e instanceof UnknownHostException) error = new UnKnownHostError("Hostname can not be resolved: " + url + ".");
        else if (e instanceof SocketTimeoutException) error = new TimeoutError("Request time out: " + url + ".");
        else if (e instanceof ConnectException || e instanceof NoRouteToHostException)
            error = new NetworkError("The network is not available: " + url + ".");
        if (error != e) error.initCause(e);
        return error;
    }
}
