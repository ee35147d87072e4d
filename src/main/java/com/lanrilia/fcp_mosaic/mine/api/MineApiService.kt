/*
 * Declares the Retrofit endpoints for the account area: logout, member info and plans,
 * permissions, WeChat and Alipay payment orders, feedback, account removal, customer-service
 * contacts, version and control info. Every call is a suspending multipart POST whose result comes
 * wrapped in BaseResponse, so callers run it in a coroutine and check the wrapper before using the
 * payload.
 */
package com.lanrilia.fcp_mosaic.mine.api

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.data.AliPayData
import com.lanrilia.fcp_mosaic.mine.data.ContactData
import com.lanrilia.fcp_mosaic.mine.data.EquityData
import com.lanrilia.fcp_mosaic.mine.data.MemberPriceData
import com.lanrilia.fcp_mosaic.mine.data.MineData
import com.lanrilia.fcp_mosaic.mine.data.UpData
import com.lanrilia.fcp_mosaic.mine.data.WxPayData
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The paths begin with a slash, so Retrofit resolves them against the host root, not against any
 * path in the base URL.
 */
interface MineApiService {
    /**
     * Endpoints with no real input still send one str part, empty by default, because Retrofit
     * rejects a multipart method with no parts.
     */
    @Multipart
    @POST("/app/sso/logout")
    suspend fun logout(@Part("str") str: String = ""):BaseResponse<Any>

    @Multipart
    @POST("/app/member/getMemberInfo")
    suspend fun getMemberInfo(@Part("str") str: String = ""):BaseResponse<MineData>

    /**
     * RequestBody parts are sent as the caller built them, including their media type.
     */
    @Multipart
    @POST("/app/member/getAppMemberPlan")
    suspend fun getAppMemberPlan(@Part("planPlatform") planPlatform: RequestBody):BaseResponse<List<MemberPriceData>>

    @Multipart
    @POST("/app/resources/getMemberJurisdiction")
    suspend fun getMemberJurisdiction(@Part("str") str: String = ""):BaseResponse<List<EquityData>>

    @Multipart
    @POST("/pay/wxPay/appPay")
    suspend fun wxPay(@Part("planId") planId: RequestBody):BaseResponse<WxPayData>

    @Multipart
    @POST("/pay/aliPay/appPay")
    suspend fun alipay(@Part("planId") planId: RequestBody):BaseResponse<AliPayData>

    @Multipart
    @POST("/app/feedback/add")
    suspend fun feedback(
        @Part("problemDescription") problemDescription: RequestBody,
        @Part("contactEmail") contactEmail: RequestBody,
        @Part("problemScreenshot") problemScreenshot: RequestBody
    ):BaseResponse<Any>

    @Multipart
    @POST("/app/member/destroy")
    suspend fun destroy(@Part("phonenumber") phonenumber: RequestBody):BaseResponse<Any>

    @Multipart
    @POST("/app/resources/getSysCustomerService")
    suspend fun getSysCustomerService(@Part("str") str: String = ""):BaseResponse<ContactData>

    @Multipart
    @POST("/app/resources/getAppVersionInfo")
    suspend fun getAppVersionInfo(@Part("str") str: String = ""):BaseResponse<UpData>

    @Multipart
    @POST("/app/resources/getAppControlInfo")
    suspend fun getAppControlInfo(@Part("str") str: String = ""):BaseResponse<ControlData>
}
