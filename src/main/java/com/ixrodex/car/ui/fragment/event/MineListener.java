package com.ixrodex.car.ui.fragment.event;

import android.view.View;

public interface MineListener {

    void toLogin(View v);

    // 实名认证
    void checkUserID(View v);

    // 我的贷款
    void myLoan(View v);

    // 我的收藏
    void myCollect(View v);

    // 设置
    void settings(View v);

    // 消息
    void messageList(View v);

    // 跟进记录
    void followup(View v);
}
