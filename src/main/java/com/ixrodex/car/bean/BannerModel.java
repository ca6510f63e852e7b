package com.ixrodex.car.bean;

/**
 * 首页轮播图：网络图片地址(String)或本地资源id(int)
 */
public class BannerModel {

    private Object imageUrl;

    public BannerModel(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Object getImageUrl() {
        return imageUrl;
    }
}
