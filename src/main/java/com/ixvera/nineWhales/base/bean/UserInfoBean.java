/*
 * Response type that adds a UserInfo payload under data to the shared BaseResponse fields.
 */
package com.ixvera.nineWhales.base.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 用户信息返回
 */
public class UserInfoBean extends BaseResponse {
    public UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
