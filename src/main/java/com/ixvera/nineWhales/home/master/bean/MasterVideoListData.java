package com.ixvera.nineWhales.home.master.bean;

import com.ixvera.lib.tiktok.bean.VideoItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper holding a list of VideoItemBean entries in its data field.
 */
public class MasterVideoListData implements Serializable {

    public List<VideoItemBean> data;
}
