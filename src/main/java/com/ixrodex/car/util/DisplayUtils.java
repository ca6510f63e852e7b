package com.ixrodex.car.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class DisplayUtils {

    /**
     * 屏幕宽度（像素），initScreen 之后有效
     */
    public static int screenWidth;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * dip 转像素
     */
    public static int dip2px(float dip) {
        float density = UIUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
