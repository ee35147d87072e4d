/*
 * Exposes two repository calls that take a prepared request body and publish their outcomes as
 * LiveData. Each call hands request a repository lambda and three callbacks that send the data
 * result, an EmptyResponse result and an error to separate fields.
 */
package com.lanrilia.fcp_mosaic.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.fcp_mosaic.home.data.OldWords
import com.lanrilia.fcp_mosaic.home.data.WordsData
import com.lanrilia.fcp_mosaic.home.repository.HomeRepository

import okhttp3.RequestBody

class WordsViewModel : BaseVModel() {

    private val homeRepository: HomeRepository by lazy { HomeRepository() }
    var emptyData = MutableLiveData<EmptyResponse>()
    var wordsData = MutableLiveData<WordsData>()
    var oldWords = MutableLiveData<OldWords>()


    fun forbidden(body: RequestBody) {
        request({ homeRepository.forbidden(body) }, {
            wordsData.value = it
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        }, false, "")
    }

    /**
     * This routes results the same way as forbidden, except that the data result goes to oldWords.
     * Both calls share emptyData, so an observer of that field cannot tell which call produced a
     * value.
     */
    fun oldforbidden(body: RequestBody) {
        request({ homeRepository.oldforbidden(body) }, {
            oldWords.value = it
        }, {
            emptyData.value = it
        }, {
            errorLiveData.value = it
        }, false, "")
    }

}
