/*
 * Sets up process-wide state when the application starts and exposes it through static getters.
 * When the class loads, the build mode is fixed from ConstanValue.BASE_URL. onCreate then builds
 * the province lookup maps and the request-code list from ConstanValue, and configures analytics,
 * the HTTP client and push registration. It also records the main thread, derives a device
 * identifier, and starts a location fix whose province is written to GlobalParams.province_id.
 * Until onCreate has run, the static getters return their initial values: -1, 0 or null.
 */
package com.ixrodex.car;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class App extends Application {
    private static int mMainThreadId = -1;
    private static Looper mMainLooper;
    private static Handler mMainThreadHandler;
    private static Thread mMainThread;
    private static int mDebuggable = 0;
    private static Context mContext;
    private static String UUID;//唯一的识别号
    private AMapLocationClient mLocationClient = null;
    /**
     * The "DEBUG" initializer runs first; the static block below then overwrites it.
     */
    private static String curBuild = "DEBUG";

    static {
        // BASE_URL defaults to the first of these two addresses. The build is therefore RELEASE
        // unless the ixrodex.base_url system property names some other URL.
        if (ConstanValue.BASE_URL.equals("https://api.backend.example/v1/") || ConstanValue.BASE_URL.equals("https://api.sandbox.backend.example/v1/")) {
            curBuild = "RELEASE";
        } else {
            curBuild = "DEBUG";
        }
    }

    /**
     * curBuild only ever holds "RELEASE" or "DEBUG", so exactly one of isRelease and isDebug is
     * true.
     */
    public static boolean isRelease() {
        return curBuild.equals("RELEASE");
    }

    public static boolean isDebug() {
        return curBuild.equals("DEBUG");
    }

    public static Map<String, String> getCityData_keyCity() {
        return cityData_keyCity;
    }

    public static Map<String, String> getCityData_keyID() {
        return cityData_keyID;
    }

    /**
     * Both maps are null until onCreate fills them.
     */
    private static Map<String, String> cityData_keyCity;
    private static Map<String, String> cityData_keyID;
    public static List<Integer> urlWhatList;

    public void onCreate() {
        super.onCreate();
        cityData_keyCity = new HashMap<>();
        cityData_keyID = new HashMap<>();
        // Pairs the two arrays by index in both directions. For example, index 0 maps "北京市" to "1"
        // in cityData_keyCity and "1" back to "北京市" in cityData_keyID. province_id must be at
        // least as long as province, or this loop throws.
        for (int i = 0; i < ConstanValue.province.length; i++) {
            cityData_keyCity.put(ConstanValue.province[i], ConstanValue.province_id[i]);
            cityData_keyID.put(ConstanValue.province_id[i], ConstanValue.province[i]);
        }

        urlWhatList = new ArrayList<>();
        for (int i = 0; i < ConstanValue.urlsWhat.length; i++) {
            urlWhatList.add(ConstanValue.urlsWhat[i]);
        }

        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //获取设备信息
        getDeviceInfo(this);
        // Connection and read timeouts are both 1000 * 30 = 30,000 ms, that is 30 seconds.
        InitializationConfig config = InitializationConfig.newBuilder(this)
                .connectionTimeout(1000 * 30)
                .readTimeout(1000 * 30)
                .build();
        NoHttp.initialize(config);
        mContext = getApplicationContext();
        // onCreate runs on the main thread, so these calls capture that thread. The no-argument
        // Handler binds to the calling thread's Looper.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        mMainThreadHandler = new Handler();
        mMainLooper = getMainLooper();
        App.mDebuggable = 0;

        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtils.d("DeviceToken : " + deviceToken);
                // Attaches the current user id as the push alias once registration reports
                // success.
                mPushAgent.addAlias(UserUtils.getUid(), ConstanValue.ALIAS_TYPE, (b, s) -> LogUtils.i("b :" + b + "  $$$$$  " + "s :" + s));
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.i("s :" + s + "  $$$$$  " + "s1 :" + s1);
            }
        });
        // Also attaches the alias right away, without waiting for the registration callback.
        mPushAgent.addAlias(UserUtils.getUid(), ConstanValue.ALIAS_TYPE, (b, s) -> LogUtils.i("b :" + b + "  $$$$$  " + "s :" + s));

        // Any exception from getUUIDStr, not only a permission failure, leads to the fallback
        // identifier.
        try {
            UUID = getUUIDStr();
        } catch (Exception e) {
            e.printStackTrace();// 没有读取手机状态的权限：用本机的 ANDROID_ID 区分设备
            UUID = "ZDLH" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }

        //声明定位回调监听器
        AMapLocationListener mAMapLocationListener = amapLocation -> {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (!TextUtils.isEmpty(amapLocation.getProvince())) {
                        // A province name missing from cityData_keyCity makes get return null, and
                        // that null is stored in GlobalParams.province_id.
                        GlobalParams.province_id = cityData_keyCity.get(amapLocation.getProvince());
                        // Stops updates after the first successful fix that names a province.
                        // mLocationClient is assigned before startLocation, so it is non-null
                        // whenever this callback runs.
                        mLocationClient.stopLocation();
                    }
                }
            }
        };

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate. That lets MultiDex.install run before onCreate's
        // code loads any class from a secondary dex file.
        MultiDex.install(this);
    }

    /**
     * 获取Uuid
     */
    public static String getUUID() {
        return UUID;
    }

    /**
     * 获取ID
     */
    private String getUUIDStr() {
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Prefixing "" turns a null result into the string "null", so the hashCode calls below
        // cannot hit a null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The most significant 64 bits come from the ANDROID_ID hash. The least significant bits
        // combine the device id hash, shifted into the upper 32 bits, with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(), (long) tmDevice.hashCode() << 32 | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = "";
        }
        return uniqueId;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static Looper getAppMainLooper() {
        return mMainLooper;
    }

    public static int getDebuggable() {
        return App.mDebuggable;
    }

    public static Context getContext() {
        return mContext;
    }

    public static boolean checkPermission(Context context, String permission) {
        //6.0才用动态权限
        boolean result = false;
        // On API 23 and later, runtime permissions are checked through
        // Context.checkSelfPermission, called by reflection. Any reflection failure counts as
        // denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            // Below API 23, this checks whether the package was granted the permission at install
            // time.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // The device id is read only when permission is held, so the TelephonyManager call
            // does not fail for lack of it.
            if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                device_id = tm.getDeviceId();
            }
            String mac = null;
            FileReader fstream = null;
            try {
                // Falls back from wlan0 to eth0. If eth0 is missing too, that
                // FileNotFoundException reaches the outer catch and the method returns null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);
                    // Only the first line of the address file is used.
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // JSONObject.put with a null value removes the key, so the JSON has no "mac" entry
            // when no address was read.
            json.put("mac", mac);
            // The device id falls back in order: telephony id, then MAC, then ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            LogUtils.d("json === " + json.toString());
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
