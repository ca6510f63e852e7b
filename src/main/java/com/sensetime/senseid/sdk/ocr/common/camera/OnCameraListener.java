package com.sensetime.senseid.sdk.ocr.common.camera;

import com.sensetime.senseid.sdk.ocr.common.type.Size;

/**
 * A listener that listens some important event of camera.
 *
 */

public interface OnCameraListener {
    /**
     * called when preview data from camera fetched.
     *
     * @param data {@link java.lang.Byte} array that specify image data.
     * @param size {@link com.sensetime.senseid.sdk.ocr.common.type.Size} of the image data.
     */
    void onCameraDataFetched(byte[] data, Size size);

    /**
     * called when something is wrong with camera.
     *
     * @param error {@link com.sensetime.senseid.sdk.ocr.common.camera.CameraError}
     *              error that specify what problem camera meets.
     */
    void onError(CameraError error);
}
