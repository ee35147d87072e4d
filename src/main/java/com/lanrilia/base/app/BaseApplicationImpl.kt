package com.lanrilia.base.app

/**
 * 接口
 */
interface BaseApplicationImpl {
    /**
     * 初始化
     */
    fun init()
}
