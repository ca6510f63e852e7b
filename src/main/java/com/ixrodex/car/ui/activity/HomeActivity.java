/*
 * Hosts the app's three bottom-dock pages (home, car, mine) as fragments stacked in one container
 * and switches between them by showing one and hiding the others. On creation it binds the layout,
 * may send a stored user to login or gesture verification, adds the three fragments, shows home
 * and asks the server for the latest version. onSucceed compares that version with the installed
 * versionCode and offers an update dialog. Tab changes come from dock clicks and from EventBus
 * messages; both paths pair a show/hide call with changedColor so the highlighted label matches
 * the visible page. The back key must be pressed twice within two seconds to kill the process.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.app.DownloadManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.databinding.HomeActivityBinding;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.bean.VersionBean;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.event.HomeActivityListener;
import com.ixrodex.car.kotlin.ui.util.AlertDialogUtils;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.kotlin.util.SystemUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.util.DisplayUtils;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomeActivity extends BaseActivity implements HomeActivityListener {

    public static final String LOGIN_FROM_HOME = "com.zdlh.home.to.login";
    public static final int NO_LOGIN = -1;
    public static final String OUT_LOGIN = "out_login";
    public static final String CHANGE_PAGE = "change_page";
    public static final String DOWNLOAD_ID = "download_id";

    /**
     * 是否已按过一次返回键
     */
    private static boolean isExit = false;
    //各个颜色的文字设置
    private int orange = UIUtils.getColor(R.color.text_orange);
    /**
     * Colors are resolved once, at field initialisation, and reused by changedColor for the
     * selected (orange) and unselected (black) labels.
     */
    private int black = UIUtils.getColor(R.color.text_black_33);

    private HomeActivityBinding binding;

    /**
     * These strings are also the FragmentManager tags used to add and later find each fragment, so
     * renaming one breaks every lookup by tag.
     */
    private String[] fragmentTags = {"home_fragment", "car_fragment", "mine_fragment"}; // 0首页 ， 1 车源， 2 自己的
    /**
     * Same index order as fragmentTags; only showWithHide(Integer) reads this array.
     */
    private Integer[] fragmentIDs = {R.id.home, R.id.car, R.id.mine}; // 0首页 ， 1 车源， 2 自己的
    private int curVersion = -1;
    /**
     * Set by initDownLoad and read by DownloadChangeObserver to filter its query to this one
     * download.
     */
    private long lastDownloadId = 0;
    public static final String HOME_ACTIVITY_NAME = "HomeActivity";

    /**
     * curFragmentTag and curFragmentID track the visible page separately: the tag overload updates
     * only the tag and the ID overload only the ID, so each skip check knows only about calls made
     * through its own overload.
     */
    private String curFragmentTag = "";
    private Integer curFragmentID = 0;

    private DownloadChangeObserver downloadObserver;

    @Override
    protected void onRestart() {
        super.onRestart();
        setStateBar();
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Also re-applied in onRestart, so the status bar is set again when the activity returns
        // from the background.
        setStateBar();

        View viewRoot = getLayoutInflater().inflate(R.layout.home_activity, null);
        binding = DataBindingUtil.bind(viewRoot);
        // Registers this activity as the layout's event handler; dock clicks arrive in dockClick.
        binding.setEvent(this);

        // Runs before any tab is selected, so the dock starts with the icon set for the current
        // time period.
        checkTimeUpdateIcon();

        // A stored uid without GlobalParams.isPsd opens a verification screen on top of home:
        // LoginActivity when getGpwd is empty, otherwise GestureVerifyActivity told it came from
        // "HomeActivity".
        if (!TextUtils.isEmpty(UserUtils.getUid()) && !GlobalParams.isPsd) {
            if (TextUtils.isEmpty(UserUtils.getGpwd())) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, GestureVerifyActivity.class);
                intent.putExtra("from", getClass().getSimpleName());
                intent.putExtra("title", "手势密码登录");
                startActivity(intent);
            }
        }
        DisplayUtils.initScreen(this);
        setContentView(viewRoot);
        // Added in the order mine, car, home, so home is added last; addFragment skips any tag the
        // FragmentManager already holds.
        addFragment(HomeFragmentFactory.createFragment(R.id.mine), fragmentTags[2]);
        addFragment(HomeFragmentFactory.createFragment(R.id.car), fragmentTags[1]);
        addFragment(HomeFragmentFactory.createFragment(R.id.home), fragmentTags[0]);
        // Marking home as current first makes later showWithHide(String) calls for the home tag
        // no-ops until another tab is shown.
        curFragmentTag = fragmentTags[0];
        // curFragmentID starts at 0, which no generated resource ID equals, so this first call
        // always runs and hides car and mine.
        showWithHide(R.id.home);
        changedColor(R.id.home);
        checkVersion();
    }

    // 按时间切换底部图标（默认、情人节、新年）
    private void checkTimeUpdateIcon() {
        // When isTimeOut is true the default icons are used, home unpressed; otherwise Valentine
        // icons when checkTimeForValentineDay is true, else the new-year set.
        if (UIUtils.isTimeOut()) {
            binding.ivHome.setImageResource(R.mipmap.ic_home);
            binding.ivCar.setImageResource(R.mipmap.ic_car_pressed);
            binding.ivMine.setImageResource(R.mipmap.ic_mine_pressed);
        } else if (UIUtils.checkTimeForValentineDay()) {
            binding.ivHome.setImageResource(R.mipmap.ic_home_valentine_day);
            binding.ivCar.setImageResource(R.mipmap.ic_car_valentine_day);
            binding.ivMine.setImageResource(R.mipmap.ic_mine_valentine_day);
        } else {
            binding.ivHome.setImageResource(R.mipmap.ic_home_new_year);
            binding.ivCar.setImageResource(R.mipmap.ic_car_new_year);
            binding.ivMine.setImageResource(R.mipmap.ic_mine_new_year);
        }
    }


    /**
     * Adds the fragment only if nothing with this tag exists yet, so a fragment already present
     * (for example one restored by the system) is not added twice; each add is also put on the
     * back stack under its tag.
     */
    private void addFragment(Fragment fragment, String tag) {
        //判断有木有new过
        //利用Fragment管理者来管理fragment
        FragmentManager manager = getFragmentManager();
        Fragment mineFragment = manager.findFragmentByTag(tag);
        if (mineFragment == null) {
            //开启事务
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.flContent, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.e("艹,  又JB给我销毁了...");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so the check keeps EventBus from
        // registering the same subscriber twice; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so the fragment transactions and view updates below run where
     * the UI requires them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMsg();
        if (!TextUtils.isEmpty(msg)) {

            switch (msg) {
                case LOGIN_FROM_HOME:
                    showWithHide(fragmentTags[2]);
                    changedColor(R.id.mine);
                    break;

                case CHANGE_PAGE:
                    showWithHide(fragmentTags[1]);
                    changedColor(R.id.car);
                    break;
                // Logout uses the variant without the "already current" check, so home is forced
                // visible and the others hidden even if curFragmentTag already says home.
                case OUT_LOGIN:
                    showWithHideAtOutLogin(fragmentTags[0]);
                    changedColor(R.id.home);
                    break;
            }
        }
    }

    /**
     * Stores the installed versionCode in curVersion, then requests CONFIG_GET_LAST_VERSION with
     * argument "2"; the reply arrives in onSucceed under CONFIG_GET_LAST_VERSION_WHAT.
     */
    private void checkVersion() {
        curVersion = getVerCode(this);
        if (!"-1".equals(curVersion)) {
            Request<String> request = RequestParam.getRequest(ConstanValue.CONFIG_GET_LAST_VERSION, "2");
            request(ConstanValue.CONFIG_GET_LAST_VERSION_WHAT, request, this, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case ConstanValue.CONFIG_GET_LAST_VERSION_WHAT:
                VersionBean versionBean = JSONUtils.readValue(response.get(), VersionBean.class);
                String version;
                // Parsing through Integer normalises the server string, e.g. "012" becomes "12";
                // any exception (a missing field or a non-numeric value) falls back to the
                // installed code, which then equals curVersion and shows no dialog.
                try {
                    version = Integer.valueOf(versionBean.getData().getVersion().getVersion()).toString();
                } catch (Exception e) {
                    version = getVersion();
                }
                int newVersion = Integer.valueOf(version);
                // Example: server version 12, installed versionCode 10, so 12 > 10 and a dialog
                // opens; with 10 against 10 nothing happens.
                if (newVersion > curVersion) {
                    int needToUpdate = versionBean.getData().getVersion().getNeedToUpdate();
                    String downloadUrl = versionBean.getData().getVersion().getDownloadUrl();
                    // needToUpdate == 1 means a forced update: both dialogs open downloadUrl in a
                    // viewer, but only this one then ends the app, and the last argument passed to
                    // init differs (false here, true below).
                    if (needToUpdate == 1) {
                        AlertDialogUtils.getInstance().init(this, "有更新", new AlertDialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(downloadUrl));
                                startActivity(intent);
                                isExit = true;// 强制更新：不等第二次返回键，直接退出
                                exit();
                            }

                            @Override
                            public void cancel() {

                            }
                        }, false);
                    } else {
                        AlertDialogUtils.getInstance().init(this, "有更新", new AlertDialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(downloadUrl));
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                    }
                }
                break;
        }
    }

    /**
     * Queues downloadUrl with the system DownloadManager into the app's external Downloads folder
     * as an APK over Wi-Fi or mobile data, stores the returned id under DOWNLOAD_ID, and watches
     * the downloads provider for progress.
     */
    private void initDownLoad(String NetUrl) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(NetUrl));
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "zdlhcar.apk");
        request.setTitle(UIUtils.getString(R.string.app_name));
        request.setDescription("");
        request.setMimeType("application/vnd.android.package-archive");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        lastDownloadId = downloadManager.enqueue(request);
        UIUtils.putLong(DOWNLOAD_ID, lastDownloadId);
        downloadObserver = new DownloadChangeObserver(null);
        // notifyForDescendants is true, so changes to any row under CONTENT_URI wake the observer,
        // which then narrows its query by lastDownloadId.
        getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
    }


    /**
     * Returns the installed versionCode, or -1 if the package lookup throws.
     */
    public int getVerCode(Context context) {
        int versioncode = -1;
        try {
            String pkName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            versioncode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versioncode;
    }

    /**
     * Same lookup as getVerCode but returns the code as a String, with "-1" on failure; onSucceed
     * uses it as the fallback version.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

    }

    /**
     * Called on each provider change; reads bytes downloaded and total size for lastDownloadId and
     * turns them into a whole percent.
     */
    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            //设置查询参数
            query.setFilterById(lastDownloadId);
            DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            //执行查询
            Cursor cursor = dManager.query(query);
            // moveToFirst is false when the query matched no row, so nothing is read for an
            // unknown or removed id.
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载的字节数
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                //总需下载的字节数
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                //已经下载的字节数
                int currentSize = cursor.getInt(currentColumn);
                //总需下载的字节数
                int totalSize = cursor.getInt(totalColumn);
                // Example: 512 of 2048 bytes gives 0.25, rounded to progress 25.
                float percent = (float) currentSize / (float) totalSize;
                int progress = Math.round(percent * 100);
            }
        }
    }

    /**
     * Wraps initDownLoad in a Runnable so the download can be queued from wherever the task is
     * run.
     */
    public class DownLoadTask implements Runnable {
        private String NetUrl;

        public DownLoadTask(String NetUrl) {
            this.NetUrl = NetUrl;
        }

        @Override
        public void run() {
            initDownLoad(NetUrl);
        }

    }

    /**
     * 处理回退键的点击事件，这里是双击，双击才退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and handled by exit(); every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there; message 0 is
     * posted by exit() to reset the double-press flag.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    isExit = false;
                    break;
            }
        }

    };

    /**
     * 退出程序
     */
    private void exit() {
        // First press sets the static isExit flag, shows a toast and schedules message 0 two
        // seconds later to clear it; a second press inside that window ends the app, clears the
        // factory's fragments and kills the process.
        if (!isExit) {
            isExit = true;
            UIUtils.showToastSafe("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            SystemUtils.INSTANCE.exit();
            HomeFragmentFactory.cleanFragment();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    /**
     * When isTimeOut is true the selected tab also gets its unpressed icon and the others their
     * pressed ones; otherwise only label colors change, so the holiday icons set by
     * checkTimeUpdateIcon are kept.
     */
    private void changedColor(int flag) {
        if (UIUtils.isTimeOut()) {
            switch (flag) {
                case R.id.home:
                    binding.tvHome.setTextColor(orange);
                    binding.tvCar.setTextColor(black);
                    binding.tvMine.setTextColor(black);
                    binding.ivHome.setImageResource(R.mipmap.ic_home);
                    binding.ivCar.setImageResource(R.mipmap.ic_car_pressed);
                    binding.ivMine.setImageResource(R.mipmap.ic_mine_pressed);
                    break;
                case R.id.car:
                    binding.tvHome.setTextColor(black);
                    binding.tvCar.setTextColor(orange);
                    binding.tvMine.setTextColor(black);
                    binding.ivHome.setImageResource(R.mipmap.ic_home_pressed);
                    binding.ivCar.setImageResource(R.mipmap.ic_car);
                    binding.ivMine.setImageResource(R.mipmap.ic_mine_pressed);
                    break;
                case R.id.mine:
                    binding.tvHome.setTextColor(black);
                    binding.tvCar.setTextColor(black);
                    binding.tvMine.setTextColor(orange);
                    binding.ivHome.setImageResource(R.mipmap.ic_home_pressed);
                    binding.ivCar.setImageResource(R.mipmap.ic_car_pressed);
                    binding.ivMine.setImageResource(R.mipmap.ic_mine);
                    break;
            }
        } else {
            switch (flag) {
                case R.id.home:
                    binding.tvHome.setTextColor(orange);
                    binding.tvCar.setTextColor(black);
                    binding.tvMine.setTextColor(black);
                    break;
                case R.id.car:
                    binding.tvHome.setTextColor(black);
                    binding.tvCar.setTextColor(orange);
                    binding.tvMine.setTextColor(black);
                    break;
                case R.id.mine:
                    binding.tvHome.setTextColor(black);
                    binding.tvCar.setTextColor(black);
                    binding.tvMine.setTextColor(orange);
                    break;
            }
        }

    }

    /**
     * 退出登录时展示指定 fragment，不论当前展示的是哪个，其他的隐藏
     *
     * @param tag fragment 类型
     */
    private void showWithHideAtOutLogin(String tag) {
        // Records the tag first so later showWithHide(String) calls compare against home.
        curFragmentTag = tag;
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment checkFragment = manager.findFragmentByTag(tag);
        transaction.show(checkFragment);
        for (String fragmentTag : fragmentTags) {
            if (!tag.equals(fragmentTag)) {
                Fragment hideFragment = manager.findFragmentByTag(fragmentTag);
                transaction.hide(hideFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    // 展示fragment ， 其他的隐藏
    private void showWithHide(String tag) {
        // Does nothing when the tag is already current, so repeated clicks on the same tab start
        // no transaction.
        if (!curFragmentTag.equals(tag)) {
            curFragmentTag = tag;
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment checkFragment = manager.findFragmentByTag(tag);
            transaction.show(checkFragment);
            for (String fragmentTag : fragmentTags) {
                if (!tag.equals(fragmentTag)) {
                    Fragment hideFragment = manager.findFragmentByTag(fragmentTag);
                    transaction.hide(hideFragment);
                }
            }
            // commitAllowingStateLoss lets the switch go through even after onSaveInstanceState,
            // where plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    // 展示fragment ， 其他的隐藏
    private void showWithHide(Integer id) {
        // Looks fragments up through HomeFragmentFactory by ID instead of through FragmentManager
        // tags, and updates only curFragmentID.
        if (!curFragmentID.equals(id)) {
            curFragmentID = id;
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment checkFragment = HomeFragmentFactory.getFragment(id);
            transaction.show(checkFragment);
            for (Integer fragmentID : fragmentIDs) {
                if (!id.equals(fragmentID)) {
                    Fragment hideFragment = HomeFragmentFactory.createFragment(fragmentID);
                    transaction.hide(hideFragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The system downloads provider's URI, watched by the observer that initDownLoad registers.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    @Override
    public void dockClick(@NotNull View v) {
        int itemId = v.getId();
        String uid = UserUtils.getUid();
        // The mine tab needs a stored uid and GlobalParams.isOnline; failing either opens login
        // instead of switching tabs.
        if (
                (TextUtils.isEmpty(uid) && itemId == R.id.mine) ||
                        (!GlobalParams.isOnline && itemId == R.id.mine)
        ) {
            Intent intent = new Intent(this, LoginActivity.class);
            // NO_LOGIN is -1, and a negative request code returns no result to onActivityResult,
            // so this behaves like startActivity.
            startActivityForResult(intent, NO_LOGIN);
        } else {
            String tag = null;
            switch (itemId) {
                case R.id.home:
                    tag = fragmentTags[0];
                    break;
                case R.id.car:
                    tag = fragmentTags[1];
                    break;
                case R.id.mine:
                    tag = fragmentTags[2];
                    break;
            }
            // The view ID picks the tag by the shared index order; changedColor gets the raw ID to
            // highlight the same tab.
            showWithHide(tag);
            changedColor(itemId);
        }
    }
}
