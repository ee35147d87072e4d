/*
 * Registration screen that checks a phone number and two password fields, then sends them as
 * multipart parts through the view model. initClick routes the close and submit views to onClick,
 * and initData builds the agreement line with two tappable phrases that open a web page. On
 * submit, checkRegist must pass before the passwords are hashed to lowercase MD5 hex and the
 * request is built. observe then handles the result: a 200 code shows a message and closes the
 * screen, and an error only shows its message.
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
import com.lanrilia.fcp_mosaic.databinding.AtyRegistBinding
import com.lanrilia.fcp_mosaic.login.viewmodel.RegistViewModel
import com.lanrilia.fcp_mosaic.web.CommWebAty

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.HashMap

/**
 * 注册页
 */
@Route(path = "/login/activity/RegistActivity")
class RegistActivity :
    BaseViewBindActivity<RegistViewModel, AtyRegistBinding>(),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initClick() {
        _vbinding.registTvSubmit.setOnClickListener(this)
        _vbinding.registIvClose.setOnClickListener(this)
    }

    override fun getViewBinding() = AtyRegistBinding.inflate(layoutInflater)

    override fun initTopBar() {
    }

    override fun initData() {
        val spanString =
            SpannableString("请阅读并同意《用户协议》和《隐私政策》")
        try {
            // If the phrase were missing, indexOf would give -1 and setSpan would throw; the catch
            // then leaves the text without this link.
            val startIndex1 = spanString.indexOf("《用户协议》")
            // The span covers exactly the bracketed phrase. In this text that is start 6 and end
            // 12, which is 6 plus the phrase's 6 characters.
            spanString.setSpan(object : ClickableSpan() {
                // Replaces the default link look with a fixed colour and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // The channel value from ToolsUtil.getCpId() is read at tap time and appended
                    // as a query parameter.
                    CommWebAty.start(this@RegistActivity,"用户协议",
                        "http://api.app-vendor.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation=${ToolsUtil.getCpId()}")
                }
            }, startIndex1, startIndex1 + "《用户协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Starts at 13 (the first phrase ends at 12, then one connecting character), so the
            // span runs from 13 to 19.
            val startIndex2 = spanString.indexOf("《隐私政策》")
            spanString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(this@RegistActivity,"隐私政策",
                        "http://api.app-vendor.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation=${ToolsUtil.getCpId()}")
                }
            }, startIndex2, startIndex2 + "《隐私政策》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Without LinkMovementMethod the spans would still be drawn, but taps on them would not
        // reach onClick.
        _vbinding.registTvXieyi.movementMethod = LinkMovementMethod.getInstance()
        _vbinding.registTvXieyi.text = spanString
    }

    override fun onClick(v: View?) {
        // The clicked view is matched against the bound views; a view that matches neither does
        // nothing.
        when (v) {
            _vbinding.registIvClose -> {
                finish()
            }
            _vbinding.registTvSubmit -> {
                if (checkRegist()) {
                    val map = HashMap<String, RequestBody>()
                    // The phone number is trimmed, but the passwords are not, so the hash covers
                    // exactly what was typed.
                    map["phonenumber"] = _vbinding.registEdUsername.text.toString().trim().toRequestBody()
                    map["password"] = EncryptUtils.encryptMD5ToString(_vbinding.registEdPassword.text.toString()).lowercase().toRequestBody()
                    map["repassword"] = EncryptUtils.encryptMD5ToString(_vbinding.registEdAgPassword.text.toString()).lowercase().toRequestBody()
                    map["isEncrypt"] = "1".toRequestBody()
                    // No result is returned here; success or failure arrives later through the
                    // LiveData in observe.
                    mViewModel.registered(map)
                }
            }
        }
    }

    override fun observe() {
        mViewModel.emptyData.observe(this) {
            // Only code 200 closes the screen; any other code on emptyData is ignored here.
            if (it.code == 200) {
                showMessage("注册成功")
                finish()
            }
        }
        mViewModel.errorLiveData.observe(this) {
            // The screen stays open so the user can correct the input and retry.
            showMessage(it.msg)
        }
    }

    private fun checkRegist(): Boolean {
        // A whitespace-only entry passes this check, but it fails the next one because the trimmed
        // length is not 11.
        if (_vbinding.registEdUsername.text.isEmpty()) {
            showMessage("请输入手机号")
            return false
        }
        // Only the first character and the length are checked. For example, 13800000000 passes,
        // while a 10-digit value or one starting with 2 fails.
        if (!(_vbinding.registEdUsername.text.toString().trim().startsWith("1") &&
                    _vbinding.registEdUsername.text.toString().trim().length == 11)) {
            showMessage("请输入正确的手机号")
            return false
        }
        if (_vbinding.registEdPassword.text.toString().isEmpty()) {
            showMessage("请输入密码")
            return false
        }
        if (_vbinding.registEdAgPassword.text.toString().isEmpty()) {
            showMessage("请再次输入密码")
            return false
        }
        // The raw strings are compared before hashing, so a difference in spaces counts as a
        // mismatch.
        if (_vbinding.registEdPassword.text.toString() != _vbinding.registEdAgPassword.text.toString()) {
            showMessage("两次输入的密码不一致")
            return false
        }
        // The agreement checkbox is checked last, so field errors are shown before this one.
        if (!_vbinding.registCkAgree.isChecked) {
            showMessage("请阅读并同意用户协议")
            return false
        }
        return true
    }

}
