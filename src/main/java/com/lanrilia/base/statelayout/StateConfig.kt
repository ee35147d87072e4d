/*
 * Holds app-wide defaults in a singleton: three layout resource ids, a StateChangedHandler and
 * retry view ids, each replaced wholesale by its setter.
 */
package com.lanrilia.base.statelayout

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 状态页面的全局默认配置：空页面、错误页面、加载中页面，切换方式与重试按钮
 */
object StateConfig {
    private var empty = 0
    private var error = 0
    private var loading = 0
    private var handler: StateChangedHandler? = null
    private var retry = IntArray(0)

    fun setEmptyLayout(@LayoutRes layout: Int) {
        empty = layout
    }

    fun setErrorLayout(@LayoutRes layout: Int) {
        error = layout
    }

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loading = layout
    }

    fun setStateChangedHandler(stateChangedHandler: StateChangedHandler) {
        handler = stateChangedHandler
    }

    /**
     * The vararg array replaces earlier retry ids rather than adding to them.
     */
    fun setRetryIds(@IdRes vararg ids: Int) {
        retry = ids
    }
}
