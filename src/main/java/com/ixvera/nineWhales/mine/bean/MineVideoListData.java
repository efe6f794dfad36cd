package com.ixvera.nineWhales.mine.bean;

import com.ixvera.lib.tiktok.bean.VideoItemBean;

import java.io.Serializable;
import java.util.List;

public class MineVideoListData implements Serializable {
    public List<VideoItemBean> data;

}
