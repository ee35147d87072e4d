/*
 * Shows a full-width text entry dialog at the bottom of the screen and hands the typed text back
 * through the TextChange callback. onCreate binds the views, and a tap on the complete view sends
 * the text, hides the keyboard and closes the dialog. setTextChangeLister must be called before
 * that tap, because textChange is lateinit.
 */
package com.lanrilia.fcp_mosaic.video.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.lanrilia.fcp_mosaic.R

class EditextDialog(context: Context) : Dialog(context) {

    var input_ed_text: EditText? = null
    var input_iv_complete: TextView? = null
    lateinit var textChange: TextChange
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_text_dialog)
        // Touches outside do not close the dialog, so typed input is not lost by a stray tap.
        setCanceledOnTouchOutside(false)
        input_ed_text = findViewById(R.id.input_ed_text)
        input_iv_complete = findViewById(R.id.input_iv_complete)
        input_iv_complete!!.setOnClickListener {
            // The text is sent as it stands, empty if nothing was typed, before the keyboard is
            // hidden and the dialog dismissed.
            textChange.setText(input_ed_text!!.text.toString())
            KeyboardUtils.hideSoftInput(input_iv_complete!!)
            dismiss()
        }
        input_ed_text!!.setFocusable(true)
        input_ed_text!!.setFocusableInTouchMode(true)
        // Focus moves to the input so typing can start at once.
        input_ed_text!!.requestFocus()
    }

    /**
     * @param change 回传值放入接口
     */
    fun setTextChangeLister(change: TextChange) {
        this.textChange = change
    }

    interface TextChange {
        /**
         * @param text 父页面回传值
         */
        fun setText(text: String)
    }

    override fun show() {
        super.show()
        // Size and gravity are set on every show, after super.show(), so the dialog spans the
        // screen width and sits at the bottom.
        val p = window?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.BOTTOM
        window?.attributes = p
    }
}
