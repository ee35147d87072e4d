/*
 * Immutable config values: an app code, an auth ID, and client ID and secret pairs for qq and wx.
 */
package com.lanrilia.fcp_mosaic.login.data

data class ConfigData(
    val appCode:String,
    val authID:Long,
    val qqClientID: String,
    val qqClientSecret: String,
    val wxClientID: String,
    val wxClientSecret: String,
)
