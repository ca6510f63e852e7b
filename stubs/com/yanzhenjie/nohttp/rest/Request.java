// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A request whose answer is parsed into a T.
 */
public abstract class Request<T> extends BasicRequest {

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /**
     * Turns the body of the answer into the result.
     *
     * @param contentType the Content-Type header of the answer, or null.
     */
    public abstract T parseResponse(String contentType, byte[] body) throws Exception;

    /**
     * Runs the request on the calling thread. Any answer from the server, whatever its status code, is a result;
     * only a failure to get or parse one is an exception.
     */
    Response<T> execute() {
        HttpURLConnection connection = null;
        try {
            connection = connect();
            int responseCode = connection.getResponseCode();
            InputStream stream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = readAll(stream);
            return new RestResponse<>(responseCode, parseResponse(connection.getContentType(), body), null);
        } catch (Exception e) {
            return new RestResponse<>(-1, null, toNoHttpError(e, url()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (stream == null) return out.toByteArray();
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = stream.read(buffer)) != -1) out.write(buffer, 0, len);
        } finally {
            stream.close();
        }
        return out.toByteArray();
    }
}
