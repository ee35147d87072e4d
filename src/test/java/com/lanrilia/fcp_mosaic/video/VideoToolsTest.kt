package com.lanrilia.fcp_mosaic.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import com.lanrilia.fcp_mosaic.video.activity.VideoHandleAty
import com.lanrilia.fcp_mosaic.video.activity.VideoListAty
import com.lanrilia.fcp_mosaic.video.activity.VideoResultAty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class VideoToolsTest {
    @Before
    fun boot() = Device.boot()

    @After
    fun shutdown() = Device.shutdown()

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun probe(file: String, vararg what: String): String =
        ProcessBuilder(listOf("ffprobe", "-v", "error") + what + listOf("-of", "csv=p=0", file)).start().inputStream.bufferedReader().readText().trim()

    /** Home grid -> video list -> the tool for [type], on a video the media store holds. */
    private fun openTool(type: Int, name: String): Activity {
        Device.video(name)
        app.grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.run(500)
        val grid = main.findViewById<RecyclerView>(R.id.home_bottom_recyclerView)
        val position = listOf(6, 5, 4, 8, 2, 0, 1, 3).indexOf(type) // the grid's order of types
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val list = Device.follow(main)
        assertEquals("$type", (list as VideoListAty).videoType)
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        return Device.follow(list)
    }

    /** Taps "next" and follows the tool to the result screen; answers the new file. */
    private fun runTool(tool: Activity): File {
        tool.findViewById<View>(R.id.top_tv_right).performClick()
        val result = Device.follow(tool, 60) as VideoResultAty
        return File(result.path)
    }

    @Test
    fun muteLeavesNoAudioStream() {
        val tool = openTool(0, "mute me.mp4".replace(" ", "_"))
        assertTrue(tool is VideoHandleAty)
        val out = runTool(tool)
        assertEquals("", probe(out.path, "-select_streams", "a", "-show_entries", "stream=index"))
        assertEquals("h264", probe(out.path, "-select_streams", "v", "-show_entries", "stream=codec_name"))
    }

    /** One small grey frame of [file]: the first, or the last with [fromEnd]. */
    private fun frame(file: String, fromEnd: Boolean = false, vf: String = "null"): ByteArray {
        val out = File.createTempFile("frame", ".raw")
        val seek = if (fromEnd) listOf("-sseof", "-0.1") else emptyList()
        ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + seek + listOf("-i", file, "-frames:v", "1", "-vf", "$vf,scale=32:24",
            "-f", "rawvideo", "-pix_fmt", "gray", out.path)).start().waitFor()
        return out.readBytes()
    }

    private fun diff(x: ByteArray, y: ByteArray) = x.indices.sumOf { Math.abs((x[it].toInt() and 0xff) - (y[it].toInt() and 0xff)) }.toDouble() / x.size

    @Test
    fun reverseEndsWithTheFirstFrame() {
        val tool = openTool(1, "reverse.mp4")
        val src = (tool as VideoHandleAty).mVideoPath
        val out = runTool(tool).path
        assertTrue(diff(frame(src), frame(out, fromEnd = true)) < diff(frame(src, fromEnd = true), frame(out, fromEnd = true)))
        assertEquals("aac", probe(out, "-select_streams", "a", "-show_entries", "stream=codec_name"))
    }

    @Test
    fun md5ChangeGivesAnotherDigest() {
        val tool = openTool(2, "md5.mp4")
        val src = File((tool as VideoHandleAty).mVideoPath)
        val out = runTool(tool)
        fun md5(f: File) = MessageDigest.getInstance("MD5").digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        assertNotEquals(md5(src), md5(out))
        assertEquals("watervideo", probe(out.path, "-show_entries", "format_tags=comment"))
    }

    @Test
    fun mirrorFlipsTheFrame() {
        val tool = openTool(3, "mirror.mp4")
        val src = (tool as VideoHandleAty).mVideoPath
        tool.findViewById<RadioButton>(R.id.handle_rb_horizontal).isChecked = true
        val out = runTool(tool).path
        assertTrue(diff(frame(src, vf = "hflip"), frame(out)) < diff(frame(src), frame(out)))
    }

    @Test
    fun cancellingStopsFfmpeg() {
        Device.video("long.mp4", 60)
        val tool = openTool(1, "cancel.mp4")
        (tool as VideoHandleAty).mVideoPath = File(tool.mVideoPath).resolveSibling("long.mp4").path
        tool.findViewById<View>(R.id.top_tv_right).performClick()
        Device.run(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.progress_tv_cancle).performClick()
        Device.run(1500)
        assertEquals("取消了", ShadowToast.getTextOfLatestToast())
        assertFalse(tool.isFinishing)
    }

    @Test
    fun aDeniedStoragePermissionShowsTheMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true)
        Device.run(500)
        main.findViewById<RecyclerView>(R.id.home_bottom_recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        assertEquals("需要获得存储权限才能处理视频", ShadowToast.getTextOfLatestToast())
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aPathWithASpaceIsRefused() {
        Device.video("with space.mp4")
        val list = Robolectric.buildActivity(VideoListAty::class.java, Intent().putExtra("videoType", "0")).setup().get()
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("请去掉文件名称中的空格再重试", ShadowToast.getTextOfLatestToast())
        assertFalse(list.isFinishing)
    }

    @Test
    fun resultIsSavedToTheAlbum() {
        val made = Device.video("source.mp4").copyTo(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "result.mp4"))
        val result = Robolectric.buildActivity(VideoResultAty::class.java, Intent().putExtra("path", made.path)).setup().get()
        Device.run(500)
        result.findViewById<View>(R.id.pickup_result_tv_save).performClick()
        Device.run(500)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStorageDirectory(), "Pictures/Water/Video/result.mp4")
        assertTrue(saved.length() > 0)
        assertFalse(made.exists())
        assertEquals("4.000000", probe(saved.path, "-show_entries", "format=duration"))
    }
}
