// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.rest;

class RestResponse<T> implements Response<T> {

    private final int mResponseCode;
    private final T mResult;
    private final Exception mException;

    RestResponse(int responseCode, T result, Exception exception) {
        mResponseCode = responseCode;
        mResult = result;
        mException = exception;
    }

    @Override
    public T get() {
        return mResult;
    }

    @Override
    public Exception getException() {
        return mException;
    }

    @Override
    public String toString() {
        return mException == null ? mResponseCode + " " + mResult : String.valueOf(mException);
    }
}
