/*
 * Maps the resultStatus from payV2 to callbacks: "9000" to success, "6001" to cancel, anything
 * else to onFailed with the memo.
 */
package com.lanrilia.fcp_mosaic.pay.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.lanrilia.fcp_mosaic.pay.base.IPayCallback
import com.lanrilia.fcp_mosaic.pay.base.IPayStrategy

/**
 * 支付宝支付：PayTask 会阻塞，在子线程调起，结果回到主线程
 */
class AliPay : IPayStrategy<AlipayInfo> {
    override fun pay(activity: Activity, payInfo: AlipayInfo, payCallback: IPayCallback) {
        Thread {
            val result = PayTask(activity).payV2(payInfo.orderInfo, true)
            val status = result["resultStatus"]
            activity.runOnUiThread {
                when (status) {
                    "9000" -> payCallback.onSuccess()
                    "6001" -> payCallback.onCancel()
                    else -> payCallback.onFailed(status?.toIntOrNull() ?: -1, result["memo"])
                }
            }
        }.start()
    }
}
