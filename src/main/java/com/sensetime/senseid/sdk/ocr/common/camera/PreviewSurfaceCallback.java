/*
 * Opens and configures a camera when the preview surface is created, and releases it when the
 * surface is destroyed, sharing state with CameraUtil by writing its package fields directly.
 * surfaceCreated first picks a camera by facing, falling back to index 0. It then chooses an NV21
 * preview size, focus mode and display orientation, applies them, resizes the CameraPreviewView to
 * the chosen size, and starts preview with a PreviewFrameCallback. Failures to open, attach or
 * configure the camera leave it released and report OPEN_CAMERA to the listener if one is set.
 */
package com.sensetime.senseid.sdk.ocr.common.camera;

import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sensetime.senseid.sdk.ocr.common.type.Size;

import java.util.List;

final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    /**
     * The values are kept because surfaceCreated runs later, when the holder reports the surface;
     * rotation is a Surface.ROTATION_* value.
     */
    PreviewSurfaceCallback(CameraUtil host,
                           boolean useFrontCamera,
                           CameraPreviewView previewView,
                           int rotation) {
        host_ = host;
        useFrontCamera_ = useFrontCamera;
        previewView_ = previewView;
        rotation_ = rotation;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Frees any camera the host still holds, so reopening on a recreated surface does not find
        // it busy.
        host_.releaseCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int which = useFrontCamera_
                ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera opened = null;
        // Tries each camera with the requested facing in index order and keeps the first that
        // opens; a RuntimeException from Camera.open moves on to the next matching index.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == which) {
                try {
                    opened = Camera.open(i);
                    host_.camera_ = opened;
                    host_.cameraInfo_ = info;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (host_.camera_ != null) {
                        host_.camera_.release();
                        host_.camera_ = null;
                    }
                    opened = null;
                }
                if (opened != null) break;
            }
        }

        // Fall back to the first camera if none with the requested facing opened
        if (opened == null) {
            // Camera 0 is used whatever its facing, and info is reloaded for index 0 so
            // cameraInfo_ describes the camera actually opened.
            try {
                opened = Camera.open(0);
                Camera.getCameraInfo(0, info);
                host_.camera_ = opened;
                host_.cameraInfo_ = info;
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (host_.camera_ != null) {
                    host_.camera_.release();
                    host_.camera_ = null;
                }
                opened = null;
            }
        }

        // Neither search opened a camera, so the listener is told and no parameters are touched.
        if (opened == null) {
            if (host_.listener_ != null) {
                host_.listener_.onError(CameraError.OPEN_CAMERA);
            }
            return;
        }

        // Set preview display
        try {
            // Binds preview output to the SurfaceView's holder; if that fails, the just-opened
            // camera is released before reporting.
            opened.setPreviewDisplay(holder);
        } catch (Exception e) {
            host_.releaseCamera();
            if (host_.listener_ != null) {
                host_.listener_.onError(CameraError.OPEN_CAMERA);
            }
            return;
        }

        // Guards the configuration below in case the host holds no camera.
        if (host_.camera_ == null) return;

        try {
            // Get parameters of camera
            Camera.Parameters param = host_.camera_.getParameters();

            // Set preview format
            param.setPreviewFormat(ImageFormat.NV21);

            // Set preview size
            Size previewSize = host_.previewSize_;
            List<Camera.Size> sizesList = host_.camera_.getParameters().getSupportedPreviewSizes();
            if (sizesList != null && sizesList.size() > 0) {
                boolean matched = false;
                if (previewSize != null) {
                    // An exact match keeps the request; a match with width and height swapped,
                    // e.g. a requested 720x1280 against a supported 1280x720, adopts the camera's
                    // 1280x720.
                    for (Camera.Size s : sizesList) {
                        if (s.width == previewSize.getWidth() &&
                                s.height == previewSize.getHeight()) {
                            matched = true;
                            break;
                        } else if (s.width == previewSize.getHeight() &&
                                s.height == previewSize.getWidth()) {
                            previewSize = new Size(s.width, s.height);
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    // The requested size, or its rotated form, is supported as is
                } else if (previewSize == null && host_.scanSize_ == null) {
                    previewSize = new Size(
                            sizesList.get(0).width,
                            sizesList.get(0).height);
                } else {
                    // Otherwise the closest aspect ratio wins. The target is long side over short
                    // side of the requested preview size, or else of the scan size, e.g. 1280x720
                    // gives 1.778. Each supported size is compared by width/height, and the strict
                    // < keeps the earliest of equally close sizes.
                    float targetRatio;
                    if (previewSize == null) {
                        targetRatio = host_.scanSize_.getWidth() > host_.scanSize_.getHeight()
                                ? (float) host_.scanSize_.getWidth() / host_.scanSize_.getHeight()
                                : (float) host_.scanSize_.getHeight() / host_.scanSize_.getWidth();
                    } else {
                        targetRatio = previewSize.getWidth() > previewSize.getHeight()
                                ? (float) previewSize.getWidth() / previewSize.getHeight()
                                : (float) previewSize.getHeight() / previewSize.getWidth();
                    }
                    float minRatioDiff = Float.MAX_VALUE;
                    for (Camera.Size size : sizesList) {
                        float ratio = (float) size.width / size.height;
                        float diff = Math.abs(ratio - targetRatio);
                        if (diff < minRatioDiff) {
                            minRatioDiff = diff;
                            previewSize = new Size(size.width, size.height);
                        }
                    }
                }
            } else {
                // With no supported sizes listed, the size is cleared; the setPreviewSize call
                // below then throws inside this try, and the catch releases the camera and reports
                // OPEN_CAMERA.
                previewSize = null;
            }
            // Stored on the host so getPreviewSize and the frame callback see the chosen size.
            host_.previewSize_ = previewSize;
            param.setPreviewSize(host_.previewSize_.getWidth(), host_.previewSize_.getHeight());

            // Set exposure compensation
            if (param.getMinExposureCompensation() < 0 &&
                    param.getMaxExposureCompensation() > 0 &&
                    Math.abs(param.getMinExposureCompensation()) ==
                            param.getMaxExposureCompensation()) {
                // The range is symmetric around zero, so zero is its midpoint; for asymmetric
                // ranges the camera's current value is left alone.
                param.setExposureCompensation(0);
            }

            // Set focus mode
            if (host_.cameraInfo_.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Set continuous auto focus
                if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    // Only the back camera gets a focus mode. A continuous mode sets
                    // continuousFocus_, which stops PreviewFrameCallback from calling autoFocus;
                    // AUTO leaves the flag unchanged, so periodic autoFocus runs while it is
                    // false, and FIXED is used when none of the others is listed.
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    host_.continuousFocus_ = true;
                } else if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    host_.continuousFocus_ = true;
                } else if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                }
            }

            param.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

            // Set orientation
            if (previewView_.getScreenOrientation() != Configuration.ORIENTATION_LANDSCAPE) {
                // These string keys are set only when the screen is not landscape; the displayed
                // rotation is set separately through setDisplayOrientation below.
                param.set("orientation", "portrait");
                param.set("rotation", 90);
            } else {
                param.set("orientation", "landscape");
            }

            // Convert display rotation to degrees
            int degree = 0;
            // Rotation values outside the four constants leave degree at 0.
            switch (rotation_) {
                case Surface.ROTATION_0:
                    degree = 0;
                    break;
                case Surface.ROTATION_90:
                    degree = 90;
                    break;
                case Surface.ROTATION_180:
                    degree = 180;
                    break;
                case Surface.ROTATION_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
            int cameraOrientation;
            if (host_.cameraInfo_.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front camera's sum is negated because its preview is mirrored: sensor 270 at
                // ROTATION_0 gives (270+0)%360 = 270, then (360-270)%360 = 90.
                cameraOrientation = (host_.cameraInfo_.orientation + degree) % 360;
                cameraOrientation = (360 - cameraOrientation) % 360;
            } else {  // back-facing
                // Back cameras subtract the display rotation: sensor 90 at ROTATION_90 gives
                // (90-90+360)%360 = 0, and the added 360 keeps the result non-negative.
                cameraOrientation = (host_.cameraInfo_.orientation - degree + 360) % 360;
            }
            host_.camera_.setDisplayOrientation(cameraOrientation);
            // Stored so getCameraOrientation reports this value rather than the sensor
            // orientation.
            host_.displayOrientation_ = cameraOrientation;

            // All parameter changes are applied together here; if the camera rejects them, the
            // catch below releases it.
            host_.camera_.setParameters(param);

            // Get preview size
            Camera.Size size = host_.camera_.getParameters().getPreviewSize();
            // Re-reads the preview size from the camera after the parameters are applied, keeping
            // the chosen size if none comes back.
            if (size != null) {
                host_.previewSize_ = new Size(size.width, size.height);
            }
            // Lets the view resize itself to the preview's aspect ratio.
            previewView_.updatePreviewSize(
                    host_.previewSize_.getWidth(),
                    host_.previewSize_.getHeight());

            // Set preview callback and start preview
            host_.camera_.setPreviewCallback(new PreviewFrameCallback(host_));
            // The frame callback is installed before preview starts, so frames go to the listener
            // from the beginning.
            host_.camera_.startPreview();
        } catch (Exception e) {
            // Any failure during configuration or start releases the camera and reports
            // OPEN_CAMERA.
            e.printStackTrace();
            host_.releaseCamera();
            if (host_.listener_ != null) {
                host_.listener_.onError(CameraError.OPEN_CAMERA);
            }
        }
    }

    /**
     * Size or format changes are ignored; the camera keeps the configuration chosen in
     * surfaceCreated.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the surface goes away; a later surfaceCreated
        // opens and configures it again.
        host_.releaseCamera();
    }

    /**
     * Shared CameraUtil whose package fields this callback reads and writes.
     */
    private CameraUtil host_;
    /**
     * Requested facing; a camera with another facing can still be used through the index-0
     * fallback.
     */
    private boolean useFrontCamera_;
    private CameraPreviewView previewView_;
    private int rotation_;
}
