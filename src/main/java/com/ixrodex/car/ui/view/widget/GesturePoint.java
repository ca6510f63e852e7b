package com.ixrodex.car.ui.view.widget;

import com.ixrodex.car.ConstanValue;

/**
 * 手势密码九宫格中的一个点：编号(1-9)、圆心、半径和状态
 */
class GesturePoint {

    // 点的编号，手势密码由所连点的编号按顺序组成
    final int num;
    // 圆心和半径，由 GestureContentView 按父布局大小摆放
    float centerX;
    float centerY;
    float radius;
    // ConstanValue.POINT_STATE_NORMAL / POINT_STATE_SELECTED / POINT_STATE_WRONG
    int pointState = ConstanValue.POINT_STATE_NORMAL;

    GesturePoint(int num) {
        this.num = num;
    }

    /**
     * 触摸点是否落在这个点的圆内
     */
    boolean contains(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        return dx * dx + dy * dy <= radius * radius;
    }
}
