package com.ixvera.nineWhales.base.interfaces;

/**
 * Result callback: a success payload, or an error code with message.
 */
public interface CommonBack<T> {

    /**
     * @param t 成功
     */
    void getSucc(T t);

    /**
     * @param code 错误码
     * @param msg  错误提示
     */
    void getError(int code, String msg);

}
