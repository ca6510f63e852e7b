/*
 * Lets the user set a password for the phone number passed in by the starting Intent. Two text
 * watchers share the passwordLongEnough and repeatLongEnough flags, and the confirm button is
 * enabled only while both fields hold at least six characters. The confirm action then checks that
 * the two entries match before sending the mobile number and password. The request reports back to
 * onSucceed or onFailed, which show a toast, and a success also closes the screen.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.SetpswActivityBinding;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.event.SetpswListener;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class RegistActivity2 extends BaseActivity implements SetpswListener {

    @Override
    public String setTitle() {
        return "设置密码";
    }

    private SetpswActivityBinding binding;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        // The layout is inflated by hand and then bound, so setContentView must receive
        // binding.getRoot() for the bound views to be the ones shown.
        binding = DataBindingUtil.bind(this.getLayoutInflater().inflate(R.layout.setpsw_activity, null,
                false));
        this.setContentView(binding.getRoot());
        binding.setEvent(this);
        binding.toolbar.setEvent(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Prefills the number field from the "phone" extra, which setPsw later sends as
            // "mobile".
            String phone = intent.getStringExtra("phone");
            binding.etInputNum.setText(phone);
        }
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates only this field's flag and recomputes the button from both flags, so
                // typing in one field never clears the other's state.
                passwordLongEnough = s.length() >= 6;
                binding.btnConfirm.setEnabled(passwordLongEnough && repeatLongEnough);
                // Keeps the background in step with the enabled state: the selectable drawable
                // when both fields qualify, otherwise the disabled image.
                binding.btnConfirm.setBackgroundResource(
                        passwordLongEnough && repeatLongEnough ? R.drawable.btn_login_select : R.mipmap.btn_bg_dis);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPasswordRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher for the repeat field, e.g. with 6 characters here but
                // 4 in the password field the button stays disabled.
                repeatLongEnough = s.length() >= 6;
                binding.btnConfirm.setEnabled(passwordLongEnough && repeatLongEnough);
                binding.btnConfirm.setBackgroundResource(
                        passwordLongEnough && repeatLongEnough ? R.drawable.btn_login_select : R.mipmap.btn_bg_dis);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both flags start false and change only inside the watchers, so the button reflects field
     * lengths only after the first edit.
     */
    private boolean passwordLongEnough;
    private boolean repeatLongEnough;

    @Override
    public void onSucceed(int what, Response<String> response) {
        UIUtils.showToastSafe("密码设置成功");
        finish();
    }

    @Override
    public void onFailed(int what, Response<String> response, String message) {
        UIUtils.showToastSafe("密码设置失败 : " + message);
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public void setPsw(View view) {
        String p1 = binding.etPassword.getText().toString();
        String p2 = binding.etPasswordRepeat.getText().toString();
        // The check is an exact string match, e.g. "abc123" and "abc123 " are treated as different
        // and only the toast is shown.
        if(p1.equals(p2)){
            Map<String, String> data = new HashMap<>();
            data.put("mobile", binding.etInputNum.getText().toString());
            data.put("password", p1);
            Request<String> request = RequestParam.getRequest(ConstanValue.SETPWD, data);
            // Passing this as the listener routes the result back to onSucceed or onFailed above.
            request(ConstanValue.SETPWD_WHAT, request, this, false, true);
        }else{
            UIUtils.showToastSafe(getString(R.string.error_pws_different));
        }
    }

}
