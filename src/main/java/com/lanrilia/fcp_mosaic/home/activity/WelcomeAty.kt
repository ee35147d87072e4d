/*
 * Launch screen that gates the app on the privacy agreement and then uses server control data to
 * decide whether to show a splash ad before moving on to the main screen. onCreate and onNewIntent
 * both run parseIntent. With agreement cached, it requests control info and reports the app open;
 * otherwise it shows AgreeDialog, whose cancel path chains through two more dialogs. The observers
 * in observe drive the rest: errors and empty data go to MainActivity after 1500 ms, and control
 * data sets the pay flag and then either loads the ad or takes the same delayed route. Ad load and
 * render failures, the ad's close and the card manager's close each navigate to MainActivity and
 * finish.
 */
package com.lanrilia.fcp_mosaic.home.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.MainThread
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.base.baseutils.ToastUtil
import com.lanrilia.base.cache.APPCache
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.CommBtnDialog
import com.lanrilia.fcp_mosaic.app.APP
import com.lanrilia.fcp_mosaic.chuan.SplashCardManager
import com.lanrilia.fcp_mosaic.chuan.SplashClickEyeManager
import com.lanrilia.fcp_mosaic.chuan.UIUtils
import com.lanrilia.fcp_mosaic.databinding.AtyWelcomeBinding
import com.lanrilia.fcp_mosaic.home.dialog.AgreeDialog
import com.lanrilia.fcp_mosaic.home.viewmodel.WelcomeViewModel
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference

class WelcomeAty : BaseViewBindActivity<WelcomeViewModel, AtyWelcomeBinding>() {

    /**
     * Assigned only in onSplashRenderSuccess from a non-null ad, and the !! uses there come after
     * that assignment.
     */
    private var mSplashAd: CSJSplashAd? = null

    /**
     * Assigned only when control data enables ads, just before loadSplashAd; loadSplashAd(AdSlot)
     * reads it, so reaching that method on any other path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTTAdNative: TTAdNative
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //已有任务被带到前台时直接关闭
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        parseIntent()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Agreeing stores the flag, then starts the SDKs and issues the same control request as
     * parseIntent, so the observers carry on the launch; only the second part of the open report
     * differs from parseIntent's.
     */
    fun showDialog() {
        val agreeDialog = AgreeDialog(this@WelcomeAty)
        agreeDialog.show()
        agreeDialog.setonAgreeClickListener(object : AgreeDialog.AgreeDialogClickListener {
            override fun cancle() {
                agreeDialog.dismiss()
                // Declining does not finish the activity; the chain ends in finish only from
                // showlastDialog's left button.
                showotherDialog()
            }

            override fun agree() {
                APPCache.setAgree(true)
                APP.instance.SDKInit()
                mViewModel.getAppControlInfo()
                mViewModel.appOpenScreenDataReport(
                    CacheUtil.getUserPhone().toRequestBody(),
                    "chuanshanjia".toRequestBody()
                )
                agreeDialog.dismiss()
            }

        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent()
    }

    /**
     * Also runs from onNewIntent, so a new intent to a live instance repeats the agreement check
     * and, once agreed, sends another control request and open report.
     */
    private fun parseIntent() {
        if (APPCache.isAgree() == true) {
            mViewModel.getAppControlInfo()
            mViewModel.appOpenScreenDataReport(
                CacheUtil.getUserPhone().toRequestBody(),
                "111".toRequestBody()
            )
        } else {
            showDialog()
        }
    }

    /**
     * Second step of the decline chain: the left button opens the final dialog and the right
     * button reopens the agreement dialog; neither handler here dismisses this dialog.
     */
    fun showotherDialog() {
        val commBtnDialog = CommBtnDialog(this@WelcomeAty)
        commBtnDialog.show()
        commBtnDialog.setDialogTitle("您需要同意本隐私政策才能继续使用~~~~~~")
        commBtnDialog.setContent("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。")
        commBtnDialog.setLeftBtn("仍不同意", object : CommBtnDialog.OnBtnClickListener {
            override fun onBtnClick(dialog: Dialog, v: View?) {
                showlastDialog()
            }

        })
            .setRightBtn("查看协议", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    showDialog()
                }
            })
    }

