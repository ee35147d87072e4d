package com.lanrilia.fcp_mosaic.home.api

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.fcp_mosaic.home.data.OldWords
import com.lanrilia.fcp_mosaic.home.data.TextPickData
import com.lanrilia.fcp_mosaic.home.data.WordsData
import com.lanrilia.fcp_mosaic.main.data.ControlData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * @FileName: com.lanrilia.fcp_mosaic.home.api
 */
interface HomeApiService{
    /**
     * 获取相应版本的APP控制信息
     */
    @POST("/app/resources/getAppControlInfo")
    @Multipart
    suspend fun getAppControlInfo (
        @Part("str") str : String =""
    ): BaseResponse<ControlData>

    /**
     * 登录校验
     */
    @POST("/app/sso/loginCheck")
    @Multipart
    suspend fun loginCheck (
        @Part("str") str : String =""
    ):BaseResponse<Any>


    /**
     * 上传开屏广告数据
     */
    @POST("/app/resources/appOpenScreenDataReport")
    @Multipart
    suspend fun appOpenScreenDataReport (
        @Part("phonenumber") phonenumber : RequestBody?=null,
        @Part("advertisingAbbreviation") advertisingAbbreviation : RequestBody
    ):BaseResponse<Any>

    /**
     * 极速语音转写
     */
    @POST("/app/xfyun/fastSpeechTranscription")
    @Multipart
    suspend fun fastSpeechTranscription (
        @Part file: MultipartBody.Part
    ):BaseResponse<TextPickData>



    //广告违禁词验证
    @POST("/app/agg/forbidden")
    @Multipart
    suspend fun forbidden (
        @Part("word") forbidden : RequestBody
    ):BaseResponse<WordsData>

    //广告违禁词验证
    @POST("/app/extra/forbidden")
    @Multipart
    suspend fun oldforbidden (
        @Part("forbidden") forbidden : RequestBody
    ):BaseResponse<OldWords>
}
