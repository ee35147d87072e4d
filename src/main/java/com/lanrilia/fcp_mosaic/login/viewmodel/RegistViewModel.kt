/*
 * Registration view model that sends the multipart form fields to the login repository and exposes
 * the outcome through emptyData on success or the inherited errorLiveData on failure.
 */
package com.lanrilia.fcp_mosaic.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.http.ErrorData
import com.lanrilia.fcp_mosaic.login.repository.LoginRepository
import okhttp3.RequestBody

class RegistViewModel : BaseVModel() {

    private val loginRepository by lazy {
        LoginRepository()
    }

    var emptyData = MutableLiveData<EmptyResponse>()

    fun registered(params: MutableMap<String, RequestBody>) {
        // The third lambda receives the successful response and the fourth the error, so observers
        // see exactly one of the two LiveData values change per call.
        request({ loginRepository.registered(params) }, {}, {
            emptyData.value = it
        }, { errorData ->
            errorLiveData.value = errorData
        }, false, "")
    }

}
