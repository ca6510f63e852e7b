// Stand-in for the SenseTime SenseID OCR SDK (com.sensetime.senseid.sdk.ocr), which the package registry does not serve:
// the result the native input() returns; OcrLibrary reads getResultCode() (from JniResult) and getStatusCode().
package com.sensetime.senseid.sdk.ocr;

import android.support.annotation.Keep;

@Keep
class InputResult extends JniResult {

    @Keep
    private int mStatusCode;

    InputResult(int resultCode, int statusCode) {
        super(resultCode);
        this.mStatusCode = statusCode;
    }

    int getStatusCode() {
        return mStatusCode;
    }
}
