package com.lanrilia.fcp_mosaic.home.data

/**
 * @Description: 目前视频数据
 * @FileName: com.lanrilia.fcp_mosaic.home.data
 */
data class BottomTypeData(
    var name: String?,
    var videoType:String?,
    var logoRes:Int)
