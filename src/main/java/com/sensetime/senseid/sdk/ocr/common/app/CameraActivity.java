/*
 * Base Activity that owns a CameraUtil, attaches it to a preview view in the layout, and passes
 * each preview frame to the subclass's onCameraDataFetched through a CameraActivityListener. It
 * also turns ResultCode values into the integer codes handed to setResult. Until initCameraView
 * runs, the camera getters return defaults (0, null, false). onPause detaches the listener and
 * releases the camera.
 */
package com.sensetime.senseid.sdk.ocr.common.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sensetime.senseid.sdk.ocr.common.camera.CameraPreviewView;
import com.sensetime.senseid.sdk.ocr.common.camera.CameraUtil;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

public abstract class CameraActivity extends Activity {

    /**
     * Activity result codes in the range 2 to 22. They do not collide with
     * Activity.RESULT_CANCELED (0) or RESULT_OK (-1).
     */
    public static final int RESULT_CODE_NO_PERMISSIONS = 2;
    public static final int RESULT_CODE_CAMERA_ERROR = 3;
    public static final int RESULT_CODE_LICENSE_FILE_NOT_FOUND = 4;
    public static final int RESULT_CODE_WRONG_STATE = 5;
    public static final int RESULT_CODE_LICENSE_EXPIRE = 6;
    public static final int RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH = 7;
    public static final int RESULT_CODE_CHECK_LICENSE_FAIL = 8;
    public static final int RESULT_CODE_TIMEOUT = 9;
    public static final int RESULT_CODE_CHECK_MODEL_FAIL = 10;
    public static final int RESULT_CODE_MODEL_FILE_NOT_FOUND = 11;
    public static final int RESULT_CODE_ERROR_API_KEY_SECRET = 12;
    public static final int RESULT_CODE_MODEL_EXPIRE = 13;
    public static final int RESULT_CODE_SERVER = 14;
    public static final int RESULT_CODE_DETECT_FAIL = 15;
    public static final int RESULT_CODE_FACE_STATE = 16;
    public static final int RESULT_CODE_SDK_VERSION_MISMATCH = 17;
    public static final int RESULT_CODE_PLATFORM_NOTSUPPORTED = 18;
    public static final int RESULT_CODE_FACE_COVERED = 19;
    public static final int RESULT_CODE_NETWORK_TIMEOUT = 20;
    public static final int RESULT_CODE_FARCLOSE_INVALID = 21;
    public static final int RESULT_CODE_INVALID_ARGUMENTS = 22;

    /**
     * Null until initCameraView runs; each getter checks for null before delegating to it.
     */
    private CameraUtil cameraUtil = null;

    public abstract void onCameraDataFetched(byte[] data, Size size);

    /**
     * Returns true when no permissions are given, or below Android M, where permissions are
     * granted at install time. Otherwise it returns false at the first permission that is not
     * granted.
     */
    protected boolean checkPermission(String... permissions) {
        boolean ret = true;
        if(permissions != null && permissions.length > 0
                && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            for(String permission : permissions) {
                if(checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED) {
                    ret = false;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Several ResultCode values can share one integer: ERROR_CHECK_CONFIG_FAIL and
     * ERROR_DETECT_FAIL both give 15. Any value not listed gives -1. A null argument throws
     * NullPointerException, because Java cannot switch on a null enum.
     */
    protected int convertResultCode(ResultCode ret) {
        int ans;
        switch (ret) {
            case STID_E_LICENSE_FILE_NOT_FOUND:
                ans = RESULT_CODE_LICENSE_FILE_NOT_FOUND;
                break;
            case STID_E_CALL_API_IN_WRONG_STATE:
                ans = RESULT_CODE_WRONG_STATE;
                break;
            case STID_E_LICENSE_EXPIRE:
                ans = RESULT_CODE_LICENSE_EXPIRE;
                break;
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                ans = RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH;
                break;
            case STID_E_LICENSE_VERSION_MISMATCH:
                ans = RESULT_CODE_SDK_VERSION_MISMATCH;
                break;
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                ans = RESULT_CODE_PLATFORM_NOTSUPPORTED;
                break;
            case STID_E_LICENSE_INVALID:
                ans = RESULT_CODE_CHECK_LICENSE_FAIL;
                break;
            case STID_E_MODEL_FILE_NOT_FOUND:
                ans = RESULT_CODE_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_MODEL_INVALID:
                ans = RESULT_CODE_CHECK_MODEL_FAIL;
                break;
            case STID_E_API_KEY_INVALID:
                ans = RESULT_CODE_ERROR_API_KEY_SECRET;
                break;
            case STID_E_MODEL_EXPIRE:
                ans = RESULT_CODE_MODEL_EXPIRE;
                break;
            case STID_E_TIMEOUT:
                ans = RESULT_CODE_TIMEOUT;
                break;
            case STID_E_SERVER_ACCESS:
                ans = RESULT_CODE_SERVER;
                break;
            case STID_E_FARCLOSE_INVALID:
                ans = RESULT_CODE_FARCLOSE_INVALID;
                break;
            case STID_E_SERVER_TIMEOUT:
                ans = RESULT_CODE_NETWORK_TIMEOUT;
                break;
            case STID_E_INVALID_ARGUMENTS:
                ans = RESULT_CODE_INVALID_ARGUMENTS;
                break;
            case ERROR_CHECK_CONFIG_FAIL:
            case ERROR_DETECT_FAIL:
                ans = RESULT_CODE_DETECT_FAIL;
                break;
            case ERROR_FACE_STATE:
                ans = RESULT_CODE_FACE_STATE;
                break;
            case ERROR_FACE_COVERED:
                ans = RESULT_CODE_FACE_COVERED;
                break;
            default:
                ans = -1;
                break;
        }
        return ans;
    }

    /**
     * Returns 0 when no camera has been set up yet.
     */
    protected int getCameraOrientation() {
        return cameraUtil == null ? 0 : cameraUtil.getCameraOrientation();
    }

    protected Size getPreviewSize() {
        return cameraUtil == null ? null : cameraUtil.getPreviewSize();
    }

    protected boolean isUsingFrontCamera() {
        return cameraUtil != null && cameraUtil.isUsingFrontCamera();
    }

    /**
     * Must run after the layout has been set, or findViewById finds no preview view. The current
     * display rotation is passed so CameraUtil can work with the screen orientation. Each call
     * replaces the previous CameraUtil without releasing it.
     */
    protected void initCameraView(int cameraLayoutResId, boolean useFrontCamera,
                                  Size expectedResolution, Size maxResolution) {

        cameraUtil = new CameraUtil();
        CameraPreviewView cameraPreviewView = findViewById(cameraLayoutResId);

        cameraUtil.setPreviewView(cameraPreviewView, useFrontCamera, expectedResolution, maxResolution,
                getWindowManager().getDefaultDisplay().getRotation());

        cameraUtil.setOnCameraListener(new CameraActivityListener(this));
    }

    /**
     * Clears the listener before releasing, so frames and errors stop reaching this activity while
     * the camera is torn down. cameraUtil is kept, and nothing here reopens the camera on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (cameraUtil != null) {
            cameraUtil.setOnCameraListener(null);
            cameraUtil.releaseCamera();
        }
    }
}
