/*
 * Fragment base that applies the translucent light status bar on creation and runs lazyInitData
 * once per view, on the first onResume while the fragment is not hidden. mContext is only set in
 * onAttach, so showMessage works only after the fragment is attached.
 */
package com.lanrilia.base.app

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.lanrilia.base.baseutils.ToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.Serializable
import java.lang.ref.WeakReference

abstract class BaseFragment : androidx.fragment.app.Fragment() {
    private var isLoaded = false
    lateinit protected var mContext:WeakReference<Context>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=WeakReference(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
    }

    open fun initStatusBar() {
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden is skipped and loads on a later resume when visible.
        // isLoaded stays true across pause and resume, so the data loads only once per view.
        if (!isLoaded && !isHidden) {
            lazyInitData()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view, for example one rebuilt when returning from
        // the back stack, run lazyInitData again.
        isLoaded = false
    }

    open fun showMessage(text: CharSequence?) {
        if (text == null || text.isBlank()) {
            return
        }
        // get() returns null once the context has been collected.
        ToastUtil.showMessage(mContext.get(), text)
    }

    abstract fun lazyInitData()

    open fun startARouterAct(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    open fun startARouterActWithString(path: String, str: String) {
        ARouter.getInstance().build(path).withString("initData", str).navigation()
    }

    open fun startARouterActWithObjectList(path: String, obj: Any) {
        ARouter.getInstance().build(path).withObject("initData", obj).navigation()
    }

    open fun startARouterActWithObject(path: String, obj: Serializable) {
        ARouter.getInstance().build(path).withSerializable("initData", obj).navigation()
    }
}
