/*
 * Asks for the stored gesture password and checks what is drawn against UserUtils.getGpwd(). On a
 * match the screen closes, the unlock time is recorded and GlobalParams.isPsd is set. The "from"
 * extra shapes the screen: opened from SettingActivity it shows a back arrow, asks for the
 * original pattern, and its overridden finish opens GestureEditActivity so a new pattern can be
 * set. The forget link logs out after a confirmation dialog and opens the login screen. Every key
 * press is consumed, and a LOGIN_FROM_HOME message closes the screen.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.util.AlertDialogUtils;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.view.widget.GestureContentView;
import com.ixrodex.car.ui.view.widget.GestureDrawline;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手势密码校验页
 */
public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in obtainExtraData.
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";

    private int mParamIntentCode;
    private String mParamPhoneNumber;

    private RelativeLayout mTopLayout;

    // 各种状态下的提示文字
    private TextView mTextTitle;
    private TextView mTextCancel;
    private TextView mTextForget;
    private TextView mTextOther;

    // 用户信息
    private ImageView mImgUserLogo;
    private TextView mTextPhoneNumber;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    private long mExitTime = 0;
    private String title;
    private String des;
    /**
     * Replaced by the "from" extra in onCreate. It decides what the overridden finish does, and it
     * is set to "this" to skip the editor.
     */
    private String from = "none";

    /**
     * Set when the screen is opened from settings.
     */
    private boolean showBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        setContentView(R.layout.activity_gesture_verify);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        title = intent.getStringExtra("title");

        // From settings the back arrow calls super.finish, which skips the overridden finish, so
        // no editor is opened.
        if ("SettingActivity".equals(from)) {
            showBack = true;
            findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
            findViewById(R.id.ivBack).setOnClickListener(v -> super.finish());
        } else {
            findViewById(R.id.ivBack).setVisibility(View.GONE);
        }

        obtainExtraData();
        setUpViews();
        setUpListeners();
        // Needed for eventBusMsg to receive messages; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title comes from the extra only when it is non-empty; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, which consumes the back key, so it cannot close the screen.
        return true;
    }

    @Override
    public void finish() {
        // From settings, passing the check leads on to the edit screen. From "HomeActivity" or
        // "this" the screen just closes.
        switch (from) {
            case "HomeActivity":
                break;
            case "SettingActivity":
                Intent intent = new Intent(this, GestureEditActivity.class);
                startActivity(intent);
                break;
        }
        super.finish();
    }

    private void obtainExtraData() {
        mParamPhoneNumber = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
        // Defaults to 0 when the extra is missing.
        mParamIntentCode = getIntent().getIntExtra(PARAM_INTENT_CODE, 0);
    }


    private void setUpViews() {
        mTopLayout = findViewById(R.id.top_layout);
        mTextTitle = findViewById(R.id.text_title);
        mTextCancel = findViewById(R.id.text_cancel);

        mImgUserLogo = findViewById(R.id.user_logo);
        mTextPhoneNumber = findViewById(R.id.text_phone_number);

        mTextTip = findViewById(R.id.text_tip);
        mGestureContainer = findViewById(R.id.gesture_container);
        mTextForget = findViewById(R.id.text_forget_gesture);
        mTextOther = findViewById(R.id.text_other_account);
        // From settings the tip asks for the original pattern, since the user is changing it.
        if ("SettingActivity".equals(from)) {
            mTextTip.setText("请输入原手势密码");
        } else {
            mTextTip.setText("请输入手势密码");
        }
        mTextTip.setVisibility(View.VISIBLE);

        // 初始化一个显示各部分的GestureContentView
        mGestureContentView = new GestureContentView(this, true,
                UserUtils.getGpwd(), new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {

            }

            @Override
            public void checkedSuccess() {
                // The grid is cleared at once, and finish may open the editor. The time and flag
                // are set after that call.
                mGestureContentView.clearDrawlineState(0L);
                finish();
                UserUtils.setLastTime(System.currentTimeMillis());
                GlobalParams.isPsd = true;
            }

            @Override
            public void checkedFail() {
                // The grid is cleared after 1 300 ms so the wrong path stays visible briefly,
                // while the tip turns red and shakes.
                mGestureContentView.clearDrawlineState(1300L);
                mTextTip.setVisibility(View.VISIBLE);
                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误</font>"));

                // 左右移动动画
                Animation shakeAnimation = AnimationUtils.loadAnimation(
                        GestureVerifyActivity.this, R.anim.shake);
                mTextTip.startAnimation(shakeAnimation);
            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
        // 更新信息
        mTextPhoneNumber.setText(getProtectedMobile(UserUtils.getPhone()));
    }


    private void setUpListeners() {
        mTextCancel.setOnClickListener(this);
        mTextForget.setOnClickListener(this);
        mTextOther.setOnClickListener(this);
    }


    /**
     * 保护用户手机号
     */
    private String getProtectedMobile(String oldMobile) {
        String newMobile = "";
        // Same masking as the edit screen: "12345678901" becomes "123****8901", and input shorter
        // than 11 characters gives "".
        if (!TextUtils.isEmpty(oldMobile) && oldMobile.length() >= 11) {
            StringBuilder builder = new StringBuilder();
            builder.append(oldMobile.subSequence(0, 3)).append("****").append(oldMobile.subSequence(7, 11));
            newMobile = builder.toString();
        }
        return newMobile;
    }


    /**
     * 调用退出接口
     */
    private void outLogin() {
        // Sends the current uid. The reply goes to onSucceed or onFailed, which handle no cases.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", UserUtils.getUid());
        Request<String> request = RequestParam.getRequest(ConstanValue.LOGOUT, params);
        request(ConstanValue.LOGOUT_WHAT, request, this, false, true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                // Cancel uses super.finish, skipping the routing in the overridden finish.
                super.finish();
                break;
            case R.id.text_forget_gesture: {
                AlertDialogUtils instance = AlertDialogUtils.Companion.getInstance();
                instance.init(this, "确认重新登录", new AlertDialogUtils.DialogListener() {
                    @Override
                    public void ok() {
                        // from is set to "this" so finish opens no editor. outLogin reads the uid
                        // before UserUtils.clean clears the user data, so this order must be kept.
                        // OUT_LOGIN is then posted and the login screen opened with the clean
                        // flag.
                        from = "this";
                        outLogin();
                        UserUtils.clean();
                        EventBus.getDefault().post(new MessageEvent(HomeActivity.OUT_LOGIN));
                        Intent intent1 = new Intent(GestureVerifyActivity.this, LoginActivity.class);
                        intent1.putExtra("clean", true);
                        startActivity(intent1);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                }, true);

            }
            break;
            case R.id.text_other_account:
                // Opens the login screen but leaves this one open. from is changed so a later
                // finish opens no editor.
                from = "this";
                Intent intent = new Intent(GestureVerifyActivity.this, LoginActivity.class);
                GestureVerifyActivity.this.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMsg(MessageEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            // Closes when LOGIN_FROM_HOME is posted, going through the overridden finish.
            case HomeActivity.LOGIN_FROM_HOME:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only the logout request is sent from here, and its reply is not acted on.
        switch (what) {
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {
        switch (what) {

            default:
                break;
        }
    }

}
