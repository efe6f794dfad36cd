/*
 * One page of followed users read through getData, which is null when the field is missing.
 */
package com.ixvera.nineWhales.mine.bean;

import java.util.List;

/**
 * 关注列表（分页）
 */
public class FollowOrAttentionBean {

    private List<FollowUserBean> data;

    public List<FollowUserBean> getData() {
        return data;
    }
}
