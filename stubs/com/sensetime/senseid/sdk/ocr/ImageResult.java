// Stand-in for the SenseTime SenseID OCR SDK (com.sensetime.senseid.sdk.ocr), which the package registry does not serve:
// a result the native library returns (OcrLibrary's native methods); only getResultCode() (from JniResult) is read.
package com.sensetime.senseid.sdk.ocr;

import android.support.annotation.Keep;

@Keep
public class ImageResult extends JniResult {

    ImageResult(int resultCode) {
        super(resultCode);
    }
}
