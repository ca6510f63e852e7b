package com.ixrodex.car.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 数据绑定用：把 Bitmap 设给 ImageView；为空时保留原图
 */
public class ImageViewAttrAdapter {

    public static void setSrc(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
