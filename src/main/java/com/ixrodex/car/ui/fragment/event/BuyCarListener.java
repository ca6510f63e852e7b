package com.ixrodex.car.ui.fragment.event;

import android.view.View;

public interface BuyCarListener {

    // 搜索
    void search(View v);
}
