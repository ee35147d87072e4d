/*
 * Reports an app-open event and fetches app control settings, each through BaseVModel's request
 * helper as a separate repository call.
 */
package com.lanrilia.fcp_mosaic.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.home.repository.HomeRepository
import com.lanrilia.fcp_mosaic.main.data.ControlData
import okhttp3.RequestBody

/**
 * Describe: app首页---模块
 */
class WelcomeViewModel : BaseVModel() {
    private val homeRepository: HomeRepository by lazy { HomeRepository() }
    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()
    var controlData: MutableLiveData<ControlData> = MutableLiveData()
    fun appOpenScreenDataReport(phonenumber: RequestBody, advertisingAbbreviation: RequestBody) {
        // All three result handlers are empty, so the success, empty and error outcomes of this
        // report are dropped and no LiveData changes.
        request(
            { homeRepository.appOpenScreenDataReport(phonenumber, advertisingAbbreviation) },
            { },
            { },
            { },
            false,
            ""
        )
    }

    fun getAppControlInfo() {
        // Control settings go to controlData, an EmptyResponse to emptyData and failures to the
        // inherited errorLiveData.
        request(
            { homeRepository.getAppControlInfo() },
            { controlData.value = it },
            { emptyData.value = it },
            { errorLiveData.value = it },
            false,
            ""
        )
    }
}
