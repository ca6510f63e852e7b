package com.ixrodex.car.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixrodex.car.App;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.GlobalParams;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TimeZone;

/**
 * 界面相关的工具类
 */
public class UIUtils {

    private static final String SPLASH_URL = "splashUrl";
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return App.getContext();
    }

    /**
     * 应用的配置文件
     */
    public static SharedPreferences getSP() {
        return getContext().getSharedPreferences(ConstanValue.SPCONFIG, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        getSP().edit().putLong(key, value).apply();
    }

    /**
     * 保存启动页广告的链接
     */
    public static void putSplashUrl(String url) {
        getSP().edit().putString(SPLASH_URL, url).apply();
    }

    public static String getSplashUrl() {
        return getSP().getString(SPLASH_URL, "");
    }

    public static String getUUID() {
        return App.getUUID();
    }

    /**
     * 本机的IPv4地址，取不到时为空字符串
     */
    public static String getPsdnIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> addresses = intf.getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("getPsdnIp: " + e);
        }
        return "";
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    public static int dip2px(int dip) {
        return DisplayUtils.dip2px(dip);
    }

    private static boolean isRunInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行，当前就是主线程时立即执行
     */
    public static void runInMainThread(Runnable runnable) {
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 在任何线程都可以弹出吐司
     */
    public static void showToastSafe(final String str) {
        runInMainThread(() -> Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show());
    }

    public static void showToastSafe(int resId) {
        showToastSafe(getString(resId));
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 隐藏软键盘
     */
    public static void goneKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 服务器时间（启动页取到的），没有时用本机时间
     */
    private static long now() {
        return GlobalParams.nowTime > 0 ? GlobalParams.nowTime : System.currentTimeMillis();
    }

    private static long beijingTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * 节日图标的时间是否已过（2018年元宵节之后用默认图标）
     */
    public static boolean isTimeOut() {
        return now() >= beijingTime(2018, 3, 3);
    }

    /**
     * 是否情人节（2018-02-14，北京时间）
     */
    public static boolean checkTimeForValentineDay() {
        long now = now();
        return now >= beijingTime(2018, 2, 14) && now < beijingTime(2018, 2, 15);
    }

    /**
     * 图片服务器按宽度取图
     */
    public static String getImagePicPath(String path, float width) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return path + "&img_size=" + (int) width + "XN";
    }

    /**
     * 按文件名排序
     */
    public static ArrayList<String> sort(ArrayList<String> list) {
        Collections.sort(list);
        return list;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return byteArray2Base64(baos.toByteArray());
    }

    public static String byteArray2Base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
