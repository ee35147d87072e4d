package com.lanrilia.base.app

/**
 * The server's answer to every request: code 200 is success, msg its message, data the payload
 * (absent when there is none).
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T?)
