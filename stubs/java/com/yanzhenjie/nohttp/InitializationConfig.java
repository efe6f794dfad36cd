// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: timeouts and engine.
package com.yanzhenjie.nohttp;

import android.content.Context;

import okhttp3.OkHttpClient;

public class InitializationConfig {
    private final OkHttpClient mClient;

    private InitializationConfig(Builder builder) {
        mClient = builder.mExecutor.client(builder.mConnectTimeout, builder.mReadTimeout);
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored in this stub, unlike NoHttp, whose builder keeps the context it
        // is given.
        return new Builder();
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public static class Builder {
        private int mConnectTimeout = 10000;
        private int mReadTimeout = 10000;
        private OkHttpNetworkExecutor mExecutor = new OkHttpNetworkExecutor();

        public Builder connectionTimeout(int timeout) {
            mConnectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            mReadTimeout = timeout;
            return this;
        }

        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            mExecutor = executor;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
