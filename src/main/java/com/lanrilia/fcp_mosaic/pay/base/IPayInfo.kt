package com.lanrilia.fcp_mosaic.pay.base

/**
 * 支付参数（服务端下单后返回，交给对应的支付方式）
 */
interface IPayInfo
