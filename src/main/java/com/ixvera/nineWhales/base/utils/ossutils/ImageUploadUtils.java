/*
 * Sends each path as its own multipart POST with the shared network headers, parses every reply
 * into MyBaseResponse of the requested type and collects the data items. Each call runs on a new
 * thread. Results, errors and the network interceptor are posted back through the activity's UI
 * thread.
 */
package com.ixvera.nineWhales.base.utils.ossutils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.nineWhales.base.app.BaseRequestApi;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：每个文件一次 multipart 请求（字段 file），返回 data 为一个文件记录
 */
public class ImageUploadUtils {
    /**
     * Passed through BaseRequestApi.getUrl to build the request URL.
     */
    private static final String URL_UPLOAD = "/api/v1/5d5fa8984f0c2"; // 文件上传
    private static ImageUploadUtils instance;
    /**
     * One client is shared by all uploads so OkHttp can reuse its connection pool.
     */
    private OkHttpClient client = new OkHttpClient();

    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            instance = new ImageUploadUtils();
        }
        return instance;
    }

    public void imageUplad(Activity activity, List<String> paths, CommonBack<List<ImageBean>> back) {
        upload(activity, paths, ImageBean.class, back);
    }

    /**
     * Uploads the files in order off the main thread; answers on the main thread with one item per
     * file, or the first error.
     */
    public <T> void upload(Activity activity, List<String> paths, Class<T> type, CommonBack<List<T>> back) {
        new Thread(() -> {
            List<T> list = new ArrayList<>();
            try {
                // An empty path list skips the loop and reports success with an empty list.
                for (String path : paths) {
                    File file = new File(path);
                    // The file is read only when the request is sent, so a missing path fails
                    // inside execute and lands in the catch.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(), fileBody).build();
                    Request.Builder builder = new Request.Builder().url(BaseRequestApi.getUrl(URL_UPLOAD)).post(body);
                    // Headers are read again for each file, so a token change during a batch
                    // reaches the later files; a null value is sent as the text null.
                    Map<String, Object> headers = NetSetting.getInstance().getHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, Object> entry : headers.entrySet()) {
                            builder.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    String json;
                    // Any status code is accepted here. try-with-resources closes the response
                    // after its body is read, and a non-JSON body fails in Gson and reaches the
                    // catch.
                    try (Response response = client.newCall(builder.build()).execute()) {
                        json = response.body().string();
                    }
                    NetworkInterceptor interceptor = NetSetting.getInstance().getNetworkInterceptor();
                    if (interceptor != null) {
                        // Posted from the same thread before the result callback, so the
                        // interceptor sees each reply, failed ones included, ahead of getError or
                        // getSucc.
                        activity.runOnUiThread(() -> interceptor.interceptor(json));
                    }
                    // getParameterized builds MyBaseResponse<T> at runtime because T is erased; an
                    // empty body parses to null, which gives code -1.
                    MyBaseResponse<T> result = new Gson().fromJson(json,
                            TypeToken.getParameterized(MyBaseResponse.class, type).getType());
                    if (result == null || !result.isSuss() || result.data == null) {
                        int code = result == null ? -1 : result.code;
                        String msg = result == null ? "上传失败" : result.msg;
                        activity.runOnUiThread(() -> back.getError(code, msg));
                        // Stops at the first failed file. With three paths and the second
                        // rejected, getError runs once, the first result is dropped and the third
                        // file is never sent.
                        return;
                    }
                    list.add(result.data);
                }
                activity.runOnUiThread(() -> back.getSucc(list));
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> back.getError(-1, "上传失败"));
            }
        }).start();
    }
}
