/*
 * Holds string constants in a companion object. These are cache keys such as USERID, TOKEN and
 * ISAGREE, which APPCache reads, plus a success marker for request results, shop home keys, an
 * intent extra name and a cookie key.
 */
package com.lanrilia.base.constants

/**
 * 存取字段
 */

class CacheConstants {
    companion object {
        /**
         * userID
         */
        const val USERID = "USERID"

        /**
         * 登录TOKEN，登录成功后需要保存
         */
        const val TOKEN = "TOKEN"

        /**
         * 是否同意《用户协议》与《隐私政策》
         */
        const val ISAGREE = "ISAGREE"

        /**
         * 判断是否登录
         */
        const val ISLOGIN = "ISLOGIN"

        /**
         * 获取手机号
         */
        const val PHONE = "PHONE"

        /**
         * 获取用户密码
         */
        const val PASSWORD = "PASSWORD"

        /**
         * 用户昵称
         */
        const val USERNAME = "USERNAME"

        /**
         * 接口请求结果返回  SUCCESS表示成功
         */
        const val COMMENT_HTTP_SUCCESS = "SUCCESS"


        /**
         * Shop home keys. SHOP_HOME_MIDDLE stores under the value "SHOP_HOME_MIDDLE_LIST", not
         * under its own name.
         */
        const val SHOP_HOME_CATEGORIES: String = "SHOP_HOME_CATEGORIES"
        const val SHOP_HOME_TOP: String = "SHOP_HOME_TOP"
        const val SHOP_HOME_MIDDLE: String = "SHOP_HOME_MIDDLE_LIST"
        const val SHOP_HOME_PRODUCT_LIST: String = "SHOP_HOME_PRODUCT_LIST"

        const val TAG_INTENT_DATA = "Data"

        const val ACACHE_COOKIE = "ACACHE_COOKIE"
    }
}
