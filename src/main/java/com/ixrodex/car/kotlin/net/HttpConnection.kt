/*
 * Sends a string map as a JSON body in an HTTPS POST and turns a 200 reply into an object of the
 * requested class. The caller's map is changed in place: four client fields are added before it is
 * serialized, and they overwrite any entries with the same keys. Each call opens, writes, reads
 * and closes its own connection, so calls share no state.
 */
package com.ixrodex.car.kotlin.net

import android.os.Build
import com.alibaba.fastjson.JSON
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.ssl.SSLUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class HttpConnection {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun <T> sendPostRequest(url: String, param: HashMap<String, String>, clz: Class<T>): T? {
            param["clientUuid"] = UIUtils.getUUID()
            param["clientVersion"] = Build.VERSION.RELEASE
            param["clientOs"] = "android"
            param["remoteIp"] = UIUtils.getPsdnIp()
            val urlWeb = URL(url)
            // The cast requires the URL to open an HTTPS connection; any other connection type
            // throws ClassCastException before a request is sent.
            val connection = urlWeb.openConnection() as HttpsURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("access-token", RequestParam.getToken())
            connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8")
            connection.doOutput = true
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            connection.setSSLSocketFactory(SSLUtils.defaultSSLSocketFactory())
            // Opening the output stream commits the request, so every request property and setting
            // must be applied above this line.
            val os = connection.outputStream
            os.write(JSON.toJSONString(param).toByteArray(Charsets.UTF_8))
            os.flush()
            os.close()
            var result: T? = null
            // Any status other than 200 leaves the result null, and the body is not read.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val br = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                // Only the first line of the body is read and parsed.
                val resultStr = br.readLine()
                LogUtils.i("拿到的结果: " + resultStr)
                result = JSONUtils.readValue(resultStr, clz)
                br.close()
            }
            connection.disconnect()
            return result
        }
    }
}
