package com.lanrilia.fcp_mosaic.home.data

/**
 * @FileName: com.lanrilia.fcp_mosaic.home.data
 */
data class WordsData (
    var bdword: String,
    var ifword: Boolean,
    var type: String,
    var word: String,
)
