package com.ixrodex.car.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrodex.car.AppConfig;
import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.event.JavaScriptinterface;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.ixrodex.car.TestSupport.PHONE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 page: title, url and headers, the page's JS bridge, closing, back key and the photo upload. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // as in a fresh process: AppConfig keeps the folder of the first App this JVM ran
        Field config = AppConfig.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        config.set(null, null);
        UserUtils.setUid("1001");
        UserUtils.setPhone(PHONE);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void showsTheTitleAndLoadsTheUrlWithTheUsersToken() throws Exception {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/calc").putExtra("title", "贷款计算器"));
        assertEquals("贷款计算器", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv_http));
        assertEquals("http://h5.backend.example/calc", page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals("1", headers.get("app-type"));
        JSONObject claims = JSON.parseObject(new String(Base64.getUrlDecoder().decode(headers.get("access-token").split("\\.")[1]), "UTF-8"));
        assertEquals("1001", claims.getString("uid"));
        assertEquals(PHONE, claims.getString("mobile"));
        // the page's token gives its time in seconds
        assertEquals(System.currentTimeMillis() / 1000, claims.getLongValue("exp"), 5);
    }

    @Test
    public void withoutATitleShowsTheAppsName() {
        WebActivity web = open(new Intent().putExtra("url", "https://h5.backend.example/a"));
        assertEquals("GBYC", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://h5.backend.example/a", shadowOf((WebView) web.findViewById(R.id.wv_http)).getLastLoadedUrl());
    }

    @Test
    public void calculatorResultIsHandedOnAndThePageCloses() throws Exception {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/calc"));
        String result = "{\"monthly_supply\":2890,\"first_pay\":11000,\"term\":36}";
        fromPage(web, bridge -> bridge.getResult(result));
        assertEquals("com.zdlhcar.car.product.info", events.get(0).getMsg());
        assertEquals(result, events.get(0).getData());
        assertTrue(web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void pageDialogsShowTheirText() throws Exception {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/loan"));
        fromPage(web, bridge -> bridge.alertDialog("申请已提交"));
        assertEquals("申请已提交", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        fromPage(web, bridge -> bridge.sendMessage("请上传照片"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请上传照片", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        assertFalse(web.isFinishing());
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/loan"));
        WebView view = web.findViewById(R.id.wv_http);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "http://h5.backend.example/loan/2"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://ads.example.com/x"));
        assertEquals("http://h5.backend.example/loan/2", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ads.example.com/x", browser.getDataString());
    }

    @Test
    public void theSplashAdsPageGoesHomeWhenClosed() {
        WebActivity web = open(new Intent().putExtra("url", "http://h5.backend.example/activity/spring").putExtra("from", "splash"));
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyGoesBackInThePageFirst() {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/loan"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv_http));
        page.setCanGoBack(true);
        pressBack(web);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());

        page.setCanGoBack(false);
        pressBack(web);
        assertTrue(web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void uploadTakesAFrontCameraPhotoAndHandsItToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.camera", "com.camera.Capture"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.camera", "com.camera.Capture"), camera());
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/idcard"));
        WebView view = web.findViewById(R.id.wv_http);
        Uri[][] picked = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, null);

        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(1, camera.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.ixrodex.car.fileprovider", output.getAuthority());

        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        File photo = new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT(), "tmp.png");
        assertArrayEquals(new Uri[]{Uri.parse("file:" + photo.getPath())}, picked[0]);
    }

    @Test
    public void uploadWithoutCameraPermissionPointsToTheSettings() {
        WebActivity web = open(new Intent().putExtra("url", "h5.backend.example/idcard"));
        WebView view = web.findViewById(R.id.wv_http);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, null);

        // the library's permission screen (once for the rationale, then to ask) asks Android, and the user says no
        String[] asked = null;
        for (Intent ask; (ask = shadowOf(web).getNextStartedActivity()) != null; ) {
            if (ask.getComponent() == null) continue;   // Android's own permission dialog
            Activity screen = Robolectric.buildActivity(resolve(ask), ask).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request == null) continue;
            asked = request.requestedPermissions;
            screen.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);

        assertEquals("无法打开照相机,请您到设置中开启照相机权限", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, answers.size());// the page hears there is no photo, so its file input works again
        assertNull(answers.get(0));
    }

    private static android.content.IntentFilter camera() {
        android.content.IntentFilter filter = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    private WebActivity open(Intent extras) {
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), WebActivity.class));
        opened.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private interface PageCall {
        void call(JavaScriptinterface bridge);
    }

    /** Calls the page's window.android as the page does: on the WebView's own JS thread. */
    private static void fromPage(WebActivity web, PageCall call) throws InterruptedException {
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf((WebView) web.findViewById(R.id.wv_http)).getJavascriptInterface("android");
        Thread js = new Thread(() -> call.call(bridge), "JavaBridge");
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
