/*
 * Exception carrying a numeric code and message; ExceptionHandler copies both into ErrorData
 * unchanged.
 */
package com.lanrilia.base.http

data class ApiException constructor(var code: Int, var msg: String) : Exception()
