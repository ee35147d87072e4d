/*
 * Holds the signed prepay parameters of a payment order as a mutable IPayInfo value.
 */
package com.lanrilia.fcp_mosaic.mine.data

import com.lanrilia.fcp_mosaic.pay.base.IPayInfo

/**
 * The package property is backtick-quoted because package is a Kotlin keyword.
 */
data class WxPayData(
    var appid:String?,
    var noncestr:String?,
    var `package`:String?,
    var partnerid:String?,
    var prepayid:String?,
    var sign:String?,
    var timestamp:String?
) : IPayInfo
