/*
 * Stores the running Application and its application context in static fields during onCreate, so
 * module code can reach them without being handed a Context.
 */
package com.ixvera.nineWhales.mine.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.nineWhales.base.app.BaseApp;

public class MineApplication extends BaseApp {
    public static Application instance;
    public static Context mContext;

    @Override
    public void initModuleApp(Application application) {
        MineApplication.instance = application;
        // Derived from the instance stored just above, so that assignment must come first.
        MineApplication.mContext = instance.getApplicationContext();
    }
    @Override
    public void initSdk(Application application) {
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }
}
