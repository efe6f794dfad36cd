/*
 * Generic serializable response envelope holding status code, message, payload and timestamp;
 * isSucc treats only code 1 as success.
 */
package com.ixvera.nineWhales.base.http;

import java.io.Serializable;

/**
 * 基础网络返回实体
 */
public class MyBaseResponse<T> implements Serializable {
    public int code; // 状态码，1 表示成功
    public String msg; //返回消息
    public T data; //返回对象
    public String time; // 时间戳

    public boolean isSucc() {
        return code == 1;
    }
}
