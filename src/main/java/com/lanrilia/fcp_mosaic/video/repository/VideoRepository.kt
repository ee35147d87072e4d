/*
 * Offers three video endpoints as suspend calls. Each call builds a VideoApiService for the base
 * URL through the shared Retrofit client and passes its argument straight on. A call returns null
 * when no client instance is available, and it has to be run from a coroutine.
 */
package com.lanrilia.fcp_mosaic.video.repository

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.base.constants.URLConstants
import com.lanrilia.base.http.RetrofitClient
import com.lanrilia.fcp_mosaic.video.api.VideoApiService
import com.lanrilia.fcp_mosaic.video.data.DictData
import com.lanrilia.fcp_mosaic.video.data.KeyData
import com.lanrilia.fcp_mosaic.video.data.ShortDelWaterData
import okhttp3.RequestBody

class VideoRepository {

    /**
     * The service is created again on each call, not stored between calls.
     */
    suspend fun deWatermark(params: Map<String, RequestBody>): BaseResponse<ShortDelWaterData>? =
        RetrofitClient.getInstance()?.create(URLConstants.BASE_URL, VideoApiService::class.java)
            ?.deWatermark(params)

    suspend fun getDictData(dictType: RequestBody): BaseResponse<DictData>? =
        RetrofitClient.getInstance()?.create(URLConstants.BASE_URL, VideoApiService::class.java)
            ?.getDictData(dictType)

    suspend fun getConfigData(configKey: RequestBody): BaseResponse<KeyData>? =
        RetrofitClient.getInstance()?.create(URLConstants.BASE_URL, VideoApiService::class.java)
            ?.getConfigData(configKey)
}
