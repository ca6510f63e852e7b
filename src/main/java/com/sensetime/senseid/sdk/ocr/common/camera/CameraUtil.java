package com.sensetime.senseid.sdk.ocr.common.camera;

import android.hardware.Camera;

import com.sensetime.senseid.sdk.ocr.common.type.Size;

/**
 * A class that encapsulates Android camera call.
 *
 */

public final class CameraUtil {

    /**
     * Set camera bound preview view, image preview format, size and rotation.
     *
     * @param previewView {@link com.sensetime.senseid.sdk.ocr.common.camera.CameraPreviewView} that specify the preview view.
     * @param frontFacing  {@code true} if use front facing camera based on source of data;
     *                    {@code false} otherwise.
     * @param previewSize {@link com.sensetime.senseid.sdk.ocr.common.type.Size} that specify the size of the
     *                    shot image.
     * @param scanSize    {@link com.sensetime.senseid.sdk.ocr.common.type.Size} that specify size of area
     *                    to be scanned.
     * @param rotation    display rotation, one of the {@code Surface.ROTATION_*} values.
     */
    public final void setPreviewView(
            CameraPreviewView previewView, boolean frontFacing,
            Size previewSize, Size scanSize, int rotation) {
        // A null view leaves all state untouched, and no camera is opened.
        if (previewView == null) {
            return;
        }
        // Set properties
        continuousFocus_ = false;
        // With -1 as the last focus time, the first back-camera frame triggers autofocus straight
        // away.
        lastFocusTimeMS_ = -1;
        previewSize_ = previewSize;
        scanSize_ = scanSize;

        // The camera opens only when the surface is created, and each call adds one more callback
        // to the same holder.
        previewView.addSurfaceCallback(
                new PreviewSurfaceCallback(this, frontFacing, previewView, rotation));
    }

    /**
     * Get orientation of camera.
     *
     * @return current orientation of camera.
     */
    public final int getCameraOrientation() {
        // Once the surface callback has applied a display orientation, it wins over the sensor's
        // mounting orientation; -1 means no camera info yet.
        if (displayOrientation_ >= 0) {
            return displayOrientation_;
        } else if (cameraInfo_ == null) {
            return -1;
        } else {
            return cameraInfo_.orientation;
        }
    }

    /**
     * Get current preview size.
     *
     * @return current preview size.
     */
    public final Size getPreviewSize() {
        return previewSize_;
    }

    /**
     * get if front camera is used.
     *
     * @return {@code true} if front camera is used; {@code false} otherwise.
     */
    public final boolean isUsingFrontCamera() {
        return cameraInfo_ != null && cameraInfo_.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Set listener to receive camera data.
     *
     * @param listener {@link com.sensetime.senseid.sdk.ocr.common.camera.OnCameraListener} that specify listener to
     *                 receive camera data.
     */
    public final void setOnCameraListener(OnCameraListener listener) {
        listener_ = listener;
    }

    /**
     * Release resource of camera.
     */
    public final void releaseCamera() {
        if (camera_ != null) {
            try {
                // The frame callback is cleared first, so no frame reaches the listener while
                // stopping and releasing.
                camera_.setPreviewCallback(null);
                camera_.stopPreview();
                camera_.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is cleared even if release threw, so the next surfaceCreated starts with
            // no camera.
            camera_ = null;
        }
    }

    // Fields
    boolean continuousFocus_ = false;
    /**
     * Fields are package-private so the callback classes can read and update them directly.
     */
    int displayOrientation_ = -1;
    long lastFocusTimeMS_ = 0;
    Camera camera_ = null;
    Camera.CameraInfo cameraInfo_ = null;
    OnCameraListener listener_ = null;
    Size previewSize_ = null;
    Size scanSize_ = null;
}
