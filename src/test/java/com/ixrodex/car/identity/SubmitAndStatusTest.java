package com.ixrodex.car.identity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.accounts.Screens;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.RealIDCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.ResultCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestErrorActivity;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.sensetime.sample.common.IdCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.List;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.identity.IdentityScreens.NAME;
import static com.ixrodex.car.identity.IdentityScreens.UID;
import static com.ixrodex.car.identity.IdentityScreens.backendUser;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.identity.IdentityScreens.next;
import static com.ixrodex.car.identity.IdentityScreens.tapIdentityRow;
import static com.ixrodex.car.identity.IdentityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting the verification, and the status screens that show it: in review, passed, rejected (retry), failed. */
@RunWith(AppTestRunner.class)
public class SubmitAndStatusTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final IdentityScreens screens = new IdentityScreens(folder);
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        screens.loggedIn();
        home = screens.openMine();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The details screen once the stored submission has arrived. */
    private ShowAttestActivity details(Intent intent) throws Exception {
        ShowAttestActivity show = screens.open(intent);
        await(() -> text(show, R.id.tvIDcardNo).contains("*"));
        return show;
    }

    @Test
    public void submitThenSeeItInReview() throws Exception {
        ResultCheckActivity submit = screens.submitThroughScreens(home);
        assertEquals(2, backendUser(2).getIntValue("idcardAuthStatus"));

        click(submit, R.id.btnStartIdCard);
        Intent status = next(submit);
        assertEquals(ShowAttestActivity.class.getName(), status.getComponent().getClassName());
        ShowAttestActivity show = details(status);
        assertEquals("您的身份认证正在审核中，请耐心等待", text(show, R.id.tvDes));
        assertEquals("110***********1234", text(show, R.id.tvIDcardNo));
        assertEquals("男", text(show, R.id.tvGender));
        List<String> shown = Screens.texts(show.findViewById(R.id.llRoot));
        assertTrue(shown.toString(), shown.contains(NAME) && shown.contains("北京市公安局东城分局") && shown.contains("20150101-20350101"));
        await(() -> ((ImageView) show.findViewById(R.id.ivPerson)).getDrawable() != null
                && ((ImageView) show.findViewById(R.id.ivIDA)).getDrawable() != null);
        assertEquals(View.GONE, show.findViewById(R.id.btnReturn).getVisibility());
    }

    @Test
    public void aRefusedUploadShowsWhyAndDoesNotGoOnToTheReview() throws Exception {
        ResultCheckActivity submit = screens.submitThroughScreens(home, false);
        await(() -> "用户已经实名认证".equals(toast()));
        click(submit, R.id.btnStartIdCard);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());
    }

    @Test
    public void submitRecreatedInANewProcessGoesBack() {
        // the process was killed in the background: Android recreates the submit screen, the card and face are gone
        assertTrue(screens.open(ResultCheckActivity.class).isFinishing());
    }

    @Test
    public void passedReviewShowsWhenItWasSubmitted() throws Exception {
        screens.submitThroughScreens(home);
        admin("identity/" + UID + "/6");// the back office passes it
        ShowAttestActivity show = details(tapIdentityRow(home));
        assertTrue(text(show, R.id.tvDes), text(show, R.id.tvDes).matches("实名认证成功\\d{4}-\\d{2}-\\d{2}.*"));
    }

    @Test
    public void rejectedReviewCanBeRetried() throws Exception {
        screens.submitThroughScreens(home);
        admin("identity/" + UID + "/3");// the back office rejects it
        ShowAttestActivity show = details(tapIdentityRow(home));
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnReturn).getVisibility());

        click(show, R.id.btnReturn);
        Intent retry = next(show);
        assertEquals(RealIDCheckActivity.class.getName(), retry.getComponent().getClassName());
        assertTrue(show.isFinishing());
        Activity check = screens.open(retry);
        click(check, R.id.btnStartIdCard);
        assertEquals(IdCardActivity.class.getName(), next(check).getComponent().getClassName());
    }

    @Test
    public void detailsThatCannotBeFetchedCloseTheScreen() throws Exception {
        admin("identity/" + UID + "/2");// in review, but nothing was submitted from this account
        ShowAttestActivity show = screens.open(tapIdentityRow(home));
        await(() -> "获取身份信息失败".equals(toast()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(show.isFinishing());
    }

    @Test
    public void failedVerificationHasItsOwnScreen() throws Exception {
        admin("identity/" + UID + "/4");
        Intent intent = tapIdentityRow(home);
        assertEquals(ShowAttestErrorActivity.class.getName(), intent.getComponent().getClassName());
        Activity error = screens.open(intent);
        assertEquals("实名认证", text(error, R.id.tvTitle));
        assertTrue(Screens.texts(error.getWindow().getDecorView()).contains("实名认证失败"));
        click(error, R.id.ivBack);
        assertTrue(error.isFinishing());
    }
}
