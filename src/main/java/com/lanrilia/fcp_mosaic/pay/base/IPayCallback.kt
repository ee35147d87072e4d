/*
 * The three outcomes a payment strategy reports; onFailed carries a numeric code and a message
 * that may be null.
 */
package com.lanrilia.fcp_mosaic.pay.base

/**
 * 支付结果回调（主线程）
 */
interface IPayCallback {
    fun onSuccess()
    fun onFailed(code: Int, message: String?)
    fun onCancel()
}
