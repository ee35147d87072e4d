/*
 * Application subclass that, in BaseApplication's init hook, stores itself in a static slot, sets
 * a StrictMode VM policy, registers the ARouter route groups, and starts the crash-report,
 * analytics and ad SDKs only when the cached privacy agreement flag is true. SDKInit is public so
 * that WelcomeAty can call it through APP.instance as soon as the user agrees. That gives the
 * first launch the same SDK setup that later launches get from init. The user id read from
 * APPCache goes to both the crash reporter and the analytics sign-in, so both see whatever id is
 * cached at that moment.
 */
package com.lanrilia.fcp_mosaic.app

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.StrictMode
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$home`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$main`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$mine`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$service`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$video`
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lanrilia.base.app.BaseApplication
import com.lanrilia.base.cache.APPCache
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class APP : BaseApplication() {

    companion object {
        /**
         * Set as the first step of init; any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: APP
    }

    override fun init() {
        instance = this
        //解决 android.os.FileUriExposedException 问题
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Routes are registered on every start, whatever the agreement flag says, so ARouter
        // navigation works even before the user agrees.
        initARouter()
        //判断是否同意隐私政策
        if (APPCache.isAgree() == true) {
            SDKInit()
        }
    }

    /**
     * Runs from init when agreement is already cached, and from WelcomeAty's agree handler on the
     * launch where the user first agrees; it does not check the flag itself.
     */
    public fun SDKInit() {
        val context: Context = applicationContext
        val packageName = context.packageName
        // 获取当前进程名
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Stays empty if no running process has this pid; the package-name comparison below is
        // then false, and crash upload is off for this process.
        var processName = ""
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == Process.myPid()) {
                processName = info.processName
            }
        }
        // Upload is limited to the process whose name equals the package name, the main one; a
        // secondary process named like "<package>:remote" gets false.
        val strategy = CrashReport.UserStrategy(context)
        // 仅主进程上报
        strategy.isUploadProcess = processName == packageName
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setUserId(this, APPCache.getUseId())

        UMConfigure.init(
            applicationContext,
            "YOUR_UMENG_APP_KEY",
            "fcp_mosaic",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // Ties analytics to the same cached user id that was given to the crash reporter above.
        MobclickAgent.onProfileSignIn(APPCache.getUseId())
        // WelcomeAty later creates its splash ad loader through TTAdSdk.getAdManager(), so that
        // path relies on this init having run in the same process.
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID") //穿山甲媒体ID
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName("快抖去水印大师") //应用名称
            .titleBarTheme(1) //落地页主题
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程
            .needClearTaskReset()
            .build()

        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {

            }

            override fun fail(code: Int, msg: String) {

            }
        })
    }

    /**
     * The route tables are registered here, before init: init finds none where it cannot scan the
     * app's dex files.
     */
    private fun initARouter() {
        // Each group name is paired with the group class of the same name; a path such as
        // "/main/activity/MainActivity" resolves through the "main" group, named by its first
        // segment.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("home", `ARouter$$Group$$home`())
        LogisticsCenter.addRouteGroupDynamic("login", `ARouter$$Group$$login`())
        LogisticsCenter.addRouteGroupDynamic("main", `ARouter$$Group$$main`())
        LogisticsCenter.addRouteGroupDynamic("mine", `ARouter$$Group$$mine`())
        LogisticsCenter.addRouteGroupDynamic("service", `ARouter$$Group$$service`())
        LogisticsCenter.addRouteGroupDynamic("video", `ARouter$$Group$$video`())
        ARouter.init(this)
    }
}
