// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {

    /**
     * The parsed answer; null if the request failed.
     */
    T get();

    /**
     * Why the request failed; null if it succeeded.
     */
    Exception getException();
}
