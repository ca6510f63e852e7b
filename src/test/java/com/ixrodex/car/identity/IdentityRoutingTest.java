package com.ixrodex.car.identity;

import android.content.Intent;
import android.widget.ImageView;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.RealIDCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestErrorActivity;
import com.ixrodex.car.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import static com.ixrodex.car.TestSupport.admin;
import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.identity.IdentityScreens.UID;
import static com.ixrodex.car.identity.IdentityScreens.tapIdentityRow;
import static com.ixrodex.car.identity.IdentityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's identity row: the app reloads the user and opens the screen his identity status calls for. */
@RunWith(AppTestRunner.class)
public class IdentityRoutingTest {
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

    private Intent tapWithStatus(int status) {
        admin("identity/" + UID + "/" + status);
        return tapIdentityRow(home);
    }

    @Test
    public void notYetVerifiedStartsTheCardCheck() {
        assertEquals(RealIDCheckActivity.class.getName(), tapIdentityRow(home).getComponent().getClassName());
    }

    @Test
    public void eachReviewStatusOpensItsScreen() {
        Intent inReview = tapWithStatus(2);
        assertEquals(ShowAttestActivity.class.getName(), inReview.getComponent().getClassName());
        assertEquals("您的身份认证正在审核中，请耐心等待", inReview.getStringExtra("des"));
        assertFalse(inReview.hasExtra("state"));

        Intent rejected = tapWithStatus(3);
        assertEquals(ShowAttestActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals(3, rejected.getIntExtra("state", 0));
        assertEquals("您的身份认证审核未通过，请重新进行身份认证如有疑问，请拨打客服热线 13800000000", rejected.getStringExtra("des"));

        assertEquals(ShowAttestErrorActivity.class.getName(), tapWithStatus(4).getComponent().getClassName());

        Intent passed = tapWithStatus(6);
        assertEquals(ShowAttestActivity.class.getName(), passed.getComponent().getClassName());
        assertEquals(6, passed.getIntExtra("state", 0));
        assertEquals("实名认证成功", passed.getStringExtra("des"));
        assertEquals(R.mipmap.ic_wei, shadowOf(((ImageView) home.findViewById(R.id.ivAttesst)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void statusZeroIsTurnedAwayWithAToast() {
        admin("identity/" + UID + "/0");
        home.findViewById(R.id.llIDVerify).performClick();
        await(() -> "您暂时无法进行实名认证".equals(toast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
