/*
 * Shows the car configuration screen. It inflates and binds its layout, tints the status bar with
 * the orange color resource, attaches the view and routes the toolbar's back action to finish().
 * It does not act on network results.
 */
package com.ixrodex.car.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.CarconfigActivityBinding;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.ui.activity.event.BackListener;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Response;

public class CarConfigActivity extends BaseActivity implements BackListener {
    /**
     * Binding for carconfig_activity, set once in onActivityCreate.
     */
    CarconfigActivityBinding bind;

    @Override
    public void onSucceed(int what, Response<String> response) {

    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Inflated without a parent, then bound and attached with setContentView.
        View root = getLayoutInflater().inflate(R.layout.carconfig_activity, null, false);
        bind = DataBindingUtil.bind(root);

        // Applies the color to this activity's status bar.
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));

        setContentView(root);
        // The toolbar binding calls back() through the BackListener this class implements.
        bind.toolbar.setEvent(this);

    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public String setTitle() {
        // Title text supplied to BaseActivity, meaning configuration parameters.
        return "配置参数";
    }
}
