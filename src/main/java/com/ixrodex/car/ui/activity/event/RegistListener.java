/*
 * Registration page callbacks: get a verification code, go to the next step and hide the keyboard,
 * plus back handling.
 */
package com.ixrodex.car.ui.activity.event;

import android.view.View;

/**
 * Description:注册页面的点击事件
 *
 */
public interface RegistListener extends BackListener {
    //获取验证码
    void getVerifyCode(View v);
    //下一步
    void regist2(View v);
    void goneKey(View view);
}
