package com.lanrilia.fcp_mosaic.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.video.data.ShortDelWaterData
import com.lanrilia.fcp_mosaic.video.repository.VideoRepository
import okhttp3.RequestBody

class ShortViewModel : BaseVModel() {

    private val videoRepository by lazy { VideoRepository() }

    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()

    var shortDelWaterData: MutableLiveData<ShortDelWaterData> = MutableLiveData()

    /**
     * A success overwrites shortDelWaterData, so observers see only the latest result. A success
     * without data goes to emptyData and a failure to errorLiveData.
     */
    fun deWatermark(
        params: Map<String, RequestBody>
    ) {
        request(block = {
            videoRepository.deWatermark(params)
        }, success = {
            shortDelWaterData.value = it
        }, successEmpty = {
            emptyData.value = it
        }, error = {
            errorLiveData.value = it
        }, isShowDialog = true, loadingMessage = "")

    }



}
