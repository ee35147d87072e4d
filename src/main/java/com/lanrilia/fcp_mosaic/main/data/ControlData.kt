/*
 * Holds the server's app control settings: on/off switches and two advertising identifiers, all
 * kept as nullable strings.
 */
package com.lanrilia.fcp_mosaic.main.data

data class ControlData(
    val advertisingSwitch: String?,
    val aliSwitch: String?,
    val appAdvertisingID: String?,
    val appAdvertisingOpeningScreenID: String?,
    val paySwitch: String?,
    val updateSwitch: String?,
    val wxSwitch: String?
)
