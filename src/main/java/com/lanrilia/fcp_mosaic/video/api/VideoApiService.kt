package com.lanrilia.fcp_mosaic.video.api

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.fcp_mosaic.video.data.DictData
import com.lanrilia.fcp_mosaic.video.data.KeyData
import com.lanrilia.fcp_mosaic.video.data.ShortDelWaterData

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The leading "/" resolves each path from the host root of the base URL.
 */
// Retrofit refuses the wildcard Kotlin would give Map<String, RequestBody> in the Java signature
@JvmSuppressWildcards
interface VideoApiService {

    /**
     * Each argument is sent as a named multipart form part.
     */
    @Multipart
    @POST("/app/resources/getConfigData")
    suspend fun getConfigData(@Part("configKey") configKey: RequestBody?
    ): BaseResponse<KeyData>

    @Multipart
    @POST("/app/resources/getDictData")
    suspend fun getDictData(@Part("dictType") dictType: RequestBody?
    ): BaseResponse<DictData>

    @Multipart
    @POST("/app/agg/deWatermark")
    suspend fun deWatermark(@PartMap params: Map<String, RequestBody>?
    ): BaseResponse<ShortDelWaterData>

}
