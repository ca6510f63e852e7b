/*
 * A base activity for camera screens. initCameraView creates a CameraUtil and attaches a listener,
 * and that listener writes each new frame into previewData under previewLock. Subclasses take
 * frames with getPreviewData, which hands over each stored frame once. They turn SDK ResultCode
 * values into the int result codes declared here. onPause clears the listener and releases the
 * camera.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraPreviewView;
import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraUtil;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

/**
 * An abstract activity to show camera.<br/>
 */
public abstract class CameraActivity extends Activity {
    /**
     * Indicates some problems of camera happened such as can not turn on.
     */
    public static final int RESULT_CODE_CAMERA_ERROR = 3;

    /**
     * No permissions granted
     */
    public static final int RESULT_CODE_NO_PERMISSIONS = 2;

    /**
     * License error.
     */
    public static final int RESULT_CODE_LICENSE_FILE_NOT_FOUND = 4;
    public static final int RESULT_CODE_WRONG_STATE = 5;
    public static final int RESULT_CODE_LICENSE_EXPIRE = 6;
    public static final int RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH = 7;
    public static final int RESULT_CODE_CHECK_LICENSE_FAIL = 8;

    /**
     * Timeout error.
     */
    public static final int RESULT_CODE_TIMEOUT = 9;

    /**
     * Model error.
     */
    public static final int RESULT_CODE_CHECK_MODEL_FAIL = 10;
    public static final int RESULT_CODE_MODEL_FILE_NOT_FOUND = 11;

    /**
     * API key or secret error.
     */
    public static final int RESULT_CODE_ERROR_API_KEY_SECRET = 12;

    public static final int RESULT_CODE_NO_LISTENER_SET = 13;


    /**
     * The server-side error code.
     */
    public static final int RESULT_CODE_SERVER = 14;

    /**
     * The internal error code.
     */
    public static final int RESULT_CODE_DETECT_FAIL = 15;

    /**
     * The detection state of the current face does not support continuing detection.
     */
    public static final int RESULT_CODE_FACE_STATE = 16;

    public static final int RESULT_CODE_SDK_VERSION_MISMATCH = 17;
    public static final int RESULT_CODE_PLATFORM_NOTSUPPORTED = 18;
    public static final int RESULT_CODE_FACE_COVERED = 19;

    public static final int RESULT_CODE_NETWORK_TIMEOUT = 20;


    /**
     * frameAvailable, previewData and previewLock are shared with ActivityCameraListener. Both
     * sides read and write them only inside synchronized(previewLock).
     */
    boolean frameAvailable = false;
    byte[] previewData = null;
    final Object previewLock = new Object();
    private CameraUtil cameraUtil = null;

    /**
     * Returns true for a null or empty list and on API levels below M, where no runtime check is
     * made. Otherwise it returns false at the first permission that is not granted.
     */
    protected boolean checkPermission(String... perms) {
        boolean allGranted = true;
        if (perms != null && perms.length > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (String perm : perms) {
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    return false;
                }
            }
        }
        return allGranted;
    }

    /**
     * Several SDK codes can map to the same result code: ERROR_CHECK_CONFIG_FAIL and
     * ERROR_DETECT_FAIL both become RESULT_CODE_DETECT_FAIL (15). Any code not listed returns -1.
     */
    protected int convertResultCode(ResultCode code) {
        int result = -1;
        switch (code) {
            case ERROR_LICENSE_FILE_NOT_FOUND:
                result = RESULT_CODE_LICENSE_FILE_NOT_FOUND;
                break;

            case ERROR_WRONG_STATE:
                result = RESULT_CODE_WRONG_STATE;
                break;

            case ERROR_LICENSE_EXPIRE:
                result = RESULT_CODE_LICENSE_EXPIRE;
                break;
            case ERROR_VERSION_MISMATCH:
                result = RESULT_CODE_SDK_VERSION_MISMATCH;
                break;
            case ERROR_PLATFORM_NOTSUPPORTED:
                result = RESULT_CODE_PLATFORM_NOTSUPPORTED;
                break;
            case ERROR_LICENSE_PACKAGE_NAME_MISMATCH:
                result = RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH;
                break;

            case ERROR_CHECK_LICENSE_FAIL:
                result = RESULT_CODE_CHECK_LICENSE_FAIL;
                break;

            case ERROR_CHECK_MODEL_FAIL:
                result = RESULT_CODE_CHECK_MODEL_FAIL;
                break;

            case ERROR_MODEL_FILE_NOT_FOUND:
                result = RESULT_CODE_MODEL_FILE_NOT_FOUND;
                break;
            case ERROR_API_KEY_SECRET:
                result = RESULT_CODE_ERROR_API_KEY_SECRET;
                break;
            case ERROR_NO_LISTENER_SET:
                result = RESULT_CODE_NO_LISTENER_SET;
                break;

            case ERROR_TIMEOUT:
                result = RESULT_CODE_TIMEOUT;
                break;

            case ERROR_SERVER:
                result = RESULT_CODE_SERVER;
                break;

            case ERROR_CHECK_CONFIG_FAIL:
            case ERROR_DETECT_FAIL:
                result = RESULT_CODE_DETECT_FAIL;
                break;
            case ERROR_FACE_STATE:
                result = RESULT_CODE_FACE_STATE;
                break;
            case ERROR_FACE_COVERED:
                result = RESULT_CODE_FACE_COVERED;
                break;
            case ERROR_NETWORK_TIMEOUT:
                result = RESULT_CODE_NETWORK_TIMEOUT;
                break;

            // Unlisted codes fall through to here and keep result at -1.
            default:
                break;
        }

        return result;
    }

    /**
     * Returns 0 until initCameraView has created cameraUtil.
     */
    protected int getCameraOrientation() {
        return null == cameraUtil ? 0 : cameraUtil.getCameraOrientation();
    }

    /**
     * Returns a new copy of the stored frame only when a frame is waiting, then clears
     * frameAvailable. A second call before the listener stores another frame returns null, as does
     * any call before the first frame arrives.
     */
    protected byte[] getPreviewData() {
        synchronized (previewLock) {
            byte[] data = null;
            if (null != previewData && frameAvailable) {
                data = new byte[previewData.length];
                if (frameAvailable) {
                    System.arraycopy(previewData, 0, data, 0, previewData.length);
                    frameAvailable = false;
                } else {
                    data = null;
                }
            }
            return data;
        }
    }

    /**
     * Returns null until initCameraView has created cameraUtil.
     */
    protected Size getPreviewSize() {
        return null == cameraUtil ? null : cameraUtil.getPreviewSize();
    }

    /**
     * resId must name a CameraPreviewView in the current layout. The display's current rotation is
     * passed along with the camera choice and the two sizes. The listener that fills previewData
     * is attached here.
     */
    protected void initCameraView(int resId, boolean isUseFrontCamera, Size previewSize, Size outputSize) {
        cameraUtil = new CameraUtil();
        CameraPreviewView view = findViewById(resId);
        cameraUtil.setPreviewView(view, isUseFrontCamera, previewSize, outputSize,
                getWindowManager().getDefaultDisplay().getRotation());
        cameraUtil.setOnCameraListener(new ActivityCameraListener(this));
    }

    protected boolean isUsingFrontCamera() {
        return null != cameraUtil && cameraUtil.isUsingFrontCamera();
    }

    /**
     * The listener is cleared before the camera is released. cameraUtil is not set to null, so the
     * getters keep asking the released instance. The previewData buffer and frameAvailable flag
     * also stay as they were.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != cameraUtil) {
            cameraUtil.setOnCameraListener(null);
            cameraUtil.releaseCamera();
        }
    }


}
