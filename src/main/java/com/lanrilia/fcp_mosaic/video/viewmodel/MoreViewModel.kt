/*
 * Fetches dictionary and config data from a lazily created VideoRepository and publishes each
 * result to LiveData that the UI observes. Both fetches share emptyData for successes without data
 * and errorLiveData for failures.
 */
package com.lanrilia.fcp_mosaic.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.video.data.DictData
import com.lanrilia.fcp_mosaic.video.data.KeyData
import com.lanrilia.fcp_mosaic.video.repository.VideoRepository
import okhttp3.RequestBody

class MoreViewModel : BaseVModel() {

    private val videoRepository by lazy { VideoRepository() }

    /**
     * Shared by getDictData and getConfigData, so an observer cannot tell which call returned no
     * data.
     */
    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()

    var dictData: MutableLiveData<DictData> = MutableLiveData()
    var keyData: MutableLiveData<KeyData> = MutableLiveData()

    fun getDictData(
        dictType: RequestBody
    ) {
        // Shows a loading dialog with an empty message while the repository call runs.
        request(block = {
            videoRepository.getDictData(dictType)
        }, success = {
            dictData.value = it
        }, successEmpty = {
            emptyData.value = it
        }, error = {
            errorLiveData.value = it
        }, isShowDialog = true, loadingMessage = "")

    }

    fun getConfigData(
        configKey: RequestBody
    ) {
        request(block = {
            videoRepository.getConfigData(configKey)
        }, success = {
            keyData.value = it
        }, successEmpty = {
            emptyData.value = it
        }, error = {
            errorLiveData.value = it
        }, isShowDialog = true, loadingMessage = "")

    }

}
