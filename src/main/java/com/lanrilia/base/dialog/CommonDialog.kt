/*
 * Shows any layout in a dialog whose window width and gravity come from the caller, while the
 * height always wraps content. A null style falls back to R.style.CommonDialog. @JvmOverloads
 * gives Java callers constructors that leave out the defaulted trailing parameters.
 */
package com.lanrilia.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.lanrilia.base.R

open class CommonDialog @JvmOverloads constructor(
    mContext: Context,
    layoutId: Int,
    width: Int? = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity: Int? = Gravity.CENTER,
    layoutStyle: Int? = null,
) : Dialog(mContext, layoutStyle ?: R.style.CommonDialog) {

    init {
        var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(layoutId, null))
        var lp: WindowManager.LayoutParams? = window?.attributes
        //宽度
        lp?.width = width!! //宽高可设置具体大小
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = gravity!!
        //设置Window参数
        window?.attributes = lp
    }
}
