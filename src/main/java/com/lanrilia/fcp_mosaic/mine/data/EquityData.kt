/*
 * One permission entry whose content text fills an equity list row.
 */
package com.lanrilia.fcp_mosaic.mine.data

data class EquityData(
    var content: String?
)
