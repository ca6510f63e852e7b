/*
 * Login screen that checks the phone and password fields, sends a login request, and on success
 * stores the returned uid and asks the server for the full user record. That second response
 * reaches onSucceed, which hands it to loginOk. loginOk saves the user into UserUtils and
 * GlobalParams, posts LOGIN_FROM_HOME, sets the push alias, opens GestureEditActivity and finishes
 * with RESULT_OK. The same loginOk path also runs for EventBus events: any posted String, or a
 * MessageEvent tagged LOGIN_OK. The bus registration lives between onActivityCreate and onDestroy.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity  {

    /**
     * Tag checked in loginOK; a MessageEvent with this tag carries login JSON in getData and logs
     * the user in without a request from this screen.
     */
    public static final String LOGIN_OK = "other_login_ok";

    // UI references.
    private AutoCompleteTextView tvPhone;
    private EditText mPasswordView;
    /**
     * Flipped on each ivShow tap and read before the flip. It starts false, so the first tap takes
     * the else branch: it shows ic_close, masks the password and sets this to true. The next tap
     * reveals the text.
     */
    private boolean isShow = false;
    private LinearLayout llToolbar;
    /**
     * Comes from the "clean" intent extra. When true, loginOk wipes stored user data before saving
     * the new session.
     */
    private boolean isClean = false;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,UIUtils.getColor(R.color.orange));
        setContentView(R.layout.login_activity);

        isClean = getIntent().getBooleanExtra("clean",false);

        tvPhone = findViewById(R.id.phone);
        tvPhone.requestFocus();

        // Both @Subscribe methods below depend on this registration, and onDestroy removes it, so
        // they only fire while this screen exists.
        EventBus.getDefault().register(this);

        // Set up the login form.
        mPasswordView = findViewById(R.id.password);
        // The keyboard action on the password field logs in when its id equals btnLogin's id or
        // IME_NULL, as a hardware Enter sends. Returning true consumes the event.
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == R.id.btnLogin || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });

        findViewById(R.id.rlRoot).setOnClickListener((v) -> UIUtils.goneKeyboard(getMContext(), findViewById(R.id.rlRoot)));
        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener((view)->attemptLogin());
        Button btnRegist = findViewById(R.id.btnRegist);
        btnRegist.setOnClickListener((v)->{
            Intent intent = new Intent(this,RegistActivity.class);
            // The typed phone is passed on so RegistActivity can prefill it from its "phone"
            // extra.
            intent.putExtra("phone",tvPhone.getText().toString());
            startActivity(intent);
        });
        findViewById(R.id.tvForgetPwd).setOnClickListener((v)->{
            Intent intent = new Intent(this,ForgetPwdActivity.class);
            startActivity(intent);
        });
        // Leaving via back is treated as logging out: stored user data is cleared, OUT_LOGIN is
        // posted for HomeActivity listeners, the user is marked offline and a reload is flagged.
        findViewById(R.id.ivBack).setOnClickListener((v)->{
            UserUtils.clean();
            EventBus.getDefault().post( new MessageEvent(HomeActivity.OUT_LOGIN));
            GlobalParams.isOnline = false;
            GlobalParams.isReload = true;
            finish();
        });

        ImageView ivShow = findViewById(R.id.ivShow);
        ivShow.setOnClickListener((v)->{
            if(isShow){
                ivShow.setImageResource(R.mipmap.ic_open);
                mPasswordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the transformation changes.
                mPasswordView.setSelection(mPasswordView.getText().toString().length());
            }else{
                ivShow.setImageResource(R.mipmap.ic_close);
                mPasswordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPasswordView.setSelection(mPasswordView.getText().toString().length());
            }
            isShow = !isShow;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any String posted on the default bus. RegistActivity posts its registration
     * response this way, and the string is then treated as login JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRegistOk(String data){
        loginOk(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOK(MessageEvent event){
        String tag = event.getMsg();
        switch (tag){
            case LOGIN_OK:
                loginOk(event.getData());
                break;
            default:
                break;
        }
    }

    private void loginOk(String json){
        // The clean step runs first so it cannot erase the values saved just below.
        if(isClean){
            UserUtils.clean();
        }
        LogUtils.d("登录成功=="+json);
        GlobalParams.isOnline = true;
        UserUtils.setUserinfo(json);
        // The raw JSON is saved before parsing. The parsed LoginBean must have non-null data and
        // user, because each getter chain below dereferences them.
        LoginBean loginBean = JSONUtils.readValue(json, LoginBean.class);
        GlobalParams.userInfo = loginBean.getData().getUser();
        UserUtils.setUid(loginBean.getData().getUser().getUid());
        UserUtils.setCustomerId(loginBean.getData().getUser().getCustomerId());
        UserUtils.setPhone(loginBean.getData().getUser().getMobile());
        MessageEvent event = new MessageEvent(HomeActivity.LOGIN_FROM_HOME);
        EventBus.getDefault().post(event);
        //对别名进行设置，以便指定用户推送消息
        PushAgent.getInstance(LoginActivity.this).addAlias(UserUtils.getUid(), ConstanValue.ALIAS_TYPE, (b,s)->{
            LogUtils.i("b :"+b+"  $$$$$  s :"+s);
        });
        // getSimpleName yields "LoginActivity", which tells the gesture screen who opened it.
        // RESULT_OK lets a caller that started this screen for a result see the success.
        Intent intent = new Intent(this, GestureEditActivity.class);
        intent.putExtra("from",getClass().getSimpleName());
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }



    /**
     * Attempts to sign in or register the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {

        // Reset errors.
         tvPhone.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String phone =  tvPhone.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(UIUtils.getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        }
        // Any password of four characters or fewer fails here, for example "1234". Only focus
        // moves, because this check sets no error text. An empty password fails both checks and
        // keeps the "required" error.
        if (!isPasswordValid(password)) {
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a non-empty phone, and a valid phone.
        if (TextUtils.isEmpty(phone)) {
            tvPhone.setError(getString(R.string.error_field_required));
            focusView =  tvPhone;
            cancel = true;
        } else if (!UIUtils.isPhoneValid(phone)) {
            tvPhone.setError(getString(R.string.error_invalid_email));
            focusView =  tvPhone;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            Map<String,String> params = new HashMap<>();
            params.put("password",password);
            params.put("mobile",phone);
            Request<String> request = RequestParam.getRequest(ConstanValue.LOGIN,params);
            // The anonymous listener handles the LOGIN_WHAT response, not this activity's
            // onSucceed.
            request(ConstanValue.LOGIN_WHAT, request, new HttpListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    // From the login reply only the uid is used: it is stored, then used to
                    // request USER_GET. That response is routed to this activity's onSucceed.
                    LoginBean loginBean = JSONUtils.readValue(response.get(), LoginBean.class);
                    UserUtils.setUid(loginBean.getData().getUser().getUid());

                    Request<String> request = RequestParam.getRequest(ConstanValue.USER_GET,loginBean.getData().getUser().getUid());
                    LoginActivity.this.request(ConstanValue.USER_GET_WHAT,request,LoginActivity.this,false,true);
                }

                @Override
                public void onFailed(int what, Response<String> response, String msg) {
                    LogUtils.d("失败");
                    UIUtils.showToastSafe(msg);
                }
            }, false,true);
        }
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {
        UIUtils.showToastSafe(msg);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only USER_GET_WHAT is handled here. Its body becomes the JSON saved by loginOk.
        switch (what){
            case ConstanValue.USER_GET_WHAT:
                loginOk(response.get());
                break;
        }
    }
}
