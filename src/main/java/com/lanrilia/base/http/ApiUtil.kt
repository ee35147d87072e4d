/*
 * Builds an ApiService against URLConstants.BASE_URL through RetrofitClient, constructing a new
 * Retrofit and OkHttp client on each call.
 */
package com.lanrilia.base.http

import com.lanrilia.base.constants.URLConstants

class ApiUtil {
    companion object {
        fun getProjectApi(): ApiService? {
            return RetrofitClient.getInstance()
                ?.create(URLConstants.BASE_URL, ApiService::class.java)
        }
    }
}
