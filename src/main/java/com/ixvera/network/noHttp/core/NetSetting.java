/*
 * Keeps process-wide network settings in one instance, built on the first getInstance call. init
 * stores the context, makes an empty header map and sets up NoHttp with the OkHttp engine and
 * 120000 ms connect and read timeouts. The headers and a single interceptor are then held here for
 * request code to read back.
 */
package com.ixvera.network.noHttp.core;

import android.content.Context;

import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;

import java.util.HashMap;
import java.util.Map;

public class NetSetting {


    private final int TIME_OUT = 120000;
    private Context mContext;
    public Map<String, Object> headers;
    private NetworkInterceptor mInterceptor;

    private static final class Holder {
        private static NetSetting INSTANCE = new NetSetting();
    }

    public static NetSetting getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A later init call swaps in a fresh empty map, which drops any headers set before it.
     */
    public void init(Context context) {
        this.mContext = context;
        headers = new HashMap<>();
        initNoHttp();
    }

    private void initNoHttp() {
        NoHttp.initialize(InitializationConfig.newBuilder(mContext)
                // 连接超时时间
                .connectionTimeout(TIME_OUT)
                // 服务器响应超时
                .readTimeout(TIME_OUT)
                //okHttp引擎
                .networkExecutor(new OkHttpNetworkExecutor())
                .build());
    }

    public void setHeaders(Map<String, Object> needHeaders) {
        this.headers = needHeaders;
    }

    public void setHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    /**
     * Only one interceptor is held; a second call replaces the first.
     */
    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        this.mInterceptor = interceptor;
    }

    public NetworkInterceptor getNetworkInterceptor() {
        return mInterceptor;
    }

}
