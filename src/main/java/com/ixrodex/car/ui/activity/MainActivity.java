/*
 * Shows activity_main and reacts to the outcome of camera permission request 100. A grant shows a
 * toast and calls startLivenessActivity, and a denial shows a different toast.
 */
package com.ixrodex.car.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ixrodex.car.R;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class MainActivity extends Activity {
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    private void sendRequset(){

    }

    private void startIDCard() {

    }

    /**
     * The permission library calls this when request 100 is granted. The permissions list is not
     * read.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_CAMERA)
    public void getCameraYES(List<String> permissions) {
        UIUtils.showToastSafe("可以打开");
        startLivenessActivity();
    }

    private void startLivenessActivity() {
        // Reads the "notice" preference, which defaults to true when it was never set.
        boolean isBestLiveness = PreferenceManager.getDefaultSharedPreferences(UIUtils.getContext()).getBoolean("notice", true);
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_CAMERA)
    public void getCameraNO(List<String> permissions) {
        UIUtils.showToastSafe("不可以打开");
    }

}
