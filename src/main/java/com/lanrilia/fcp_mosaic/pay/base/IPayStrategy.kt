/*
 * Generic over the info type, so each strategy accepts only its own payment parameters.
 */
package com.lanrilia.fcp_mosaic.pay.base

import android.app.Activity

/**
 * 一种支付方式：用服务端下单返回的参数调起支付
 */
interface IPayStrategy<T : IPayInfo> {
    fun pay(activity: Activity, payInfo: T, payCallback: IPayCallback)
}
