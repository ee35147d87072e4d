/*
 * Holds the result of a deWatermark request; every field may be null.
 */
package com.lanrilia.fcp_mosaic.video.data

data class ShortDelWaterData(
    val image: String?,
    val title: String?,
    val url: String?,
    val video: String?
)
