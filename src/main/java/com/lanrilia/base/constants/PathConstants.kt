/*
 * PUBLIC_IMG_DIR is a bare folder name, not a full path.
 */
package com.lanrilia.base.constants

/**
 * 路径相关常量定义
 */

class PathConstants {
    companion object {

        /**
         * 存放图片的文件夹
         */
        const val PUBLIC_IMG_DIR = "imgs"

    }
}
