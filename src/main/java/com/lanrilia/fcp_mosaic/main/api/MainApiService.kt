/*
 * Declares the two Retrofit endpoints for the main screen. Each is a multipart POST that sends one
 * text part named "str", empty by default, and suspends until a BaseResponse wraps the decoded
 * body.
 */
package com.lanrilia.fcp_mosaic.main.api

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.data.UpData

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path that URL carries.
 */
interface MainApiService {

    /**
     * 检查更新
     */
    @Multipart
    @POST("/app/resources/getAppVersionInfo")
    suspend fun getAppVersionInfo(@Part("str") content: String= ""): BaseResponse<UpData>

    /**
     * app操作信息
     */
    @Multipart
    @POST("/app/resources/getAppControlInfo")
    suspend fun getAppControlInfo(@Part("str") content: String= ""): BaseResponse<ControlData>
}
