/*
 * Sets up the whole app at process start. A static block enables vector drawables from resources
 * and registers the default pull-to-refresh header. attachBaseContext installs MultiDex and Tinker
 * support and, on some OPPO models, stops the finalizer watchdog daemon. onCreate then sets up
 * storage, screen size, status bar defaults, preferences, page state callbacks, image defaults,
 * sharing, Umeng analytics, JPush, the crash handler and Bugly in a fixed order. getInstance hands
 * other classes the running MddApp, and getDeviceRatio exposes the screen size string worked out
 * in initConfig.
 */
package com.zennerel.client.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zennerel.baselib.app.BaseApp;
import com.zennerel.baselib.manager.StorageManager;
import com.zennerel.baselib.utils.ScreenUtils;
import com.zennerel.baselib.utils.statusBar.StatusBarConfig;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.baselib.views.smartrefresh.layout.a.b;
import com.zennerel.baselib.views.smartrefresh.layout.a.e;
import com.zennerel.baselib.views.smartrefresh.layout.a.h;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.utils.CrashHandler;
import com.zennerel.client.utils.share.ShareUtils;
import com.zennerel.client.mvp.ui.preference.LocationHelper;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.mvp.ui.preference.RecordPreferences;
import com.zennerel.client.mvp.ui.preference.SettingPreferences;
import com.zennerel.client.mvp.ui.preference.AppPreferences;
import com.zennerel.client.mvp.ui.preference.CachePreferences;
import com.zennerel.client.view.smartRefresh.header.RefreshHeaderView;
import com.zennerel.lnsy.android.client.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android Client
 *
 */
public class MddApp extends BaseApp {
    /** 屏幕宽高比例 */
    private String mDeviceRatio;


    static {
        /**
         * 设置兼容VectorDrawable
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs at class load, before any instance exists, so SmartRefreshLayouts created later get
        // RefreshHeaderView as their default header; colorPrimary and white are passed as color
        // resource ids.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new b() {
            @NonNull
            @Override
            public e a(@NonNull Context context, @NonNull h layout) {
                layout.c(R.color.colorPrimary, android.R.color.white);
                return new RefreshHeaderView(context);
            }
        });
    }

    /**
     * Application启动加载时最先调用的方法,添加MultiDex和引入tinker开关
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install comes right after super.attachBaseContext, since classes in secondary
        // dex files cannot load before it runs.
        MultiDex.install(this);
        Beta.installTinker();
        fixOppoAssetManager();
    }

    private void fixOppoAssetManager() {
        String model = Build.MODEL;
        // Only device models containing OPPO R9 or OPPO A5 take this path; every other device
        // skips the reflection.
        if(!TextUtils.isEmpty(model) && (model.contains("OPPO R9") || model.contains("OPPO A5"))){
            try {
                Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is declared on the daemon's superclass, so it is looked up there and
                // invoked on the static INSTANCE; any failure, such as a platform without these
                // members, is caught and printed so that startup goes on.
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                method.invoke(field.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initJPush, which passes this flag to JPushInterface.setDebugMode.
        DEBUG = true;
        // Called only to create the storage singleton with the application context; the returned
        // instance is not used here.
        StorageManager.getInstance(this);
        /** 初始化设备宽高 */
        initConfig();
        /** 状态栏默认全局配置 */
        initStateBarDef();
        /** 初始化SP */
        initSp();
        /** 初始化多态页面管理框架 */
        initLoadSir();
        /** 初始化图像配置 */
        initGlideDef();
        /** 初始化分享 */
        initShare(this);
        /***** 初始化使用的实例 *****/
        UserManager.init(this);
        /** 初始化友盟 **/
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSecret(this, "YOUR_UMENG_SECRET");
        // 30 * 1000 ms is a 30 second session continuation time.
        MobclickAgent.setSessionContinueMillis( 30*1000 );
        registerUMeng();
        /** 初始化极光推送 **/
        initJPush();
        /** 异常崩溃处理 **/
        registerCrashUtil();
        /** 腾讯Bugly**/
        initBugly();
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("Z_SYJLF001DZ025");
        // The third argument, false, turns Bugly debug output off; the strategy carries the
        // channel set above.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy);
    }

