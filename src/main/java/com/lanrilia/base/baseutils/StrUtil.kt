/*
 * Checks email syntax with one regex after trimming surrounding whitespace.
 */
package com.lanrilia.base.baseutils

/**
 * 字符串校验
 */
object StrUtil {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    fun isEmail(text: String): Boolean = EMAIL.matches(text.trim())
}
