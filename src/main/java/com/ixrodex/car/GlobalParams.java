/*
 * Plain public static fields shared across the app. App's location callback overwrites
 * province_id, which starts at "1" and becomes null when the located province has no id.
 */
package com.ixrodex.car;

import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.kotlin.bean.HomeBean;
import com.ixrodex.car.kotlin.bean.HotCarBean;

/**
 * 类名：GlobalParams
 * 包名：com.ixrodex.car
 */
public class GlobalParams {
    public static boolean isPsd = false;
    public static boolean isOnline;//切换线上线下使用
    public static LoginBean.DataBean.UserBean userInfo;//用户信息
    public static String province_id = "1";//用户所在城市 默认是北京
    public static HomeBean homeBean;//用户首页信息
    public static boolean isReload = false;
    public static long nowTime = 0;//当前时间

    public static HotCarBean carBean;
}
