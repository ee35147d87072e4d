/*
 * Describes one app release: version code and name, download link, size and an update switch.
 */
package com.lanrilia.fcp_mosaic.mine.data

data class UpData (
    val appCode: String?,
    val appDescription: String?,
    val appDownloadUrl: String?,
    val appSize: Long?,
    val appVersionCode: Long?,
    val appVersionName: String?,
    val channelAppId: Long?,
    val updateSwitch: String?
)
