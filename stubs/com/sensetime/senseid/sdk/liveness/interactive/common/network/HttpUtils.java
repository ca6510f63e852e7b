// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve: only the members LivenessUtils calls.
// The SDK's own request signing is not public; this signs the request with HMAC-SHA256 of the sorted request values, keyed by the secret.
package com.sensetime.senseid.sdk.liveness.interactive.common.network;

import android.text.TextUtils;

import com.sensetime.senseid.sdk.liveness.interactive.common.util.StringUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HttpUtils {

    private static final int TIMEOUT_MILLIS = 15 * 1000;

    public String getSignature(String timestamp, String contentMd5, String nonce, String accessKey, String accessSecret) {
        String[] values = {timestamp, contentMd5, nonce, accessKey};
        Arrays.sort(values);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accessSecret.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            byte[] signature = mac.doFinal(TextUtils.join("", values).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : signature) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    /** An open POST connection, signed for {@code config}, ready for the caller to write the body. */
    public HttpURLConnection processURLConnection(URL url, String accessKey, String accessSecret, String config) throws IOException {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "key=" + accessKey + ",timestamp=" + timestamp + ",nonce=" + nonce
                + ",signature=" + getSignature(timestamp, StringUtil.md5(config), nonce, accessKey, accessSecret));
        return connection;
    }
}
