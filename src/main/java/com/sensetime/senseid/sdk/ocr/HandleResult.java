package com.sensetime.senseid.sdk.ocr;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

/**
 * This class represents result of calling jni createHandle function.
 * This Class is for internal usage.
 */
@Keep
class HandleResult extends JniResult {

    @Nullable
    private Object mHandle;

    /**
     * OcrLibrary keeps the handle only when the result code is 0 and stores null otherwise.
     */
    HandleResult(int resultCode, @Nullable Object handle) {
        super(resultCode);
        this.mHandle = handle;
    }

    @Nullable
    Object getHandle() {
        return mHandle;
    }
}
