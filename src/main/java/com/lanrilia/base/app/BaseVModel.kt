/*
 * Gives screens a shared ViewModel base that runs suspend network calls and background blocks in
 * viewModelScope and reports each outcome through callbacks. Loading state is posted to
 * stateMutableLiveData, which the paired activity base observes to show or hide a dialog. In
 * request, the show is posted before the block runs and the dismiss after the response or failure
 * is handled. Responses are routed by their code: 200 goes to a data or empty callback and every
 * other code to the error callback.
 */
package com.lanrilia.base.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.base.bean.LoadingMessage
import com.lanrilia.base.http.ErrorData
import com.lanrilia.base.http.ExceptionHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseVModel : ViewModel(), LifecycleEventObserver {

    //统一的Loading 状态控制
    var stateMutableLiveData: MutableLiveData<LoadingMessage> = MutableLiveData()
    val errorLiveData = MutableLiveData<ErrorData>()

    fun showLoading(message: String?) {
        // postValue is used so this works from any thread; observers receive the value on the main
        // thread, and posts made in quick succession may reach them only as the last value.
        stateMutableLiveData.postValue(LoadingMessage(true, message))
    }

    fun dismissLoading() {
        stateMutableLiveData.postValue(LoadingMessage(false))
    }

    /**
     * @param success 请求成功
     * @param error 请求异常
     */
    fun <T> request(
        block: suspend () -> BaseResponse<T>?,
        success: (T) -> Unit,
        successEmpty: (EmptyResponse) -> Unit,
        error: (ErrorData) -> Unit = {},
        isShowDialog: Boolean = false,
        loadingMessage: String = ""
    ) {
        viewModelScope.launch {
            // 尝试执行请求，同时处理可能发生的异常
            runCatching {
                if (isShowDialog) showLoading(loadingMessage)
                block()
            }.onSuccess {
                MyLogUtil.d("网络请求正确返回",Gson().toJson(it))
                //需要根据具体返回的实体类做处理
                if (it != null) {
                    // For example, code 200 with data null calls successEmpty(EmptyResponse(200,
                    // msg)), and code 401 calls error(ErrorData(401, msg, null)); a null response
                    // calls no callback and only dismisses the loading state.
                    when (it.code) {
                        200 -> /**约定有数据的，如果需要这边判断*/
                            it.data?.let { it1 ->
                                success(it1)
                            } ?: successEmpty(EmptyResponse(it.code, it.msg))
                        else -> {
                            /**根据实际需求，是否在这里转换，*/
                            error(ErrorData(it.code, it.msg, null))
                        }


                    }
                }
                // The dismiss is posted even when isShowDialog was false, so observers may get a
                // hide event without an earlier show.
                dismissLoading()
            }.onFailure { // 请求失败
                // Cancellation, as when the screen goes away, is passed on and is no failure.
                if (it is CancellationException) throw it
                // The error callback and the toast each get their own
                // ExceptionHandler.parseException result for the same throwable, so both report
                // the same message.
                error(ExceptionHandler.parseException(it))
                MyLogUtil.d("网络请求错误返回",it.toString())
                ToastUtils.showShort(ExceptionHandler.parseException(it).msg)
                dismissLoading()
            }
        }
    }

    /**
     * @param block 子线程处理的代码块
     * @param success 请求成功
     * @param error 请求异常
     */
    fun <T> launch(block: () -> T, success: (T) -> Unit, error: (Throwable) -> Unit = {}) {
        viewModelScope.launch {
            runCatching {
                // Only the block runs on the IO dispatcher; success and error run back on
                // viewModelScope's main dispatcher, so they may touch UI state.
                withContext(Dispatchers.IO) { block() }
            }.onSuccess {
                success(it)
            }.onFailure {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of reporting
                // it to the error callback.
                if (it is CancellationException) throw it
                error(it)
            }
        }
    }

    /**
     * Lifecycle events are ignored here; subclasses may override this to react to them.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }
}
