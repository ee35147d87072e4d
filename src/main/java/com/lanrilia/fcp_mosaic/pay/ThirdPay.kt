/*
 * Single entry point that hands payment to the IPayStrategy it is given; the generic bound ties
 * the info type to that strategy.
 */
package com.lanrilia.fcp_mosaic.pay

import android.app.Activity
import com.lanrilia.fcp_mosaic.pay.base.IPayCallback
import com.lanrilia.fcp_mosaic.pay.base.IPayInfo
import com.lanrilia.fcp_mosaic.pay.base.IPayStrategy

/**
 * 第三方支付入口：交给所选的支付方式
 */
object ThirdPay {
    fun <T : IPayInfo> pay(payWay: IPayStrategy<T>, activity: Activity, payInfo: T, callback: IPayCallback) {
        payWay.pay(activity, payInfo, callback)
    }
}
