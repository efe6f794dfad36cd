package com.ixvera.network.noHttp.core;

/**
 * Answer of one request; the type argument is what the response body is parsed into.
 */
public interface ICallback<T> {

    void onSuccess(T t);

    void onFail(int code, String msg);
}
