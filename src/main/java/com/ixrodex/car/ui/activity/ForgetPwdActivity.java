/*
 * Runs the forgot-password flow by reusing the registration layout: the user types a phone number,
 * requests an SMS code, then submits the code for checking. getVerifyCode checks the number, sends
 * the code request, builds a 60-second countdown and locks the phone field. onSucceed and onFailed
 * handle both network replies, told apart by their request ids. A successful check opens
 * ResetPwdActivity with the phone and code. The screen closes itself when a CLOSE_FORGET_ACTIVITY
 * message arrives on the EventBus.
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
import android.view.LayoutInflater;
import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.RegistActivityBinding;
import com.ixrodex.car.kotlin.bean.DefaultDeanD;
import com.ixrodex.car.kotlin.bean.ResetPwdBean;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.activity.ResetPwdActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity implements RegistListener {

    /**
     * Holds the views of the registration layout, which serves here as the forgot-password form.
     */
    private RegistActivityBinding binding;
    /**
     * The number the code was requested for; it is sent with the code check and passed on to the
     * reset screen.
     */
    private String phone;
    /**
     * A new timer is built on each code request, so the field stays null until the first request;
     * onDestroy checks for that.
     */
    private CountDownTimer timer;
    private View view;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        // The layout is inflated first so the binding can be made on that view and the same view
        // set as content, before the binding's event setters are called.
        view = LayoutInflater.from(this).inflate(R.layout.regist_activity,null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        // Routes the layout's click handlers (getVerifyCode, regist2, goneKey, back) and the
        // toolbar's to this activity through RegistListener.
        binding.setEvent(this);
        binding.toolbar.setEvent(this);

        // Needed for MsgEvent to receive messages; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        binding.etInputVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button is enabled only once the code has more than five characters: 5
                // characters leaves it disabled with the grey background, 6 enables it.
                binding.btnNext.setEnabled(s.length() > 5);
                binding.btnNext.setBackgroundResource(s.length() > 5?R.drawable.btn_login_select:R.mipmap.btn_bg_dis);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(MessageEvent event) {
        // Only CLOSE_FORGET_ACTIVITY closes the screen; all other messages are ignored.
        switch (event.getMsg()) {
            case ConstanValue.CLOSE_FORGET_ACTIVITY:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, which would otherwise keep updating the button after the screen is
        // gone.
        if (timer != null) timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what){
            case ConstanValue.VERIFY_CODE_WHAT:
                LogUtils.d("获取到了验证码");
                DefaultDeanD dd = JSONUtils.readValue(response.get(), DefaultDeanD.class);
                // A result of 0 means the code was sent, and only then does the countdown start.
                // On any other result the phone field becomes editable again, since getVerifyCode
                // locked it.
                if (dd.getData().getResult() == 0){
                    timer.start();
                }else {
                    UIUtils.showToastSafe("获取验证码失败");
                    binding.etInputNum.setFocusable(true);
                    binding.etInputNum.setFocusableInTouchMode(true);
                }
                break;
            case ConstanValue.CHECK_VERIFY_CODE_WHAT:
                ResetPwdBean b = JSONUtils.readValue(response.get(), ResetPwdBean.class);
                int result = b.getData().getResult();
                // A result of 0 opens the reset screen with the typed code and the stored phone;
                // otherwise the code field is cleared for another try.
                if (result == 0){
                    Intent intent = new Intent(this,ResetPwdActivity.class);
                    intent.putExtra("code",binding.etInputVerify.getText().toString());
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                }else {
                    UIUtils.showToastSafe("验证码错误");
                    binding.etInputVerify.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {
        switch (what){
            case ConstanValue.VERIFY_CODE_WHAT:
                LogUtils.d("获取验证码失败了....");
                UIUtils.showToastSafe(msg);
                // Cancelling a CountDownTimer does not call onFinish, so the button's enabled
                // state, text and orange background are restored here by hand, and the phone field
                // is unlocked.
                timer.cancel();
                binding.btnGetVerifyCode.setEnabled(true);
                binding.btnGetVerifyCode.setText(getString(R.string.get_verifycode));
                binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_orange);
                binding.etInputNum.setFocusable(true);
                binding.etInputNum.setFocusableInTouchMode(true);
                break;
            case ConstanValue.CHECK_VERIFY_CODE_WHAT:
                // A failed check shows the message given by the request layer and clears the code
                // field.
                UIUtils.showToastSafe(msg);
                binding.etInputVerify.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public String setTitle() {
        return "忘记密码";
    }

    @Override
    public void getVerifyCode(View v) {
        // The number is stored before it is validated.
        phone = binding.etInputNum.getText().toString();
        if (TextUtils.isEmpty(phone)){
            UIUtils.showToastSafe(getString(R.string.input_phone));
            return;
        }
        if (!UIUtils.isPhoneValid(phone)){
            UIUtils.showToastSafe(getString(R.string.input_right_phone));
            return;
        }
        // The request takes positional parameters: the phone number, then the fixed value "2".
        List<String> params = new ArrayList<>();
        params.add(phone);
        params.add("2");
        Request<String> request = RequestParam.getRequest(ConstanValue.VERIFY_CODE, params);
        request(ConstanValue.VERIFY_CODE_WHAT,request,this,false,true);
        // The countdown runs 60 000 ms in 1 000 ms ticks. Each tick shows the whole seconds left,
        // so 42 700 ms shows "42s", and keeps the button disabled and grey. onFinish re-enables
        // it.
        timer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnGetVerifyCode.setText(millisUntilFinished/1000 + "s");
                binding.btnGetVerifyCode.setEnabled(false);
                binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_gray);
            }

            @Override
            public void onFinish() {
                binding.btnGetVerifyCode.setEnabled(true);
                binding.btnGetVerifyCode.setText(getString(R.string.get_verifycode));
                binding.btnGetVerifyCode.setBackgroundResource(R.drawable.shape_btn_orange);
            }
        };
        //禁止改变号码
        binding.etInputNum.setFocusable(false);
        binding.etInputNum.setFocusableInTouchMode(false);
        // Makes the code field focusable in place of the locked phone field.
        binding.etInputVerify.setFocusable(true);
        binding.etInputVerify.setFocusableInTouchMode(true);

    }

    @Override
    public void regist2(View v) {
        // If no code was requested this session, the number is taken straight from the input
        // field.
        if (TextUtils.isEmpty(phone)){
            phone = binding.etInputNum.getText().toString();
        }
        checkCode();
    }

    private void checkCode() {
        // The check sends named parameters, mobile and verifyCode. Its reply arrives under
        // CHECK_VERIFY_CODE_WHAT.
        Map<String,String> data = new HashMap<>();
        data.put("mobile",phone);
        data.put("verifyCode",binding.etInputVerify.getText().toString());
        Request<String> request = RequestParam.getRequest(ConstanValue.CHECK_VERIFY_CODE, data);
        request(ConstanValue.CHECK_VERIFY_CODE_WHAT,request,this,false,true);
    }

    @Override
    public void goneKey(View v) {
        // Hides the soft keyboard when the layout's root is tapped.
        UIUtils.goneKeyboard(this,binding.llRoot);
    }
}
