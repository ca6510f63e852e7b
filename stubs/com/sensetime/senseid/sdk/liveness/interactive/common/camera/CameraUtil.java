// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve:
// the camera helper, with the same calls as the bundled OCR CameraUtil, to which it hands the work.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

public final class CameraUtil {

    private final com.sensetime.senseid.sdk.ocr.common.camera.CameraUtil camera =
            new com.sensetime.senseid.sdk.ocr.common.camera.CameraUtil();

    public final void setPreviewView(CameraPreviewView previewView, boolean frontFacing,
                                     Size previewSize, Size scanSize, int rotation) {
        camera.setPreviewView(previewView, frontFacing, toOcr(previewSize), toOcr(scanSize), rotation);
    }

    public final int getCameraOrientation() {
        return camera.getCameraOrientation();
    }

    public final Size getPreviewSize() {
        com.sensetime.senseid.sdk.ocr.common.type.Size size = camera.getPreviewSize();
        return size == null ? null : new Size(size.getWidth(), size.getHeight());
    }

    public final boolean isUsingFrontCamera() {
        return camera.isUsingFrontCamera();
    }

    public final void setOnCameraListener(final OnCameraListener listener) {
        camera.setOnCameraListener(listener == null ? null : new com.sensetime.senseid.sdk.ocr.common.camera.OnCameraListener() {
            @Override
            public void onCameraDataFetched(byte[] data, com.sensetime.senseid.sdk.ocr.common.type.Size size) {
                listener.onCameraDataFetched(data, new Size(size.getWidth(), size.getHeight()));
            }

            @Override
            public void onError(com.sensetime.senseid.sdk.ocr.common.camera.CameraError error) {
                listener.onError(CameraError.OPEN_CAMERA);
            }
        });
    }

    public final void releaseCamera() {
        camera.releaseCamera();
    }

    private static com.sensetime.senseid.sdk.ocr.common.type.Size toOcr(Size size) {
        return size == null ? null : new com.sensetime.senseid.sdk.ocr.common.type.Size(size.getWidth(), size.getHeight());
    }
}
