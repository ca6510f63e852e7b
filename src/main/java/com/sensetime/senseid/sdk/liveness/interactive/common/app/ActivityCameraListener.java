/*
 * Connects a camera to a CameraActivity. Incoming frames are copied into the activity's shared
 * preview buffer while holding its preview lock. A camera error ends the activity with the
 * camera-error result code.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.app;

import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraError;
import com.sensetime.senseid.sdk.liveness.interactive.common.camera.OnCameraListener;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

/**
 * @hide<br/>
 * A {@link OnCameraListener} delegated to {@link CameraActivity}<br/>
 */
final class ActivityCameraListener implements OnCameraListener {

    private CameraActivity activity;

    ActivityCameraListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraDataFetched(byte[] data, Size size) {
        synchronized (activity.previewLock) {
            if (null != data && 0 < data.length) {
                if (null == activity.previewData) { //first time
                    // The buffer is made once, from the size of the first non-empty frame, using
                    // width*height*3/2 bytes for a YUV 4:2:0 frame. For example, 640x480 gives
                    // 460800 bytes.
                    activity.previewData = new byte[size.getWidth() * size.getHeight() * 3 / 2];
                }
                // While the last stored frame has not been read, new frames are dropped instead of
                // overwriting it. getPreviewData clears the flag when it copies the frame out.
                if (!activity.frameAvailable) { //means this frame needs to be handled, otherwise do nothing
                    System.arraycopy(data, 0, activity.previewData, 0, data.length);
                    activity.frameAvailable = true;
                }
            }
        }
    }

    @Override
    public final void onError(CameraError error) {
        activity.setResult(CameraActivity.RESULT_CODE_CAMERA_ERROR);
        activity.finish();
    }


}
