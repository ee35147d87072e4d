/*
 * Thin wrappers over Android Log that print the text "null" for a null message.
 */
package com.lanrilia.base.baseutils

import android.util.Log

/**
 * 日志输出
 */
object MyLogUtil {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
