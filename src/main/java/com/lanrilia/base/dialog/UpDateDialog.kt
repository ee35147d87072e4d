/*
 * Shows the same title, content and two-button prompt as CommBtnDialog. Here the window setup,
 * layout and view lookup all happen in onCreate, which runs on the first show() or create().
 * Setters called before then find null fields and do nothing. Button clicks only call the listener
 * and never dismiss. Because back and outside-touch cancelling are off, the listener must close
 * the dialog through its dialog argument.
 */
package com.lanrilia.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.base.R

/**
 * 万能提示Dialog 包含 标题 内容 左边按钮 右边按钮
 */
class UpDateDialog(mContext: Context) : Dialog(mContext, R.style.CommonDialog) {
    var dialog_tv_title: TextView? = null
    var dialog_tv_content: TextView? = null
    var dialog_tv_cancle: TextView? = null
    var dialog_tv_confirm: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var lp: WindowManager.LayoutParams? = window?.attributes
//计算宽度
        lp?.width = SizeUtils.dp2px(300f) //宽高可设置具体大小
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
//设置Window参数
        window?.attributes = lp
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // setContentView must come before the lookups below, or every findViewById returns null.
        setContentView(R.layout.dialog_combtn)
        dialog_tv_title = findViewById<TextView>(R.id.dialog_tv_title)
        dialog_tv_content = findViewById<TextView>(R.id.dialog_tv_content)
        dialog_tv_cancle = findViewById<TextView>(R.id.dialog_tv_cancle)
        dialog_tv_confirm = findViewById<TextView>(R.id.dialog_tv_confirm)
        // This default is set after the lookup, so a later setDialogTitle call replaces it, and an
        // empty string hides it.
        dialog_tv_title?.text = "更新提示"
    }

    /**
     * 设置对话框标题
     */
    fun setDialogTitle(title: String): UpDateDialog {
        // 若标题为""则不显示
        if (TextUtils.isEmpty(title)) {
            dialog_tv_title?.visibility = View.GONE
        } else {
            dialog_tv_title?.visibility = View.VISIBLE
            dialog_tv_title?.text = title
        }
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(msg: String): UpDateDialog {
        dialog_tv_content?.text = msg
        return this
    }

    /**
     * 设置左边按钮
     */
    fun setLeftBtn(text: String, clickListener: OnBtnClickListener): UpDateDialog {
        dialog_tv_cancle?.text = text
        dialog_tv_cancle?.setOnClickListener {
            // Unlike CommBtnDialog there is no dismiss here, so closing is left to the listener.
            clickListener.onBtnClick(this, it)
        }
        return this
    }

    /**
     * 设置右边按钮
     */
    fun setRightBtn(text: String, clickListener: OnBtnClickListener): UpDateDialog {
        dialog_tv_confirm?.text = text
        dialog_tv_confirm?.setOnClickListener {
            clickListener.onBtnClick(this, it)
        }
        return this
    }


    /**
     * This type is separate from CommBtnDialog.OnBtnClickListener, so a listener written for one
     * dialog cannot be passed to the other.
     */
    interface OnBtnClickListener {
        /**
         * 按钮点击事件
         */
        fun onBtnClick(dialog: Dialog, v: View?)

    }
}
