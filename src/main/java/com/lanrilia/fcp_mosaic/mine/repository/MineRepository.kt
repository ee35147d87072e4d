package com.lanrilia.fcp_mosaic.mine.repository

import com.lanrilia.base.app.BaseResponse
import com.lanrilia.base.constants.URLConstants
import com.lanrilia.base.http.RetrofitClient
import com.lanrilia.fcp_mosaic.login.api.LoginApiService
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.api.MineApiService
import com.lanrilia.fcp_mosaic.mine.data.AliPayData
import com.lanrilia.fcp_mosaic.mine.data.ContactData
import com.lanrilia.fcp_mosaic.mine.data.EquityData
import com.lanrilia.fcp_mosaic.mine.data.MemberPriceData
import com.lanrilia.fcp_mosaic.mine.data.MineData
import com.lanrilia.fcp_mosaic.mine.data.UpData
import com.lanrilia.fcp_mosaic.mine.data.WxPayData
import okhttp3.RequestBody

/**
 * @Description 我的模块仓库层
 */
class MineRepository {
    //获取个人中心
    suspend fun getMemberInfo(params: Map<String, RequestBody>): BaseResponse<MineData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getMemberInfo()
    //退出登录
    suspend fun logout(): BaseResponse<Any>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.logout()
    //注销
    suspend fun destroy(phonenumber: RequestBody): BaseResponse<Any>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.destroy(phonenumber)
    //获取开通会员方案
    suspend fun getAppMemberPlan(planPlatform: RequestBody): BaseResponse<List<MemberPriceData>>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getAppMemberPlan(planPlatform)
    //获取会员权益
    suspend fun getMemberJurisdiction(): BaseResponse<List<EquityData>>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getMemberJurisdiction()
    //微信预支付
    suspend fun wxPay(planId: RequestBody): BaseResponse<WxPayData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.wxPay(planId)
    //支付宝预支付
    suspend fun alipay(planId: RequestBody): BaseResponse<AliPayData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.alipay(planId)
    //查看登录
    suspend fun loginCheck(): BaseResponse<Any>? = RetrofitClient.instance?.create(
            URLConstants.BASE_URL, LoginApiService::class.java)?.loginCheck()
    //问题反馈
    suspend fun feedback(problemDescription: RequestBody, contactEmail: RequestBody, problemScreenshot: RequestBody): BaseResponse<Any>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.feedback(problemDescription, contactEmail, problemScreenshot)
    //app升级
    suspend fun getAppVersionInfo(): BaseResponse<UpData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getAppVersionInfo()
    //获取客服体系方案
    suspend fun getSysCustomerService(): BaseResponse<ContactData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getSysCustomerService()
    //app控制
    suspend fun getAppControlInfo(): BaseResponse<ControlData>? = RetrofitClient.instance?.create(
        URLConstants.BASE_URL, MineApiService::class.java)?.getAppControlInfo()
}
