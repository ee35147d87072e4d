/*
 * Lifecycle owner that can show a loading indicator with optional text and hide it.
 */
package com.lanrilia.base.app

import androidx.lifecycle.LifecycleOwner

interface IUiView: LifecycleOwner {
    fun showLoading(message: String?)
    fun dismissLoading()
}
