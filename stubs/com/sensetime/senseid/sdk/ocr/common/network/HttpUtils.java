// Stand-in for the SenseTime SenseID OCR SDK (com.sensetime.senseid.sdk.ocr), which the package registry does not serve.
// The bundled FinanceLibrary names this type in an abstract signature only; no member of it is used.
package com.sensetime.senseid.sdk.ocr.common.network;

public class HttpUtils {
}
