/*
 * Abstract activity base that, on creation, injects ARouter fields, styles the status bar, lets
 * subclasses set their content view, and then hooks click handling through HookUtil. Subclasses
 * can change those steps by overriding initStatusBar and initContentView. The navigation helpers
 * either build an explicit Intent or go through ARouter routes, and the ARouter helpers always
 * pass their extra under the key initData.
 */
package com.lanrilia.base.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.lanrilia.base.baseutils.HookUtil
import com.lanrilia.base.baseutils.ToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.Serializable

/**
 * 基类
 */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注入Arouter
        ARouter.getInstance().inject(this)
        initStatusBar()
        initContentView()
        HookUtil.getInstance().hookClick(this)
    }

    open fun showMessage(text: CharSequence?) {
        // Null or blank text, such as "  ", shows no toast.
        if (text == null || text.isBlank()) {
            return
        }
        ToastUtil.showMessage(this, text)
    }

    open fun initContentView() {}
    open fun initStatusBar() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    protected open fun startAct(act: Activity, cls: Class<*>) {
        startAct(act, cls, null, -1)
    }

    protected open fun startAct(act: Activity, cls: Class<*>, obj: Any?) {
        startAct(act, cls, obj, -1)
    }

    protected open fun startAct(act: Activity, cls: Class<*>, obj: Any?, requestCode: Int) {
        startActivity(act, cls, obj, requestCode)
    }

    open fun startActivity(act: Activity, cls: Class<*>, obj: Any?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(act, cls)
        // With CLEAR_TOP, if the target is already in the task, the activities above it are
        // finished rather than a new copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (obj != null) {
            // The extra goes under the key data, and obj must implement Serializable or the cast
            // throws ClassCastException.
            intent.putExtra("data", obj as Serializable)
        }
        // -1 means no result is wanted, as the shorter startAct overloads pass. Any other code,
        // e.g. 100, starts the activity for a result.
        if (requestCode != -1) {
            act.startActivityForResult(intent, requestCode)
        } else {
            act.startActivity(intent)
        }
    }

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

    open fun startARouterActForResult(path: String, code: Int) {
        // Passing this activity and the code makes the routed activity's result come back to this
        // activity's onActivityResult.
        ARouter.getInstance().build(path).navigation(this, code)
    }
}
