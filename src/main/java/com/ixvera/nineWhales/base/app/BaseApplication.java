/*
 * At process start, onCreate stores the application and its application context in two public
 * static fields, so any code can read them afterwards; initSdk has an empty body and is not called
 * here.
 */
package com.ixvera.nineWhales.base.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用程序入口
 */
public class BaseApplication extends BaseApp {
    public static Application instance;
    /**
     * 程序上下文
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        initModuleApp(this);
    }

    /**
     * 得到基础信息，作为整个应用的全局基础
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
