package com.ixrodex.car.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码容器：画出 3x3 九个点，并和画线层 GestureDrawline 一起放进父布局
 */
public class GestureContentView extends View {

    static final int COLOR_WRONG = Color.parseColor("#c70c1e");
    static final int COLOR_NORMAL = Color.parseColor("#cccccc");

    private final List<GesturePoint> list = new ArrayList<>();
    private final GestureDrawline gestureDrawline;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param isVerify 是否为校验模式：校验模式下与 passWord 比较，否则把画出的手势交给回调
     * @param passWord 校验模式下的正确手势
     * @param callBack 手势画完后的回调
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        for (int i = 1; i <= 9; i++) {
            list.add(new GesturePoint(i));
        }
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        gestureDrawline = new GestureDrawline(context, this, list, isVerify, passWord, callBack);
    }

    /**
     * 把九个点和画线层（在上面，接收触摸）铺满父布局
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(gestureDrawline, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 清除手势（延时 delayTime 毫秒，延时期间轨迹显示为错误状态）
     */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }

    /**
     * 在居中的正方形里按 3x3 摆放九个点
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float block = side / 3;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < list.size(); i++) {
            GesturePoint p = list.get(i);
            p.centerX = left + block * (i % 3) + block / 2;
            p.centerY = top + block * (i / 3) + block / 2;
            p.radius = block / 3;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (GesturePoint p : list) {
            paint.setColor(colorOf(p.pointState));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(p.centerX, p.centerY, p.radius, paint);
            if (p.pointState != ConstanValue.POINT_STATE_NORMAL) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(p.centerX, p.centerY, p.radius / 3, paint);
            }
        }
    }

    int colorOf(int pointState) {
        switch (pointState) {
            case ConstanValue.POINT_STATE_SELECTED:
                return getResources().getColor(R.color.orange);
            case ConstanValue.POINT_STATE_WRONG:
                return COLOR_WRONG;
            default:
                return COLOR_NORMAL;
        }
    }
}
