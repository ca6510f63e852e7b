/*
 * Screen that gates the start of identity attestation behind an acknowledgement checkbox and a
 * runtime camera permission. Layout buttons call startAtte, protocol and back through data
 * binding. startAtte asks AndPermission for CAMERA with a fixed request code. The outcome arrives
 * in the method annotated @PermissionYes or @PermissionNo with that same code.
 */
package com.ixrodex.car.ui.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.AttestationActivityBinding;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.ui.activity.event.AttestationListener;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class AttestationActivity extends BaseActivity implements AttestationListener {

    /**
     * Binding for attestation_activity, assigned in onActivityCreate and used afterwards to reach
     * the checkbox, button and toolbar.
     */
    AttestationActivityBinding bind;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Inflated with no parent so the binding can be created before the view becomes the
        // content view.
        View root = getLayoutInflater().inflate(R.layout.attestation_activity, null, false);
        bind = DataBindingUtil.bind(root);
        bind.setEvent(this);//XML中绑定事件需先声明
        bind.toolbar.setEvent(this);
        setContentView(root);
        // The start button's enabled state follows the checkbox, so attestation can start only
        // while the box is ticked.
        bind.ckKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bind.btnStartAtte.setEnabled(isChecked);
            }
        });
    }

    @Override
    public String setTitle() {
        return "不知道";
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void onSucceed(int what, Response<String> response) {

    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

    }

    @Override
    public void startAtte(View v) {
        UIUtils.showToastSafe("检查权限");

        //相机权限
        AndPermission.with(UIUtils.getContext())
                .callback(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA)
                .start();
    }

    //相机权限
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;

    /**
     * Called on grant; the annotation value must equal the request code used in startAtte.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_CAMERA)
    public void getCameraYES(List<String> grantPermissions) {
        // 申请权限成功。
        UIUtils.showToastSafe("可以打开");
        // Runs only after the camera permission has been granted.
        startLivenessActivity();
    }

    private void startLivenessActivity() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(UIUtils.getContext());
        // Reads the "notice" flag from the default shared preferences; it is true when the key is
        // absent.
        boolean rgbLiveness = sharedPreferences.getBoolean("notice", true);
    }

    /**
     * Called on denial, with the same request code as the grant handler.
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_CAMERA)
    public void getCameraNO(List<String> deniedPermissions) {
        // 申请权限失败。
        UIUtils.showToastSafe("不可以打开");

        // Opens AndPermission's settings dialog so the user can grant the camera permission by
        // hand from system settings.
        AndPermission.defaultSettingDialog(this, REQUEST_CODE_PERMISSION_CAMERA)
                .setTitle("权限申请失败")
                .setMessage("我们需要的照相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .show();
    }

    @Override
    public void protocol(View v) {
        // Only shows a toast for now; no agreement screen is opened.
        UIUtils.showToastSafe("打开协议");
    }


    @Override
    public void back(View v) {
        // Bound to the toolbar's back action and closes the screen.
        finish();
    }
}
