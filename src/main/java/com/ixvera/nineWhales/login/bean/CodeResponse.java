/*
 * Verification-code response whose data.code, when present, RegisterActivity copies into its code
 * field.
 */
package com.ixvera.nineWhales.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public CodeData data;

    public class CodeData implements Serializable {
        public String code;

    }
}
