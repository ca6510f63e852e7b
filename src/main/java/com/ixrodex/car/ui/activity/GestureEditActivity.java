/*
 * Sets a new gesture password in two steps. The first valid pattern is kept and shown on the small
 * indicator. The second pattern must match it; on a match the pattern is saved through
 * UserUtils.setGpwd, GlobalParams.isPsd is set, the unlock time is recorded and the screen closes.
 * Patterns shorter than four are rejected with a shaking red tip. The reset text returns to the
 * first step. The network callbacks have nothing to handle.
 */
package com.ixrodex.car.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.view.widget.GestureContentView;
import com.ixrodex.car.ui.view.widget.GestureDrawline;
import com.ixrodex.car.ui.view.widget.LockIndicator;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 设置手势密码页
 */
public class GestureEditActivity extends BaseActivity implements View.OnClickListener {

    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    // 手机号码
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    // 手势
    private String mParamSetUpcode = null;
    // 输入的次数， 第一次输入和确认输入
    private boolean mIsFirstInput = true;
    // 第一次输入的手势
    private String mFirstPassword = null;
    // 确认输入的手势
    private String mConfirmPassword = null;
    /**
     * Stays unclickable until a first valid pattern has been drawn.
     */
    private TextView mTextReset;
    private FrameLayout mGestureContainer;

    private TextView mTextTip;

    /**
     * Draws the point grid and reports each finished pattern through the callback passed to its
     * constructor.
     */
    private GestureContentView mGestureContentView;

    /**
     * Shows a preview of the first pattern.
     */
    private LockIndicator mLockIndicator;
    private TextView text_phone_number;
    private int mParamIntentCode;
    private String mParamPhoneNumber;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        // The layout must be set before setUpViews can find its views, and listeners are attached
        // only once those views exist.
        setContentView(R.layout.activity_gesture_edit);
        setUpViews();
        setUpListeners();
    }


    /**
     * 保护用户手机号
     */
    private String getProtectedMobile(String oldMobile) {
        String newMobile = "";
        // Masking needs at least 11 characters. It keeps the first three and the characters at
        // indexes 7 to 10, so "12345678901" becomes "123****8901". Null, empty or shorter input
        // gives "".
        if (!TextUtils.isEmpty(oldMobile) && oldMobile.length() >= 11) {
            StringBuilder builder = new StringBuilder();
            builder.append(oldMobile.subSequence(0, 3)).append("****").append(oldMobile.subSequence(7, 11));
            newMobile = builder.toString();
        }
        return newMobile;
    }


    private void setUpViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText("设置手势密码");
        // The back arrow just closes the screen, so a half-finished setup is dropped.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        mTextReset = findViewById(R.id.text_reset);
        text_phone_number = findViewById(R.id.text_phone_number);
        // 用户手机号
        text_phone_number.setText(getProtectedMobile(UserUtils.getPhone()));
        mTextReset.setClickable(false);
        mLockIndicator = findViewById(R.id.lock_indicator);

        mTextTip = findViewById(R.id.text_tip);

        mGestureContainer = findViewById(R.id.gesture_container);

        // Built with false and an empty code, unlike the verify screen, so finished patterns are
        // handled in onGestureCodeInput.
        mGestureContentView = new GestureContentView(this, false,
                "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // A pattern that is too short leaves the step unchanged, and the grid is cleared
                // after 3 000 ms so the bad path stays visible for a moment.
                if (!isInputPassValidate(inputCode)) {
                    mTextTip.setText(Html
                            .fromHtml("<font color='#c70c1e'>请至少链接四个点</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(
                            GestureEditActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                    mGestureContentView.clearDrawlineState(3 * 1000L);
                    return;
                }
                // First step: the code is kept and previewed, the grid is cleared at once, and
                // reset becomes available.
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    mTextReset.setClickable(true);
                    mTextReset.setText(getString(R.string.reset_gesture_code));
                } else {
                    // Confirm step: a matching code is saved and the global flag is set before the
                    // screen finishes, and the unlock time is recorded right after.
                    if (inputCode.equals(mFirstPassword)) {
                        Toast.makeText(GestureEditActivity.this, "手势密码设置成功",
                                Toast.LENGTH_SHORT).show();
                        mGestureContentView.clearDrawlineState(0L);
                        LogUtils.i("手势密码已设置");
                        UserUtils.setGpwd(inputCode);
                        GlobalParams.isPsd = true;
                        finish();
                        UserUtils.setLastTime(System.currentTimeMillis());
                    } else {
                        // On a mismatch mFirstPassword is kept, so the next attempt is again
                        // compared with the same first pattern.
                        mTextTip.setText(Html
                                .fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(
                                GestureEditActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);
                        mGestureContentView.clearDrawlineState(3 * 1000L);
                    }
                }
                // Reached only after a valid pattern. From here on every input counts as a
                // confirmation until reset sets the flag back.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {
            }

            @Override
            public void checkedFail() {
            }
        });
        // 设置手势解锁视图的触摸监听
        mGestureContentView.setParentView(mGestureContainer);
        // Starts with an empty preview.
        updateCodeList("");

    }


    private void setUpListeners() {
        mTextReset.setOnClickListener(this);
    }

    /**
     * 更新状态
     */
    private void updateCodeList(String inputCode) {
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    /**
     * 屏幕点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_reset:
                // Back to the first step. mFirstPassword is left as is but is overwritten by the
                // next valid pattern.
                mIsFirstInput = true;
                updateCodeList("");
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                break;
            default:
                break;
        }
    }

    /**
     * 密码是否有效
     */
    private boolean isInputPassValidate(String inputPassword) {
        // Requires a non-empty code of at least four characters, so "123" is rejected.
        return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // This screen sends no requests, so neither callback has a case.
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
