/*
 * Serializable holder for a list of VideoItemBean entries kept in data.
 */
package com.ixvera.nineWhales.home.bean;

import com.ixvera.lib.tiktok.bean.VideoItemBean;

import java.io.Serializable;
import java.util.List;

public class HomeVideoListData implements Serializable {

    public List<VideoItemBean> data;
}
