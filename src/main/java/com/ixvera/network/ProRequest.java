/*
 * Builds form-encoded POST requests or query-string GET requests from a URL and ordered
 * parameters, adds NetSetting's current headers, and runs them on NoHttp's OkHttp client. Replies
 * arrive on a background thread and are posted to the main thread. Non-200 codes go straight to
 * onFail; a 200 body first goes to the network interceptor and is then parsed by Gson into the
 * callback's declared type argument. Network failures and parse errors both report code -1.
 */
package com.ixvera.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a form request with NetSetting's headers through NoHttp's client. Each raw body goes to
 * the network interceptor, then is parsed into the callback's type argument; both run on the main
 * thread.
 */
public class ProRequest {
    /**
     * Main-thread handler that moves every callback off OkHttp's worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String mUrl;
    private final Map<String, Object> mParams;

    private ProRequest(RequestBuilder builder) {
        mUrl = builder.mUrl;
        mParams = builder.mParams;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder();
    }

    public <T> void postAsync(ICallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : mParams.entrySet()) {
            // Each value becomes text through String.valueOf, so 5 is sent as "5" and null as
            // "null".
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the calling thread
        // and before any callback runs.
        send(newRequest(HttpUrl.get(mUrl)).post(body.build()), callback);
    }

    public <T> void postAsync(boolean showLoading, ICallback<T> callback) {
        postAsync(callback);
    }

    public <T> void getAsync(ICallback<T> callback) {
        // Parameters are appended in insertion order as percent-encoded query pairs.
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, Object> param : mParams.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        send(newRequest(url.build()).get(), callback);
    }

    private Request.Builder newRequest(HttpUrl url) {
        Request.Builder request = new Request.Builder().url(url);
        // Headers are read at send time, so changes to NetSetting apply to the next request; a
        // null map adds no headers.
        Map<String, Object> headers = NetSetting.getInstance().getHeaders();
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                // header replaces any earlier value under the same name.
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        return request;
    }

    private <T> void send(Request.Builder request, ICallback<T> callback) {
        NoHttp.getInitializeConfig().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException message can be null, so onFail may receive a null msg.
                MAIN.post(() -> callback.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int status = response.code();
                // The body is read here on the worker thread; string() also closes the response.
                String body = response.body().string();
                MAIN.post(() -> deliver(status, body, callback));
            }
        });
    }

    private <T> void deliver(int status, String body, ICallback<T> callback) {
        if (status != 200) {
            // Any status other than exactly 200, including 201 or 304, fails with the raw body as
            // its message.
            callback.onFail(status, body);
            return;
        }
        NetworkInterceptor interceptor = NetSetting.getInstance().getNetworkInterceptor();
        if (interceptor != null) {
            // The interceptor sees every 200 body before parsing, even when parsing then fails.
            interceptor.interceptor(body);
        }
        T value;
        try {
            // Gson returns null for an empty body, and that null is passed to onSuccess.
            value = new Gson().fromJson(body, typeOf(callback));
        } catch (RuntimeException e) {
            // Only runtime exceptions, such as Gson's syntax error for malformed JSON, become
            // onFail(-1, message).
            callback.onFail(-1, e.getMessage());
            return;
        }
        callback.onSuccess(value);
    }

    /**
     * The type argument of the callback's ICallback, e.g. MyBaseResponse<List<BannerModel>>.
     */
    private static Type typeOf(ICallback<?> callback) {
        // Only interfaces declared by the callback's own class are checked. For example, an
        // anonymous new ICallback<List<BannerModel>>(){} yields List<BannerModel>.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ICallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // Fallback used when the callback's own class declares ICallback without a type argument
        // or inherits it from a superclass. Gson then reads only a JSON string or a bare value,
        // and an object body ends in onFail.
        return String.class;
    }

    public static class RequestBuilder {
        private String mUrl;
        /**
         * LinkedHashMap keeps parameters in the order they were added; adding the same key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, Object> mParams = new LinkedHashMap<>();

        public RequestBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, ?> params) {
            mParams.putAll(params);
            return this;
        }

        /**
         * The URL is not checked here; it is parsed only when postAsync or getAsync runs.
         */
        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