    /**
     * Last step: the left button finishes this activity without going to MainActivity, and the
     * right button restarts the chain at the agreement dialog.
     */
    fun showlastDialog() {
        val commBtnDialog = CommBtnDialog(this@WelcomeAty)
        commBtnDialog.show()
        commBtnDialog.setContent("我们将重复尊重并保护您的隐私，请您放心")
        commBtnDialog.setLeftBtn("退出应用", object : CommBtnDialog.OnBtnClickListener {
            override fun onBtnClick(dialog: Dialog, v: View?) {
                finish()
            }
        })
            .setRightBtn("再次查看", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    showDialog()
                }
            })
    }

    override fun getViewBinding(): AtyWelcomeBinding {
        return AtyWelcomeBinding.inflate(layoutInflater)
    }

    override fun observe() {
        //请求失败或无数据
        mViewModel.errorLiveData.observe(this) {
            val handler = Handler(mainLooper)
            handler.postDelayed({
                ARouter.getInstance().build("/main/activity/MainActivity")
                    .navigation()
                finish()
            }, 1500)
        }
        mViewModel.emptyData.observe(this) {
            val handler = Handler(mainLooper)
            handler.postDelayed({
                ARouter.getInstance().build("/main/activity/MainActivity")
                    .navigation()
                finish()
            }, 1500)
        }
        // Both switches are compared as strings, so only the exact value "1" turns a feature on;
        // null, "0" or any other text turns pay off and skips the ad.
        mViewModel.controlData.observe(this) {
            if ("1" == it.paySwitch) {
                CacheUtil.setIsPay(true)
            } else {
                CacheUtil.setIsPay(false)
            }
            if ("1" == it.advertisingSwitch) {
                // Must exist before loadSplashAd runs, because the request below goes through it.
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(this@WelcomeAty)
                loadSplashAd()
            } else {
                val handler = Handler(mainLooper)
                handler.postDelayed({
                    ARouter.getInstance().build("/main/activity/MainActivity")
                        .navigation()
                    finish()
                }, 1500)
            }
        }
    }


    /**
     * Sizes the request to the full screen: the express size is in dp and the image size in
     * pixels, so a 1080×2400 px screen at density 3 asks for 360×800 and 1080×2400.
     */
    private fun loadSplashAd() {
        //设置是否支持开屏点睛
        SplashClickEyeManager.getInstance().isSupportSplashClickEye = false
        //获取屏幕高宽
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val adSlot = AdSlot.Builder() //必传参数，开发者需要在穿山甲联盟后台对应创建代码位ID，都可根据广告代码位ID获取对应的广告数据
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setExpressViewAcceptedSize(
                UIUtils.getScreenWidthDp(this).toFloat(),
                UIUtils.px2dip(this, UIUtils.getScreenHeight(this)).toFloat()
            )
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeight(this))
            .build()

        loadSplashAd(adSlot)
    }

    private fun loadSplashAd(adSlot: AdSlot?) {
        //请求广告
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            @MainThread
            override fun onSplashLoadSuccess() {
            }

            // A load failure skips rendering: the error text is toasted and the app moves on at
            // once, with no 1500 ms delay as in observe.
            @MainThread
            override fun onSplashLoadFail(error: CSJAdError?) {
                ToastUtil.showMessage(this@WelcomeAty, error?.msg)
                ARouter.getInstance().build("/main/activity/MainActivity").navigation()
                finish()
            }

            @MainThread
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                if (ad == null) return
                mSplashAd = ad
                //获取SplashView
                mSplashAd!!.showSplashView(_vbinding.splashContainer)
                //创建监听器
                val listener = SplashAdListener(this@WelcomeAty, false)
                //设置SplashView的交互监听器
                mSplashAd!!.setSplashAdListener(listener)
                //软件类广告的下载监听（4为下载类交互）
                if (ad.interactionType == 4) {
                    //注册下载监听器
                    val downloadListener = SplashDownloadListener()
                    mSplashAd!!.setDownloadListener(downloadListener)
                }
                // SplashAdListener leaves navigation to this onClose whenever
                // canShowInnerActivityCard() is true, so this callback is the exit path in that
                // case.
                SplashCardManager.getInstance()
                    .init(this@WelcomeAty, mSplashAd, mSplashAd!!.splashView,
                        object : SplashCardManager.Callback {
                            override fun onStart() {
                            }

                            override fun onClose() {
                                ARouter.getInstance()
                                    .build("/main/activity/MainActivity").navigation()
                                _vbinding.splashContainer.removeAllViews()
                                finish()
                            }
                        })
            }

            @MainThread
            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                ToastUtil.showMessage(this@WelcomeAty, csjAdError?.msg)
                ARouter.getInstance().build("/main/activity/MainActivity").navigation()
                finish()
            }
        }, 3500) //设置超时时间
    }


    inner class SplashAdListener(activity: Activity, isSplashClickEye: Boolean) :
        CSJSplashAd.SplashAdListener {
        /**
         * Weak, so the listener does not keep the activity alive; if the reference has been
         * cleared, the close does nothing.
         */
        var mContextRef: WeakReference<Activity> = WeakReference(activity)
        override fun onSplashAdShow(ad: CSJSplashAd) {

        }

        override fun onSplashAdClick(ad: CSJSplashAd) {

        }

        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
            goToMainActivity()
        }

        private fun goToMainActivity() {
            if (mContextRef.get() == null) {
                return
            }
            // When a card can be shown, navigation is left to the card onClose registered in
            // onSplashRenderSuccess, so the two close paths do not both open MainActivity.
            if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                return
            }

            //跳转到主页
            ARouter.getInstance().build("/main/activity/MainActivity").navigation()
            mContextRef.get()!!.finish()
        }
    }

    /**
     * 软件类广告下载监听器
     */
    inner class SplashDownloadListener : TTAppDownloadListener {
        /**
         * Limits the progress log to the first onDownloadActive call; later progress updates to
         * the same listener are not logged.
         */
        private var hasShow = false
        override fun onIdle() {}
        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            if (!hasShow) {
                MyLogUtil.d("AAAAAA", "下载中...")
                hasShow = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            MyLogUtil.d("AAAAAA", "下载暂停...")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            MyLogUtil.d("AAAAAA", "下载失败...")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            MyLogUtil.d("AAAAAA", "下载完成...")
        }

        override fun onInstalled(fileName: String, appName: String) {
            MyLogUtil.d("AAAAAA", "安装完成...")
        }
    }

    override fun initTopBar() {

    }

    override fun initData() {
        
    }

    override fun initClick() {

    }

}
