/*
 * Stores the running Application and its application Context in two static fields when onCreate
 * runs, so module code can reach them without a Context being passed in. initSdk does nothing
 * here.
 */
package com.ixvera.nineWhales.wallet.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.nineWhales.base.app.BaseApp;

//模块名+Application 用于初始化组件
public class WalletApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    /**
     * 在这里初始化组件
     *
     * @param application
     */
    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }

}
