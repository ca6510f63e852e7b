// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
// Unlike NoHttp's, whose factory accepts any certificate, this one trusts what the platform trusts.
package com.yanzhenjie.nohttp.ssl;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SSLUtils {

    public static SSLSocketFactory defaultSSLSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
