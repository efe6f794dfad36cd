/*
 * Lazily created singleton that reports a file's size in bytes, taking either a plain path or a
 * content URI.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    private static FileUtil instance;

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * 文件大小（字节）；支持文件路径和 content:// 地址，读不到时为 0
     */
    public long getFileSizeL(Activity activity, String path) {
        if (path.startsWith("content://")) {
            try (AssetFileDescriptor fd = activity.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                // getLength can be AssetFileDescriptor.UNKNOWN_LENGTH (-1) when the provider does
                // not know the size.
                return fd.getLength();
            } catch (Exception e) {
                return 0;
            }
        }
        // File.length returns 0 for a missing file, so a bad path also yields 0.
        return new File(path).length();
    }
}
