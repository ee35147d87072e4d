package com.lanrilia.fcp_mosaic.home.data

/**
 * @FileName: com.lanrilia.fcp_mosaic.home.data
 */
data class ForbiddenWordList(
    val forbiddenType: String?,
    val forbiddenWords: List<String>?
)
