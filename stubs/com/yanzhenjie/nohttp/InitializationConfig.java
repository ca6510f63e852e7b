// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp;

import android.content.Context;

public final class InitializationConfig {

    private final Context mContext;
    private final int mConnectTimeout;
    private final int mReadTimeout;

    private InitializationConfig(Builder builder) {
        mContext = builder.mContext;
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return mContext;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public static final class Builder {

        private final Context mContext;
        private int mConnectTimeout = 10 * 1000;
        private int mReadTimeout = 10 * 1000;

        private Builder(Context context) {
            mContext = context == null ? null : context.getApplicationContext();
        }

        /**
         * Milliseconds to wait for the connection.
         */
        public Builder connectionTimeout(int timeout) {
            mConnectTimeout = timeout;
            return this;
        }

        /**
         * Milliseconds to wait for data once connected.
         */
        public Builder readTimeout(int timeout) {
            mReadTimeout = timeout;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
