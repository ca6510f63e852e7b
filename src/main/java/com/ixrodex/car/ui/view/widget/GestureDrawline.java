package com.ixrodex.car.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ixrodex.car.ConstanValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码画线层：处理触摸，把经过的点连成线，手指抬起时得到手势（点编号串）
 */
public class GestureDrawline extends View {

    private final GestureContentView contentView;
    private final List<GesturePoint> list;
    // 已连接的点，按连接顺序
    private final List<GesturePoint> lineList = new ArrayList<>();
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 用户当前画出的手势
    private final StringBuilder passWordSb = new StringBuilder();
    // 手指当前位置，画到手指的那段线
    private float curX;
    private float curY;
    private boolean isMoving = false;
    // 清除前（显示错误轨迹期间）不能画
    private boolean isDrawEnable = true;

    private final Runnable clearStateRunnable = new Runnable() {
        @Override
        public void run() {
            passWordSb.setLength(0);
            lineList.clear();
            for (GesturePoint p : list) {
                p.pointState = ConstanValue.POINT_STATE_NORMAL;
            }
            isMoving = false;
            isDrawEnable = true;
            contentView.invalidate();
            invalidate();
        }
    };

    GestureDrawline(Context context, GestureContentView contentView, List<GesturePoint> list,
                    boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.contentView = contentView;
        this.list = list;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawEnable) {
            return true;
        }
        curX = event.getX();
        curY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!lineList.isEmpty()) {
                    clearStateRunnable.run();
                }
                isMoving = true;
                selectPointAt(curX, curY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(curX, curY);
                break;
            case MotionEvent.ACTION_UP:
                isMoving = false;
                if (passWordSb.length() > 0) {
                    String code = passWordSb.toString();
                    if (!isVerify) {
                        callBack.onGestureCodeInput(code);
                    } else if (code.equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        callBack.checkedFail();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (GesturePoint p : list) {
            if (p.pointState == ConstanValue.POINT_STATE_NORMAL && p.contains(x, y)) {
                p.pointState = ConstanValue.POINT_STATE_SELECTED;
                lineList.add(p);
                passWordSb.append(p.num);
                contentView.invalidate();
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineList.isEmpty()) {
            return;
        }
        paint.setColor(contentView.colorOf(lineList.get(0).pointState));
        for (int i = 1; i < lineList.size(); i++) {
            GesturePoint from = lineList.get(i - 1);
            GesturePoint to = lineList.get(i);
            canvas.drawLine(from.centerX, from.centerY, to.centerX, to.centerY, paint);
        }
        if (isMoving) {
            GesturePoint last = lineList.get(lineList.size() - 1);
            canvas.drawLine(last.centerX, last.centerY, curX, curY, paint);
        }
    }

    /**
     * 清除手势：延时 delayTime 毫秒后复原；延时期间已画的轨迹显示为错误状态，且不能再画
     */
    public void clearDrawlineState(long delayTime) {
        isDrawEnable = false;
        if (delayTime > 0) {
            for (GesturePoint p : lineList) {
                p.pointState = ConstanValue.POINT_STATE_WRONG;
            }
            contentView.invalidate();
            invalidate();
        }
        removeCallbacks(clearStateRunnable);
        postDelayed(clearStateRunnable, delayTime);
    }

    public interface GestureCallBack {

        /**
         * 设置模式下画完手势，inputCode 为所连点的编号串
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 校验模式下手势与密码一致
         */
        void checkedSuccess();

        /**
         * 校验模式下手势与密码不一致
         */
        void checkedFail();
    }
}
