package com.sensetime.senseid.sdk.ocr;

import android.support.annotation.Keep;

/**
 * This class represents a result of some jni API call. And its subclass should contains returned data of current API.
 * This Class is for internal usage.
 */
@Keep
abstract class JniResult {

    /**
     * The resultCode of this result
     */
    @Keep
    private int mResultCode;

    /**
     * 0 means success. OcrLibrary checks this code before using a subclass's data, except after a
     * detection timeout.
     */
    JniResult(int resultCode) {
        mResultCode = resultCode;
    }

    /**
     * Get current JniResult's result code.
     *
     * @return 0 if API works well, otherwise an error code.
     */
    int getResultCode() {
        return mResultCode;
    }
}
