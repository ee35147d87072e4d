/*
 * Wraps each login-related HTTP call as a suspend function for view models to await. Every method
 * fetches the RetrofitClient instance, calls create with URLConstants.BASE_URL and
 * LoginApiService, and forwards its arguments; create runs again on every call, since nothing is
 * cached. The null-safe chain makes a null client or service yield a null response rather than an
 * exception, so callers must treat null as a possible result. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.lanrilia.fcp_mosaic.login.repository

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.base.constants.URLConstants
import com.lanrilia.base.http.RetrofitClient
import com.lanrilia.fcp_mosaic.login.api.LoginApiService
import com.lanrilia.fcp_mosaic.login.data.ConfigData
import com.lanrilia.fcp_mosaic.login.data.LoginData

import okhttp3.RequestBody

class LoginRepository {
    suspend fun sendAuthCode(phonenumber: RequestBody): BaseResponse<Any>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.sendAuthCode(phonenumber)

    suspend fun registered(params: Map<String, RequestBody>): BaseResponse<Any>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.registered(params)

    /**
     * Only login and authwx return a typed LoginData body; config returns ConfigData and the rest
     * return BaseResponse<Any>.
     */
    suspend fun login(params: Map<String, RequestBody>): BaseResponse<LoginData>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.login(params)

    // params is not forwarded; the service call uses its default argument
    suspend fun loginCheck(params: Map<String, RequestBody>): BaseResponse<Any>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.loginCheck()

    suspend fun forgetPassword(params: Map<String, RequestBody>): BaseResponse<Any>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.forgetPassword(params)

    /**
     * code and authPlatform go to the service as two separate request bodies rather than as a map.
     */
    suspend fun authwx(code: RequestBody, authPlatform: RequestBody): BaseResponse<LoginData>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.authwx(code, authPlatform)

    suspend fun bindWechat(params: Map<String, RequestBody>): BaseResponse<Any>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.bindWechat(params)

    suspend fun config(authPlatform: RequestBody): BaseResponse<ConfigData>? =
        RetrofitClient.getInstance()
            ?.create(URLConstants.BASE_URL, LoginApiService::class.java)
            ?.config(authPlatform)
}
