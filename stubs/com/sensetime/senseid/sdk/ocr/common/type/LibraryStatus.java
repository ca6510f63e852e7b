// Stand-in for the SenseTime SenseID OCR SDK (com.sensetime.senseid.sdk.ocr), which the package registry does not serve: only the constants the bundled files use.
package com.sensetime.senseid.sdk.ocr.common.type;

public enum LibraryStatus {
    IDLE,
    INITIALIZED,
    PREPARED
}
