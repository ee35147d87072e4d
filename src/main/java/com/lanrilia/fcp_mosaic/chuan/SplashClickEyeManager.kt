/*
 * One shared instance holds a mutable flag that is false until something sets it.
 */
package com.lanrilia.fcp_mosaic.chuan

/**
 * 开屏点睛（开屏结束后缩小到角落的广告）开关
 */
class SplashClickEyeManager private constructor() {
    var isSupportSplashClickEye = false

    companion object {
        private val INSTANCE = SplashClickEyeManager()
        fun getInstance() = INSTANCE
    }
}
