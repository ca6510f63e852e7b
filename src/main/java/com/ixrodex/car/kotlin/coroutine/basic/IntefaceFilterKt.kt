/*
 * Runs a blocking HTTPS filter check inside a coroutine. interfaceFilter starts a suspend block
 * whose context holds AsyncContext, so resumptions are posted to the main thread. Inside that
 * block, startFilter suspends, runs its lambda on the shared pool and resumes with the value or
 * the exception. startInterfaceFilter is the blocking call meant for that lambda.
 */
@file:JvmName("IntefaceFilterKt")

package com.ixrodex.car.kotlin.coroutine.basic

import android.os.Build
import com.alibaba.fastjson.JSON
import com.ixrodex.car.kotlin.bean.InterfaceFilterBean
import com.ixrodex.car.kotlin.coroutine.async.AsyncTask
import com.ixrodex.car.net.RequestParam
import com.ixrodex.car.util.JSONUtils
import com.ixrodex.car.util.LogUtils
import com.ixrodex.car.util.UIUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.experimental.startCoroutine
import kotlin.coroutines.experimental.suspendCoroutine

fun interfaceFilter(block: suspend () -> Unit) {
    block.startCoroutine(ContextContinuation(AsyncContext()))
}

suspend fun <T> startFilter(block: () -> T) = suspendCoroutine<T> { continuation ->
    AsyncTask{
        try {
            // Exceptions from block() are caught and passed on through resumeWithException, so
            // they surface at the startFilter call site.
            continuation.resume(block())
        } catch (e : Exception){
            continuation.resumeWithException(e)
        }
    }.execute()
}

fun startInterfaceFilter(url: String,param:HashMap<String,String>):Boolean{
    // Writes the client fields into the caller's own map, so the map passed in is changed.
    param["clientUuid"] = UIUtils.getUUID()
    param["clientVersion"] = Build.VERSION.RELEASE
    param["clientOs"] = "android"
    param["remoteIp"] = UIUtils.getPsdnIp()
    val conn = URL(url).openConnection() as HttpsURLConnection
    conn.requestMethod = "POST"
    conn.setRequestProperty("access-token", RequestParam.getToken())
    conn.setRequestProperty("Content-Type", "application/Json; charset=UTF-8")
    conn.doOutput = true
    conn.connectTimeout = 30000
    conn.readTimeout = 30000
    conn.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
    conn.sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    val os = conn.outputStream
    os.write(JSON.toJSONString(param).toByteArray())
    os.flush()
    os.close()
    var result : Any? = null
    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
        val br = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
        // Only the first line of the body is read and parsed.
        val resultStr = br.readLine()
        LogUtils.i("拿到的结果: $resultStr")
        result = JSONUtils.readValue(resultStr, InterfaceFilterBean::class.java)
        br.close()
    }
    conn.disconnect()
    // A non-200 response leaves result null, so this cast throws. Under startFilter, that
    // exception goes back to the suspended caller.
    result as InterfaceFilterBean
    if (result.data != null){
        // Returns true only when data.result equals 1. A missing data field gives false.
        return result.data!!.result == 1
    }
    return false
}
