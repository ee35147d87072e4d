/*
 * Exposes home-screen network results as LiveData: each public method runs a repository call
 * through BaseVModel.request and posts the outcome to the matching field for observers.
 */
package com.lanrilia.fcp_mosaic.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.home.repository.HomeRepository
import com.lanrilia.fcp_mosaic.main.data.ControlData

/**
 * @Desc viewModel
 */
class HomeViewModel : BaseVModel()  {
    /**
     * Built lazily, so no repository exists until the first request is made.
     */
    private val homeRepository: HomeRepository by lazy {  HomeRepository() }

    var emptyData = MutableLiveData<EmptyResponse?>()

    var checkData = MutableLiveData<EmptyResponse>()

    var controlData = MutableLiveData<ControlData>()


    /**
     * 登陆验证接口
     */
    fun loginCheck() {
        request({
            homeRepository.loginCheck()
        }, {
            }, {
                 checkData.value = it
        }, {
            errorLiveData.value = it
            // When the login check fails, the cached session is also marked as logged out.
            CacheUtil.setIsLogin(false)
        }, false, "")
    }

    /**
     * 获取一些开关数据
     */
    fun getAppControlInfo() {
        request({
            homeRepository.getAppControlInfo()
        }, {
            controlData.value = it
        }, {
        }, {
        }, false, "")
    }


}
