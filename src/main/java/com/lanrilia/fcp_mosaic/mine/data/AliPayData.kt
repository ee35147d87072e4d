/*
 * Holds the payBody string returned by the Alipay order endpoint.
 */
package com.lanrilia.fcp_mosaic.mine.data

data class AliPayData(
    var payBody: String?
)
