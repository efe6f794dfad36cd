/*
 * Response type extending BaseResponse whose data field wraps a UserInfo in a serializable
 * non-static inner object, so callers read data.userinfo.
 */
package com.ixvera.nineWhales.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.bean.UserInfo;

import java.io.Serializable;

public class UserResponse extends BaseResponse {
    public UserData data;

    public class UserData  implements Serializable{
        public UserInfo userinfo;
    }
}
