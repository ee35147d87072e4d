/*
 * Tests the welcome screen's consent flow on a device that OnDevice boots before each test. Each
 * test builds WelcomeAty with setup() and reads the dialog it shows through ShadowDialog. It then
 * clicks views by id and checks three things: the consent flag in APPCache, whether the welcome
 * screen is finishing, and which activity Device.follow finds it started.
 */
package com.lanrilia.fcp_mosaic.home

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrilia.base.cache.APPCache
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.home.activity.WelcomeAty
import com.lanrilia.fcp_mosaic.home.dialog.AgreeDialog
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeAtyTest : OnDevice() {
    @Test
    fun agreeingShowsTheSplashAdThenMain() {
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already up when the next line asks for the latest dialog.
        val welcome = Robolectric.buildActivity(WelcomeAty::class.java).setup().get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent is AgreeDialog)
        // The agreement must be stored during the click itself, because the assertion below runs
        // before any looper time passes.
        consent.findViewById<View>(R.id.dialog_agree_tv_go).performClick()
        assertEquals(true, APPCache.isAgree())

        Device.run(1000) // the server's control info turns ads and paying on
        // One child in the splash container means the splash ad view was attached once control
        // info arrived.
        assertEquals(1, welcome.findViewById<FrameLayout>(R.id.splash_container).childCount)
        assertTrue(CacheUtil.getIsPay())
        // follow polls for up to its default 10 seconds until WelcomeAty starts another screen,
        // then builds that screen.
        assertTrue(Device.follow(welcome) is MainActivity)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun decliningTwiceThenExitFinishes() {
        val welcome = Robolectric.buildActivity(WelcomeAty::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_agree_cancel).performClick()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(com.lanrilia.base.R.id.dialog_tv_title)
        assertEquals("您需要同意本隐私政策才能继续使用~~~~~~", title.text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        // One cancel on the follow-up prompt keeps the screen open. Only the cancel on the prompt
        // that follows it finishes WelcomeAty.
        assertFalse(welcome.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        assertTrue(welcome.isFinishing)
        assertEquals(false, APPCache.isAgree())
    }

    @Test
    fun anEarlierConsentSkipsTheDialog() {
        APPCache.setAgree(true)
        val welcome = Robolectric.buildActivity(WelcomeAty::class.java).setup().get()
        // Null means no dialog of any kind was shown during this test's run.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(Device.follow(welcome) is MainActivity)
    }
}
