/*
 * Walks the app through whole user journeys and records each step instead of checking it. Every
 * walk launches WelcomeAty with a launcher intent, then moves time on with Device.run and
 * Device.follow. Each activity or dialog it reaches goes through show, which prints the visible
 * texts and writes a PNG named after the test and the step. The walks assert nothing themselves. A
 * walk fails only if an expected screen never starts, a view or dialog is missing, or a view
 * holder is not laid out. Native graphics and the fixed 360x740dp xxhdpi qualifier make the saved
 * frames full-size drawings.
 */
package com.lanrilia.fcp_mosaic.host

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrilia.base.cache.APPCache
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.home.activity.WelcomeAty
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The host: plays the device's part for the program (README, "Start"). Robolectric creates the real
 * APP; each walk launches WelcomeAty as the launcher does, taps as a user would, prints the texts of
 * every screen it reaches and writes a PNG of it to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppHost : OnDevice() {
    /**
     * The path is relative to the test run's working directory. mkdirs keeps an existing
     * directory, and later PNGs with the same name overwrite earlier ones.
     */
    private val out = File("target/screens").apply { mkdirs() }

    /**
     * TestName supplies the running test's method name, which prefixes every printed screen header
     * and PNG file name.
     */
    @get:Rule
    val walk = TestName()

    /** First run: consent dialog, agree, splash ad, then Main: update offer, Home and Mine. */
    @Test
    fun agree() {
        val welcome = launch()
        val consent = show("1-consent", ShadowDialog.getLatestDialog())
        consent.findViewById<View>(R.id.dialog_agree_tv_go).performClick()
        // One second of real time lets the control-info request return and the splash ad attach,
        // while the main looper idles in 50 ms slices.
        Device.run(1000)
        show("2-splash", welcome)
        val main = Device.follow(welcome)
        println("== WelcomeAty -> ${main.javaClass.simpleName}")
        show("3-main-home", main)
        // The update offer is optional. Only a latest dialog that exists and still shows is
        // printed, confirmed and dismissed; otherwise the walk goes straight to Mine.
        val update = ShadowDialog.getLatestDialog()
        if (update != null && update.isShowing) {
            show("4-update", update).findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
            Device.run(3000)
            println("== toast: ${ShadowToast.getTextOfLatestToast()}")
            // Dismissing the offer keeps it out of the later Mine capture.
            update.dismiss()
        }
        main.findViewById<View>(R.id.navigation_mine).performClick()
        Device.run(500)
        show("5-main-mine", main)
    }

    /** A new user from Mine: login screen, register, log in, Mine shows the account. */
    @Test
    fun account() {
        // With consent stored before launch, WelcomeAty shows no dialog, so follow can wait
        // directly for Main. The 15 seconds, against the default 10, leave room for the splash.
        APPCache.setAgree(true)
        val main = Device.follow(launch(), 15)
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // While logged out, tapping the name is expected to start the login screen, which follow
        // picks up.
        main.findViewById<View>(R.id.mine_tv_name).performClick()
        val login = show("1-login", Device.follow(main))
        login.findViewById<View>(R.id.login_tv_regist).performClick()
        val regist = Device.follow(login)
        regist.findViewById<EditText>(R.id.regist_ed_username).setText("13912345678")
        regist.findViewById<EditText>(R.id.regist_ed_password).setText("pass1234")
        regist.findViewById<EditText>(R.id.regist_ed_ag_password).setText("pass1234")
        regist.findViewById<CheckBox>(R.id.regist_ck_agree).isChecked = true
        show("2-register", regist).findViewById<View>(R.id.regist_tv_submit).performClick()
        Device.run(1500)
        println("== toast: ${ShadowToast.getTextOfLatestToast()}")
        // The earlier login activity instance is refilled after registration, because registration
        // is expected to return to it.
        login.findViewById<EditText>(R.id.login_ed_username).setText("13912345678")
        login.findViewById<EditText>(R.id.login_ed_password).setText("pass1234")
        login.findViewById<CheckBox>(R.id.login_ck_agree).isChecked = true
        show("3-login-filled", login).findViewById<View>(R.id.login_tv_submit).performClick()
        Device.run(1500)
        println("== LoginActivity finishing: ${login.isFinishing}")
        // A fresh MainActivity is built from the same intent, so Mine reads the stored login state
        // during create and resume instead of relying on the old instance.
        Robolectric.buildActivity(main.javaClass, main.intent).setup().get().let {
            it.findViewById<View>(R.id.navigation_mine).performClick()
            Device.run(1500)
            show("4-mine-logged-in", it)
        }
    }

    /** A video tool from Home: the grid, the list of the device's videos, mute, the result saved to the album. */
    @Test
    fun videoTool() {
        APPCache.setAgree(true)
        // Device.video renders a four-second clip into Movies and inserts a media-store row for
        // it. With the permission granted, the app's video list has exactly this one entry.
        Device.video("holiday.mp4")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val main = Device.follow(launch(), 15)
        // findViewHolderForAdapterPosition returns null for an item not laid out; the !! then
        // fails the walk.
        main.findViewById<RecyclerView>(R.id.home_bottom_recyclerView).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val list = show("1-video-list", Device.follow(main))
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val mute = show("2-mute", Device.follow(list))
        mute.findViewById<View>(R.id.top_tv_right).performClick()
        // follow waits up to 60 seconds here, because the result screen starts only after the mute
        // work on the app's other threads ends.
        val result = show("3-result", Device.follow(mute, 60))
        result.findViewById<View>(R.id.pickup_result_tv_save).performClick()
        Device.run(500)
        println("== toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** First run, declined: decline, still decline, exit. */
    @Test
    fun decline() {
        val welcome = launch()
        show("1-consent", ShadowDialog.getLatestDialog())
            .findViewById<View>(R.id.dialog_agree_cancel).performClick()
        // Each short run lets the click post the next dialog before getLatestDialog reads it.
        Device.run(100)
        show("2-decline", ShadowDialog.getLatestDialog())
            .findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        Device.run(100)
        show("3-still-decline", ShadowDialog.getLatestDialog())
            .findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        Device.run(100)
        println("== WelcomeAty finishing: ${welcome.isFinishing}")
    }

    private fun launch(): Activity {
        // The intent mirrors the launcher's: MAIN action, LAUNCHER category, explicit component.
        // The 300 ms run afterwards lets the first dialog or redirect post.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), WelcomeAty::class.java.name)
        val welcome = Robolectric.buildActivity(WelcomeAty::class.java, intent).setup().get()
        Device.run(300)
        return welcome
    }

    /**
     * The generic parameter returns the caller's own subtype, so walks can keep calling
     * activity-specific members on the result.
     */
    private fun <T : Activity> show(name: String, activity: T): T {
        print(name, activity.window.decorView)
        return activity
    }

    private fun show(name: String, dialog: Dialog): Dialog {
        // A dialog that has no window fails here. A null dialog fails at the call, because the
        // parameter type is non-null.
        print(name, dialog.window!!.decorView)
        return dialog
    }

    private fun print(name: String, root: View) {
        println("== screen ${walk.methodName}-$name")
        texts(root).forEach { println("   $it") }
        // Device.display draws the root into a bitmap of at least 1x1 pixels. PNG is lossless, so
        // the quality argument of 100 has no effect.
        File(out, "${walk.methodName}-$name.png").outputStream().use { Device.display(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Collects texts depth-first in child order. A view that is not shown, or has no visible part
     * on screen, drops out together with its whole subtree. For example, a GONE container adds
     * nothing even when its TextViews hold text. EditText extends TextView, so typed input is
     * listed too, and newlines become spaces to keep one printed line per text.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace("\n", " "))
        else -> emptyList()
    }
}
