/*
 * Adapts camera callbacks to a CameraActivity. Each frame is passed straight to the activity's
 * onCameraDataFetched. Any camera error, whatever it is, ends the activity with
 * RESULT_CODE_CAMERA_ERROR.
 */
package com.sensetime.senseid.sdk.ocr.common.app;

import com.sensetime.senseid.sdk.ocr.common.camera.CameraError;
import com.sensetime.senseid.sdk.ocr.common.camera.OnCameraListener;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

final class CameraActivityListener implements OnCameraListener {

    private CameraActivity activity;

    CameraActivityListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraDataFetched(byte[] data, Size resolution) {
        activity.onCameraDataFetched(data, resolution);
    }

    @Override
    public final void onError(CameraError error) {
        activity.setResult(CameraActivity.RESULT_CODE_CAMERA_ERROR);
        activity.finish();
    }
}
