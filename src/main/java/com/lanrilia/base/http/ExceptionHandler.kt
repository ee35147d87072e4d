/*
 * Maps any request failure to an ErrorData holding a numeric code, a user-facing message and the
 * original throwable. The when in parseException checks the exception's type in order, and the
 * first matching branch sets the message and usually the code. The negative constants mark
 * client-side failures, so they never clash with HTTP statuses, which are positive.
 */
package com.lanrilia.base.http

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * 请求失败异常统一处理
 */
class ExceptionHandler {
    companion object {
        /**
         * 未知错误
         */
        const val OTHER_ERROR = -850

        /**
         * 解析错误
         */
        const val PARSE_ERROR = -851

        /**
         * 连接错误
         */
        const val CONNECT_ERROR = -852

        /**
         * 证书验证失败
         */
        const val SSL_ERROR = -853

        /**
         * 连接超时
         */
        const val TIMEOUT_ERROR = -854

        /**
         * 错误的请求
         */
        private const val UNAUTHORIZED = 401
        private const val FORBIDDEN = 403
        private const val NOT_FOUND = 404
        private const val GET_POST = 405
        private const val REQUEST_TIMEOUT = 408
        private const val INTERNAL_SERVER_ERROR = 500
        private const val BAD_GATEWAY = 502
        private const val SERVICE_UNAVAILABLE = 503
        private const val GATEWAY_TIMEOUT = 504

        fun parseException(exception: Throwable): ErrorData {
            // Starts as TIMEOUT_ERROR because both timeout branches set only the message and leave
            // this code in place.
            var httpCode = TIMEOUT_ERROR
            val msg: String
            when (exception) {
                is HttpException -> {
                    httpCode = exception.code()
                    when (exception.code()) {
                        // Known statuses share the generic network-error text, e.g. an
                        // HttpException with 404 yields ErrorData(404, that text, exception); any
                        // other status keeps its code but gets an empty message.
                        UNAUTHORIZED, FORBIDDEN, GET_POST, INTERNAL_SERVER_ERROR, NOT_FOUND, REQUEST_TIMEOUT, GATEWAY_TIMEOUT, BAD_GATEWAY, SERVICE_UNAVAILABLE ->
                            msg = "网络错误"

                        else -> {
                            msg = ""
                        }
                    }
                }
                is ApiException -> {
                    // Business errors raised as ApiException pass their own code and message
                    // through unchanged.
                    msg = exception.msg
                    httpCode = exception.code
                }
                is JsonParseException, is JSONException, is ParseException -> {// 均视为解析错误
                    // This also covers the JSONException raised when a response body is not a JSON
                    // object.
                    httpCode = PARSE_ERROR
                    msg = "解析错误"
                }
                is ConnectException -> {
                    httpCode = CONNECT_ERROR
                    msg = "网络连接失败，请稍后重试"
                }
                is SSLHandshakeException -> {
                    httpCode = SSL_ERROR
                    msg = "证书验证失败"
                }
                is ConnectTimeoutException -> msg = "网络连接超时"
                is SocketTimeoutException -> msg = "连接超时"
                else -> {
                    // Anything not matched above, such as other IO errors or null-pointer errors,
                    // becomes OTHER_ERROR with a generic retry message.
                    httpCode = OTHER_ERROR
                    msg = "网络连接异常，请稍后重试"
                }
            }
            return ErrorData(httpCode, msg, exception)
        }
    }
}
