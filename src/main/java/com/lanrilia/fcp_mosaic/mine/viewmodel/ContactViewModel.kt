/*
 * Loads the customer service contact scheme through MineRepository and sends the result to
 * LiveData: data to contactData, an empty response to emptyData, and errors to the inherited
 * errorLiveData.
 */
package com.lanrilia.fcp_mosaic.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.mine.data.ContactData
import com.lanrilia.fcp_mosaic.mine.repository.MineRepository

/**
 * @Description 获取客服信息
 */
class ContactViewModel: BaseVModel() {

    /**
     * Built lazily, so the repository exists only once a request runs.
     */
    private val mineRepository by lazy { MineRepository() }

    //定义空数据
    var emptyData: MutableLiveData<EmptyResponse> = MutableLiveData()
    //联系客服数据
    var contactData = MutableLiveData<ContactData>()

    //获取客服
    fun getSysCustomerService() {
        // The callbacks assign .value, so request must run them on the main thread.
        request(
            { mineRepository.getSysCustomerService() },
            { result -> contactData.value = result },
            { empty -> emptyData.value = empty },
            { error -> errorLiveData.value = error },
            //开启对话框
            true,
            ""
        )
    }

}