    private void initShare(Context context) {
        ShareUtils.init(context);
    }

    /* 状态栏默认全局配置 */
    private void initStateBarDef() {
        // 0xFFF6F6F6 is ARGB for an opaque light gray with the same value in all three color
        // channels.
        StatusBarConfig.defaultColor = 0xFFF6F6F6;
        StatusBarConfig.defaultAlpha = 0.5f;
    }

    /* 初始化设备信息 */
    private void initConfig() {
        int mScreenWidth = ScreenUtils.getScreenWidth(MddApp.getInstance().getApplicationContext());
        int mScreenHeight = ScreenUtils.getScreenHeight(MddApp.getInstance().getApplicationContext());
        // Height comes first, e.g. a screen 1080 wide and 1920 high gives "1920*1080".
        mDeviceRatio = mScreenHeight+"*"+mScreenWidth;
    }

    /**
     * 获取设备宽高比例
     */
    public String getDeviceRatio() {
        return mDeviceRatio;
    }


    /**
     * 初始化SharedPreferences
     */
    private void initSp() {      
        UserManager.init(this);
        AppPreferences.init(this);
        CachePreferences.init(this);
        SettingPreferences.init(this);
        RecordPreferences.init(this);
        LocationHelper.init(this);
    }

    /**
     * 初始化页面管理框架
     */
    private void initLoadSir() {
        com.zennerel.baselib.views.loadsir.core.c.b()
                .a(new com.zennerel.client.view.loadsir.callback.LoadingCallback())
                .a(new com.zennerel.client.view.loadsir.callback.EmptyCallback())
                .a(new com.zennerel.client.view.loadsir.callback.ErrorCallback())
                .c();
    }

    /**
     * 初始化Glide配置
     */
    private void initGlideDef() {
        // placeholderColor receives a color resource id, not an ARGB value.
        ImageLoader.placeholderColor = android.R.color.white;
        ImageLoader.defaultUserIcon = R.drawable.icon_user;
        ImageLoader.defaultBeauticianIcon = R.drawable.icon_beautician;
        ImageLoader.defaultSquareImage = R.drawable.default1vs1;
        ImageLoader.defaultWideImage = R.drawable.default4vs3;
        ImageLoader.defaultStoreDetailImage = R.drawable.details_beautician_store;
        ImageLoader.defaultStoreListImage = R.drawable.list_store;
    }


    /**
     * 注册容器生命周期方法，注册UMeng
     */
    private void registerUMeng() {
        // One callback covers every activity, so each activity reports pause and resume to Umeng
        // without code of its own.
        registerActivityLifecycleCallbacks(new com.zennerel.baselib.lifecycle.ActivityLifecycleAdapter() {
            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                MobclickAgent.onResume(activity);
            }
        });
    }

    /**
     * 获取部署包文件提供者
     */
    public static String getDownloadFileProvider(){
        // Concatenates to the same authority string that CameraCapture uses for its FileProvider
        // URIs.
        return "com.zennerel.lnsy.android.client" + ".FileProvider";
    }

    /**
     * 获取MddApp实例对象
     */
    public static MddApp getInstance() {
        return (MddApp) BaseApp.instance;
    }

    /**
     * 初始化极光推送
     */
    private void initJPush(){
        JPushInterface.init(this);
        JPushInterface.setDebugMode(DEBUG);
    }

    /**
     * 要捕获全局异常需要注册该工具类
     */
    private void registerCrashUtil() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        // init runs before setCrashMessage; the message tells the user that the app hit an error
        // and will exit.
        crashHandler.init(this);
        crashHandler.setCrashMessage("很抱歉，程序出现异常，即将退出！");
    }

}
