/*
 * Fetches version and control info by building a MainApiService from the shared RetrofitClient on
 * every call and forwarding to it. Nothing is cached between calls.
 */
package com.lanrilia.fcp_mosaic.main.repository

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.base.constants.URLConstants
import com.lanrilia.base.http.RetrofitClient
import com.lanrilia.fcp_mosaic.main.api.MainApiService
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.data.UpData

/**
 * Both methods return null without calling the API when RetrofitClient.instance or the created
 * service is null. Callers must treat that null apart from a response that reports an error.
 */
class MainRepository{
    /**
     * app版本检查更新
     */
    suspend fun getAppVersionInfo(): BaseResponse<UpData>? =
        RetrofitClient.instance?.create(URLConstants.BASE_URL, MainApiService::class.java)
            ?.getAppVersionInfo()

    /**
     * app操作信息
     */
    suspend fun getAppControlInfo(): BaseResponse<ControlData>? =
        RetrofitClient.instance?.create(URLConstants.BASE_URL, MainApiService::class.java)
            ?.getAppControlInfo()
}
