/*
 * Drives the main screen under Robolectric. Each test builds MainActivity through its full
 * lifecycle and lets the device helper run briefly. It then checks the bottom navigation, the
 * double-back exit and the update offer that appears after startup.
 */
package com.lanrilia.fcp_mosaic.main

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : OnDevice() {
    /**
     * setup() takes the activity through create, start and resume until it is visible. The
     * Device.run(300) after it gives posted startup work time before any assertion reads the
     * views.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Device.run(300) }

    @Test
    fun bottomNavSwitchesThePager() {
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.main_viewpager)
        // The mine tab maps to pager page 1 and the home tab back to page 0.
        main.findViewById<View>(R.id.navigation_mine).performClick()
        assertEquals(1, pager.currentItem)
        main.findViewById<View>(R.id.navigation_home).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun backTwiceWithinTwoSecondsFinishes() {
        val main = main()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed (it returns true) without finishing and only shows the
        // press-again toast. The second press, with no time advanced between the two, finishes the
        // activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(main.isFinishing)
        assertEquals("再按一次返回键退出应用程序", ShadowToast.getTextOfLatestToast())
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndRefusedUnsigned() {
        val main = main()
        // Another second lets the startup version check show its dialog. Confirming it downloads
        // video.apk. The package check then reports failure, yet the downloaded file stays in
        // external files with a nonzero length.
        Device.run(1000)
        val update = ShadowDialog.getLatestDialog()
        assertTrue(update.isShowing)
        assertEquals("更新提示", update.findViewById<TextView>(com.lanrilia.base.R.id.dialog_tv_title).text.toString())
        update.findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
        Device.toast("安装包校验失败")
        assertTrue(File(main.getExternalFilesDir(null), "video.apk").length() > 0)
    }
}
