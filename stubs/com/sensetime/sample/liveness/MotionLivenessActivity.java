// Stand-in for the motion-liveness screen of the SenseTime SenseID interactive liveness sample
// (com.sensetime.sample.liveness.MotionLivenessActivity), which needs a camera and the native liveness SDK that cannot run here.
// It "sees" the face given to it as input:
//   system property ixrodex.face: an image file of the face (must decode with BitmapFactory); its bytes are the liveness image;
//   system property ixrodex.face.id (optional): the liveness id the SDK's server would give.
// It hands them on through MotionLivenessImageHolder.setId/setImageData and finishes with RESULT_OK; with no readable face
// it finishes with RESULT_CODE_TIMEOUT, as the SDK does when it sees no face.
// extra_difficulty, extra_voice and extra_sequences steer the SDK's prompts and have no effect here.
package com.sensetime.sample.liveness;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sensetime.sample.liveness.motion.MotionLivenessImageHolder;
import com.sensetime.senseid.sdk.liveness.interactive.common.app.CameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class MotionLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] face = read(System.getProperty("ixrodex.face"));
        if (face == null || BitmapFactory.decodeByteArray(face, 0, face.length) == null) {
            setResult(CameraActivity.RESULT_CODE_TIMEOUT);
        } else {
            MotionLivenessImageHolder.setId(System.getProperty("ixrodex.face.id"));
            MotionLivenessImageHolder.setImageData(Collections.singletonList(face));
            setResult(RESULT_OK);
        }
        finish();
    }

    private static byte[] read(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
