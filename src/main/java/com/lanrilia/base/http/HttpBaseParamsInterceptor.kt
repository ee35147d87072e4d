/*
 * OkHttp interceptor that rebuilds each request as a multipart form POST. The rebuilt request
 * carries a daily check-token header and a fixed set of app, device, channel and SSO fields,
 * followed by the request's own parts. getToken derives the header value. intercept keeps the
 * original headers and URL through newBuilder and replaces only the body before proceeding.
 */
package com.lanrilia.base.http

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.base.baseutils.ToolsUtil
import com.lanrilia.base.cache.CacheUtil

import java.io.IOException
import java.util.Date
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * @desc desc: 添加统一传/头部参数
 */
class HttpBaseParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorisedRequestBuilder = request.newBuilder()
        authorisedRequestBuilder.addHeader("app_check_token", getToken())
        MyLogUtil.d("网络请求URL", request.url.toString())
        //  复制原始参数
        val body = request.body as MultipartBody
        val newPostBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)


        MyLogUtil.d("网络请求Cpid", ToolsUtil.getCpId())
        //  添加其他参数
        newPostBuilder.addFormDataPart(
            "app_sso_token",
            CacheUtil.getSsoToken()
        )
        newPostBuilder.addFormDataPart("appCode", "fcp_mosaic")
        newPostBuilder.addFormDataPart("deviceUniqueCode", DeviceUtils.getUniqueDeviceId())
        newPostBuilder.addFormDataPart(
            "channelAbbreviation",
            ToolsUtil.getCpId()
        )
        newPostBuilder.addFormDataPart("appVersionCode", AppUtils.getAppVersionCode().toString())
        /**处理传递参数*/
        for (i in 0 until body.size) {
            newPostBuilder.addPart(body.part(i))
        }
        // Setting the body with post() also makes the outgoing method POST, whatever the original
        // method was.
        authorisedRequestBuilder.post(newPostBuilder.build())
        return chain.proceed(authorisedRequestBuilder.build())
    }


    //加密token
    fun getToken(): String{
        // Lowercase MD5 of a fixed prefix joined with today's date as yyyy-MM-dd, so every request
        // on the same date sends the same token.
        return EncryptUtils.encryptMD5ToString("YOUR_TOKEN_SALT"+TimeUtils.date2String(Date(),"yyyy-MM-dd")).lowercase(Locale.ROOT)
    }
}
