package com.ixrodex.car;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWTSigner;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.impl.HttpResponseListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for the app's answers, and talking to the backend stand-in as a test or another device. */
public final class TestSupport {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";
    private static final String HOST = "https://localhost:" + AppTestRunner.PORT;

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one of the app's requests on a queue of its own, through its HttpResponseListener: {answer, error message}. */
    public static String[] send(Request<String> request) {
        String[] result = new String[2];
        NoHttp.newRequestQueue(1).add(0, request, new HttpResponseListener<>(null, null, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                result[0] = response.get();
            }

            @Override
            public void onFailed(int what, Response<String> response, String errorMessage) {
                result[1] = String.valueOf(errorMessage);
            }
        }, false, false));
        await(() -> result[0] != null || result[1] != null);
        return result;
    }

    /** A test's own call to the stand-in's admin paths (/stub/...), e.g. "sms/13800000001". */
    public static JSONObject admin(String path) {
        return JSON.parseObject(http("GET", HOST + "/stub/" + path, null, null));
    }

    /** Sets the stand-in back to its seed data. */
    public static void resetBackend() {
        admin("reset");
    }

    /** A request to the backend from another device (its own clientUuid), signed like the app's. */
    public static JSONObject otherDevice(String path, String uid, Map<String, String> body) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("uid", uid);
        claims.put("mobile", PHONE);
        claims.put("exp", System.currentTimeMillis());
        body.put("clientUuid", "other-device");
        String token = new JWTSigner("YOUR_JWT_SECRET").sign(claims);
        return JSON.parseObject(http("POST", HOST + "/v1/" + path, token, JSON.toJSONString(body)));
    }

    private static String http(String method, String url, String token, String body) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("access-token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
