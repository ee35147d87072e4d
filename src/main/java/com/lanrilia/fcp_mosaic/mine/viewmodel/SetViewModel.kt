/*
 * Runs three settings actions (logout, a destroy request carrying the cached user phone, and an
 * app version lookup) through the inherited request helper, which gets the repository call plus
 * callbacks that write into emptyData, upData or the inherited errorLiveData.
 */
package com.lanrilia.fcp_mosaic.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.mine.data.UpData
import com.lanrilia.fcp_mosaic.mine.repository.MineRepository
import okhttp3.RequestBody.Companion.toRequestBody

class SetViewModel: BaseVModel() {
    /**
     * The repository is built lazily, on the first action call.
     */
    private val mineRepository by lazy { MineRepository() }

    var emptyData = MutableLiveData<EmptyResponse>()
    var upData = MutableLiveData<UpData>()

    fun logut() {
        request(
            { mineRepository.logout() },
            { },
            { emptyData.value = it },
            { errorLiveData.value = it },
            true, ""
        )
    }

    fun destroy() {
        request(
            {
                // toRequestBody turns the cached phone string into a UTF-8 body with no media
                // type.
                val requestBody = CacheUtil.getUserPhone().toRequestBody()
                mineRepository.destroy(requestBody)
            },
            { },
            { emptyData.value = it },
            { errorLiveData.value = it },
            true, ""
        )
    }

    /**
     * 版本更新
     */
    fun getAppVersionInfo() {
        // Only this call fills upData; logut and destroy pass an empty lambda in that slot.
        request(
            { mineRepository.getAppVersionInfo()},
            { upData.value = it },
            { emptyData.value = it },
            { errorLiveData.value = it },
            true, ""
        )
    }

}
