package com.ixrodex.car.util;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS 证书工具类：信任系统（或 javax.net.ssl.trustStore 指定）的证书
 */
public class SSLContextUtil {

    /**
     * 主机名验证：系统默认的验证
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private static SSLContext sslContext;

    /**
     * 用系统默认的信任证书的 SSLContext，创建失败时返回 null
     */
    public static synchronized SSLContext getDefaultSSLContext() {
        if (sslContext == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, factory.getTrustManagers(), null);
                sslContext = context;
            } catch (Exception e) {
                LogUtils.e("SSLContext: " + e);
            }
        }
        return sslContext;
    }
}
