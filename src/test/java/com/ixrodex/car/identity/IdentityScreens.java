package com.ixrodex.car.identity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.factory.HomeFragmentFactory;
import com.ixrodex.car.kotlin.ui.activity.ResultCheckActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.sensetime.sample.common.idcard.IdCardHolder;
import com.sensetime.sample.liveness.motion.MotionLivenessImageHolder;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.TestSupport.PASSWORD;
import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.PHONE;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.TestSupport.resetBackend;
import static org.robolectric.Shadows.shadowOf;

/** What the identity tests share: a logged-in user, the Mine tab's identity row, the card and face the stand-ins see. */
final class IdentityScreens {
    static final String UID = "1001";
    static final String NUMBER = "110101199003071234";
    static final String NAME = "张三";

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final TemporaryFolder folder;

    IdentityScreens(TemporaryFolder folder) {
        this.folder = folder;
    }

    /** A newly started app process with the seeded user logged in on the login screen (gesture lock already passed). */
    void loggedIn() throws Exception {
        resetBackend();
        UserUtils.Companion.clean();
        GlobalParams.isOnline = false;
        GlobalParams.isReload = false;
        GlobalParams.userInfo = null;
        HomeFragmentFactory.cleanFragment();
        IdCardHolder.setInfo(null);
        MotionLivenessImageHolder.releaseId();
        MotionLivenessImageHolder.releaseImageData();
        for (String key : new String[]{"ixrodex.idcard.front", "ixrodex.idcard.back", "ixrodex.idcard.info", "ixrodex.face", "ixrodex.face.id"})
            System.clearProperty(key);

        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        await(() -> GlobalParams.isOnline && GlobalParams.userInfo != null);
        GlobalParams.isPsd = true;// the gesture lock is set or passed
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        opened.clear();
    }

    void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opens Home and goes to the Mine tab. */
    HomeActivity openMine() {
        HomeActivity home = open(HomeActivity.class);
        home.findViewById(R.id.mine).performClick();
        return home;
    }

    /** Taps the Mine tab's identity row; returns the screen the app starts. */
    static Intent tapIdentityRow(HomeActivity home) {
        home.findViewById(R.id.llIDVerify).performClick();
        return next(home);
    }

    /** The user as the backend stand-in holds him now. */
    static com.alibaba.fastjson.JSONObject backendUser(int status) {
        return admin("identity/" + UID + "/" + status).getJSONObject("data").getJSONObject("user");
    }

    /** From the Mine tab's identity row through scan, review and liveness to the submit screen, as a user goes. */
    ResultCheckActivity submitThroughScreens(HomeActivity home) throws Exception {
        return submitThroughScreens(home, true);
    }

    /** As above; unless accepted, the back office passes the user meanwhile, so the upload is refused. */
    ResultCheckActivity submitThroughScreens(HomeActivity home, boolean accepted) throws Exception {
        grantCamera();
        cardInFrontOfCamera();
        faceInFrontOfCamera();
        Activity check = open(tapIdentityRow(home));
        click(check, R.id.btnStartIdCard);
        runForResult(check, next(check));
        Activity review = open(next(check));
        click(review, R.id.btnNext);
        Activity face = open(next(review));
        ((CheckBox) face.findViewById(R.id.cbProtocol)).setChecked(true);
        click(face, R.id.btnStartIdCard);
        runForResult(face, next(face));
        if (!accepted) backendUser(6);
        ResultCheckActivity submit = open(next(face));
        if (accepted) await(check::isFinishing);// the upload's success closes the card check
        return submit;
    }

    /** The next screen the activity starts, once the app's answer has arrived. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screens of this app started since the last look (system screens, like the permission dialog, left out). */
    static List<String> startedScreens() {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Brings up the screen an Intent names, as Android does. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Runs a screen started for a result (it finishes by itself) and hands its result back to the caller, as Android does. */
    void runForResult(Activity caller, Intent request) throws ClassNotFoundException {
        Activity child = open(request);
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The card the scanner stand-in will see: two photos and the printed fields. */
    void cardInFrontOfCamera() throws Exception {
        System.setProperty("ixrodex.idcard.front", png("front.png", Color.RED).getPath());
        System.setProperty("ixrodex.idcard.back", png("back.png", Color.BLUE).getPath());
        File info = folder.newFile("card.properties");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(info), StandardCharsets.UTF_8)) {
            w.write("name=" + NAME + "\ngender=男\nnation=汉\nbirthdayYear=1990\nbirthdayMonth=3\nbirthdayDay=7\n"
                    + "address=北京市东城区景山前街4号\nnumber=" + NUMBER + "\nauthority=北京市公安局东城分局\ntimeLimit=2015.01.01-2035.01.01\n");
        }
        System.setProperty("ixrodex.idcard.info", info.getPath());
    }

    /** The face the liveness stand-in will see. */
    void faceInFrontOfCamera() throws Exception {
        System.setProperty("ixrodex.face", png("face.png", Color.GREEN).getPath());
        System.setProperty("ixrodex.face.id", "liveness-42");
    }

    private File png(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
