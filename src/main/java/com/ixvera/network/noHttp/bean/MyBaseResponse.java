/*
 * Generic reply wrapper with the same time, code and msg fields plus a typed data payload; code 1
 * means success.
 */
package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

public class MyBaseResponse<T> implements Serializable {
    public String time;
    public int code;
    public String msg;

    public T data;

    public boolean isSuss() {
        return code == 1 ;
    }
}
