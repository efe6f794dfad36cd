/*
 * Settings module startup hooks from BaseApp; initModuleApp and initSdk both do nothing here.
 */
package com.ixvera.nineWhales.settings.app;

import android.app.Application;

import com.ixvera.nineWhales.base.app.BaseApp;

/**
 * 设置模块的初始化，由 AppApplication 反射创建；本模块没有要初始化的 SDK。
 */
public class SettingsApplication extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initSdk(Application application) {

    }
}
