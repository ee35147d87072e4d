/*
 * Holds the configuration value that getConfigData returns for a key.
 */
package com.lanrilia.fcp_mosaic.video.data

data class KeyData(
    var configValue:String?,
)
