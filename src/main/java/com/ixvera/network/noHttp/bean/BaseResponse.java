/*
 * Carries the time, code and msg of a server reply; isSuss reports success only when code equals
 * 1.
 */
package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * 业务一致性外层包裹类
 */

public class BaseResponse implements Serializable {
    public String time;
    public int code;
    public String msg;

    public boolean isSuss() {
        return code == 1;
    }

}
