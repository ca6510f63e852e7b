// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

public enum CameraError {
    OPEN_CAMERA(0);

    CameraError(int code) {}
}
