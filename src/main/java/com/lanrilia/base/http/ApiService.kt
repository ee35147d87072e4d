package com.lanrilia.base.http

import com.lanrilia.base.app.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * desc
 * 1. get请求：用@GET()注解标注，注意加 suspend 关键字
 * 2. post请求：以formurlencoded提交的话，直接上面加@FormUrlEncoded
 */
interface ApiService {

    /**
     * get请求示例
     */
    @GET("hello")
    suspend fun getSmsVerCode(@Query("name") name: String): BaseResponse<Any>

    /**
     * post请求示例
     */
    @FormUrlEncoded
    @POST("test")
    suspend fun getPostCode(@Field("name") name: String): BaseResponse<Any>


}
