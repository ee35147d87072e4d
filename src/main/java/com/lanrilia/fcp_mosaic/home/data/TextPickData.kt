package com.lanrilia.fcp_mosaic.home.data

/**
 * @Description: 拾音器存放数据
 * @FileName: com.lanrilia.fcp_mosaic.home.data
 */
data class TextPickData(
    var taskId: String?,
    var result: String?,
)
