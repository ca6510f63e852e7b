package com.ixrodex.car.ui.activity.event;

import android.view.View;

/**
 * Description:设置密码页面的点击事件
 *
 */
public interface SetpswListener extends BackListener{
    //完成注册
    void setPsw(View v);
}
