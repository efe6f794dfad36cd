/*
 * Saves a Bitmap into the system gallery through MediaStore and shows a toast with the result.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 保存图片到相册
 */
public class SharleyUtil {

    /**
     * 写入系统相册并提示结果
     */
    public static void saveBmp2Gallery(Activity activity, Bitmap bitmap, String name) {
        // The timestamp suffix gives each saved image its own title; insertImage returns null on
        // failure, which selects the failure toast.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                name + "_" + System.currentTimeMillis(), name);
        ToastUtils.show(activity, uri != null ? "已保存到相册" : "保存失败");
    }
}
