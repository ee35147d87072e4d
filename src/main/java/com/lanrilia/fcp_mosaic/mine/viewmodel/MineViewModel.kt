/*
 * Runs account-related repository calls and posts their outcomes into LiveData fields. Each method
 * hands the inherited request helper a block calling the shared MineRepository, followed by three
 * blocks that write results. errorLiveData takes the fourth block's value. Logout, account
 * deletion and member info all write emptyData, so its observers cannot tell which call produced a
 * value.
 */
package com.lanrilia.fcp_mosaic.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.mine.data.MineData
import com.lanrilia.fcp_mosaic.mine.repository.MineRepository
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MineViewModel : BaseVModel() {
    /**
     * Built on first use, then shared by every method here.
     */
    private val mineRepository by lazy { MineRepository() }
    var emptyData = MutableLiveData<EmptyResponse>()
    var mineyData = MutableLiveData<MineData>()
    var checkData = MutableLiveData<EmptyResponse>()
    var controlData = MutableLiveData<ControlData>()

    //登录校验，失败时清除登录状态
    fun loginCheck() {
        request({
            mineRepository.loginCheck()
        }, {
        }, {
            checkData.value = it
        }, {
            errorLiveData.value = it
            // Clears the cached login flag alongside the error, so the user counts as logged out
            // whenever this block runs.
            CacheUtil.setIsLogin(false)
        }, isShowDialog = false)
    }

    //获取会员信息
    fun getMemberInfo(params: Map<String, RequestBody>) {
        request({
            mineRepository.getMemberInfo(params)
        }, {
            mineyData.value = it
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        })
    }

    //退出登录
    fun logut() {
        request({
            mineRepository.logout()
        }, {
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        })
    }

    //注销账号
    fun destroy() {
        request({
            // The phone number cached by CacheUtil becomes the raw request body.
            val body = CacheUtil.getUserPhone().toRequestBody()
            mineRepository.destroy(body)
        }, {
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        })
    }


    //app控制信息
    fun getAppControlInfo() {
        // The last two blocks are empty, so only controlData ever changes from this call.
        request({
            mineRepository.getAppControlInfo()
        }, {
            controlData.value = it
        }, {

        }, {

        }, isShowDialog = false)
    }
}
