/*
 * Exercises the account side of the app: the mine tab of the main screen and the membership,
 * contact, feedback and settings screens, checked against the server exposed as Device.server.
 * Screens are opened with Robolectric, given time with Device.run and then tapped. started() pops
 * the next launch intent from the application's queue, so its calls must pair with the taps in
 * order. Sign-in state, payment orders, feedback and tokens are checked on the server as well as
 * in CacheUtil.
 */
package com.lanrilia.fcp_mosaic.mine

import android.app.Activity
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.eventbus.LoginSuccessEvent
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.tap
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import com.lanrilia.fcp_mosaic.mine.fragment.MineFragMent
import com.lanrilia.fcp_mosaic.mine.activity.ContactAty
import com.lanrilia.fcp_mosaic.mine.activity.OpenMemberAty
import com.lanrilia.fcp_mosaic.mine.activity.SetAty
import com.lanrilia.fcp_mosaic.mine.activity.SuggestAty
import com.lanrilia.fcp_mosaic.web.CommWebAty
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest : OnDevice() {
    /**
     * Reads a TextView's text as a plain String so it can be compared with assertEquals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Builds the activity through its whole lifecycle, then gives posted startup work one second
     * before the caller asserts anything.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { Device.run(1000) }
    /**
     * Takes the oldest launch intent out of the application's queue, so each call sees the next
     * one. It returns null once the queue is empty.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Switching to the mine tab and running another second lets the fragment fill its views before
     * the test reads them.
     */
    private fun mine(): MainActivity = open(MainActivity::class.java).also { it.tap(R.id.navigation_mine); Device.run(1000) }

    @Test
    fun mineRowsOpenTheirScreens() {
        val main = mine()
        main.tap(R.id.mine_tv_name)
        // While logged out, tapping the name row starts the login screen, which is compared by
        // class name.
        assertEquals("com.lanrilia.fcp_mosaic.login.activity.LoginActivity", started().component!!.className)
        main.tap(R.id.mine_ln_agreement)
        started().let {
            assertEquals(CommWebAty::class.java.name, it.component!!.className)
            assertEquals("用户协议", it.getStringExtra("title"))
            // The agreement row opens the shared web screen and passes a title plus a url whose
            // path holds /app/protocol/user.
            assertTrue(it.getStringExtra("url")!!.contains("/app/protocol/user"))
        }
        main.tap(R.id.mine_ln_privacy)
        assertEquals("隐私政策", started().getStringExtra("title"))
        // Each remaining row maps to one screen. The pairs run in order so that every started()
        // call matches the tap just before it.
        for ((row, screen) in listOf(R.id.mine_ln_contact to ContactAty::class.java, R.id.mine_ln_suggest to SuggestAty::class.java, R.id.mine_ln_set to SetAty::class.java)) {
            main.tap(row)
            assertEquals(screen.name, started().component!!.className)
        }
    }

    @Test
    fun aLoginElsewhereRefreshesMineWithTheMemberState() {
        val main = mine()
        // Nobody is signed in yet, so the name starts empty.
        assertEquals("", main.text(R.id.mine_tv_name))
        Device.signIn("13700000201")
        // The fragment learns of the sign-in through the posted LoginSuccessEvent. After it
        // reloads, the name shows the phone with digits four to seven masked: 13700000201 becomes
        // 137****0201.
        EventBus.getDefault().post(LoginSuccessEvent(true))
        Device.run(1500)
        assertEquals("137****0201", main.text(R.id.mine_tv_name))
        assertEquals("会员到期时间：未开通", main.text(R.id.mine_tv_times))
        // A fresh account has no membership: the expiry line says not opened and the cache agrees.
        assertFalse(CacheUtil.isMember())
    }

    @Test
    fun aClosedMainLeavesNoMineOnTheBus() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().tap(R.id.navigation_mine)
        Device.run(500)
        val mineFragment = main.get().supportFragmentManager.fragments.first { it is MineFragMent }
        // Destroying the activity must unregister the fragment from the default EventBus;
        // otherwise later posts would still be delivered to it.
        main.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(mineFragment))
    }

    @Test
    fun memberPlansListAndEveryPaymentEndsUnpaid() {
        Device.signIn("13700000202")
        val member = open(OpenMemberAty::class.java)
        // The plan list holds three entries and the benefits list holds six.
        assertEquals(3, member.findViewById<RecyclerView>(R.id.open_price_recyclerView).adapter!!.itemCount)
        assertEquals(6, member.findViewById<RecyclerView>(R.id.open_equity_recyclerView).adapter!!.itemCount)
        member.tap(R.id.open_tv_submit)
        // Submitting with no plan chosen is refused before any order exists, which is why only two
        // orders are counted below.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast())

        member.findViewById<RecyclerView>(R.id.open_price_recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        member.tap(R.id.open_tv_submit)
        // With the first plan picked, the default payment path fails because its client app is not
        // installed.
        Device.toast("支付失败未安装微信客户端")
        // Switching to the other payment row and submitting again also ends in failure.
        member.tap(R.id.open_rel_alipay)
        member.tap(R.id.open_tv_submit)
        Device.toast("支付失败")

        // Each submit that got past plan selection left one order for this phone, so there are
        // two, and both stay UNPAID. The account is still not a member and the screen stays open.
        val orders = Device.server.orders().filter { it["phonenumber"].asString == "13700000202" }
        assertEquals(2, orders.size)
        assertTrue(orders.all { it["status"].asString == "UNPAID" })
        assertFalse(CacheUtil.isMember())
        assertFalse(member.isFinishing)
    }

    @Test
    fun contactSavesTheServiceQrToTheAlbum() {
        val contact = open(ContactAty::class.java)
        contact.tap(R.id.contact_tv_submit)
        Device.toast("保存成功")
        // single() demands exactly one insert into the external images collection and throws on
        // zero or several.
        val saved = shadowOf(contact.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("联系客服"))
        assertEquals("Pictures/Water/Image", saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun suggestChecksItsFieldsThenReachesTheServer() {
        val suggest = open(SuggestAty::class.java)
        suggest.tap(R.id.suggest_tv_submit)
        assertEquals("请输入您的问题或建议", ShadowToast.getTextOfLatestToast())
        suggest.findViewById<EditText>(R.id.suggest_ed_content).setText("导出的视频没有声音")
        suggest.tap(R.id.suggest_tv_submit)
        assertEquals("请输入您的邮箱地址", ShadowToast.getTextOfLatestToast())
        suggest.findViewById<EditText>(R.id.suggest_ed_mail).setText("user@mail")
        suggest.tap(R.id.suggest_tv_submit)
        assertEquals("邮箱地址不正确", ShadowToast.getTextOfLatestToast())
        suggest.findViewById<EditText>(R.id.suggest_ed_mail).setText("user@mail.example")
        suggest.tap(R.id.suggest_tv_submit)
        // A valid submit shows the success toast, closes the screen and stores both fields among
        // the server's feedback records.
        Device.toast("提交成功")
        assertTrue(suggest.isFinishing)
        assertTrue(Device.server.feedback().any { it["problemDescription"].asString == "导出的视频没有声音" && it["contactEmail"].asString == "user@mail.example" })
    }

    @Test
    fun settingsChecksUpdatesAndClearsTheCache() {
        val set = open(SetAty::class.java)
        // Confirming the update dialog downloads the package and then starts an intent typed as an
        // Android package archive.
        set.tap(R.id.set_rel_check)
        Device.run(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
        Device.toast("下载完成")
        assertEquals("application/vnd.android.package-archive", started().type)

        // Writing 4096 bytes under cache/thumbs gives the clear something to remove. Afterwards
        // the size label reads 0B.
        set.cacheDir.resolve("thumbs").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(4096))
        set.tap(R.id.set_rel_clear)
        assertEquals("0B", set.text(R.id.set_tv_size))
    }

    @Test
    fun logoutAndDestroyNeedALoginAndAConfirmation() {
        val set = open(SetAty::class.java)
        set.tap(R.id.set_rel_logut)
        // While logged out, both logout and account deletion stop at the not-logged-in toast.
        assertEquals("您未登录", ShadowToast.getTextOfLatestToast())
        set.tap(R.id.set_rel_unregist)
        assertEquals("您未登录", ShadowToast.getTextOfLatestToast())

        Device.signIn("13700000203")
        // The token is kept from before logout so the server can be asked about it afterwards.
        val token = CacheUtil.getSsoToken()
        set.tap(R.id.set_rel_logut)
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
        Device.run(1500)
        assertTrue(set.isFinishing)
        assertFalse(CacheUtil.isLogin())
        // After a confirmed logout the screen finishes and the cache is logged out. The server
        // answers 401 for the old token, so the session ended on the server as well.
        assertEquals(401, Device.post("/app/sso/loginCheck", "app_sso_token" to token).getInt("code"))

        Device.signIn("13700000203")
        // The first settings screen has finished, so signing in again is followed by opening a new
        // one for the deletion.
        val again = open(SetAty::class.java)
        again.tap(R.id.set_rel_unregist)
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
        Device.run(1500)
        assertTrue(again.isFinishing)
        assertFalse(CacheUtil.isLogin())
        // A login with the lowercase hex MD5 of secret now reports that the user does not exist,
        // showing the account was removed.
        val md5 = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("secret").lowercase()
        assertEquals("用户不存在，请先注册", Device.post("/app/sso/login", "phonenumber" to "13700000203", "password" to md5).getString("msg"))
    }
}
