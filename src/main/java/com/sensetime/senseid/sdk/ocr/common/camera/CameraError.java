/*
 * Camera failure kinds that listeners receive through OnCameraListener.onError.
 */
package com.sensetime.senseid.sdk.ocr.common.camera;

public enum CameraError {
    OPEN_CAMERA(0);

    CameraError(int code) {}
}
