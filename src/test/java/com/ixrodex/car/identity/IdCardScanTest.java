package com.ixrodex.car.identity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.accounts.Screens;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.IDDemoActivity;
import com.ixrodex.car.kotlin.ui.activity.RealFaceCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.RealIDCheckActivity;
import com.sensetime.sample.common.IdCardActivity;
import com.sensetime.sample.common.idcard.IdCardHolder;
import com.sensetime.sample.common.idcard.ResultActivity;
import com.sensetime.senseid.sdk.ocr.common.camera.CameraError;
import com.sensetime.senseid.sdk.ocr.common.camera.CameraPreviewView;
import com.sensetime.senseid.sdk.ocr.common.camera.CameraUtil;
import com.sensetime.senseid.sdk.ocr.common.camera.OnCameraListener;
import com.sensetime.senseid.sdk.ocr.common.type.Size;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.identity.IdentityScreens.NAME;
import static com.ixrodex.car.identity.IdentityScreens.NUMBER;
import static com.ixrodex.car.identity.IdentityScreens.UID;
import static com.ixrodex.car.identity.IdentityScreens.backendUser;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.identity.IdentityScreens.next;
import static com.ixrodex.car.identity.IdentityScreens.tapIdentityRow;
import static com.ixrodex.car.identity.IdentityScreens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card check screen: camera permission, the photo example, the scanner, and the review of the scanned card. */
@RunWith(AppTestRunner.class)
public class IdCardScanTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final IdentityScreens screens = new IdentityScreens(folder);
    private RealIDCheckActivity check;

    @Before
    public void setUp() throws Exception {
        screens.loggedIn();
        check = screens.open(tapIdentityRow(screens.openMine()));
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void scanAndReviewTheCard() throws Exception {
        screens.grantCamera();
        screens.cardInFrontOfCamera();
        click(check, R.id.btnStartIdCard);
        Intent scan = next(check);
        assertEquals(IdCardActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("extra_scan_mode", 0));
        assertEquals(255, scan.getIntExtra("extra_key_require", 0));

        screens.runForResult(check, scan);
        Intent review = next(check);
        assertEquals(ResultActivity.class.getName(), review.getComponent().getClassName());
        Activity result = screens.open(review);
        List<String> front = Screens.texts(result.findViewById(R.id.layout_container));
        assertTrue(front.toString(), front.contains("姓名：" + NAME));
        assertTrue(front.contains("公民身份号码：" + NUMBER));
        click(result, R.id.txt_show_back);
        assertTrue(Screens.texts(result.findViewById(R.id.layout_container)).contains("签发机关：北京市公安局东城分局"));
        await(() -> backendUser(1).getIntValue("idcardAuthTimes") == 1);// the scan is counted

        click(result, R.id.btnNext);
        assertEquals(RealFaceCheckActivity.class.getName(), next(result).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void reviewRecreatedInANewProcessGoesBackToTheScan() throws Exception {
        screens.grantCamera();
        screens.cardInFrontOfCamera();
        click(check, R.id.btnStartIdCard);
        screens.runForResult(check, next(check));
        Intent review = next(check);
        IdCardHolder.setInfo(null);// the process was killed in the background: the card held in memory is gone
        assertTrue(screens.open(review).isFinishing());
    }

    @Test
    public void cameraPreviewFitsAPortraitScreen() {
        CameraPreviewView preview = new CameraPreviewView(check);
        preview.updatePreviewSize(640, 480);// shown upright: 480 wide, 640 high
        preview.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(300, preview.getMeasuredWidth());
        assertEquals(400, preview.getMeasuredHeight());
    }

    @Test
    public void cameraThatCannotStartItsPreviewReportsAnError() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());// one back camera
        Camera camera = Camera.open(0);
        shadowOf(camera.getParameters()).initSupportedPreviewSizes();// that names no preview size
        camera.release();
        CameraPreviewView preview = new CameraPreviewView(check);
        CameraUtil util = new CameraUtil();
        util.setPreviewView(preview, false, null, null, Surface.ROTATION_0);
        List<CameraError> errors = new ArrayList<>();
        util.setOnCameraListener(new OnCameraListener() {
            @Override
            public void onCameraDataFetched(byte[] data, Size size) {
            }

            @Override
            public void onError(CameraError error) {
                errors.add(error);
            }
        });
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        assertEquals(Collections.singletonList(CameraError.OPEN_CAMERA), errors);
    }

    @Test
    public void refusedCameraShowsWhyAndScansNothing() throws Exception {
        click(check, R.id.btnStartIdCard);
        Activity asking = screens.open(next(check));// AndPermission looks whether to explain first, then asks
        assertTrue(asking instanceof PermissionActivity);
        asking = screens.open(next(check));
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        await(() -> "无法打开照相机,请您到设置中开启照相机权限".equals(toast()));
        assertEquals(Collections.emptyList(), IdentityScreens.startedScreens());
    }

    @Test
    public void photoExampleLeadsToTheScanner() throws Exception {
        screens.grantCamera();
        click(check, R.id.tvSeeDemo);
        Intent demo = next(check);
        assertEquals(IDDemoActivity.class.getName(), demo.getComponent().getClassName());
        Activity example = screens.open(demo);
        assertEquals("拍照示例", ((TextView) example.findViewById(R.id.tvTitle)).getText().toString());
        click(example, R.id.ivBack);// back from the example: the card check stays
        shadowOf(check).receiveResult(demo, shadowOf(example).getResultCode(), null);
        assertFalse(check.isFinishing());

        click(check, R.id.tvSeeDemo);
        demo = next(check);
        example = screens.open(demo);
        click(example, R.id.btnStartIdCard);
        shadowOf(check).receiveResult(demo, shadowOf(example).getResultCode(), null);
        assertEquals(IdCardActivity.class.getName(), next(check).getComponent().getClassName());
    }

    @Test
    public void scannerSeeingNoCardTimesOut() throws Exception {
        screens.grantCamera();
        click(check, R.id.btnStartIdCard);
        screens.runForResult(check, next(check));
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.timeout).equals(toast()));
        assertFalse(check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void userWhoMayNotVerifyIsTurnedAway() {
        screens.grantCamera();
        admin("identity/" + UID + "/2");// submitted meanwhile
        click(check, R.id.btnStartIdCard);
        await(() -> "您暂时无法进行实名认证".equals(toast()));
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
