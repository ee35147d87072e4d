/*
 * Shows a fixed-width progress dialog in the centre of the screen. Its label is a prefix plus a
 * percentage, and a cancel view runs the Cancle callback and then closes the dialog. The init
 * block sets the content and window size at construction, before onCreate binds the views. The
 * back key and outside touches cannot close it, and setCancle must be called before cancel is
 * tapped.
 */
package com.lanrilia.fcp_mosaic.video.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.fcp_mosaic.R

class ProgressDialog(context: Context) : Dialog(context) {

    var progress_tv_cancle: TextView? = null
    var progress_tv_num: TextView? = null
    lateinit var cancleClicklistener: Cancle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress_tv_num = findViewById(R.id.progress_tv_num)
        progress_tv_cancle = findViewById(R.id.progress_tv_cancle)
        progress_tv_cancle!!.setOnClickListener {
            cancleClicklistener.cancle()
            dismiss()
        }
    }

    init {
        setContentView(R.layout.dialog_progress)
        // 设置window大小
        val p = window?.attributes
        // The width of 248 dp becomes pixels for the current screen, about 496 px at density 2.0.
        p?.width = SizeUtils.dp2px(248.0f)
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.CENTER
        window?.attributes = p
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int) {
        // Until onCreate has bound the view, this call does nothing; setProgress(42) shows the
        // fixed prefix followed by "42%".
        progress_tv_num?.text = "正在处理视频 $progress%"
    }

    fun setProgress(text: String, progress: Int) {
        // setProgress("Saving", 7) shows "Saving 7%".
        progress_tv_num?.text = "$text $progress%"
    }

    fun setCancle(cancleClicklistener: Cancle) {
        this.cancleClicklistener = cancleClicklistener
    }

    interface Cancle {
        fun cancle()
    }

    override fun show() {
        super.show()
    }
}
