/*
 * Retrofit interface for the sign-in and account endpoints, each a suspend function that posts a
 * multipart form and returns BaseResponse around typed data or Any. A single value is sent as a
 * named @Part, while @PartMap sends every map entry as a part named by its key. For example, the
 * registration screen's map with phonenumber, password, repassword and isEncrypt becomes four
 * parts of registered.
 */
package com.lanrilia.fcp_mosaic.login.api

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.fcp_mosaic.login.data.ConfigData
import com.lanrilia.fcp_mosaic.login.data.LoginData

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

// Retrofit refuses the wildcard Kotlin would give Map<String, RequestBody> in the Java signature
@JvmSuppressWildcards
interface LoginApiService {

    /**
     * 登录
     */
    @Multipart //FORM方式使用
    @POST("/app/sso/login")
    suspend fun login(@PartMap params : Map<String, RequestBody>): BaseResponse<LoginData>

    /**
     * Sends one authPlatform part and returns ConfigData.
     */
    @Multipart //FORM方式使用
    @POST("/app/auth/open/config")
    suspend fun config(@Part("authPlatform") authPlatform: RequestBody) : BaseResponse<ConfigData>

    /**
     * 注册
     */
    @Multipart
    @POST("/app/sso/registered")
    suspend fun registered(@PartMap params : Map<String, RequestBody>): BaseResponse<Any>

    /**
     * 获取验证码
     */
    @Multipart
    @POST("/app/resources/captcha")
    suspend fun sendAuthCode(@Part("phonenumber") phonenumber: RequestBody) : BaseResponse<Any>

    /**
     * Sends the code together with authPlatform and returns LoginData, the same type as the
     * password login.
     */
    @Multipart
    @POST("/app/auth/wx")
    suspend fun authwx(
        @Part("code") code: RequestBody,
        @Part("authPlatform") authPlatform: RequestBody,
    ): BaseResponse<LoginData>

    /**
     * The caller decides which parts to send, since every map key becomes a part name.
     */
    @Multipart
    @POST("/app/auth/bindPhone")
    suspend fun bindPhone(@PartMap params : Map<String, RequestBody>) : BaseResponse<Any>

    /**
     * Like bindPhone, the caller decides the parts through the map keys.
     */
    @Multipart
    @POST("/app/auth/bindWechat")
    suspend fun bindWechat(@PartMap params : Map<String, RequestBody>) : BaseResponse<Any>

    /**
     * 忘记密码
     */
    @Multipart
    @POST("/app/member/forgetPassword")
    suspend fun forgetPassword(@PartMap params : Map<String, RequestBody>): BaseResponse<Any>

    /**
     * A String part goes through Retrofit's converter instead of being sent as a RequestBody, and
     * callers may leave it out to use the default.
     */
    @Multipart
    @POST("/app/sso/loginCheck")
    suspend fun loginCheck(@Part("str") str: String = ""): BaseResponse<Any>
}
