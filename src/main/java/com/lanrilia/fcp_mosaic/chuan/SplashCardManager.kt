/*
 * One shared instance is reached through getInstance; init takes the splash ad, view and callback
 * but uses none of them, so no Callback method is called from here.
 */
package com.lanrilia.fcp_mosaic.chuan

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏卡片（开屏结束后在页面内展示的小卡片）。本应用的开屏不带卡片：init 无卡片可准备，
 * canShowInnerActivityCard 为 false，开屏关闭后由开屏监听直接进入主页。
 */
class SplashCardManager private constructor() {

    fun init(activity: Activity, splashAd: CSJSplashAd?, splashView: View?, callback: Callback) {
    }

    fun canShowInnerActivityCard(): Boolean = false

    interface Callback {
        fun onStart()
        fun onClose()
    }

    companion object {
        private val INSTANCE = SplashCardManager()
        fun getInstance() = INSTANCE
    }
}
