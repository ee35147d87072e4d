/*
 * Mapped error code and message plus the original throwable; isApiError singles out ApiException.
 */
package com.lanrilia.base.http

data class ErrorData(var code: Int, var msg: String, var rawException: Throwable?) {

    val isApiError: Boolean
        get() = rawException is ApiException
}
