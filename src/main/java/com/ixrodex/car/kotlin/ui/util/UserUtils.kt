/*
 * Exposes per-user values as static properties, each reading and writing its own string or long
 * key in the store returned by UIUtils.getSP(). Getters fall back to an empty string, or to 0 for
 * lastTime, when the key is absent. Every setter except gpwd and lastTime ignores null or empty
 * input, so those six values cannot be blanked through their setters. clean() erases values, and
 * it removes every key in that store, not only the ones named here.
 */
package com.ixrodex.car.kotlin.ui.util

import android.text.TextUtils
import com.ixrodex.car.util.UIUtils
import kotlin.jvm.JvmStatic

class UserUtils {

    companion object {


        /**
         * 保存的用户真实姓名
         */
        @JvmStatic
        var userRealName: String?
            get() {
                val p = UIUtils.getSP()
                // Unlike the other string getters, this one has no ?: fallback, so its type stays
                // nullable for callers.
                return p.getString("userRealName", "")
            }
            set(value) {
                // Null or empty names are skipped and the previous value stays; for example,
                // setting "" after "abc" still reads back "abc".
                if (!TextUtils.isEmpty(value)) {
                    val p = UIUtils.getSP()
                    val edit = p.edit()
                    edit.putString("userRealName", value)
                    edit.apply()
                    edit.commit()
                }
            }



        /**
         * 保存的用户Id
         */
        @JvmStatic
        var uid: String
            get() {
                val p = UIUtils.getSP()
                // The ?: "" turns a missing or null value into an empty string, so callers never
                // receive null.
                return p.getString("uid", "") ?: ""
            }
            set(uid) {
                // Same rule as userRealName: a blank uid never overwrites a stored one.
                if (!TextUtils.isEmpty(uid)) {
                    val p = UIUtils.getSP()
                    val edit = p.edit()
                    edit.putString("uid", uid)
                    edit.apply()
                    edit.commit()
                }
            }


        /**
         * 保存的真实姓名
         */
        @JvmStatic
        var realName: String
            get() {
                val p = UIUtils.getSP()
                return p.getString("realName", "") ?: ""
            }
            set(value) {
                if (!TextUtils.isEmpty(value)) {
                    val p = UIUtils.getSP()
                    val edit = p.edit()
                    edit.putString("realName", value)
                    edit.apply()
                    edit.commit()
                }
            }

        /**
         * 保存的客户Id
         */
        @JvmStatic
        var customerId: String
            get() = UIUtils.getSP().getString("customerId", "") ?: ""
            set(value) {
                if (!TextUtils.isEmpty(value)) {
                    val p = UIUtils.getSP()
                    val edit = p.edit()
                    edit.putString("customerId", value)
                    edit.apply()
                    edit.commit()
                }
            }

        /**
         * 获取保存的用户手机号码
         */
        @JvmStatic
        var phone: String
            get() {
                val p = UIUtils.getSP()
                return p.getString("phone", "") ?: ""
            }
            set(phone) {
                if (!TextUtils.isEmpty(phone)) {
                    val p = UIUtils.getSP()
                    val edit = p.edit()
                    edit.putString("phone", phone)
                    edit.apply()
                    edit.commit()
                }
            }

        /**
         * 获取保存的用户信息
         */
        @JvmStatic
        var userinfo: String
            get() = UIUtils.getSP().getString("userinfo", "") ?: ""
            set(userinfo) {
                // The value is stored as a single string; nothing here parses or checks its
                // contents.
                if (!TextUtils.isEmpty(userinfo)) {
                    val edit = UIUtils.getSP().edit()
                    edit.putString("userinfo", userinfo)
                    edit.apply()
                    edit.commit()
                }
            }


        /**
         * 清除存储的用户信息
         */
        @JvmStatic
        fun clean() {
            val prefs = UIUtils.getSP()
            // clear() drops every key in the store, including gpwd and lastTime, so afterwards
            // every getter returns its default.
            val edit = prefs.edit().clear()
            edit.apply()
            edit.commit()
        }


        /**
         * There is no empty check, so assigning "" overwrites the stored value, which then reads
         * back as "", the same as a missing key.
         */
        @JvmStatic
        var gpwd: String
            get() = UIUtils.getSP().getString("gpwd", "") ?: ""
            set(value) {
                val edit = UIUtils.getSP().edit()
                edit.putString("gpwd", value)
                edit.apply()
                edit.commit()
            }

        /**
         * Stored as a long, and a value that was never written or was cleared reads as 0L; for
         * example, now - lastTime then equals now itself.
         */
        @JvmStatic
        var lastTime:Long
            get() = UIUtils.getSP().getLong("lastTime",0L)
            set(value) {
                val edit = UIUtils.getSP().edit()
                edit.putLong("lastTime", value)
                edit.apply()
                edit.commit()
            }



    }


}
