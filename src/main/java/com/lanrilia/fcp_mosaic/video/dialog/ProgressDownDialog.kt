/*
 * Works the same way as the processing progress dialog, with its own layout and a different
 * default prefix. A cancel tap closes it whether or not a listener was set. The window is sized at
 * construction, and the views are bound later in onCreate. Until then, setProgress calls leave the
 * label unchanged. The back key and outside touches never close it.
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

class ProgressDownDialog(context: Context) : Dialog(context) {


    var progress_tv_cancle: TextView? = null
    var progress_tv_num: TextView? = null
    lateinit var cancleClicklistener: Cancle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress_tv_num = findViewById(R.id.progress_tv_num)
        progress_tv_cancle = findViewById(R.id.progress_tv_cancle)
        progress_tv_cancle!!.setOnClickListener {
            // The isInitialized check keeps cancel working without a listener: the dialog only
            // closes.
            if (::cancleClicklistener.isInitialized) cancleClicklistener.cancle()
            dismiss()
        }
    }

    init {
        setContentView(R.layout.dialog_down_progress)
        // 设置window大小
        val p = window?.attributes
        // The width of 248 dp is converted to pixels, about 496 px on a 2.0-density screen.
        p?.width = SizeUtils.dp2px(248.0f)
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.CENTER
        window?.attributes = p
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int) {
        progress_tv_num?.text = "视频提取中 $progress%"
    }

    fun setProgress(text: String, progress: Int) {
        // The caller's text replaces the default prefix, so ("Step", 50) shows "Step 50%".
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
