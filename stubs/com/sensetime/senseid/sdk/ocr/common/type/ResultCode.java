// Stand-in for the SenseTime SenseID OCR SDK (com.sensetime.senseid.sdk.ocr), which the package registry does not serve: only the constants the bundled files use.
package com.sensetime.senseid.sdk.ocr.common.type;

public enum ResultCode {
    OK,
    STID_E_INVALID_ARGUMENTS,
    STID_E_CALL_API_IN_WRONG_STATE,
    ERROR_DETECT_FAIL,
    ERROR_CHECK_CONFIG_FAIL,
    ERROR_FACE_STATE,
    ERROR_FACE_COVERED,
    STID_E_LICENSE_FILE_NOT_FOUND,
    STID_E_LICENSE_EXPIRE,
    STID_E_LICENSE_BUNDLE_ID_INVALID,
    STID_E_LICENSE_VERSION_MISMATCH,
    STID_E_LICENSE_PLATFORM_NOT_SUPPORTED,
    STID_E_LICENSE_INVALID,
    STID_E_MODEL_FILE_NOT_FOUND,
    STID_E_MODEL_INVALID,
    STID_E_MODEL_EXPIRE,
    STID_E_API_KEY_INVALID,
    STID_E_TIMEOUT,
    STID_E_SERVER_ACCESS,
    STID_E_FARCLOSE_INVALID,
    STID_E_SERVER_TIMEOUT
}
