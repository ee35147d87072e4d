/*
 * Runs a phone-and-password login screen with a WeChat authorization option. Taps reach onClick,
 * which validates the input, builds RequestBody parts with an MD5-hex password and passes them to
 * LoginViewModel. The WeChat path sends a SendAuth request, and the returned code arrives as an
 * EventBus String in onWxLogin, which calls authwx. Results come back through the view model's
 * LiveData in observe, where success marks the session logged in, posts LoginSuccessEvent and
 * closes the activity. The EventBus registration made in initView is undone in onDestroy.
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
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.eventbus.LoginSuccessEvent
import com.lanrilia.fcp_mosaic.databinding.AtyLoginBinding
import com.lanrilia.fcp_mosaic.login.viewmodel.LoginViewModel
import com.lanrilia.fcp_mosaic.web.CommWebAty
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/login/activity/LoginActivity")
class LoginActivity : BaseViewBindActivity<LoginViewModel, AtyLoginBinding>(),
    View.OnClickListener {
    /**
     * Created and registered in initView; wxLogin reads it, so calling wxLogin before initView
     * makes the lateinit property throw.
     */
    private lateinit var iwxapi: IWXAPI
    override fun getViewBinding(): AtyLoginBinding =
        AtyLoginBinding.inflate(layoutInflater)

    override fun initTopBar() {
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")


        // This registration lets onWxLogin receive the authorization code, and onDestroy removes
        // it.
        EventBus.getDefault().register(this)

        val sp = SpannableString("请阅读并同意《用户协议》和《隐私政策》")
        try {
            // indexOf returns -1 when the bracketed title is absent, which makes setSpan throw,
            // and the catch then leaves the text unlinked. The span length 6 is the title's length
            // including both brackets.
            val start: Int = sp.indexOf("《用户协议》")
            sp.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false    //去掉下划线
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(
                        this@LoginActivity,
                        "用户协议",
                        "http://api.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation=${ToolsUtil.getCpId()}"
                    )
                }
            }, start, start + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Each title has its own try block, so if one span fails the other title still gets
            // its link.
            val start: Int = sp.indexOf("《隐私政策》")
            sp.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false    //去掉下划线
                }

                override fun onClick(widget: View) {
                    CommWebAty.start(
                        this@LoginActivity,
                        "隐私政策",
                        "http://api.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation=${ToolsUtil.getCpId()}"
                    )
                }
            }, start, start + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without LinkMovementMethod the ClickableSpans are still drawn but do not react to taps.
        _vbinding.loginTvXieyi.movementMethod = LinkMovementMethod.getInstance()
        _vbinding.loginTvXieyi.text = sp
    }

    override fun initClick() {
        _vbinding.loginTvSubmit.setOnClickListener(this)
        _vbinding.loginTvRegist.setOnClickListener(this)
        _vbinding.loginTvForget.setOnClickListener(this)
        _vbinding.loginIvClose.setOnClickListener(this)
        _vbinding.loginIvWx.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view with the binding's views; any other view falls
        // through and nothing happens.
        when (v) {
            _vbinding.loginIvClose -> {
                finish()
            }

            _vbinding.loginTvRegist -> {
                startARouterAct("/login/activity/RegistActivity")
            }

            _vbinding.loginTvForget -> {
                startARouterAct("/login/activity/ForgetActivity")
            }

            _vbinding.loginTvSubmit -> {
                if (checkLogin()) {
                    // Only the phone number is trimmed. The password is sent untrimmed as a
                    // lowercase MD5 hex string, together with isEncrypt set to 1.
                    val map = HashMap<String, RequestBody>()
                    map["phonenumber"] =
                        _vbinding.loginEdUsername.text.toString().trim().toRequestBody()
                    val pwd = EncryptUtils.encryptMD5ToString(_vbinding.loginEdPassword.text.toString())
                        .lowercase()
                    map["password"] = pwd.toRequestBody()
                    map["isEncrypt"] = "1".toRequestBody()
                    mViewModel.login(map)
                }
            }

            _vbinding.loginIvWx -> {
                // The WeChat path skips checkLogin, so it repeats checkLogin's agreement rule
                // here.
                if (!_vbinding.loginCkAgree.isChecked) {
                    showMessage("请阅读并同意用户协议")
                    return
                }
                wxLogin()

            }
        }
    }

    fun wxLogin() {
        if (!iwxapi.isWXAppInstalled) {
            showMessage("未安装微信")
            return
        }
        // scope asks for user-info authorization, and WeChat returns the state value in its
        // response.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_jqz"
        iwxapi.sendReq(req)
    }

    override fun observe() {
        // loginData and checkData end the same way: they set the login flag, post
        // LoginSuccessEvent and finish. Only loginData stores a token, and only when the token is
        // non-null.
        mViewModel.errorLiveData.observe(this) {
            showMessage(it.msg)
        }
        mViewModel.loginData.observe(this) {
            val token = it.app_sso_token
            if (token != null) {
                CacheUtil.setSsoToken(token)
            }
            CacheUtil.setIsLogin(true)
            EventBus.getDefault().post(LoginSuccessEvent(true))
            finish()
        }
        mViewModel.checkData.observe(this) {
            CacheUtil.setIsLogin(true)
            EventBus.getDefault().post(LoginSuccessEvent(true))
            finish()
        }
        mViewModel.configData.observe(this) { }
    }

    /**
     * The checks run in order and stop at the first failure, showing one message. The empty check
     * reads the raw text, so input made only of spaces passes it and then fails the trimmed phone
     * rule. For example, " 13800000000 " trims to 11 characters starting with 1 and passes.
     */
    private fun checkLogin(): Boolean {
        if (_vbinding.loginEdUsername.text.isEmpty()) {
            showMessage("请输入手机号")
            return false
        } else if (!_vbinding.loginEdUsername.text.toString().trim().startsWith("1") ||
            _vbinding.loginEdUsername.text.toString().trim().length != 11
        ) {
            showMessage("请输入正确的手机号")
            return false
        } else if (_vbinding.loginEdPassword.text.toString().isEmpty()) {
            showMessage("请输入密码")
            return false
        } else if (!_vbinding.loginCkAgree.isChecked) {
            showMessage("请阅读并同意用户协议")
            return false
        }
        return true
    }

    /**
     * Receives every String posted to the default EventBus, treats it as the WeChat authorization
     * code and sends it with the fixed value 01.
     */
    @Subscribe
    fun onWxLogin(code: String) {
        mViewModel.authwx(code.toRequestBody(),"01".toRequestBody())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering keeps the bus from holding on to this destroyed activity.
        EventBus.getDefault().unregister(this)

    }
}
