/*
 * Response type for a code request: the BaseResponse fields plus a data object holding the
 * returned code as a string.
 */
package com.ixvera.nineWhales.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse {

    public MineCodeResponse.CodeData data;

    public  class CodeData implements Serializable {

        public String code;

    }


}
