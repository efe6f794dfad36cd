/*
 * Application for the login module that stores itself and its context in static fields through
 * initModuleApp, called from onCreate; initSdk passes that context to UMShareUtils, so it needs
 * initModuleApp to have run first.
 */
package com.ixvera.nineWhales.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.nineWhales.base.app.BaseApp;
import com.ixvera.share.utils.UMShareUtils;

public class LoginApplication extends BaseApp {
    public static Application instance;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
        UMShareUtils.getInstance().initUm(mContext);
    }
}
