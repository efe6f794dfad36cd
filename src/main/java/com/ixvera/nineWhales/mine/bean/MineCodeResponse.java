/*
 * Response type extending BaseResponse whose data field wraps a single code string in a
 * serializable inner object.
 */
package com.ixvera.nineWhales.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse {
    public CodeData data;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing response.
     */
    public class CodeData implements Serializable {
        public String code;
    }
}
