/*
 * Holds one dictionary entry that getDictData returns; every field is nullable, so any value may
 * be absent.
 */
package com.lanrilia.fcp_mosaic.video.data

data class DictData(
    val createBy: String?,
    val createTime: Long?,
    val cssClass: String?,
    val dictCode: Long?,
    val dictLabel: String?,
    val dictSort: Long?,
    val dictType: String?,
    val dictValue: String?,
    val isDefault: String?,
    val listClass: String?,
    val params: Map<String, Any>?,
    val remark: String?,
    val status: String?
)
