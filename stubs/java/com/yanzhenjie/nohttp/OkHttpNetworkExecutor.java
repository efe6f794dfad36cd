// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: the OkHttp engine.
package com.yanzhenjie.nohttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpNetworkExecutor {

    OkHttpClient client(int connectTimeout, int readTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
