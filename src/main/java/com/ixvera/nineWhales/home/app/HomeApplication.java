/*
 * Application subclass that, after the parent's onCreate runs, saves itself and its application
 * context in static fields so other code can reach them without holding a Context.
 */
package com.ixvera.nineWhales.home.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.nineWhales.base.app.BaseApp;

public class HomeApplication extends BaseApp {
    // 上下文
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
