/*
 * Holds the state for buying a membership. Each public method starts one MineRepository call
 * through the inherited request helper and writes a successful result into its own LiveData field
 * for the UI to observe. Most methods send an EmptyResponse to the shared emptyData, so that field
 * does not say which call produced it. Failures go to the inherited errorLiveData. No method waits
 * on another's result, so they can be called in any order.
 */
package com.lanrilia.fcp_mosaic.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.data.AliPayData
import com.lanrilia.fcp_mosaic.mine.data.EquityData
import com.lanrilia.fcp_mosaic.mine.data.MemberPriceData
import com.lanrilia.fcp_mosaic.mine.data.MineData
import com.lanrilia.fcp_mosaic.mine.data.WxPayData
import com.lanrilia.fcp_mosaic.mine.repository.MineRepository
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OpenMemberViewModel : BaseVModel() {
    /**
     * Built on first use, and kept as one repository per ViewModel instance.
     */
    private val mineRepository: MineRepository by lazy { MineRepository() }

    /**
     * Shared by every method except getAppControlInfo, so the latest empty response replaces any
     * earlier one.
     */
    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()
    var memberPriceListData: MutableLiveData<List<MemberPriceData>> = MutableLiveData()
    var equityListData: MutableLiveData<List<EquityData>> = MutableLiveData()
    var aliPayData: MutableLiveData<AliPayData> = MutableLiveData()
    var wxPayData: MutableLiveData<WxPayData> = MutableLiveData()
    var mineyData: MutableLiveData<MineData> = MutableLiveData()
    var controlData: MutableLiveData<ControlData> = MutableLiveData()

    /**
     * 获取会员信息
     */
    fun getMemberInfo(params: Map<String, RequestBody>) {
        request({ mineRepository.getMemberInfo(params) }, { mineyData.value = it }, { emptyData.value = it }, { errorLiveData.value = it }, true, "")
    }

    /**
     * 会员方案列表
     */
    fun getAppMemberPlan() {
        // Sends the fixed literal body "01" rather than taking it from the caller.
        request({ mineRepository.getAppMemberPlan("01".toRequestBody()) }, { memberPriceListData.value = it }, { emptyData.value = it }, { errorLiveData.value = it }, true, "")
    }

    /**
     * 获取用户权益
     */
    fun getMemberJurisdiction() {
        // Passes false to request where every other method passes true.
        request({ mineRepository.getMemberJurisdiction() }, { equityListData.value = it }, { emptyData.value = it }, { errorLiveData.value = it }, false, "")
    }

    /**
     * 支付宝支付
     */
    fun aliPay(planId: RequestBody) {
        request({
            mineRepository.alipay(planId)
        }, { aliPayData.value = it }, { emptyData.value = it }, { errorLiveData.value = it }, true, "")
    }

    /**
     * 微信支付
     */
    fun wxPay(planId: RequestBody) {
        request({
            mineRepository.wxPay(planId)
        }, { wxPayData.value = it }, { emptyData.value = it }, { errorLiveData.value = it }, true, "")
    }

    /**
     * 获取控制开关
     */
    fun getAppControlInfo() {
        // The empty-response lambda does nothing, so an empty control response leaves both
        // controlData and emptyData unchanged.
        request({
            mineRepository.getAppControlInfo()
        }, { controlData.value = it }, {  }, { errorLiveData.value = it }, true, "")
    }
}
