/*
 * Boots the app. A static block sets the default pull-to-refresh header and footer. onCreate fills
 * the static context and instance, lets each module class named in apps run initModuleApp, then
 * configures NetSetting and ARouter. initSdk, when it is called, makes the same reflective pass
 * for each module's initSdk and then starts the picture selector, crash reporting and the Baidu
 * map SDK. As the picture selector's IApp, this class hands out its own context and a picture
 * engine.
 */
package com.ixvera.nineWhales;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.base.app.BaseApp;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.intercept.TokenInterceptor;
import com.ixvera.picture.selectgvimage.PictureSelectorEngineImp;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

public class AppApplication extends Application implements IApp {

    /**
     * Fully qualified module class names, loaded by reflection; each one needs a public
     * no-argument constructor and must extend BaseApp.
     */
    public static final String[] apps = new String[]{"com.ixvera.nineWhales.base.app.BaseApplication",
            "com.ixvera.nineWhales.login.app.LoginApplication",
            "com.ixvera.nineWhales.settings.app.SettingsApplication", "com.ixvera.nineWhales.home.app.HomeApplication",
            "com.ixvera.nineWhales.message.app.MessageApplication", "com.ixvera.nineWhales.mine.app.MineApplication",
            "com.ixvera.nineWhales.video.app.VideoApplication"};
    public static Context mContext;
    public static AppApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs whenever a refresh layout needs a default header; the call takes the primary
            // color and then the accent color from these resources.
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333); //全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333); //全局设置主题颜色
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        // Module init runs before NetSetting is set up, and mContext and instance are already set
        // by this point.
        initModuleApp(this);
        NetSetting.getInstance().init(this);
        // This has to follow init, because init creates a new empty map that would replace headers
        // set earlier.
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        ARouter.init(this);

    }

    public void initSdk() {
        for (int i = 0; i < apps.length; i++) {
            // Each pass builds a new module object, separate from the one initModuleApp used; a
            // class that can't be found or built is printed and skipped, and the loop goes on.
            try {
                ((BaseApp) Class.forName(apps[i]).newInstance()).initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        // Registers this object with the picture selector, which then takes its engine and context
        // from the two overrides below.
        PictureAppMaster.getInstance().setApp(this);
        // bugly上报
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 百度地图
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public void initModuleApp(Application application) {
        for (int i = 0; i < apps.length; i++) {
            try {
                ((BaseApp) Class.forName(apps[i]).newInstance()).initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only emulated processes receive this callback, so on a device the ARouter cleanup may never
     * run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    /**
     * 配置Picture Selection参数
     */
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on each call.
        return new PictureSelectorEngineImp();
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
