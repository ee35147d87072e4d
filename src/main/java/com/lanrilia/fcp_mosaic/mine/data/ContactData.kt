/*
 * Customer-service contact details: mail, QQ number and wxQr, each nullable.
 */
package com.lanrilia.fcp_mosaic.mine.data

data class ContactData(
    val mail: String?,
    val qq: Long?,
    val wxQr: String?
)
