/*
 * Collects server addresses: the test and production roots, a BASE_URL chosen at runtime, and the
 * privacy and user agreement pages. Both page URLs end with an empty channelAbbreviation
 * parameter.
 */
package com.lanrilia.base.constants

/**
 * URL常量定义
 */

class URLConstants {
    companion object {
        /**
         * 基础URL
         */
        const val TEST_URL = "https://api.app.example" //测试环境
        const val HTTP_URL = "https://api.app.example" // 正式环境

        /**
         * 基础URL：系统属性 app.base.url 可指向另一台服务（如本机的服务替身），默认测试环境
         */
        val BASE_URL : String = System.getProperty("app.base.url") ?: TEST_URL

        const val LZ_URL = "http://192.168.2.58:9999/"

        const val USER_PRIVACY = "http://api.app.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation="

        const val USER_AGREEMENT = "http://api.app.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation="
    }
}
