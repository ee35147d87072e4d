/*
 * Runs the repository's sendAuthCode and forgetPassword calls through BaseVModel.request, writing
 * the success value into emptyData and the error value into errorLiveData. Both calls share
 * emptyData, so an observer cannot tell which call produced a given value.
 */
package com.lanrilia.fcp_mosaic.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.login.repository.LoginRepository

import okhttp3.RequestBody

class ForgetViewModel:BaseVModel() {

    /**
     * Lazy, so the repository is built on first request and then reused.
     */
    private val loginRepository by lazy { LoginRepository() }

    var emptyData = MutableLiveData<EmptyResponse>()
    fun sendAuthCode(phonenumber: RequestBody){
        request({
            loginRepository.sendAuthCode(phonenumber)
        }, {
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        }, false,"")
    }

    fun forgetPassword(params: Map<String, RequestBody>) {
        request({
            loginRepository.forgetPassword(params)
        }, {
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        }, false,"")
    }
}
