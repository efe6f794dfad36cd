/*
 * Single no-argument callback method, used here as a button click listener.
 */
package com.ixvera.nineWhales.base.interfaces;

public interface IOneBtnClickCallBack {

    void callBack();
}
