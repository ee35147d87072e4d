/*
 * Holds one media item's details, such as its id, duration, size in bytes, absolute path, artist
 * and album id, all nullable.
 */
package com.lanrilia.base.bean

data class MediaData(
    var id: Long? = null,
    var duration: Long? = null,
    var size: Long? = null,            // 大小，字节
    var path: String? = null,            // 绝对路径
    var artist: String? = null,        // 歌手名称
    var title: String? = null,         // 标题名称
    var displayName: String? = null,   // 歌曲名称
    var abulmId: Long? = null,   // 专辑id
)
