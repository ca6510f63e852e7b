package com.ixrodex.car.identity;

import android.content.Intent;
import android.widget.CheckBox;

import com.ixrodex.car.AppTestRunner;
import com.ixrodex.car.ConstanValue;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.activity.RealFaceCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.ResultCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.sensetime.sample.liveness.MotionLivenessActivity;
import com.sensetime.sample.liveness.motion.MotionLivenessImageHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.ixrodex.car.TestSupport.await;
import static com.ixrodex.car.accounts.Screens.click;
import static com.ixrodex.car.identity.IdentityScreens.next;
import static com.ixrodex.car.identity.IdentityScreens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face check screen (opened by the card review's "next"): the protocol must be accepted, then the liveness check runs. */
@RunWith(AppTestRunner.class)
public class FaceLivenessTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final IdentityScreens screens = new IdentityScreens(folder);
    private RealFaceCheckActivity face;

    @Before
    public void setUp() throws Exception {
        screens.loggedIn();
        screens.grantCamera();
        face = screens.open(RealFaceCheckActivity.class);// as ResultActivity.next starts it
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void protocolNotAcceptedIsRefused() {
        click(face, R.id.tvSeeDemo);
        Intent protocol = next(face);
        assertEquals(WebActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(ConstanValue.PROTOCOL_H5, protocol.getStringExtra("url"));
        assertEquals("授权协议", protocol.getStringExtra("title"));

        click(face, R.id.btnStartIdCard);
        assertEquals("请接受授权协议", toast());
        assertNull(shadowOf(face).getNextStartedActivity());
    }

    @Test
    public void livenessPassedGoesOnToSubmit() throws Exception {
        screens.faceInFrontOfCamera();
        ((CheckBox) face.findViewById(R.id.cbProtocol)).setChecked(true);
        click(face, R.id.btnStartIdCard);
        Intent liveness = next(face);
        assertEquals(MotionLivenessActivity.class.getName(), liveness.getComponent().getClassName());
        assertEquals(2, liveness.getIntExtra("extra_difficulty", 0));
        assertTrue(liveness.getBooleanExtra("extra_voice", false));
        assertArrayEquals(new int[]{0, 1, 2, 3}, liveness.getIntArrayExtra("extra_sequences"));

        screens.runForResult(face, liveness);
        assertEquals(ResultCheckActivity.class.getName(), next(face).getComponent().getClassName());
        assertTrue(face.isFinishing());
        assertEquals("liveness-42", MotionLivenessImageHolder.getId());
    }

    @Test
    public void livenessSeeingNoFaceTimesOut() throws Exception {
        ((CheckBox) face.findViewById(R.id.cbProtocol)).setChecked(true);
        click(face, R.id.btnStartIdCard);
        screens.runForResult(face, next(face));
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.txt_error_timeout).equals(toast()));
        assertFalse(face.isFinishing());
        assertNull(shadowOf(face).getNextStartedActivity());
    }
}
