/*
 * Abstract Application base that declares two hooks, one for module setup and one for SDK setup,
 * each given the application.
 */
package com.ixvera.nineWhales.base.app;

import android.app.Application;

/**
 * @说明: 应用Application
 */
public abstract class BaseApp extends Application {
  
  public abstract void initModuleApp(Application application);
  
  public abstract void initSdk(Application application);

}
