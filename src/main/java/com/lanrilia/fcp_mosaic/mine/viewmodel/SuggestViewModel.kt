/*
 * Sends feedback through the repository and publishes the outcome into emptyData or errorLiveData.
 */
package com.lanrilia.fcp_mosaic.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.mine.repository.MineRepository
import okhttp3.RequestBody

class SuggestViewModel: BaseVModel() {
    private val mineRepository by lazy { MineRepository() }

    var emptyData = MutableLiveData<EmptyResponse>()

    /**
     * 意见反馈提交
     */
    fun feedback(problemDescription: RequestBody, contactEmail: RequestBody, problemScreenshot: RequestBody) {
        // The caller builds all three RequestBody parts; they are passed on unchanged, and the
        // second callback is empty.
        request(
            { mineRepository.feedback(problemDescription, contactEmail, problemScreenshot) },
            { },
            { emptyData.value = it },
            { errorLiveData.value = it },
            true, ""
        )
    }

}
