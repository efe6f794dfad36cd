package com.ixvera.nineWhales.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频等文件上传：文件交给服务器上传接口，返回各文件地址
 */
public class OssUploadUtils {
    private static OssUploadUtils instance;

    public static OssUploadUtils getInstance() {
        if (instance == null) {
            instance = new OssUploadUtils();
        }
        return instance;
    }

    /**
     * Hands back the remote URLs in input order; a failed upload hands back an empty list.
     * The credentials, names and flag are not needed by the server's upload endpoint.
     */
    public void uploadOss(Activity activity, List<String> paths, List<String> names, boolean isVideo,
                          OSSUploadDocumentsBean documents, OssCallBack callBack) {
        ImageUploadUtils.getInstance().imageUplad(activity, paths, new CommonBack<List<ImageBean>>() {
            @Override
            public void getSucc(List<ImageBean> list) {
                List<String> urls = new ArrayList<>();
                for (ImageBean bean : list) {
                    urls.add(bean.getPath());
                }
                callBack.onSuccess(urls);
            }

            @Override
            public void getError(int code, String msg) {
                callBack.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * 上传凭证（/api/v1/628d8f1ed4548）
     */
    public static class OSSUploadDocumentsBean {
    }

    public interface OssCallBack {
        void onSuccess(List<String> documents);
    }
}
