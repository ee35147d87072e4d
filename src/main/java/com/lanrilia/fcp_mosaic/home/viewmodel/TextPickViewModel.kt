/*
 * Uploads an audio part for speech-to-text through BaseVModel's request helper and publishes the
 * outcome as LiveData: the transcription goes into textPickData, an EmptyResponse into emptyData
 * and failures into the inherited errorLiveData.
 */
package com.lanrilia.fcp_mosaic.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.home.data.TextPickData
import com.lanrilia.fcp_mosaic.home.repository.HomeRepository
import okhttp3.MultipartBody

/**
 * Describe: 语音转文字---业务模块
 */
class TextPickViewModel : BaseVModel() {
    /**
     * Built lazily, so the repository is only created on the first transcription request.
     */
    private val homeRepository: HomeRepository by lazy { HomeRepository() }
    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()
    var textPickData: MutableLiveData<TextPickData> = MutableLiveData()
    fun fastSpeechTranscription(file: MultipartBody.Part) {
        request(
            { homeRepository.fastSpeechTranscription(file) },
            { textPickData.value = it },
            { emptyData.value = it },
            { errorLiveData.value = it },
            true,
            ""
        )
    }
}
