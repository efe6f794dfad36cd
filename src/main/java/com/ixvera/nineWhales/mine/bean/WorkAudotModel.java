/*
 * Page wrapper for works under review; each entry carries a video URL, an image URL, a file name,
 * a category title, a time, a status code and a remark.
 */
package com.ixvera.nineWhales.mine.bean;

import java.util.List;

/**
 * 作品审核列表（分页）
 */
public class WorkAudotModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One work whose check is an int status code while create_time stays as received text; every
     * field is read-only.
     */
    public static class DataBean {
        private int id;
        private String video_url;
        private String file_name;
        /**
         * 0 审核中，2 审核失败
         */
        private int check;
        private String cate_title;
        private String create_time;
        private String remark;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getCheck() {
            return check;
        }

        public String getCate_title() {
            return cate_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
