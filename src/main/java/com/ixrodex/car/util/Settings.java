package com.ixrodex.car.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixrodex.car.ConstanValue;

import java.util.Arrays;

/**
 * 活体检测的设置：难度和动作序列
 */
public class Settings {

    private static final int DIFFICULTY_NORMAL = 2;//默认难度
    private static final String[] MOTIONS = {"BLINK", "MOUTH", "NOD", "YAW"};//动作名，下标即动作代码

    /**
     * 活体检测的难度
     */
    public static int getDifficulty(Context context) {
        return getSP(context).getInt(ConstanValue.COMPLEXITY, DIFFICULTY_NORMAL);
    }

    /**
     * 活体检测的动作序列，如 "BLINK MOUTH NOD YAW" 转为动作代码
     */
    public static int[] getSequencesInt(Context context) {
        String[] names = getSP(context).getString(ConstanValue.DETECTLIST, ConstanValue.DEFAULTDETECTLIST).trim().split("\\s+");
        int[] sequences = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            sequences[i] = Arrays.asList(MOTIONS).indexOf(names[i]);
        }
        return sequences;
    }

    private static SharedPreferences getSP(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
