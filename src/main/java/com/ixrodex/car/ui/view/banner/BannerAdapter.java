package com.ixrodex.car.ui.view.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Banner 的数据适配器：持有数据列表，由子类把每一项显示到 ImageView 上
 */
public abstract class BannerAdapter<T> {

    private List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    void setImageViewSource(ImageView imageView, int position) {
        bindImage(imageView, mDataList.get(position));
    }

    public abstract void bindImage(ImageView imageView, T t);

    protected abstract void bindTips(TextView tv, T t);
}
