/*
 * Tests the login, registration, password-reset and token-check screens against the AppServer that
 * Device boots before each test. Each test builds a real activity with Robolectric, fills its
 * fields, ticks its agreement box and taps submit, then waits for the app's answer. register waits
 * through Device.toast for a given message, and login polls until its screen finishes or five
 * seconds pass. Each test uses different phone numbers. The test that reads a captcha takes it
 * from the server's record, so the reset runs with the real code.
 */
package com.lanrilia.fcp_mosaic.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.tap
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.login.activity.ForgetActivity
import com.lanrilia.fcp_mosaic.login.activity.LoginActivity
import com.lanrilia.fcp_mosaic.login.activity.RegistActivity
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : OnDevice() {
    /**
     * setText replaces the field's whole content.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Sets the box checked rather than toggling it, so calling it again leaves the box ticked.
     */
    private fun Activity.agree(id: Int) { findViewById<CheckBox>(id).isChecked = true }

    /** Registers on the register screen; runs until the app says [answer]. */
    private fun register(phone: String, password: String, answer: String = "注册成功"): RegistActivity {
        val regist = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        regist.type(R.id.regist_ed_username, phone)
        regist.type(R.id.regist_ed_password, password)
        regist.type(R.id.regist_ed_ag_password, password)
        regist.agree(R.id.regist_ck_agree)
        regist.tap(R.id.regist_tv_submit)
        // Device.toast polls for up to five seconds and then asserts, so any other final message
        // fails the test here.
        Device.toast(answer)
        return regist
    }

    /** Fills the forget screen's code and new password, agrees and submits. */
    private fun ForgetActivity.submit(code: String, password: String) {
        type(R.id.forget_ed_code, code)
        type(R.id.forget_ed_pass, password)
        agree(R.id.forget_ck_agree)
        tap(R.id.forget_tv_submit)
    }

    private fun login(phone: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_ed_username, phone)
        login.type(R.id.login_ed_password, password)
        login.agree(R.id.login_ck_agree)
        login.tap(R.id.login_tv_submit)
        // Waits in 100 ms steps, at most 50 of them, and stops once the screen finishes. A refused
        // login returns the screen still open, which tests assert on.
        repeat(50) { if (!login.isFinishing) Device.run(100) }
        return login
    }

    @Test
    fun aNewUserRegistersLogsInAndMineShowsTheAccount() {
        assertTrue(register("13800000001", "secret1").isFinishing)
        assertTrue(login("13800000001", "secret1").isFinishing)
        assertTrue(CacheUtil.isLogin())
        assertTrue(CacheUtil.getSsoToken().isNotEmpty())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tap(R.id.navigation_mine)
        Device.run(1500) // loginCheck and member info on resume
        assertTrue(CacheUtil.isLogin())
        // The name shows the phone number's first three and last four digits, with four stars
        // between: "13800000001" becomes "138****0001".
        assertEquals("138****0001", main.findViewById<TextView>(R.id.mine_tv_name).text.toString())
    }

    @Test
    fun registeringTheSamePhoneTwiceIsRefused() {
        register("13800000002", "secret2")
        // The second attempt must produce the duplicate-number message and leave the register
        // screen open.
        assertFalse(register("13800000002", "other", "该手机号已注册").isFinishing)
    }

    @Test
    fun forgottenPasswordIsChangedWithTheLoggedCaptcha() {
        register("13800000003", "old-pass")
        val forget = Robolectric.buildActivity(ForgetActivity::class.java).setup().get()
        forget.type(R.id.forget_ed_phone, "13800000003")
        forget.tap(R.id.forget_tv_getcode)
        // Polls the server for up to three seconds until it records a captcha for this number,
        // then gives the app 300 ms to handle the reply.
        repeat(30) { if (Device.server.captchaFor("13800000003") == null) Device.run(100) }
        Device.run(300)
        assertFalse(forget.isFinishing)

        forget.submit(Device.server.captchaFor("13800000003")!!, "new-pass")
        Device.toast("修改成功")
        assertTrue(forget.isFinishing)
        // Each login builds its own LoginActivity, so the refused old password cannot affect the
        // attempt with the new one.
        assertFalse(login("13800000003", "old-pass").isFinishing)
        assertTrue(login("13800000003", "new-pass").isFinishing)
    }

    @Test
    fun aWrongCaptchaIsRefused() {
        register("13800000004", "pass4")
        val forget = Robolectric.buildActivity(ForgetActivity::class.java).setup().get()
        forget.type(R.id.forget_ed_phone, "13800000004")
        // No code was requested for this number, so the server refuses the submitted one.
        forget.submit("000000", "new")
        Device.toast("验证码错误")
        assertFalse(forget.isFinishing)
    }

    @Test
    fun loginChecksItsFieldsBeforeAsking() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The field checks run in order and fail at the first gap, so each tap shows only that
        // field's message. They run inside the click, which is why the toast is read without
        // waiting.
        login.tap(R.id.login_tv_submit)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Ten digits fail the phone check.
        login.type(R.id.login_ed_username, "2380000000")
        login.tap(R.id.login_tv_submit)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        login.type(R.id.login_ed_username, "13800000009")
        login.tap(R.id.login_tv_submit)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        login.type(R.id.login_ed_password, "x")
        login.tap(R.id.login_tv_submit)
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast())
        login.agree(R.id.login_ck_agree)
        login.tap(R.id.login_tv_submit)
        // Only with every check passed does the tap reach the server, so this message needs
        // Device.toast's waiting.
        Device.toast("用户不存在，请先注册")
        assertFalse(login.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        register("13800000005", "right")
        assertFalse(login("13800000005", "wrong").isFinishing)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // A refused login must leave the login flag unset.
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun weChatLoginReportsWeChatMissing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.agree(R.id.login_ck_agree)
        login.tap(R.id.login_iv_wx)
        // The toast is read at once, so the check for WeChat happens inside the click.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRejectedTokenClearsTheLoginFlag() {
        CacheUtil.setIsLogin(true)
        CacheUtil.setSsoToken("expired")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The server does not know the seeded token, so MainActivity's start-up check should clear
        // the flag. The loop polls for up to three seconds until it does.
        repeat(30) { if (CacheUtil.isLogin()) Device.run(100) }
        assertFalse(CacheUtil.isLogin())
    }
}
