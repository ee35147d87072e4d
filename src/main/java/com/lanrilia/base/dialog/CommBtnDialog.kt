/*
 * Builds a fixed-width two-button prompt dialog from the dialog_combtn layout that the back key
 * and outside taps cannot cancel. The constructor inflates the layout and sizes the window.
 * onCreate then looks up the four TextViews, and the chainable setters fill them in. The views are
 * found only in onCreate, which runs on the first show() or create(), so setters called earlier
 * hit null fields and change nothing. Each button click passes the dialog and the clicked view to
 * its listener, then dismisses the dialog.
 */
package com.lanrilia.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.base.R

/**
 * 万能提示Dialog 包含 标题 内容 左边按钮 右边按钮
 */
class CommBtnDialog(mContext: Context) : Dialog(mContext, R.style.CommonDialog) {
    var dialog_tv_title: TextView? = null
    var dialog_tv_content: TextView? = null
    var dialog_tv_cancle: TextView? = null
    var dialog_tv_confirm: TextView? = null

    init {
        var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(R.layout.dialog_combtn, null))
        // The window may be null, so each write goes through a safe call. The changes take effect
        // only when the attributes are assigned back below.
        var lp: WindowManager.LayoutParams? = window?.attributes
//计算宽度
        lp?.width = SizeUtils.dp2px(300f) //宽高可设置具体大小
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
//设置Window参数
        window?.attributes = lp
        // With both turned off, only a button's dismiss closes the dialog.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lookups fill the fields the setters depend on.
        dialog_tv_title = findViewById<TextView>(R.id.dialog_tv_title)
        dialog_tv_content = findViewById<TextView>(R.id.dialog_tv_content)
        dialog_tv_cancle = findViewById<TextView>(R.id.dialog_tv_cancle)
        dialog_tv_confirm = findViewById<TextView>(R.id.dialog_tv_confirm)
    }

    /**
     * 设置对话框标题
     */
    fun setDialogTitle(title: String): CommBtnDialog {
        // 若标题为""则不显示
        if (TextUtils.isEmpty(title)) {
            // An empty title collapses the view with GONE so it takes no layout space. A non-empty
            // title sets VISIBLE again in case an earlier call hid it.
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
    fun setContent(msg: String): CommBtnDialog {
        dialog_tv_content?.text = msg
        return this
    }

    /**
     * 设置左边按钮
     */
    fun setLeftBtn(text: String, clickListener: OnBtnClickListener): CommBtnDialog {
        dialog_tv_cancle?.text = text
        dialog_tv_cancle?.setOnClickListener {
            // The listener runs before dismiss, so it can still read the dialog's views or show
            // something else first.
            clickListener.onBtnClick(this, it)
            dismiss()
        }
        return this
    }

    /**
     * 设置右边按钮
     */
    fun setRightBtn(text: String, clickListener: OnBtnClickListener): CommBtnDialog {
        dialog_tv_confirm?.text = text
        dialog_tv_confirm?.setOnClickListener {
            clickListener.onBtnClick(this,it)
            dismiss()
        }
        return this
    }


    /**
     * v is the TextView that was clicked, so one listener can serve both buttons by checking its
     * id.
     */
    interface OnBtnClickListener {
        /**
         * 按钮点击事件
         */
        fun onBtnClick(dialog: Dialog, v: View?)

    }
}
