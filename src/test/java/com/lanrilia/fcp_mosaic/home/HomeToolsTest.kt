/*
 * Robolectric tests that walk the home screen's tools as a signed-in user: word checking, video
 * transcription, share-link extraction and download, the more-platforms picture and the tutorial
 * banner. Most tools are reached from MainActivity through fromHome, and the tests assert toasts,
 * started activities, view text and clipboard contents. Some tests switch membership on midway, so
 * the same tap first leads to OpenMemberAty and then runs the tool.
 */
package com.lanrilia.fcp_mosaic.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.home.activity.EasyTeachAty
import com.lanrilia.fcp_mosaic.home.activity.TextPickUpAty
import com.lanrilia.fcp_mosaic.home.activity.WordsCheckAty
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.tap
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import com.lanrilia.fcp_mosaic.mine.activity.OpenMemberAty
import com.lanrilia.fcp_mosaic.video.activity.MorePlatAty
import com.lanrilia.fcp_mosaic.video.activity.ShortVideoPickUpAty
import com.lanrilia.fcp_mosaic.video.activity.VideoResultAty
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDownDialog
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Fixed 360x740 dp qualifiers make layouts measure against one known screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeToolsTest : OnDevice() {
    /**
     * Shadow of the application, used to read which activity was started next.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text

    /** A logged-in user taps [card] on Home, with paying on as the server says. */
    private fun fromHome(phone: String, card: Int): Activity {
        Device.signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.run(1000)
        main.tap(card)
        // Returns whatever activity Device.follow yields after the tap; callers cast it to the
        // screen they expect.
        return Device.follow(main)
    }

    @Test
    fun wordCheckHighlightsReplacesWithPinyinAndCopies() {
        // Checking with empty input must toast a prompt first.
        val words = fromHome("13700000401", R.id.home_ln_wordcheck) as WordsCheckAty
        words.tap(R.id.words_tv_check)
        assertEquals("请输入要检测的文本", ShadowToast.getTextOfLatestToast())
        words.findViewById<EditText>(R.id.words_check_ed_original).setText("本店最好的面霜，包治百病")
        words.tap(R.id.words_tv_check)
        // A non-member who taps check is sent to OpenMemberAty instead of seeing results.
        assertEquals(OpenMemberAty::class.java.name, app.nextStartedActivity.component!!.className)

        CacheUtil.setIsMember(true) // as if a payment had gone through: only a test may do this
        words.tap(R.id.words_tv_check)
        Device.toast("检测完成，请点击查看详细结果")
        // The sample text holds two flagged phrases, so the count shown is "2".
        assertEquals("2", words.text(R.id.words_tv_text_checknum).toString())
        words.tap(R.id.words_tv_look)
        val highlighted = words.text(R.id.words_check_ed_after) as Spanned
        // Collects the text under each ForegroundColorSpan; the list must equal the two flagged
        // phrases in this order.
        val marked = highlighted.getSpans(0, highlighted.length, ForegroundColorSpan::class.java)
            .map { highlighted.subSequence(highlighted.getSpanStart(it), highlighted.getSpanEnd(it)).toString() }
        assertEquals(listOf("最好", "包治百病"), marked)

        words.tap(R.id.words_tv_change)
        // Replacement swaps each flagged phrase for its pinyin; lowercase makes the comparison
        // ignore letter case.
        assertEquals("本店zuihao的面霜，baozhibaibing", words.text(R.id.words_check_ed_after).toString().lowercase())
        words.tap(R.id.words_tv_copy)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clip = (words.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard must hold exactly the processed text shown in the result field.
        assertEquals(words.text(R.id.words_check_ed_after).toString(), clip.getItemAt(0).text.toString())
        words.tap(R.id.words_tv_clear)
        assertEquals("", words.text(R.id.words_check_ed_original).toString())
    }

    @Test
    fun eachCheckShowsItsOwnTextAndCount() {
        val words = fromHome("13700000402", R.id.home_ln_wordcheck) as WordsCheckAty
        CacheUtil.setIsMember(true) // as if a payment had gone through: only a test may do this
        val original = words.findViewById<EditText>(R.id.words_check_ed_original)
        // The characters < and & must come back as typed, so the shown text is the input verbatim
        // and not escaped.
        original.setText("价格<100元 & 最好")
        words.tap(R.id.words_tv_check)
        Device.toast("检测完成，请点击查看详细结果")
        words.tap(R.id.words_tv_look)
        assertEquals("价格<100元 & 最好", words.text(R.id.words_check_ed_after).toString())
        original.setText("包邮")
        words.tap(R.id.words_tv_check)
        Device.toast("检测完成，请点击查看详细结果")
        // A second check on text with nothing flagged must reset the count to 0, not keep the
        // earlier result.
        assertEquals("0", words.text(R.id.words_tv_text_checknum).toString())
    }

    @Test
    fun speechToTextUploadsTheChosenVideo() {
        val pick = fromHome("13700000402", R.id.home_ln_taketext) as TextPickUpAty
        pick.tap(R.id.text_tv_upload)
        // Upload before picking must be refused with a toast.
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast())
        val video = Device.video("speech.mp4")
        pick.tap(R.id.text_tv_pick)
        val list = Device.follow(pick)
        // The video list must be opened with videoType "9".
        assertEquals("9", list.intent.getStringExtra("videoType"))
        // Clicking the first item sets the list's result; receiveResult then delivers that code
        // and intent to the picker.
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(pick).receiveResult(shadowOf(pick).nextStartedActivityForResult.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        pick.tap(R.id.text_tv_upload)
        // Checks up to 50 times, calling Device.run(100) between checks, until the result area
        // becomes visible.
        repeat(50) { if (pick.findViewById<View>(R.id.pick_ln_result).visibility != View.VISIBLE) Device.run(100) }
        val result = pick.text(R.id.text_tv_success).toString()
        // The result must name the file, give its size in bytes and a 4.0 second duration; on
        // failure the assertion message is the result text.
        assertTrue(result, result.contains("speech.mp4") && result.contains("${video.length()} 字节") && result.contains("4.0 秒"))
        pick.tap(R.id.text_tv_copy)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSharedLinkIsExtractedDownloadedAndShown() {
        val served = File("target/appserver/share-demo.mp4")
        // Generates a two-second 160x120, 25 fps test video with ffmpeg at served, whose bytes the
        // downloaded file must match later.
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-t", "2", "-pix_fmt", "yuv420p", served.path)
            .start().waitFor()
        // Share text with the link embedded among other words, which the screen must reduce to
        // just the URL.
        val share = "3.8 复制打开抖音，看看【测试的作品】 ${Device.server.baseUrl()}/files/share-demo.mp4 Abc:/"
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", share))

        val short = fromHome("13700000403", R.id.home_ln_shortVideoDelwater) as ShortVideoPickUpAty
        Device.run(1200) // the screen reads the clipboard a second after it shows
        // Confirms the clipboard dialog, which must fill the link field with only the URL.
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_confirm).performClick()
        assertEquals("${Device.server.baseUrl()}/files/share-demo.mp4", short.text(R.id.videopick_ed_link).toString())
        short.tap(R.id.videopick_tv_pick)
        // Still a non-member here, so extraction is redirected to OpenMemberAty.
        assertEquals(OpenMemberAty::class.java.name, app.nextStartedActivity.component!!.className)

        CacheUtil.setIsMember(true) // as if a payment had gone through: only a test may do this
        // The full share text is entered this time, so extraction itself must find the URL.
        short.findViewById<EditText>(R.id.videopick_ed_link).setText(share)
        short.tap(R.id.videopick_tv_pick)
        val result = Device.follow(short) as VideoResultAty
        // The downloaded file must equal the generated video byte for byte.
        assertTrue(File(result.path).readBytes().contentEquals(served.readBytes()))
        assertEquals("提取完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLinkScreenLeftWithinASecondAsksNothing() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "${Device.server.baseUrl()}/files/a.mp4"))
        // The screen is created and destroyed at once, before its one-second clipboard read.
        Robolectric.buildActivity(ShortVideoPickUpAty::class.java).setup().pause().stop().destroy()
        Device.run(1500)
        // After Device.run(1500), no dialog may have been shown.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theDownloadProgressCanBeClosed() {
        val short = Robolectric.buildActivity(ShortVideoPickUpAty::class.java).setup().get()
        val progress = ProgressDownDialog(short).apply { show() }
        progress.findViewById<View>(R.id.progress_tv_cancle).performClick()
        assertFalse(progress.isShowing)
    }

    @Test
    fun morePlatformsShowsTheServersPicture() {
        val short = fromHome("13700000404", R.id.home_ln_shortVideoDelwater)
        short.tap(R.id.videopick_iv_more)
        val more = Device.follow(short) as MorePlatAty
        Device.run(500)
        // The config value loaded by the view model must be the server's picture URL.
        assertEquals("${Device.server.baseUrl()}/files/more_platforms.png", more.mViewModel.keyData.value!!.configValue)
    }

    @Test
    fun theBannerOpensTheTutorial() {
        // Built without fromHome, so no sign-in happens before the banner tap.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tap(R.id.home_banner)
        val teach = Device.follow(main)
        assertTrue(teach is EasyTeachAty)
        // The top bar title shows which tutorial opened.
        assertEquals("提取视频教程", teach.findViewById<QMUITopBarLayout>(R.id.topbar).titleView!!.text.toString())
    }
}
