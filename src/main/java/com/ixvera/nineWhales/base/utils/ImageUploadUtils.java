/*
 * Lazily created singleton that forwards uploads to the ossutils uploader and asks it to parse
 * each server record into this package's ImageBean, so threading and callback order are the same
 * as there.
 */
package com.ixvera.nineWhales.base.utils;

import android.app.Activity;

import com.ixvera.nineWhales.base.bean.ImageBean;
import com.ixvera.nineWhales.base.interfaces.CommonBack;

import java.util.List;

/**
 * 图片上传（同 ossutils.ImageUploadUtils，结果取 thumb）
 */
public class ImageUploadUtils {
    private static ImageUploadUtils instance;

    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            instance = new ImageUploadUtils();
        }
        return instance;
    }

    public void imageUplad(Activity activity, List<String> paths, CommonBack<List<ImageBean>> back) {
        // Only the fully qualified name tells the two same-named classes apart.
        com.ixvera.nineWhales.base.utils.ossutils.ImageUploadUtils.getInstance()
                .upload(activity, paths, ImageBean.class, back);
    }
}
