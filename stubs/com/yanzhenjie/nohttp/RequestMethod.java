// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp;

public enum RequestMethod {

    GET("GET"),

    POST("POST");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Whether a request of this method carries a body.
     */
    public boolean allowRequestBody() {
        return this == POST;
    }

    @Override
    public String toString() {
        return value;
    }
}
