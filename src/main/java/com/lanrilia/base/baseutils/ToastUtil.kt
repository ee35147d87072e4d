/*
 * Shows toasts from either a literal String or a string resource id. The toast is skipped when the
 * context is null, the message is null or the literal "null", or the context is a finishing
 * Activity. showMessage picks the duration from the text length, showLongMessage uses the long
 * duration in both branches, and showCenterMsg centers a short toast on the screen.
 */
package com.lanrilia.base.baseutils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.lanrilia.base.app.BaseApplication

/**
 * description:Toast封装
 */
object ToastUtil {

    fun showMessage(context: Context?, obj: Any?) {
        if (context == null || obj == null || obj === "null") return
        if (context is Activity) {
            //如果页面已经关闭，则不弹出提示
            // A finishing Activity gets no toast.
            if (context.isFinishing) {
                return
            }
        }
        if (obj is String) {
            // Strings over ten characters get LENGTH_LONG, so "Saved" (5 characters) shows short
            // and an eleven-character message shows long.
            if (obj.length > 10) {
                Toast.makeText(context, obj, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, obj, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Any non-String obj is cast to Int as a string resource id and resolved through the
            // application instance, always with the short duration.
            Toast.makeText(
                context,
                BaseApplication.instance.getString(obj as Int), Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    fun showLongMessage(context: Context?, obj: Any?) {
        if (context == null || obj == null || obj === "null") return
        if (context is Activity) {
            //如果页面已经关闭，则不弹出提示
            if (context.isFinishing) {
                return
            }
        }
        if (obj is String) {
            Toast.makeText(context, obj, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(
                context,
                BaseApplication.instance.getString(obj as Int), Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * 在屏幕中央显示提示框
     *
     * @param context
     * @param strRes
     */
    fun showCenterMsg(context: Context, strRes: Int) {
        showCenterMsg(context, context.getString(strRes))
    }

    /**
     * 在屏幕中央显示提示框
     *
     * @param context
     * @param msg
     */
    fun showCenterMsg(context: Context?, msg: String?) {
        // Unlike showMessage, this builds the toast with no null or finishing check.
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showIconMsg(context: Context, iconType: Int, strRes: Int) {
        showIconMsg(context, iconType, context.getString(strRes), 0)
    }

    // 目前不显示任何内容
    fun showIconMsg(context: Context?, iconType: Int, msg: String?, duration: Int = 0) {
    }
}
