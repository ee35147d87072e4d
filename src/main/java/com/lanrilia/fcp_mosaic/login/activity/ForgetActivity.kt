/*
 * Runs a password-reset screen where the user enters a phone number, an SMS code and a new
 * password, and must tick the agreement box. The get-code button checks only the phone number
 * before asking ForgetViewModel to send a code. Submit runs checkRegist and then sends a map of
 * request-body parts with the password hashed. observe closes the screen once emptyData reports
 * code 200, and shows any error message. initData builds the agreement text with two clickable
 * spans that open CommWebAty.
 */
package com.lanrilia.fcp_mosaic.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.EncryptUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.ToolsUtil
import com.lanrilia.fcp_mosaic.databinding.AtyForgetBinding
import com.lanrilia.fcp_mosaic.login.viewmodel.ForgetViewModel
import com.lanrilia.fcp_mosaic.web.CommWebAty

import java.util.Locale

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Route(path = "/login/activity/ForgetActivity")
class ForgetActivity : BaseViewBindActivity<ForgetViewModel, AtyForgetBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): AtyForgetBinding {
        return AtyForgetBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initClick() {
        _vbinding.forgetTvSubmit.setOnClickListener(this)
        _vbinding.forgetTvGetcode.setOnClickListener(this)
        _vbinding.forgetIvClose.setOnClickListener(this)
    }

    /**
     * Builds the agreement sentence with two blue, non-underlined links. Each title is found with
     * a case-sensitive indexOf and linked for exactly six characters, which is the length of each
     * bracketed title including its brackets.
     */
    override fun initData() {
        var string = SpannableString(
            "请阅读并同意《用户协议》和《隐私政策》"
        )
        try {
            var title = "《用户协议》"
            var i = string.indexOf(title, 0, false)
            string.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(
                        this@ForgetActivity, "用户协议",
                        "http://api.app-vendor.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation=" + ToolsUtil.getCpId()
                    )
                }
            }, i, i + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: java.lang.Exception) {
            // If a title is not found, indexOf gives -1 and setSpan throws, so that link is
            // skipped while the rest of the text still shows.
            e.printStackTrace()
        }
        try {
            var title = "《隐私政策》"
            var i = string.indexOf(title, 0, false)
            string.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(
                        this@ForgetActivity, "隐私政策",
                        "http://api.app-vendor.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation="+ToolsUtil.getCpId()
                    )
                }
            }, i, i + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // LinkMovementMethod must be set for taps on a ClickableSpan to reach its onClick.
        _vbinding.forgetTvXieyi.movementMethod = LinkMovementMethod.getInstance()
        _vbinding.forgetTvXieyi.text = string
    }

    override fun onClick(v: View?) {
        if (v == _vbinding.forgetIvClose) {
            finish()
        } else if (v == _vbinding.forgetTvGetcode) {
            if (_vbinding.forgetEdPhone.text.isEmpty()) {
                showMessage("请输入手机号")
                return
            }
            // Accepts only a trimmed value of exactly 11 characters that starts with 1, so a
            // 10-digit entry starting with 1 is rejected. The isEmpty check above uses the
            // untrimmed text, so input of only spaces passes that check and fails here.
            if (!(_vbinding.forgetEdPhone.text.toString().trim().startsWith("1") && _vbinding.forgetEdPhone.text.toString().trim().length == 11)) {
                showMessage("请输入正确的手机号")
                return
            }
            mViewModel.sendAuthCode(_vbinding.forgetEdPhone.text.toString().trim().toRequestBody())
        } else if (v == _vbinding.forgetTvSubmit) {
            if (checkRegist()) {
                val hashMap = HashMap<String, RequestBody>()
                hashMap["phonenumber"] =
                    _vbinding.forgetEdPhone.text.toString().trim().toRequestBody()
                hashMap["code"] = _vbinding.forgetEdCode.text.toString().toRequestBody()
                // The password is sent as a lowercase hex MD5 digest rather than plain text, and
                // isEncrypt is set to 1 alongside it. The phone number is trimmed, but the code is
                // sent as typed.
                hashMap["password"] =
                    EncryptUtils.encryptMD5ToString(_vbinding.forgetEdPass.text.toString())
                        .lowercase(Locale.ROOT).toRequestBody()
                hashMap["isEncrypt"] = "1".toRequestBody()
                mViewModel.forgetPassword(hashMap)
            }
        }
    }

    override fun observe() {
        mViewModel.emptyData.observe(this) {
            // Only a code of 200 counts as success. Other codes on emptyData are ignored here and
            // leave the screen open.
            if (it.code == 200) {
                showMessage("修改成功")
                finish()
            }
        }
        mViewModel.errorLiveData.observe(this) {
            showMessage(it.msg)
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a matching message,
     * so only one message shows per tap. The agreement box is checked last.
     */
    private fun checkRegist(): Boolean {
        if (_vbinding.forgetEdPhone.text.isEmpty()) {
            showMessage("请输入手机号")
            return false
        }
        if (!(_vbinding.forgetEdPhone.text.toString().trim().startsWith("1") && _vbinding.forgetEdPhone.text.toString().trim().length == 11)) {
            showMessage("请输入正确的手机号")
            return false
        }
        if (_vbinding.forgetEdCode.text.toString().isEmpty()) {
            showMessage("请输入验证码")
            return false
        }
        if (_vbinding.forgetEdPass.text.toString().isEmpty()) {
            showMessage("请输入密码")
            return false
        }
        if (!_vbinding.forgetCkAgree.isChecked) {
            showMessage("请阅读并同意用户协议")
            return false
        }
        return true
    }
}
