/*
 * Membership plan with prices held as strings; chose, false by default, selects the highlighted
 * background in OpenPackageAdapter.
 */
package com.lanrilia.fcp_mosaic.mine.data

data class MemberPriceData(
    var actualPrice: String?,
    var appCode: String?,
    var planContent: String?,
    var planDescription: String?,
    var planId: String?,
    var planName: String?,
    var planType: String?,
    var proposedPrice: String?,
    var chose: Boolean = false
)
