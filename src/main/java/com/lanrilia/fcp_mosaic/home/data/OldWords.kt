package com.lanrilia.fcp_mosaic.home.data

/**
 * @FileName: com.lanrilia.fcp_mosaic.home.data
 */
data class OldWords(
    val forbiddenWordList: List<ForbiddenWordList>?,
    val highlightForbidden: String?
)
