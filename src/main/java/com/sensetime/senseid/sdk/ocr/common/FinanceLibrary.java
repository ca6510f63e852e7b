/*
 * Drives a recognition library through a state machine of IDLE, then INITIALIZED, then PREPARED,
 * and turns the integer status codes from native calls into ResultCode values. Subclasses supply
 * the native calls (initLicense, createHandleMethod) and the state itself (getLibraryState,
 * changeLibraryStatus). checkLicense must succeed before createHandle is accepted. The network
 * hooks and credential fields are declared for subclasses and are not used here.
 */
package com.sensetime.senseid.sdk.ocr.common;

import android.text.TextUtils;

import com.sensetime.senseid.sdk.ocr.common.network.HttpResult;
import com.sensetime.senseid.sdk.ocr.common.network.HttpUtils;
import com.sensetime.senseid.sdk.ocr.common.type.ContentType;
import com.sensetime.senseid.sdk.ocr.common.type.LibraryStatus;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public abstract class FinanceLibrary {

    /**
     * Status codes returned by initLicense and createHandleMethod: zero means success and
     * negatives are errors. Only some of them get a specific ResultCode below, and the rest fall
     * through to a generic one.
     */
    protected static final int CV_OK = 0;
    protected static final int CV_E_INVALIDARG = -1;
    protected static final int CV_E_HANDLE = -2;
    protected static final int CV_E_OUTOFMEMORY = -3;
    protected static final int CV_E_FAIL = -4;
    protected static final int CV_E_DELNOTFOUND = -5;
    protected static final int CV_E_INVALID_PIXEL_FORMAT = -6;
    protected static final int CV_E_FILE_NOT_FOUND = -7;
    protected static final int CV_E_INVALID_FILE_FORMAT = -8;
    protected static final int CV_E_FILE_EXPIRE = -9;
    protected static final int CV_E_INVALID_AUTH = -13;
    protected static final int CV_E_INVALID_APPID = -14;
    protected static final int CV_E_AUTH_EXPIRE = -15;
    protected static final int CV_E_UUID_MISMATCH = -16;
    protected static final int CV_E_ONLINE_AUTH_CONNECT_FAIL = -17;
    protected static final int CV_E_ONLINE_AUTH_TIMEOUT = -18;
    protected static final int CV_E_ONLINE_AUTH_INVALID = -19;
    protected static final int CV_E_LICENSE_IS_NOT_ACTIVABLE = -20;
    protected static final int CV_E_ACTIVE_FAIL = -21;
    protected static final int CV_E_ACTIVE_CODE_INVALID = -22;
    protected static final int CV_E_VERSION_MISMATCH = -23;
    protected static final int CV_E_PLATFORM_NOTSUPPORTED = -24;

    protected static final int CV_E_UNSUPPORTED = -1000;

    /**
     * State kept for subclasses; nothing in this class reads or writes these fields.
     */
    protected boolean mAbortRequest = false;
    protected String mApiKey = null;
    protected String mApiSecret = null;

    public abstract void releaseReferences();

    public abstract void notifyNetworkBegin();

    public abstract int initLicense(String licensePath);

    public abstract int createHandleMethod(String modelPath);

    public abstract void changeLibraryStatus(LibraryStatus status);

    public abstract HttpUtils getHttpUtils();

    public abstract LibraryStatus getLibraryState();

    public abstract void onNetworkFinished(HttpResult result, ContentType expectedType);

    /**
     * Returns an error without calling native code, and leaves the state unchanged, when the path
     * is empty or the library is not IDLE. On a native failure the state also stays IDLE, so the
     * call can be retried. For example, initLicense returning -15 gives STID_E_LICENSE_EXPIRE.
     */
    protected ResultCode checkLicense(String licensePath) {
        ResultCode ret;

        if (TextUtils.isEmpty(licensePath)) {
            ret = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        } else if (getLibraryState() != LibraryStatus.IDLE) {
            ret = ResultCode.STID_E_CALL_API_IN_WRONG_STATE;
        } else {
            int code = initLicense(licensePath);

            // this native status is accepted as success as well
            if (code == CV_OK || code == -2067791875) {
                changeLibraryStatus(LibraryStatus.INITIALIZED);
                ret = ResultCode.OK;
            } else {
                switch (code) {
                    case CV_E_VERSION_MISMATCH:
                        ret = ResultCode.STID_E_LICENSE_VERSION_MISMATCH;
                        break;
                    case CV_E_PLATFORM_NOTSUPPORTED:
                        ret = ResultCode.STID_E_LICENSE_PLATFORM_NOT_SUPPORTED;
                        break;
                    case CV_E_INVALID_APPID:
                        ret = ResultCode.STID_E_LICENSE_BUNDLE_ID_INVALID;
                        break;
                    case CV_E_AUTH_EXPIRE:
                        ret = ResultCode.STID_E_LICENSE_EXPIRE;
                        break;
                    case CV_E_FILE_NOT_FOUND:
                        ret = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
                        break;
                    case CV_E_FILE_EXPIRE:
                        ret = ResultCode.STID_E_MODEL_EXPIRE;
                        break;
                    // Any code not listed, such as -13 (CV_E_INVALID_AUTH) or -18
                    // (CV_E_ONLINE_AUTH_TIMEOUT), is reported as STID_E_LICENSE_INVALID.
                    default:
                        ret = ResultCode.STID_E_LICENSE_INVALID;
                }
            }
        }

        return ret;
    }

    /**
     * Accepted only in the INITIALIZED state, that is, after a successful checkLicense. Success
     * moves the state to PREPARED.
     */
    protected ResultCode createHandle(String modelPath) {
        ResultCode ret;

        if (TextUtils.isEmpty(modelPath)) {
            ret = ResultCode.STID_E_MODEL_FILE_NOT_FOUND;
        } else if (getLibraryState() != LibraryStatus.INITIALIZED) {
            ret = ResultCode.STID_E_CALL_API_IN_WRONG_STATE;
        } else {
            int code = createHandleMethod(modelPath);
            if (code == CV_OK) {
                changeLibraryStatus(LibraryStatus.PREPARED);
                ret = ResultCode.OK;
            } else {
                // Any failure drops the state back to IDLE, so checkLicense must pass again before
                // createHandle can be retried.
                changeLibraryStatus(LibraryStatus.IDLE);
                if (code == CV_E_FILE_NOT_FOUND) {
                    ret = ResultCode.STID_E_MODEL_FILE_NOT_FOUND;
                } else {
                    ret = ResultCode.STID_E_MODEL_INVALID;
                }
            }
        }

        return ret;
    }
}
