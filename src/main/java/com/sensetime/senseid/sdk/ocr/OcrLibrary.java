/*
 * Drives a native streaming OCR detector that is fed one NV21 camera frame per detect call. A
 * handle made through createHandleMethod or createHandleWithLicense is kept in handle; detect
 * opens a native session with begin when none is open, passes the frame to input, and once the
 * native status reports success or the timeout passes, ends the session, fetches the result plus
 * raw and ROI images, and calls onDetectSuccess or onDetectFailure. The fields handle, detecting,
 * startTime and optionsPending carry state from one frame to the next. Changing quality or options
 * during a session marks it pending, so the next frame ends and restarts it. Every native error
 * goes to onError, which by default aborts and releases the handle, after which detect does
 * nothing.
 */
package com.sensetime.senseid.sdk.ocr;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.sensetime.senseid.sdk.ocr.common.FinanceLibrary;
import com.sensetime.senseid.sdk.ocr.common.type.LibraryStatus;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

public abstract class OcrLibrary extends FinanceLibrary {

    static {
        // A failed load is only printed so the class still loads; the first native call would then
        // throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("stidocr_stream");
            System.loadLibrary("stidocr_stream_jni");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private LibraryStatus status;
    /**
     * Opaque native handle; null means no detector, and then both detect and releaseReferences do
     * nothing.
     */
    private Object handle;
    /**
     * True from a successful begin until end, so exactly one session is open while it is set.
     */
    private boolean detecting;
    private long startTime;
    /**
     * Milliseconds measured from startTime; 0 turns the timeout check off.
     */
    private long timeout;

    @IntRange(from = 0, to = 100)
    private int qualityLevel;

    protected boolean closed;
    private String options;
    /**
     * Set only while a session is open and a setting changes, so that detect restarts the session
     * with the new values.
     */
    private boolean optionsPending;

    public OcrLibrary() {
        this.status = LibraryStatus.IDLE;
        this.handle = null;
        this.detecting = false;
        this.startTime = 0;
        this.timeout = 15 * 1000;
        this.qualityLevel = 100;
        this.closed = false;
        this.options = "";
        this.optionsPending = false;
        // With no arguments the options string is "" and, because detecting is still false,
        // nothing is pending.
        this.setOptions();
    }

    /**
     * Values outside 0..100 go to onError, which by default aborts the library; a valid value is
     * applied at the next begin, and a running session is flagged for restart.
     */
    protected void setQualityLevel(@IntRange(from = 0, to = 100) int qualityLevel) {
        if (qualityLevel < 0 || qualityLevel > 100) {
            onError(ResultCode.STID_E_INVALID_ARGUMENTS);
            return;
        }
        this.qualityLevel = qualityLevel;
        this.optionsPending = this.detecting;
    }

    /**
     * A negative value goes to onError; the new value applies to a running session from the next
     * frame, since the check runs per frame.
     */
    protected void setTimeout(@IntRange(from = 0) long timeout) {
        if (timeout < 0) {
            onError(ResultCode.STID_E_INVALID_ARGUMENTS);
            return;
        }

        this.timeout = timeout;
    }

    /**
     * Called on the thread that called detect, with the time from begin until the images were
     * fetched.
     */
    public abstract void onDetectSuccess(Context context, long costTimeMills, Result result, ImageResult imageResult, ImageResult roiResult);

    public abstract void onDetectFailure(Context context, long costTimeMills, Result result, ImageResult imageResult, ImageResult roiResult);

    /**
     * The native call is made with the fixed arguments 0 and 1; a non-zero code leaves handle null
     * and is returned unchanged.
     */
    @Override
    public final int createHandleMethod(String modelPath) {
        HandleResult result = createHandle(modelPath, 0, 1);

        if (result.getResultCode() == 0) {
            handle = result.getHandle();
        } else {
            handle = null;
        }

        return result.getResultCode();
    }

    /**
     * The handle is created only when checkLicense returns OK; otherwise the license result is
     * returned as-is.
     */
    protected final ResultCode createHandleWithLicense(String availableLicense, String modelPath) {
        ResultCode result = checkLicense(availableLicense);
        if (result == ResultCode.OK) {
            result = createHandle(modelPath);
        }

        return result;
    }

    @Override
    public final void changeLibraryStatus(LibraryStatus status) {
        this.status = status;
    }

    @Override
    public final LibraryStatus getLibraryState() {
        return this.status;
    }

    @Override
    public final int initLicense(String availableLicense) {
        int ret = loadLicense(availableLicense);
        // -2067857409 from the native loader is accepted like success
        if (ret != 0 && ret != -2067857409) {
            return ret;
        }
        return 0;
    }

    /**
     * After this, handle is null and closed is true, so later detect calls return without work.
     */
    protected void abort() {
        this.closed = true;
        releaseReferences();
    }

    @Override
    public final void releaseReferences() {
        // An open session is ended before the handle is destroyed; calling again does nothing
        // because handle is then null.
        if (this.handle != null) {
            if (this.detecting) {
                end(this.handle);
                this.detecting = false;
            }

            destroyHandle(handle);
            this.handle = null;
        }

    }

    /**
     * effective is a rectangle inside the nv21Size frame; all sizes, the rectangle and the
     * orientation go to the native input call unchanged.
     */
    public final void detect(Context context, byte[] nv21, Size nv21Size, Rect effective, int nv21Orientation, Size imageSize) {
        if (this.handle != null) {
            int ret;
            InputResult inputResult;
            // A setting changed during the session, so it is ended here and begun again below with
            // the new values.
            if (this.optionsPending && this.detecting) {
                ret = end(this.handle);
                if (ret != 0) {
                    // Both codes map to the wrong-state error; any other non-zero code is a plain
                    // detect failure.
                    if (ret == -2067791873) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else if (ret == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                this.detecting = false;
                this.optionsPending = false;
            }

            if (!this.detecting) {
                // Both options are set before begin so they hold for the session about to open.
                setOption(this.handle, 0, 103);
                setOption(this.handle, 1, this.qualityLevel);

                ret = begin(this.handle, 1, this.options);
                if (ret != 0) {
                    if (ret == CV_E_INVALIDARG) {
                        onError(ResultCode.STID_E_INVALID_ARGUMENTS);
                    } else if (ret == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                this.detecting = true;
                // The clock restarts on every begin, so a restart caused by an option change also
                // restarts the timeout.
                this.startTime = SystemClock.elapsedRealtime();
            }

            inputResult = input(this.handle, nv21, nv21Size.getWidth(), nv21Size.getHeight(), nv21Orientation, effective.left, effective.top, effective.right, effective.bottom, imageSize.getWidth(), imageSize.getHeight());
            ret = inputResult.getResultCode();
            if (ret != 0) {
                if (ret == -2067791873) {
                    onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                } else if (ret == CV_E_UNSUPPORTED) {
                    onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                } else {
                    onError(ResultCode.ERROR_DETECT_FAIL);
                }
                return;
            }

            // With timeout 15000 and startTime 1000, a frame at 16000 gives 15000, not yet over,
            // while one at 16001 gives 15001 and ends the session.
            boolean reachedTimeout = this.timeout != 0L && SystemClock.elapsedRealtime() - this.startTime > this.timeout;
            boolean isDetectSuccess = isDetectSuccess(inputResult);
            // Either way the session is ended first, and the next detect call begins a new one.
            if (isDetectSuccess || reachedTimeout) {
                ret = end(this.handle);
                if (ret != 0) {
                    if (ret == -2067791873) {
                        this.onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else if (ret == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                this.detecting = false;
                Result result = getResult(this.handle);
                // After a timeout, error codes from the result and image fetches are ignored and
                // the objects go to onDetectFailure as they are.
                if (!reachedTimeout && result.getResultCode() != 0) {
                    if (result.getResultCode() == -2067791874) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else if (result.getResultCode() == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                ImageResult rawImageResult;
                ImageResult roiImageResult;
                rawImageResult = getRawImage(this.handle);
                if (!reachedTimeout && rawImageResult.getResultCode() != 0) {
                    if (rawImageResult.getResultCode() == -2067791874) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else if (rawImageResult.getResultCode() == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                roiImageResult = getRoiImage(this.handle);
                if (!reachedTimeout && roiImageResult.getResultCode() != 0) {
                    if (roiImageResult.getResultCode() == -2067791874) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else if (roiImageResult.getResultCode() == CV_E_UNSUPPORTED) {
                        onError(ResultCode.STID_E_CALL_API_IN_WRONG_STATE);
                    } else {
                        onError(ResultCode.ERROR_DETECT_FAIL);
                    }
                    return;
                }

                long costTimeMills = SystemClock.elapsedRealtime() - this.startTime;
                // If a frame both succeeds and passes the timeout, success wins.
                if (isDetectSuccess) {
                    onDetectSuccess(context, costTimeMills, result, rawImageResult, roiImageResult);
                } else {
                    onDetectFailure(context, costTimeMills, result, rawImageResult, roiImageResult);
                }
            }
        }
    }

    /**
     * The default aborts and releases the handle; a subclass override that does not call super
     * keeps the handle alive.
     */
    protected void onError(ResultCode resultCode) {
        this.abort();
    }

    /**
     * The arguments are joined with ":", so ("a", "b") gives "a:b"; the string is sent at the next
     * begin.
     */
    protected final void setOptions(String... options) {
        this.options = TextUtils.join(":", options);
        this.optionsPending = this.detecting;
    }

    private static boolean isDetectSuccess(InputResult inputResult) {
        // Only result code 0 together with native status 1 or 2 counts as success.
        return inputResult.getResultCode() == 0 && (inputResult.getStatusCode() == 2 || inputResult.getStatusCode() == 1);
    }

    /**
     * Each handle must be passed to destroyHandle exactly once, which releaseReferences does
     * before clearing the field.
     */
    private static native HandleResult createHandle(String modelPath, int firstParam, int secondParam);

    private static native int loadLicense(String license);

    private static native void destroyHandle(Object handle);

    private static native int setOption(Object handle, int option, int value);

    private static native int begin(Object handle, int mode, String options);

    private static native InputResult input(Object handle, byte[] image, int width, int height, int orientation, int left, int top, int right, int bottom, int imageWidth, int imageHeight);

    private static native int end(Object handle);

    private static native Result getResult(Object handle);

    private static native ImageResult getRawImage(Object handle);

    private static native ImageResult getRoiImage(Object handle);
}
