/*
 * Runs the launch screen, which starts three requests at once: app config, saved-login status and
 * server time. The config response, or its failure, shows the splash image no sooner than three
 * seconds after launch. It then reveals the skip button and starts a four-second countdown that
 * opens HomeActivity. The config reply also stores the ad link and downloads the next splash image
 * to Splash.jpg, which getFile reads on a later launch. The status reply marks the user online or
 * logs them out. startTime, endTime and timer are shared between creation, the callbacks and the
 * user actions.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrodex.car.AppConfig;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.databinding.SplashActivityBinding;
import com.ixrodex.car.kotlin.bean.CurTimeBean;
import com.ixrodex.car.kotlin.bean.DefaultDeanD;
import com.ixrodex.car.kotlin.bean.HomeBean;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.kotlin.util.SystemUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.event.SplashListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity1 implements SplashListener {


    @Override
    protected boolean isNoTitle() {
        return true;
    }

    private SplashActivityBinding binding;

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case ConstanValue.STATUS_WHAT: {
                LogUtils.d("用户登录状态code200: " + response.get());
                DefaultDeanD defaultBean = JSONUtils.readValue(response.get(), DefaultDeanD.class);
                // A user counts as online only when the server returns result 1 and the locally
                // saved user info also parses into a user. Either failing leads to the same logout
                // and cleanup path.
                if (defaultBean != null && defaultBean.getData() != null && defaultBean.getData().getResult() == 1) {
                    LoginBean dataBean = JSONUtils.readValue(UserUtils.getUserinfo(),
                            LoginBean.class);
                    if (dataBean != null && dataBean.getData() != null) {
                        GlobalParams.userInfo = dataBean.getData().getUser();
                        GlobalParams.isOnline = true;
                    } else {
                        GlobalParams.userInfo = null;
                        outLogin(UserUtils.getUid());
                        UserUtils.clean();
                        GlobalParams.isOnline = false;
                    }
                } else {
                    GlobalParams.userInfo = null;
                    outLogin(UserUtils.getUid());
                    UserUtils.clean();
                    GlobalParams.isOnline = false;
                }
                break;
            }
            case ConstanValue.GET_CONFIG_ALL_WHAT: {
                HomeBean homeBean = JSONUtils.readValue(response.get(), HomeBean.class);
                endTime = System.currentTimeMillis();
                // The delay pads the wait up to three seconds after launch. For example, a reply
                // after 1200 ms waits 1800 ms, and one after 3500 ms runs at once.
                UIUtils.postDelayed(() -> {
                    // The posted task can outlive the screen, so it does nothing if the activity
                    // is already finishing.
                    if (isFinishing()) return;// 用户已按返回键离开
                    Object file = getFile();
                    // getFile returns either the downloaded Splash.jpg or a bundled image. Disk
                    // caching is off, so a newly downloaded file with the same name is read fresh
                    // rather than from cache.
                    Glide.with(this).load(file).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.timg).priority(Priority.HIGH)
                            .into(binding.ivWelcome);
                    binding.btnJump.setVisibility(View.VISIBLE);
                    timer.start();
                }, endTime - startTime > 3000 ? 0 : 3000 - (endTime - startTime));
                if (homeBean != null) {
                    LogUtils.i("" + homeBean.getMsg());
                    GlobalParams.homeBean = homeBean;
                    if (homeBean.getData() != null) {
                        if (homeBean.getData().getAd_splash() != null) {
                            // Only jump type 1 keeps an outside link. Any other type stores an
                            // empty string, and showH5 then does nothing on tap.
                            if (homeBean.getData().getAd_splash().getJumpType() == 1) {
                                UIUtils.putSplashUrl(homeBean.getData().getAd_splash().getOutsideLinkUrl());
                            } else {
                                UIUtils.putSplashUrl("");
                            }
                            // Queues a download of the ad image into the app root as Splash.jpg,
                            // the same path getFile and getBitmap read. The null listener means no
                            // callback follows its completion.
                            DownloadRequest downloadRequest = NoHttp.createDownloadRequest(
                                    homeBean.getData().getAd_splash().getFilePath(), AppConfig.Companion.getInstance
                                            ().getAPP_PATH_ROOT(), "Splash.jpg", false, true);
                            NoHttp.getDownloadQueueInstance().add(0, downloadRequest, null);
                            LogUtils.i("jpg:" + AppConfig.Companion.getInstance().getAPP_PATH_ROOT() +
                                    File.separator + "Splash.jpg");
                        }
                    }
                }
                break;
            }
            case ConstanValue.CONFIG_CURRENT_TIME_WHAT: {
                CurTimeBean bean = JSONUtils.readValue(response.get(), CurTimeBean.class);
                if (bean != null) {
                    if (bean.getData() != null) {
                        // Stores the server's current time globally; a missing body or data leaves
                        // the previous value.
                        GlobalParams.nowTime = bean.getData().getCurrentTime();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String message) {
        switch (what) {
            // A failed status check is treated like a rejected login: a logout is requested and
            // local user data cleared.
            case ConstanValue.STATUS_WHAT: {
                GlobalParams.userInfo = null;
                outLogin(UserUtils.getUid());
                UserUtils.clean();
                GlobalParams.isOnline = false;
                break;
            }
            // Config failure still shows the splash with the same three-second padding, so the
            // countdown starts whether or not the config arrived.
            case ConstanValue.GET_CONFIG_ALL_WHAT:
                endTime = System.currentTimeMillis();

                UIUtils.postDelayed(() -> {
                    if (isFinishing()) return;// 用户已按返回键离开
                    Object file = getFile();
                    Glide.with(this).load(file).into(binding.ivWelcome);
                    binding.btnJump.setVisibility(View.VISIBLE);
                    timer.start();
                }, endTime - startTime > 3000 ? 0 : 3000 - (endTime - startTime));
                break;
        }
    }

    /**
     * Sends a logout for the given uid with this activity as listener. The response is then
     * ignored by both callbacks' switches.
     */
    private void outLogin(String uid) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        Request<String> request = RequestParam.getRequest(ConstanValue.LOGOUT, data);
        request(ConstanValue.LOGOUT_WHAT, request, this, false, false);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        View inflate = this.getLayoutInflater().inflate(R.layout.splash_activity, null, false);
        binding = DataBindingUtil.bind(inflate);
        binding.setEvent(this);

        // Shows a bundled image and hides the skip button until the config reply or its failure
        // reveals them.
        Glide.with(this).load(R.mipmap.splash_1).into(binding.ivWelcome);
        binding.btnJump.setVisibility(View.GONE);

        this.setContentView(inflate);
        GlobalParams.isPsd = false;


        // Taken before any request starts, so the padding in the callbacks measures from launch.
        startTime = System.currentTimeMillis();

        // Built here but started only by the config callbacks. Four seconds with one-second ticks,
        // then the move to HomeActivity.
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 2500 ms left shows 2 followed by the skip
                // label.
                binding.btnJump.setText(millisUntilFinished / 1000 + UIUtils.getString(R.string.jump));
            }

            @Override
            public void onFinish() {
                finishThis(HomeActivity.class);
            }
        };
        getNextH5Image();

        checkUserStatus();

        SystemUtils.INSTANCE.exit(this);

        Request<String> request = RequestParam.getRequest(ConstanValue.CONFIG_CURRENT_TIME, new ArrayList<>());
        request(ConstanValue.CONFIG_CURRENT_TIME_WHAT, request, this, false, false);
    }

    private Long startTime;
    private Long endTime;

    private CountDownTimer timer;

    /**
     * Cancelling stops a pending onFinish from opening HomeActivity after this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    private void checkUserStatus() {
        String uid = UserUtils.getUid();
        // With no saved uid no request is sent and the user is simply marked offline.
        if (TextUtils.isEmpty(uid)) {
            GlobalParams.isOnline = false;
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            Request<String> request = RequestParam.getRequest(ConstanValue.STATUS, data);
            request(ConstanValue.STATUS_WHAT, request, this, false, false);
        }
    }

    private void getNextH5Image() {

        Request<String> request = RequestParam.getRequest(ConstanValue.GET_CONFIG_ALL, new HashMap<>());
        request(ConstanValue.GET_CONFIG_ALL_WHAT, request, this, false, false);
    }

    private void finishThis(Class clz) {
        // Passing null means no url or from extras are added.
        finishThis(clz, null);
    }

    private void finishThis(Class clz, String url) {
        // Finishes before starting the next screen, so the splash is not left on the back stack.
        finish();
        Intent intent = new Intent(this, clz);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            intent.putExtra("from", "splash");
        }
        startActivity(intent);
    }

    @Override
    public void jump(View v) {
        // Cancels first so the countdown cannot open a second HomeActivity.
        timer.cancel();
        finishThis(HomeActivity.class);
    }

    @Override
    public void showH5(View v) {
        // Opens the ad page only when a link was stored. The countdown is cancelled so the app
        // does not move to the home screen while the page is open.
        if (!TextUtils.isEmpty(UIUtils.getSplashUrl())) {
            timer.cancel();
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", UIUtils.getSplashUrl());
            intent.putExtra("from", "splash");
            startActivity(intent);
        }
    }

    public Bitmap getBitmap() {
        // Decodes Splash.jpg if it exists, otherwise the bundled timg.jpg asset. If reading fails
        // it decodes the timg resource instead.
        String wholePath = AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + "Splash.jpg";
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Gives the decoder a 100 KB scratch buffer.
        opts.inTempStorage = new byte[100 * 1024];
        opts.inPreferredConfig = Bitmap.Config.RGB_565;    /* 设置位图颜色显示优化方式 */
        opts.inPurgeable = true;          /* 设置图片可以被回收，创建Bitmap用于存储Pixel的内存空间在系统内存不足时可以被回收 */
        opts.inSampleSize = 4;                             /* 设置为4, 即宽高各缩小为四分之一 */
        opts.inInputShareable = true;      /* inPurgeable为true情况下才生效，是否可以共享一个InputStream */
        File file = new File(wholePath);
        InputStream inputStream;
        try {
            if (file.isFile()) {
                inputStream = new FileInputStream(wholePath);
            } else {
                inputStream = getAssets().open("timg.jpg");
            }
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when opening or closing a stream throws; the bundled resource is decoded at
            // full size without the options above.
            return BitmapFactory.decodeResource(this.getResources(), R.mipmap.timg);
        }
    }

    /**
     * Returns the downloaded File when present, otherwise the resource id of the bundled image;
     * Glide accepts either type.
     */
    private Object getFile() {
        String wholePath = AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + "Splash.jpg";
        Object object;
        File file = new File(wholePath);
        if (file.isFile()) {
            object = file;
        } else {
            object = R.mipmap.timg;
        }
        return object;
    }

}
