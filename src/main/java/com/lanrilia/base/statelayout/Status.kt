package com.lanrilia.base.statelayout

/**
 * 功能作用：用于StateLayout的状态设置
 * 通常情况下这4种状态能满足绝大多数接口请求
 */
enum class Status {
    /**
     * Declaration order fixes each ordinal, so reordering changes any stored ordinal.
     */
    LOADING, // 请求中的页面
    EMPTY,   // 空数据页面
    ERROR,   // 发生异常的页面
    CONTENT  // 正常的内容页面
}
