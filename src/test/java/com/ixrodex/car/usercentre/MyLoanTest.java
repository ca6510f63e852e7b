package com.ixrodex.car.usercentre;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.MyLoanActivity;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ixrodex.car.TestSupport.resetBackend;
import static com.ixrodex.car.usercentre.UserCentre.awaitRows;
import static com.ixrodex.car.usercentre.UserCentre.image;
import static com.ixrodex.car.accounts.Screens.nextIntent;
import static com.ixrodex.car.usercentre.UserCentre.row;
import static com.ixrodex.car.accounts.Screens.texts;
import static com.ixrodex.car.usercentre.UserCentre.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My loans: rows with their status icon; a tap asks for camera and storage, then opens the loan's H5 details. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyLoanTest {
    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final UserCentre screens = new UserCentre();
    private MyLoanActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        resetBackend();
        screens.logIn();
        screen = screens.start(MyLoanActivity.class).get();
        list = screen.findViewById(R.id.rvMyLoan);
        awaitRows(list, 3);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void myLoansShowWithTheirStatusAndOpenTheDetailsOnceCameraIsGranted() {
        assertEquals("签署合同", title(screen));
        assertEquals(Arrays.asList("朗逸", "朗逸 2018款 1.5L 自动舒适版", "贷款编号：", "L20180301", "9.89", "贷款金额", "1.10", "首付", "2890", "月供"),
                texts(row(list, 0)));
        assertEquals(R.mipmap.ic_my_loan_info_passed, image(row(list, 0), R.id.ivType));   // auditResult 9
        assertEquals(R.mipmap.ic_my_loan_loanok, image(row(list, 1), R.id.ivType));        // 2
        assertEquals(R.mipmap.ic_my_loan_cancle, image(row(list, 2), R.id.ivType));        // 8

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA_AND_STORAGE);
        assertTrue(row(list, 1).performClick());
        Intent web = nextIntent(screen, WebActivity.class);
        assertEquals(ConstanValue.H5 + "myloan/Loaninfo/getLoanInfoDetails?loan_id=2&customer_id=2001", web.getStringExtra("url"));
        assertEquals("贷款详情", web.getStringExtra("title"));
    }

    @Test
    public void refusingTheCameraShowsTheSettingsDialogInsteadOfTheDetails() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA_AND_STORAGE);
        row(list, 0).performClick();
        // AndPermission's screen first checks for a rationale, then opens itself again to ask
        Activity askScreen = screens.next(screen, PermissionActivity.class).get();
        assertTrue(askScreen.isFinishing());
        askScreen = screens.next(askScreen, PermissionActivity.class).get();
        // the system's permission dialog: the user refuses
        askScreen.onRequestPermissionsResult(shadowOf(askScreen).getLastRequestedPermission().requestCode, CAMERA_AND_STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals("无法打开照相机,请您到设置中开启照相机权限", ShadowToast.getTextOfLatestToast());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(texts(settings.getWindow().getDecorView()).containsAll(Arrays.asList("权限申请失败", "好，去设置")));
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; )
            assertTrue(started.getComponent() == null || !WebActivity.class.getName().equals(started.getComponent().getClassName()));
    }
}
