/*
 * Downloads remote files over Retrofit into fixed external-storage folders for material, fonts and
 * installer packages, and reports start, progress, finish and failure through DownloadListener.
 * Each download method derives a local path, stores it in the shared fields mVideoPath and mFile,
 * returns at once with onFinish when that file already exists, and otherwise creates the empty
 * file and enqueues a streaming GET. On a response a new thread runs writeFile2Disk, which copies
 * the body into mFile, asks the media scanner to index mVideoPath and calls onFinish. The
 * callbacks read these fields when they run, not when the download was requested.
 */
package com.ixvera.nineWhales.base.upload;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadUtils {

    private static final String TAG = "DownloadUtil";
    private Context context;
    /**
     * Built once in the constructor and shared by every download method; each method logs and
     * returns without a callback when it is null.
     */
    protected ApiInterface mApi;
    private Thread mThread;
    private String mVideoPath;
    private File mFile;
    /**
     * The material, video and mp3 downloads all write into this folder, and the zip download
     * writes into a subfolder of it.
     */
    public static final String PATH_CHALLENGE_ZIP = "/storage/emulated/0/xiaoU/.Material"; //保存素材文件的根目录
    public static final String PATH_CHALLENGE_TTF = "/storage/emulated/0/xiaoU/.TTF"; //保存字体的根目录
    public static final String PATH_CHALLENGE_APK = "/storage/emulated/0/yqg/APK"; //保存安装包的根目录
    /**
     * Holds only the most recent request; each download method replaces it.
     */
    private Call<ResponseBody> mCall;

    public DownloadUtils(Context context) {
        this.context = context;
        if (null == mApi) {
            // Retrofit needs a base URL that ends in a slash, hence the appended "/"; the real
            // target comes from the @Url argument of downloadFile.
            mApi = ApiHelper.getInstance().buildRetrofit(System.getProperty("ninewhales.host", "https://api.example") + "/").createService(ApiInterface.class);
        }
    }

    public interface ApiInterface {
        /**
         * 下载文件
         */
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);

    }


    /**
     * 根据提供的URL下载文件
     *
     * @param downloadUrl      网络连接
     * @param downloadListener 下载结果监听
     */
    public void downloadVideo(final String downloadUrl, final DownloadListener downloadListener) {
        // The name is cut to its last segment only when the folder exists or can be created;
        // otherwise the whole URL is appended to the folder path. Example: "x/y/clip.mp4" becomes
        // "/clip.mp4", giving PATH_CHALLENGE_ZIP + "/clip.mp4".
        String fileUrl = downloadUrl;
        //设置本地存储目录
        if (FileUtil.createOrExistsDir(PATH_CHALLENGE_ZIP)) {
            int i = fileUrl.lastIndexOf('/');//一定是找最后一个'/'出现的位置
            if (i != -1) {
                fileUrl = fileUrl.substring(i); //截取字符串
            }
        }

        mVideoPath = PATH_CHALLENGE_ZIP + fileUrl;
        if (TextUtils.isEmpty(mVideoPath)) {
            Log.e(TAG, "downloadVideo: \u5b58\u50a8\u8def\u5f84\u4e3a\u7a7a\u4e86");
            return;
        }

        File sd = new File(PATH_CHALLENGE_ZIP);
        String[] fils = sd.list();

        if (fils != null && fils.length > 0) {
            // 已经下过这个文件，只打印日志
            for (int i = 0; i < fils.length; i++) {
                // list() returns bare names, so the leading "/" lets them be compared with the cut
                // segment. A match is only logged; the actual skip happens at the existence check
                // below.
                if (("/" + fils[i]).equals(fileUrl)) {
                    Log.e(TAG, "downloadFile: \u60a8\u5df2\u4e0b\u8f7d\u5b8c\u6210");
                }
            }
        }

        mFile = new File(mVideoPath);  //存储视频地址

        // An existing file counts as a finished download and is reported without onStart or a
        // network call. A new empty file is created first so that FileOutputStream later has a
        // valid target.
        if (!FileUtil.isFileExists(mFile)) {
            if (!FileUtil.createOrExistsFile(mFile)) {
                downloadListener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
                return;
            }
        } else {
            downloadListener.onFinish(mVideoPath);
            return;
        }

        if (mApi == null) {
            Log.e(TAG, "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
            return;
        }

        mCall = mApi.downloadFile(downloadUrl);
        // Retrofit on Android runs these callbacks on the main thread, so disk writing is moved to
        // a separate thread.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Removes the empty file created above so the next attempt does not mistake it for
                // a finished download.
                mFile.delete();
                downloadListener.onFailure("\u7f51\u7edc\u9519\u8bef\uff01");
            }
        });

    }


    /**
     * 下载二进制zip文件
     *
     * @param downloadUrl
     * @param downloadListener
     */
    public void downloadZip(final String downloadUrl, final DownloadListener downloadListener) {
        String fileUrl = downloadUrl;

        //设置本地存储目录
        if (FileUtil.createOrExistsDir(PATH_CHALLENGE_ZIP)) {
            int i = fileUrl.lastIndexOf('/');//一定是找最后一个'/'出现的位置
            if (i != -1) {
                fileUrl = fileUrl.substring(i); //截取字符串
            }
        }

        //判断是否是zip文件
        String zipFile = "";
        // Example: "/pack.zip" gives zipFile "/pack", and the path becomes PATH_CHALLENGE_ZIP +
        // "/pack/pack.zip". Without the ".zip" suffix zipFile stays "" and the file lands directly
        // in the folder.
        if (fileUrl.endsWith(".zip")) {
            int length = fileUrl.length();
            zipFile = fileUrl.substring(0, length - 4);  //截取".zip"
        }

        mVideoPath = PATH_CHALLENGE_ZIP + zipFile + fileUrl;
        if (TextUtils.isEmpty(mVideoPath)) {
            Log.e(TAG, "downloadVideo: \u5b58\u50a8\u8def\u5f84\u4e3a\u7a7a\u4e86");
            return;
        }

        File sd = new File(PATH_CHALLENGE_ZIP);
        // Unlike downloadVideo, no length check is needed here: a zero-length array simply skips
        // the loop.
        String[] fils = sd.list();

        if (fils != null) {
            // 已经下过这个文件，只打印日志
            for (int i = 0; i < fils.length; i++) {
                if (("/" + fils[i]).equals(fileUrl)) {
                    Log.e(TAG, "downloadFile: \u60a8\u5df2\u4e0b\u8f7d\u5b8c\u6210");
                }
            }
        }

        mFile = new File(mVideoPath);  //存储视频地址

        if (!FileUtil.isFileExists(mFile)) {
            if (!FileUtil.createOrExistsFile(mFile)) {
                downloadListener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
                return;
            }
        } else {
            downloadListener.onFinish(mVideoPath);
            return;
        }

        if (mApi == null) {
            Log.e(TAG, "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
            return;
        }

        mCall = mApi.downloadFile(downloadUrl);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFile.delete();
                downloadListener.onFailure("\u7f51\u7edc\u9519\u8bef\uff01");
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters. An empty or null input returns "", as does the case where no MD5 provider
     * exists.
     */
    public String md5(final String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into 0 to 255. Example: byte -1 becomes
                // 255, which is "ff", and byte 0x0A gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 下载ttf/otf字体
     *
     * @param downloadUrl
     * @param downloadListener
     */
    public void downloadTTF(final String downloadUrl, final DownloadListener downloadListener) {
        String fileUrl = downloadUrl;

        //设置本地存储目录
        if (FileUtil.createOrExistsDir(PATH_CHALLENGE_TTF)) {
            int i = fileUrl.lastIndexOf('/');//一定是找最后一个'/'出现的位置
            if (i != -1) {
                fileUrl = fileUrl.substring(i); //截取字符串
            }
        }

        // The stored name is the MD5 of the segment without its extension, with the extension
        // kept. Example: "/font.ttf" hashes "/font" to give PATH_CHALLENGE_TTF + "/" +
        // md5("/font") + ".ttf". Only these two suffixes set a new path in this method.
        if (fileUrl.endsWith(".ttf")) {
            int length = fileUrl.length();
            String ttff = fileUrl.substring(0, length - 4);  //截取".ttf"
            mVideoPath = PATH_CHALLENGE_TTF + "/" + md5(ttff) + ".ttf";// 获取到下载回来的字体。赋值。

        } else if (fileUrl.endsWith(".otf")) {
            int length = fileUrl.length();
            String otff = fileUrl.substring(0, length - 4);  //截取".otf"
            mVideoPath = PATH_CHALLENGE_TTF + "/" + md5(otff) + ".otf";// 获取到下载回来的字体。赋值。
        }


        // TextUtils.isEmpty also treats null as empty, which covers a fresh instance where
        // mVideoPath was never assigned.
        if (TextUtils.isEmpty(mVideoPath)) {
            Log.e(TAG, "downloadVideo: \u5b58\u50a8\u8def\u5f84\u4e3a\u7a7a\u4e86");
            return;
        }

        File sd = new File(PATH_CHALLENGE_TTF);
        String[] fils = sd.list();

        if (fils != null && fils.length > 0) {

            // 已经下过这个文件，只打印日志
            for (int i = 0; i < fils.length; i++) {
                // The listed names are hashes while fileUrl is the raw segment, so this comparison
                // only logs the path.
                if (("/" + fils[i]).equals(fileUrl)) {
                    Log.e(TAG, "downloadFile: " + mVideoPath);
                }
            }
        }

        mFile = new File(mVideoPath);  //存储视频地址

        if (!FileUtil.isFileExists(mFile)) {
            if (!FileUtil.createOrExistsFile(mFile)) {
                downloadListener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
                return;
            }
        } else {
            downloadListener.onFinish(mVideoPath);
            return;
        }

        if (mApi == null) {
            Log.e(TAG, "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
            return;
        }

        mCall = mApi.downloadFile(downloadUrl);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFile.delete();
                downloadListener.onFailure("\u7f51\u7edc\u9519\u8bef\uff01");
            }
        });
    }

    /**
     * 下载.apk安装文件
     *
     * @param downloadUrl
     * @param downloadListener
     */
    public void downloadAPK(final String downloadUrl, final DownloadListener downloadListener) {

        // A millisecond timestamp name such as "<millis>.apk" makes each call target a new file,
        // so the existence shortcut below rarely fires and every call downloads again.
        long currentTimeMillis = System.currentTimeMillis();
        mVideoPath = PATH_CHALLENGE_APK + "/" + currentTimeMillis + ".apk";

        Log.e(TAG, "downloadAPK: " + mVideoPath);

        if (TextUtils.isEmpty(mVideoPath)) {
            Log.e(TAG, "downloadVideo: \u5b58\u50a8\u8def\u5f84\u4e3a\u7a7a\u4e86");
            return;
        }

        File sd = new File(PATH_CHALLENGE_APK);
        // mkdirs creates any missing parent folders. If it fails, createOrExistsFile below decides
        // whether the download reports failure.
        if (!sd.exists()) {
            sd.mkdirs();// mkdirs创建多级目录
        }

        String[] fils = sd.list();

        if (fils != null && fils.length > 0) {

            for (int i = 0; i < fils.length; i++) {
            }
        }

        mFile = new File(mVideoPath);  //存储视频地址

        if (!FileUtil.isFileExists(mFile)) {
            if (!FileUtil.createOrExistsFile(mFile)) {
                downloadListener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
                return;
            }
        } else {
            downloadListener.onFinish(mVideoPath);
            return;
        }

        if (mApi == null) {
            Log.e(TAG, "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
            return;
        }

        mCall = mApi.downloadFile(downloadUrl);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFile.delete();
                downloadListener.onFailure("\u7f51\u7edc\u9519\u8bef\uff01");
            }
        });
    }

    public void downloadMp3(final String downloadUrl, final String musicName, final DownloadListener downloadListener) {
        String fileUrl = downloadUrl;

        //设置本地存储目录
        if (FileUtil.createOrExistsDir(PATH_CHALLENGE_ZIP)) {
            int i = fileUrl.lastIndexOf('/');//一定是找最后一个'/'出现的位置
            if (i != -1) {
                fileUrl = fileUrl.substring(i); //截取字符串
            }
        }

        // musicName is appended with no separator, so it is expected to start with "/". Example:
        // "/song" gives PATH_CHALLENGE_ZIP + "/song.mp3".
        mVideoPath = PATH_CHALLENGE_ZIP + musicName + ".mp3";
        if (TextUtils.isEmpty(mVideoPath)) {
            Log.e(TAG, "downloadVideo: \u5b58\u50a8\u8def\u5f84\u4e3a\u7a7a\u4e86");
            return;
        }
        // Rejects names such as "/../../x" whose canonical path leaves the material folder. It
        // returns without calling the listener.
        if (!isUnderBase(new File(mVideoPath), PATH_CHALLENGE_ZIP)) {
            Log.e(TAG, "downloadMp3: invalid music name");
            return;
        }

        File sd = new File(PATH_CHALLENGE_ZIP);
        String[] fils = sd.list();

        if (fils != null && fils.length > 0) {
            // 已经下过这个文件，只打印日志
            for (int i = 0; i < fils.length; i++) {
                if (("/" + fils[i]).equals(fileUrl)) {
                    Log.e(TAG, "downloadFile: \u60a8\u5df2\u4e0b\u8f7d\u5b8c\u6210");
                }
            }
        }

        mFile = new File(mVideoPath);  //存储视频地址

        if (!FileUtil.isFileExists(mFile)) {
            if (!FileUtil.createOrExistsFile(mFile)) {
                downloadListener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
                return;
            }
        } else {
            downloadListener.onFinish(mVideoPath);
            return;
        }

        if (mApi == null) {
            Log.e(TAG, "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
            return;
        }

        mCall = mApi.downloadFile(downloadUrl);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                };
                mThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFile.delete();
                downloadListener.onFailure("\u7f51\u7edc\u9519\u8bef\uff01");
            }
        });

    }


    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links, as a string
     * prefix. An IOException while resolving counts as outside the base.
     */
    private static boolean isUnderBase(File file, String base) {
        try {
            String basePath = new File(base).getCanonicalPath();
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * 下载回调
     */
    public interface DownloadListener {
        /**
         * Called on the background writer thread, and not at all when an existing file
         * short-circuits the download.
         */
        void onStart();

        /**
         * Receives a percentage from 0 to 100, not a byte count, and only when the server sent a
         * content length.
         */
        void onProgress(int currentLength);

        /**
         * Receives mVideoPath, either from the writer thread or synchronously from the download
         * method when the file already exists.
         */
        void onFinish(String localPath);

        void onFailure(String msg);
    }


    /**
     * 文件写入磁盘
     *
     * @param response
     * @param file
     * @param listener
     */
    private void writeFile2Disk(Response<ResponseBody> response, File file, DownloadListener listener) {
        // Runs on the thread started from onResponse, so every listener call here arrives off the
        // main thread.
        listener.onStart();
        long currentLength = 0;
        // Retrofit leaves body() null for non-2xx responses, so an HTTP error status ends here:
        // the empty file is deleted and onFailure is called.
        ResponseBody responseBody = response.body();
        if (null == responseBody) {
            file.delete();
            listener.onFailure("\u8d44\u6e90\u9519\u8bef\uff01");
            return;
        }
        OutputStream os = null;

        InputStream is = responseBody.byteStream();
        // contentLength() is -1 when the length is unknown. In that case no progress is reported,
        // and the loop still runs until end of stream.
        long totalLength = responseBody.contentLength();

        try {
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                if (totalLength > 0) {
                    // Multiplying in long before dividing keeps the percentage from being
                    // truncated to 0. Example: 524288 of 2097152 bytes gives 100 * 524288 /
                    // 2097152 = 25.
                    listener.onProgress((int) (100 * currentLength / totalLength));
                }
            }
            // 读完即下载完成（长度未知时也是）；通知媒体库扫描新文件
            Uri uri = Uri.fromFile(new File(mVideoPath));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            listener.onFinish(mVideoPath);
        } catch (FileNotFoundException e) {
            // Each failure deletes the partial file, so the existence check in the download
            // methods never treats an interrupted copy as finished.
            file.delete();
            listener.onFailure("\u672a\u627e\u5230\u6587\u4ef6\uff01");
            e.printStackTrace();
        } catch (IOException e) {
            file.delete();
            listener.onFailure("IO\u9519\u8bef\uff01");
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally so that success and failure paths release the
            // file handle and the network connection alike.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds MediaStore-style column values for a video file, using the same timestamp for the
     * taken, modified and added columns and the current on-disk size. The MIME type is fixed
     * whatever the file's real format.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/3gp");
        values.put("datetaken", time);
        values.put("date_modified", time);
        values.put("date_added", time);
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        return values;

    }

}
