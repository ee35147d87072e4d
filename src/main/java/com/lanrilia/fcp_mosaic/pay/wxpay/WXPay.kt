/*
 * Singleton strategy that builds a WeChat PayReq from the server's prepay fields and sends it
 * through the open SDK's API. It calls the callback itself only when WeChat is not installed (code
 * 1) or sending fails (code 2). After a successful send, nothing here calls it.
 */
package com.lanrilia.fcp_mosaic.pay.wxpay

import android.app.Activity
import com.lanrilia.fcp_mosaic.mine.data.WxPayData
import com.lanrilia.fcp_mosaic.pay.base.IPayCallback
import com.lanrilia.fcp_mosaic.pay.base.IPayStrategy
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付：用服务端的预支付参数调起微信
 */
class WXPay private constructor() : IPayStrategy<WxPayData> {
    override fun pay(activity: Activity, payInfo: WxPayData, payCallback: IPayCallback) {
        val api = WXAPIFactory.createWXAPI(activity.applicationContext, payInfo.appid)
        if (!api.isWXAppInstalled) {
            payCallback.onFailed(NOT_INSTALLED, "未安装微信客户端")
            return
        }
        // Registers the app id with the API before the request is sent.
        api.registerApp(payInfo.appid)
        val req = PayReq().apply {
            appId = payInfo.appid
            partnerId = payInfo.partnerid
            prepayId = payInfo.prepayid
            // package is a Kotlin keyword, so the property name needs backticks.
            packageValue = payInfo.`package`
            nonceStr = payInfo.noncestr
            timeStamp = payInfo.timestamp
            sign = payInfo.sign
        }
        if (!api.sendReq(req)) {
            payCallback.onFailed(SEND_FAILED, "支付请求发送失败")
        }
    }

    companion object {
        const val NOT_INSTALLED = 1
        const val SEND_FAILED = 2
        private val INSTANCE = WXPay()
        fun getInstance() = INSTANCE
    }
}
