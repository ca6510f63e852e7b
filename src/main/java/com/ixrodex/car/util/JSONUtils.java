package com.ixrodex.car.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具类（fastjson）
 */
public class JSONUtils {

    /**
     * 解析 JSON，多出的字段忽略；json 为空或格式不对时返回 null
     */
    public static <T> T readValue(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtils.e("JSON解析失败: " + e.getMessage());
            return null;
        }
    }

    public static String getJson(Object object) {
        return JSON.toJSONString(object);
    }
}
