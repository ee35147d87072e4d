/*
 * Network layer for the home screen. Each suspend method gets a Retrofit service for
 * URLConstants.BASE_URL from RetrofitClient.instance, forwards its arguments to the endpoint of
 * the same name and returns the wrapped BaseResponse. No state is kept between calls. If the
 * client instance is null, each method returns null instead of making a request.
 */
package com.lanrilia.fcp_mosaic.home.repository

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.base.constants.URLConstants
import com.lanrilia.base.http.RetrofitClient
import com.lanrilia.fcp_mosaic.home.api.HomeApiService
import com.lanrilia.fcp_mosaic.home.data.OldWords
import com.lanrilia.fcp_mosaic.home.data.TextPickData
import com.lanrilia.fcp_mosaic.home.data.WordsData
import com.lanrilia.fcp_mosaic.login.api.LoginApiService
import com.lanrilia.fcp_mosaic.main.data.ControlData
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeRepository {


    /**
     * 开启数据上报
     *
     */
    suspend fun appOpenScreenDataReport(phonenumber:RequestBody, advertisingAbbreviation:RequestBody): BaseResponse<Any> ?{
        // create is called on every invocation; the safe calls make a null instance or service
        // give a null result rather than an exception.
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, HomeApiService::class.java)
        return retrofitClient?.appOpenScreenDataReport(phonenumber,advertisingAbbreviation)
    }
    /**
     *  登陆验证接口
     */
    suspend fun loginCheck(): BaseResponse<Any> ?{
        // Unlike the other methods, this one builds a LoginApiService rather than a
        // HomeApiService.
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, LoginApiService::class.java)
        return retrofitClient?.loginCheck()
    }

    /**
     *  字符处理接口
     */
    suspend fun forbidden(forbidden:RequestBody): BaseResponse<WordsData> ?{
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, HomeApiService::class.java)
        return retrofitClient?.forbidden(forbidden)
    }

    /**
     *  旧版字符处理接口
     */
    suspend fun oldforbidden(forbidden:RequestBody): BaseResponse<OldWords> ?{
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, HomeApiService::class.java)
        return retrofitClient?.oldforbidden(forbidden)
    }

    /**
     *  极速模式视频转文字接口
     */
    suspend fun fastSpeechTranscription(file: MultipartBody.Part): BaseResponse<TextPickData> ?{
        // The caller builds the file as a single multipart part.
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, HomeApiService::class.java)
        return retrofitClient?.fastSpeechTranscription(file)
    }

    /**
     *  获取一些开关数据
     */
    suspend fun getAppControlInfo(): BaseResponse<ControlData> ?{
        val retrofitClient= RetrofitClient.instance?.create(URLConstants.BASE_URL, HomeApiService::class.java)
        return retrofitClient?.getAppControlInfo()
    }

}
