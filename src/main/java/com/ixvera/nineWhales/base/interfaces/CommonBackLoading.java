package com.ixvera.nineWhales.base.interfaces;

/**
 * Like CommonBack, but passes the loading flag and loading object through to each outcome.
 */
public interface CommonBackLoading<T> {

    /**
     * @param data      成功
     * @param isLoading 是否显示loading
     * @param loading   带个参数，自动Loadingfragment或者Loadingdialog
     */
    void getSucc(T data, boolean isLoading, Object loading);

    /**
     * @param code      错误码
     * @param msg       错误提示
     * @param isLoading 是否显示loading
     * @param loading   带个参数，自动Loadingfragment或者Loadingdialog
     */
    void getError(int code, String msg, boolean isLoading, Object loading);

}
