/*
 * Filesystem helpers that report whether a directory or file exists as the right kind of entry,
 * creating it when it is absent.
 */
package com.ixvera.nineWhales.base.upload;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        // An existing regular file at dirPath gives false and is not replaced; mkdirs also creates
        // any missing parents.
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Makes the parent folders too.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // A directory at this path gives false.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
