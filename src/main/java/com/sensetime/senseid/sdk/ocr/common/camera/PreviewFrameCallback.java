/*
 * Forwards each preview frame's bytes, with the host's current preview size, to the listener.
 * While a listener is set, on a back camera that is not continuously focused, it also starts
 * autoFocus and hands the result to CameraFocusCallback. Without a listener, frames are dropped
 * and no focusing is triggered.
 */
package com.sensetime.senseid.sdk.ocr.common.camera;

import android.hardware.Camera;
import android.os.SystemClock;

final class PreviewFrameCallback implements Camera.PreviewCallback {

    PreviewFrameCallback(CameraUtil host) {
        host_ = host;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        // Call listener
        if (host_.listener_ != null) {
            host_.listener_.onCameraDataFetched(data, host_.previewSize_);

            // Trigger auto focus at most once a second on the back camera without continuous focus
            if (host_.cameraInfo_.facing == Camera.CameraInfo.CAMERA_FACING_BACK &&
                    !host_.continuousFocus_ &&
                    SystemClock.elapsedRealtime() - host_.lastFocusTimeMS_ >= 1000) {
                // The time is stamped before autoFocus starts, so frames arriving during the focus
                // run do not start another one within the same second.
                host_.lastFocusTimeMS_ = SystemClock.elapsedRealtime();
                host_.camera_.autoFocus(new CameraFocusCallback(host_));
            }
        }
    }

    private CameraUtil host_;
}
