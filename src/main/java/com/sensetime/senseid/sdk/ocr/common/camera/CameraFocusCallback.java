/*
 * Stores each autofocus result in the host's continuousFocus_, so a success stops
 * PreviewFrameCallback from starting more autoFocus runs, while a failure lets it retry.
 */
package com.sensetime.senseid.sdk.ocr.common.camera;

import android.hardware.Camera;

final class CameraFocusCallback implements Camera.AutoFocusCallback {

    CameraFocusCallback(CameraUtil host) {
        host_ = host;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        host_.continuousFocus_ = success;
    }

    private CameraUtil host_;
}
