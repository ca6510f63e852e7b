// Stand-in for the SenseTime SenseID interactive liveness SDK (com.sensetime.senseid.sdk.liveness.interactive), which the package registry does not serve.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

public interface OnCameraListener {

    void onCameraDataFetched(byte[] data, Size size);

    void onError(CameraError error);
}
