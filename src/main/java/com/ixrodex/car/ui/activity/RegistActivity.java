/*
 * First registration step: the user enters a phone number (prefilled from the "phone" extra),
 * requests a verification code, types it and submits. Buttons reach the RegistListener methods
 * through the binding's setEvent(this). The countdown on the code button starts only after the
 * server confirms the code was sent, and a failure cancels it and restores the button. A
 * successful registration posts the raw response string on EventBus, where LoginActivity's String
 * subscriber logs in with it. The screen then opens RegistActivity2 with the phone and finishes.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.bean.BaseBean;
import com.ixrodex.car.databinding.RegistActivityBinding;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.event.RegistListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */

public class RegistActivity extends BaseActivity implements RegistListener {

    /**
     * Request code for the verification-code call, which keeps its callbacks apart from
     * REGIST_WHAT.
     */
    private static final int VERIFYCODE = 1;
    RegistActivityBinding binding;
    /**
     * Built anew on each accepted getVerifyCode call, started in onSucceed, cancelled on failure
     * and in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.regist_activity, null, false);
        binding = DataBindingUtil.bind(rootView);
        binding.toolbar.setEvent(this);
        binding.setEvent(this);
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        setContentView(rootView);
        binding.etInputVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only when the code has more than five characters: six enables
                // it, five does not. The background is swapped to match.
                binding.btnNext.setEnabled(s.length() > 5);
                binding.btnNext.setBackgroundResource(s.length() > 5 ? R.drawable.btn_login_select : R.mipmap.btn_bg_dis);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String phone = intent.getStringExtra("phone");
            binding.etInputNum.setText(phone);
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        switch (what) {
            case VERIFYCODE:
                LogUtils.d("验证码已发送成功");
                UIUtils.showToastSafe("验证码已发送成功");
                // Starting here, and not when the request is sent, means the button counts down
                // only after the code actually went out.
                timer.start();
                break;

            case ConstanValue.REGIST_WHAT:
                Intent intent = new Intent(this, RegistActivity2.class);
                intent.putExtra("phone", binding.etInputNum.getText().toString());
                // Any String subscriber on the bus receives this body, for example
                // LoginActivity.isRegistOk, which treats it as login JSON.
                EventBus.getDefault().post(response.get());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

        switch (what) {
            case VERIFYCODE:
                LogUtils.d("获取验证码失败了....");
                UIUtils.showToastSafe(UIUtils.getString(R.string.error_verify_code_send_err));
                // Stops the countdown and puts the button back into the same enabled orange state
                // that onFinish leaves.
                timer.cancel();
                binding.btnGetVerifyCode.setEnabled(true);
                binding.btnGetVerifyCode.setText(getString(R.string.get_verifycode));
                binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_orange);
                break;
            case ConstanValue.REGIST_WHAT:
                // The error body is parsed as BaseBean and its message is shown. If parsing yields
                // null, nothing is shown.
                BaseBean baseBean = JSONUtils.readValue(response.get(), BaseBean.class);
                if(baseBean != null){
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;

        }
    }

    //获取验证码
    @Override
    public void getVerifyCode(View v) {

        // The phone is trimmed. Empty or invalid input shows a toast and returns, so no request is
        // sent and no timer is created.
        String phone = binding.etInputNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe(getString(R.string.input_phone));
            return;
        } else if (!UIUtils.isPhoneValid(phone)) {
            UIUtils.showToastSafe(getString(R.string.input_right_phone));
            return;
        } else {
            List<String> params = new ArrayList<>();
            params.add(phone);
            params.add("1");
            Request<String> request = RequestParam.getRequest(ConstanValue.VERIFY_CODE, params);
            request(VERIFYCODE, request, this, false, true);

            // Runs for 60000 ms and ticks every 1000 ms. A tick with 59000 ms remaining labels the
            // button "59s", keeping it disabled and gray until onFinish re-enables it.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    binding.btnGetVerifyCode.setText((millisUntilFinished / 1000) + "s");
                    binding.btnGetVerifyCode.setEnabled(false);
                    binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_gray);
                }

                @Override
                public void onFinish() {
                    binding.btnGetVerifyCode.setEnabled(true);
                    binding.btnGetVerifyCode.setText( getString(R.string.get_verifycode));
                    binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_orange);
                }
            };
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    @Override
    public void regist2(View v) {
        //注册
        Map<String, String> params = new HashMap<>();
        // Unlike getVerifyCode, the phone is sent as typed, without trim or validity check. Only
        // the Next button's enabled state limits when this runs.
        params.put("mobile", binding.etInputNum.getText().toString());
        params.put("verifyCode", binding.etInputVerify.getText().toString());
        Request<String> request = RequestParam.getRequest(ConstanValue.REGIST, params);
        request(ConstanValue.REGIST_WHAT, request, this, false, true);
    }

    @Override
    public void goneKey(View v) {
        UIUtils.goneKeyboard(this, binding.llRoot);
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public String setTitle() {
        return "注册";
    }
}
