/*
 * Sends a configuration string as the request body to one of two fixed HTTPS endpoints and turns
 * the reply into an HttpResult holding a ResultCode and the body text. Each synchronous request
 * builds its URL with Uri.Builder, gets a connection from the inherited processURLConnection,
 * writes the body, reads the reply and maps the HTTP status to a ResultCode. Network and security
 * failures come back as results instead of thrown exceptions. requestLivenessIDAsync runs the ID
 * request on a new thread through AsyncLivenessIdRequest, which is given this instance.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.network;

import android.net.Uri;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.util.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.UUID;

public abstract class LivenessUtils extends HttpUtils {

    /**
     * Blocks until the whole reply has been read, so it belongs on a worker thread rather than the
     * Android main thread.
     */
    public HttpResult requestAntihack(String accessKey, String accessSecret, String config) {
        long timeStamp = System.currentTimeMillis();
        // A random UUID without its four hyphens leaves 32 hex characters, for example 8-4-4-4-12
        // becomes 32.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        getSignature(String.valueOf(timeStamp), StringUtil.md5(config), nonce, accessKey, accessSecret);
        try {
            Uri.Builder urlBuilder = new Uri.Builder();
            // appendPath encodes each segment separately, giving the path
            // /mobile/liveness/antihack_detection under the fixed authority.
            urlBuilder.scheme("https")
                    .encodedAuthority("service.example")
                    .appendPath("mobile")
                    .appendPath("liveness")
                    .appendPath("antihack_detection");

            URL url = new URL(urlBuilder.build().toString());
            // The key, secret and config are handed over as well, so whatever setup is done there
            // sees the same body that is written below.
            HttpURLConnection connection = processURLConnection(url, accessKey, accessSecret, config);
            OutputStream out = connection.getOutputStream();
            // getBytes() uses the platform default charset, which is UTF-8 on Android; the stream
            // is closed before the response code is read so the body is fully sent first.
            out.write(config.getBytes());
            out.flush();
            out.close();

            int responseCode = connection.getResponseCode();
            // For non-200 replies the body is on the error stream, and getErrorStream can return
            // null when there is none, so an empty stream stands in and the result becomes "".
            InputStream inputStream = responseCode == HttpURLConnection.HTTP_OK ?
                    connection.getInputStream() : connection.getErrorStream();
            if (inputStream == null) inputStream = new ByteArrayInputStream(new byte[0]);
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String temp;
            StringBuilder builder = new StringBuilder();
            // readLine drops line terminators and "\n" is put back after each line, so "a\r\nb"
            // comes out as "a\nb\n".
            while ((temp = br.readLine()) != null) {
                builder.append(temp).append("\n");
            }
            inputStream.close();
            String result = builder.toString();

            ResultCode resultCode;
            // 200 maps to OK, 401 to a key/secret error and 408 to a timeout; every other code,
            // including other 2xx codes such as 201, counts as a server error, while the body is
            // kept in each case.
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    resultCode = ResultCode.OK;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    resultCode = ResultCode.ERROR_API_KEY_SECRET;
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    resultCode = ResultCode.ERROR_NETWORK_TIMEOUT;
                    break;
                default:
                    resultCode = ResultCode.ERROR_SERVER;
            }
            connection.disconnect();
            return new HttpResult(resultCode, result);
        } catch (SocketTimeoutException e) {
            return new HttpResult(ResultCode.ERROR_NETWORK_TIMEOUT, null);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return new HttpResult(ResultCode.ERROR_SERVER, null);
        }
    }

    /**
     * Same flow as requestAntihack, but aimed at /mobile/resource/liveness_data/file and without
     * building a timestamp or nonce.
     */
    public HttpResult requestLivenessID(String accessKey, String accessSecret, String config) {
        try {
            Uri.Builder urlBuilder = new Uri.Builder();
            urlBuilder.scheme("https")
                    .encodedAuthority("service.example")
                    .appendPath("mobile")
                    .appendPath("resource")
                    .appendPath("liveness_data")
                    .appendPath("file");

            URL url = new URL(urlBuilder.build().toString());
            HttpURLConnection connection = processURLConnection(url, accessKey, accessSecret, config);
            OutputStream out = connection.getOutputStream();
            out.write(config.getBytes());
            out.flush();
            out.close();

            int responseCode = connection.getResponseCode();
            InputStream inputStream = responseCode == HttpURLConnection.HTTP_OK ?
                    connection.getInputStream() : connection.getErrorStream();
            if (inputStream == null) inputStream = new ByteArrayInputStream(new byte[0]);

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String temp;
            StringBuilder builder = new StringBuilder();
            while((temp=br.readLine())!=null){
                builder.append(temp).append("\n");
            }
            inputStream.close();
            String result = builder.toString();

            ResultCode resultCode;
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    resultCode = ResultCode.OK;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    resultCode = ResultCode.ERROR_API_KEY_SECRET;
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    resultCode = ResultCode.ERROR_NETWORK_TIMEOUT;
                    break;
                default:
                    resultCode = ResultCode.ERROR_SERVER;
            }
            connection.disconnect();
            return new HttpResult(resultCode, result);
        } catch (SocketTimeoutException e) {
            return new HttpResult(ResultCode.ERROR_NETWORK_TIMEOUT, null);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return new HttpResult(ResultCode.ERROR_SERVER, null);
        }
    }

    /**
     * Returns at once and starts one new thread per call; this instance is shared with that
     * thread.
     */
    public void requestLivenessIDAsync(String accessKey, String accessSecret, String config) {
        new Thread(new AsyncLivenessIdRequest(this, accessKey, accessSecret, config)).start();
    }

}
