/*
 * Application subclass that keeps a static context, reads the channel name from manifest metadata
 * and starts Umeng analytics in one of two modes. The mode depends on the saved isFirstUse
 * preference. When it is true, the SDK is fully initialized with automatic page collection.
 * Otherwise it is only pre-initialized with the channel, and no device info is collected. MultiDex
 * is installed in attachBaseContext, which runs before onCreate.
 */
package com.lanrilia.fcp_mosaic.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Description：通用Application
 */
public class MyApplication extends BaseApplication {
    public static int isVip=0;
    public static Context context;
    private String  umeng_channel;

    @Override
    public void onCreate() {
        super.onCreate();
        // A static reference so code without its own Context can reach the application.
        context = this;

        try {
            //从 Manifest 文件中获取渠道名的配置
            umeng_channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, umeng_channel stays null, and that null is what preInit
            // receives.
            e.printStackTrace();
        }

        SharedPreferences isFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        // Defaults to false when the key was never written, so a fresh install takes the preInit
        // branch.
        boolean share = isFirstUse.getBoolean("isFirstUse", false);

        if (share) {
            //SDK初始化
            UMConfigure.setLogEnabled(true);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            //页面数据采集模式设置为：AUTO = 0, // 自动统计模式，推荐使用
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } else {
            //仅预初始化，不采集设备信息，不初始化SDK
            UMConfigure.preInit(this, "UMENG_APP_KEY_PLACEHOLDER", umeng_channel);//友盟
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

}
