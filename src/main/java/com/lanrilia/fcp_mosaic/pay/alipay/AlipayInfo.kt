package com.lanrilia.fcp_mosaic.pay.alipay

import com.lanrilia.fcp_mosaic.pay.base.IPayInfo

/**
 * 支付宝订单信息（服务端签好的 payBody）
 */
class AlipayInfo(val orderInfo: String) : IPayInfo
