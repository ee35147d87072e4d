/*
 * Exposes version and control info to the UI through LiveData. Each public method hands a
 * repository call to the inherited request helper. Its success callback stores the result in the
 * matching LiveData, and its error callback forwards the error to errorLiveData.
 */
package com.lanrilia.fcp_mosaic.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanrilia.base.app.BaseVModel
import com.lanrilia.fcp_mosaic.main.data.ControlData
import com.lanrilia.fcp_mosaic.main.repository.MainRepository
import com.lanrilia.fcp_mosaic.mine.data.UpData

/**
 * The repository is created lazily on the first request, so constructing this view model does no
 * network setup.
 */
class MainViewModel : BaseVModel() {

    /**
     * app版本检查大升级对象
     */
    var upData = MutableLiveData<UpData>()

    /**
     * app操作信息
     */
    var controlData = MutableLiveData<ControlData>()

    /**
     * 网络仓库
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * app版本检查更新
     */
    fun getAppVersionInfo(){
        // The version check runs without the loading dialog. An empty success result is ignored,
        // which leaves upData holding its previous value.
        request(
            // 请求网络
            block = {
                mainRepository.getAppVersionInfo()
            },
            // 请求成功
            success = {
                upData.value = it
            },
            successEmpty = {

            },
            // 请求失败
            error = {
                errorLiveData.value = it
            },
            // 是否显示加载框
            isShowDialog = false,
            "")
    }

    /**
     * app操作信息
     */
    fun getAppControlInfo(){
        // Unlike the version check, this call shows the loading dialog. The result is written with
        // setValue, so the success callback must run on the main thread.
        request(
            // 请求网络
            block = {
                mainRepository.getAppControlInfo()
            },
            // 请求成功
            success = {
                controlData.value = it
            },
            successEmpty = {

            },
            // 请求失败
            error = {
                errorLiveData.value = it
            },
            // 是否显示加载框
            isShowDialog = true,
            "")
    }
}
