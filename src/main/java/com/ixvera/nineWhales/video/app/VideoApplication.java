/*
 * Stores the application and its application context in public static fields when it is created,
 * after the base class's onCreate. SDK setup is left empty here.
 */
package com.ixvera.nineWhales.video.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.nineWhales.base.app.BaseApp;

public class VideoApplication extends BaseApp {
    public static Context mContext;

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initSdk(Application application) {

    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }


}
