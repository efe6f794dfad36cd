/*
 * Login response shape: the base response fields plus a data block carrying the user's UserInfo as
 * userinfo.
 */
package com.ixvera.nineWhales.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.bean.UserInfo;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {
    public LoginData data;
    public class LoginData implements Serializable {

        public UserInfo userinfo;

    }
}
