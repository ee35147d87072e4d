/*
 * Shows a consent dialog that cannot be cancelled. Its body text turns two bracketed agreement
 * titles into tappable blue links, and each link opens CommWebAty with a title and an address
 * ending in ToolsUtil.getCpId(). Both buttons only forward taps to an AgreeDialogClickListener,
 * which must be set through setonAgreeClickListener first; any dismissal is left to that listener.
 */
package com.lanrilia.fcp_mosaic.home.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.base.baseutils.ToolsUtil
import com.lanrilia.base.dialog.CommonDialog
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.web.CommWebAty

class AgreeDialog(context: Context) :
    CommonDialog(context, R.layout.dialog_agree, SizeUtils.dp2px(330f)) {
    /**
     * Read only inside the button handlers; because it is lateinit, a tap before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var agreeDialogClick: AgreeDialogClickListener

    /**
     * Back presses and outside touches cannot close the dialog, so the user has to answer through
     * one of the two buttons.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvContent = findViewById<TextView>(R.id.dialog_agree_tv_content)
        val tvCancel = findViewById<TextView>(R.id.dialog_agree_cancel)
        val tvGo = findViewById<TextView>(R.id.dialog_agree_tv_go)
        val spannableString = SpannableString(
            "为了遵守国家法律法规及监管规定，也为了向您提供更优质的服务，我们需要手机、存储、使用及对外提供您的信息。请您注意，本政策只有在得到您确认同意的情况下，我们才会按本政策的约定使用您的个人信息，以便您享受优质、便捷、更好的服务。请您仔细阅读完整版《用户协议》及《隐私政策》。 \n\n" +
                    "\n您点击“同意并进入”，即表示您已阅读并同意以上条款"
        )
        try {
            // indexOf returns -1 when the title is missing; setSpan then throws, the catch logs
            // it, and the text shows without this link. The end is i + 6 because the bracketed
            // title is six characters, so the brackets are clickable too.
            var i = spannableString.indexOf("《用户协议》", 0, false)
            spannableString.setSpan(object : ClickableSpan() {
                // Keeps the base link paint but sets a fixed blue and removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = Color.parseColor("#4A79FF")
                    //去掉下划线
                    ds.isUnderlineText = false
                }

                // getCpId is read at tap time, so the address carries its value then, not when the
                // dialog was built.
                override fun onClick(widget: View) {
                    CommWebAty.start(
                        context,
                        "用户协议",
                        "http://api.protocol-host.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation=" + ToolsUtil.getCpId()
                    )
                }
            }, i, (i + 6), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Same lookup as above, in its own try, so a failure here still leaves the first link
            // in place.
            val j = spannableString.indexOf("《隐私政策》", 0, false)
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = Color.parseColor("#4A79FF")
                    //去掉下划线
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(
                        context,
                        "隐私政策",
                        "http://api.protocol-host.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation=" + ToolsUtil.getCpId()
                    )
                }
            }, j, (j + 6), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance(); //设置超链接文本可点击
        tvContent.text = spannableString
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                agreeDialogClick.cancle()
            }
        })
        tvGo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                agreeDialogClick.agree()
            }
        })
    }

    /**
     * Calling this again replaces the earlier listener for both buttons.
     */
    fun setonAgreeClickListener(agreeDialogClickListener: AgreeDialogClickListener) {
        agreeDialogClick = agreeDialogClickListener
    }

    interface AgreeDialogClickListener {
        fun agree()
        fun cancle()
    }
}
