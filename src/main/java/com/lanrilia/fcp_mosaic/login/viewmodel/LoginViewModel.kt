/*
 * Runs the login-related network calls. Each method hands a LoginRepository call and three lambdas
 * to the inherited request helper: the first lambda takes the typed result, the second an
 * EmptyResponse, and the third an error that goes to the inherited errorLiveData. UI code observes
 * these LiveData fields for the outcome.
 */
package com.lanrilia.fcp_mosaic.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.login.data.ConfigData
import com.lanrilia.fcp_mosaic.login.data.LoginData
import com.lanrilia.fcp_mosaic.login.repository.LoginRepository
import okhttp3.RequestBody

class LoginViewModel: BaseVModel() {

    /**
     * Created on first use.
     */
    private val loginRepository: LoginRepository by lazy{ LoginRepository() }

    var emptyData: MutableLiveData<EmptyResponse?> = MutableLiveData()
    /**
     * Filled by loginCheck, authwx and config, so an observer cannot tell which call produced a
     * value.
     */
    var checkData: MutableLiveData<EmptyResponse?> = MutableLiveData()
    var loginData: MutableLiveData<LoginData> = MutableLiveData()
    var configData: MutableLiveData<ConfigData?> = MutableLiveData()

    /*
    注册
     */
    fun registered(params: MutableMap<String, RequestBody>) {
        // The typed result is ignored, so only empty responses and errors reach observers.
        request({loginRepository.registered(params)},
            {
            },
            {
                emptyData.value = it
            },
            {
                errorLiveData.value = it
            },false,"")
    }
    /*
    登录
     */
    fun login(params: MutableMap<String, RequestBody>) {
        // The only call that passes true as the fifth argument.
        request({loginRepository.login(params)},
            {
                loginData.value = it
            },
            {
                emptyData.value = it
            },
            {
                errorLiveData.value = it
            },true,"")
    }

    /*
    登录验证
     */
    fun loginCheck(params: MutableMap<String, RequestBody>) {
        request({loginRepository.loginCheck(params)},
            {
            },
            {
                checkData.value = it
            },
            {
                errorLiveData.value = it
                // A failed check also clears the cached login flag.
                CacheUtil.setIsLogin(false)
            },false,"")
    }

    /*
    微信授权
     */
    fun authwx(code: RequestBody, authPlatform: RequestBody) {
        request({loginRepository.authwx(code,authPlatform)},
            {
                // Shares loginData with login, so one observer handles both sign-in paths.
                loginData.value = it
            },
            {
                checkData.value = it
            },
            {
                errorLiveData.value = it
            },false,"")
    }

    /*
    登录配置信息
     */
    fun config(authPlatform: RequestBody) {
        request({loginRepository.config(authPlatform)},
            {
                configData.value = it
            },
            {
                checkData.value = it
            },
            {
                errorLiveData.value = it
            },false,"")
    }
}
