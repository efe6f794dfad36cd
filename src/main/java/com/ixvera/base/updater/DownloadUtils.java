/*
 * Downloads a URL with OkHttp on a new background thread into the app's external Downloads
 * directory, then posts either a completion runnable or a failure toast to the main thread through
 * a main-looper Handler. The three-argument constructor starts an APK download at once. When that
 * finishes it posts DownloadEvent(2) and opens the package installer on the file. downloadFile
 * posts DownloadEvent(1) on completion only when isShare is set. Any failure, including an HTTP
 * error status, is reported only through the toast.
 */
package com.ixvera.base.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.base.updater.event.DownloadEvent;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：后台线程下载到应用的下载目录，结果回到主线程
 */
public class DownloadUtils {

    private final Context context;
    /**
     * Bound to the main looper, so the posted callbacks run on the UI thread whichever thread
     * posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadUtils(Context context) {
        // Holding the application context keeps a long-running download from retaining an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 下载新版本安装包，完成后打开安装界面
     */
    public DownloadUtils(Context context, String url, String versionName) {
        this(context);
        start(url, "update_" + versionName + ".apk", new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DownloadEvent(2));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file name is rebuilt the same way as the one passed to start and must stay
                // in step with it; for version 1.2 both are update_1.2.apk.
                intent.setDataAndType(Uri.fromFile(getFile("update_" + versionName + ".apk")),
                        "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadUtils.this.context.startActivity(intent);
            }
        });
    }

    /**
     * 下载文件；title 为通知标题（此处无通知），isShare 为 true 时完成后发送 DownloadEvent(1) 继续分享
     */
    public void downloadFile(String url, String fileName, String title, boolean isShare) {
        start(url, fileName, new Runnable() {
            @Override
            public void run() {
                if (isShare) {
                    EventBus.getDefault().post(new DownloadEvent(1));
                }
            }
        });
    }

    private File getFile(String fileName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private void start(String url, String fileName, Runnable onDone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // save finishes completely on this worker thread, so onDone is posted only
                    // after the whole file has been written.
                    save(url, getFile(fileName));
                    handler.post(onDone);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(context, "下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void save(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the connection, even when the status
        // check throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Creates the Downloads directory if it is missing; FileOutputStream then overwrites
            // any existing file with the same name.
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
    }
}
