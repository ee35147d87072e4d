/*
 * Holds a VideoRepository created only on first use and an emptyData LiveData that observers can
 * watch for successful responses without data.
 */
package com.lanrilia.fcp_mosaic.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.video.repository.VideoRepository

class VideoViewModel : BaseVModel() {

    private val videoRepository by lazy { VideoRepository() }

    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()


}
