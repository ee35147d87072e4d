/*
 * Runs each video tool end to end. A video is placed in the media store, and the home grid and the
 * video list lead to the tool. Tapping next is then followed to the result screen, whose file is
 * inspected with ffprobe and ffmpeg started as separate processes. Outputs are judged by probe
 * values or by the mean grey difference between tiny frames, so the checks hold through
 * re-encoding without needing exact pixels. The fixed 360×740 dp xxhdpi screen gives the views
 * real sizes for the drag gestures.
 */
package com.lanrilia.fcp_mosaic.video

import android.graphics.BitmapFactory
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.customview.MySeekBar
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.Device.drag
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.main.activity.MainActivity
import com.lanrilia.fcp_mosaic.mine.activity.OpenMemberAty
import com.lanrilia.fcp_mosaic.video.activity.VideoAddWatermarkAty
import com.lanrilia.fcp_mosaic.video.activity.VideoCoverAty
import com.lanrilia.fcp_mosaic.video.activity.VideoCutSizeAty
import com.lanrilia.fcp_mosaic.video.activity.VideoDelWatermarkAty
import com.lanrilia.fcp_mosaic.video.activity.VideoHandleAty
import com.lanrilia.fcp_mosaic.video.activity.VideoListAty
import com.lanrilia.fcp_mosaic.video.activity.VideoResultAty
import com.lanrilia.fcp_mosaic.video.activity.VideoTimeCutAty
import com.lanrilia.fcp_mosaic.video.widget.DragCutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tools draw their watermarks and covers into real PNGs
class VideoToolsTest : OnDevice() {
    /**
     * The application's shadow, used to grant permissions and to read the activities that were
     * started.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Runs ffprobe quietly with the given selectors and prints bare CSV values, trimmed. When
     * nothing matches, such as a missing audio stream, it returns an empty string.
     */
    private fun probe(file: String, vararg what: String): String =
        ProcessBuilder(listOf("ffprobe", "-v", "error") + what + listOf("-of", "csv=p=0", file)).start().inputStream.bufferedReader().readText().trim()

    /** Home grid -> video list -> the tool for [type], on a video the media store holds. */
    private fun openTool(type: Int, name: String): Activity {
        // READ_MEDIA_VIDEO is granted before the main screen is built, so the grid tap goes
        // straight on to the list.
        Device.video(name)
        app.grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.run(500)
        val grid = main.findViewById<RecyclerView>(R.id.home_bottom_recyclerView)
        // The list gives the type shown at each grid position; for type 8, indexOf returns 3. A
        // type not in the list gives −1, which finds no holder, and the !! then throws.
        val position = listOf(6, 5, 4, 8, 2, 0, 1, 3).indexOf(type) // the grid's order of types
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val list = Device.follow(main)
        // The list screen receives the type as a string.
        assertEquals("$type", (list as VideoListAty).videoType)
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the first video finishes the list and starts the tool, which follow() returns.
        assertTrue(list.isFinishing)
        return Device.follow(list)
    }

    /** Taps "next" and follows the tool to the result screen; answers the new file. */
    private fun runTool(tool: Activity): File {
        tool.findViewById<View>(R.id.top_tv_right).performClick()
        // The tool does its work before the result screen starts; the result screen's path names
        // the output file.
        val result = Device.follow(tool, 60) as VideoResultAty
        return File(result.path)
    }

    @Test
    fun muteLeavesNoAudioStream() {
        val tool = openTool(0, "mute_me.mp4")
        assertTrue(tool is VideoHandleAty)
        val out = runTool(tool)
        // An empty probe means there is no audio stream at all, while the video stream is still
        // h264.
        assertEquals("", probe(out.path, "-select_streams", "a", "-show_entries", "stream=index"))
        assertEquals("h264", probe(out.path, "-select_streams", "v", "-show_entries", "stream=codec_name"))
    }

    /** One small grey frame of [file]: the first, or the last with [fromEnd]. */
    private fun frame(file: String, fromEnd: Boolean = false, vf: String = "null"): ByteArray {
        val out = File.createTempFile("frame", ".raw")
        // -sseof -0.1 seeks to a tenth of a second before the end, so the one decoded frame is
        // among the last.
        val seek = if (fromEnd) listOf("-sseof", "-0.1") else emptyList()
        // The filter chain applies the caller's filter first (null passes frames through), then
        // scales to 32×24 grey, so every frame is 768 bytes.
        ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + seek + listOf("-i", file, "-frames:v", "1", "-vf", "$vf,scale=32:24",
            "-f", "rawvideo", "-pix_fmt", "gray", out.path)).start().waitFor()
        return out.readBytes()
    }

    /**
     * Mean absolute difference of two equal-length grey frames, from 0 to 255. The 0xff mask reads
     * bytes as unsigned: 250 is stored as −6, so without it 10 and 250 would differ by 16 instead
     * of 240.
     */
    private fun diff(x: ByteArray, y: ByteArray) = x.indices.sumOf { Math.abs((x[it].toInt() and 0xff) - (y[it].toInt() and 0xff)) }.toDouble() / x.size

    @Test
    fun reverseEndsWithTheFirstFrame() {
        val tool = openTool(1, "reverse.mp4")
        val src = (tool as VideoHandleAty).mVideoPath
        val out = runTool(tool).path
        // The output's last frame must look more like the source's first frame than the source's
        // last one. The audio must be re-encoded as aac.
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
        // Besides the changed digest, the output's container comment tag reads watervideo.
        assertEquals("watervideo", probe(out.path, "-show_entries", "format_tags=comment"))
    }

    @Test
    fun mirrorFlipsTheFrame() {
        val tool = openTool(3, "mirror.mp4")
        val src = (tool as VideoHandleAty).mVideoPath
        // Choosing the horizontal button before running makes the output nearer an hflip of the
        // source than the source itself.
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
        // Cancelling shows the cancelled toast and leaves the tool open instead of moving on to a
        // result.
        assertEquals("取消了", ShadowToast.getTextOfLatestToast())
        assertFalse(tool.isFinishing)
    }

    @Test
    fun aDeniedStoragePermissionShowsTheMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the rationale flag set, the grid tap shows an explanation dialog. Cancelling it
        // shows the storage message, and nothing is started.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true)
        Device.run(500)
        main.findViewById<RecyclerView>(R.id.home_bottom_recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrilia.base.R.id.dialog_tv_cancle).performClick()
        assertEquals("需要获得存储权限才能处理视频", ShadowToast.getTextOfLatestToast())
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aPathWithASpaceIsRefused() {
        // A file name containing a space is refused in the list with a toast, and the list stays
        // open.
        Device.video("with space.mp4")
        val list = Robolectric.buildActivity(VideoListAty::class.java, Intent().putExtra("videoType", "0")).setup().get()
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("请去掉文件名称中的空格再重试", ShadowToast.getTextOfLatestToast())
        assertFalse(list.isFinishing)
    }

    @Test
    fun theListShowsTheSizeOfAVideoOverTwoGigabytes() {
        Device.video("big.mp4")
        // 3,000,000,000 bytes exceeds Int.MAX_VALUE (2,147,483,647). Divided by 1024 twice it is
        // about 2861.0229, which is shown with two decimals as 2861.02M.
        RuntimeEnvironment.getApplication().contentResolver.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Video.Media.SIZE, 3_000_000_000L) }, "${MediaStore.Video.Media.DISPLAY_NAME}=?", arrayOf("big.mp4"))
        val list = Robolectric.buildActivity(VideoListAty::class.java, Intent().putExtra("videoType", "0")).setup().get()
        val row = list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2861.02M", row.findViewById<TextView>(R.id.video_tv_size).text.toString())
    }

    @Test
    fun resultIsSavedToTheAlbum() {
        // The result file is a copy of the source inside the app's external files directory.
        val made = Device.video("source.mp4").copyTo(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "result.mp4"))
        val result = Robolectric.buildActivity(VideoResultAty::class.java, Intent().putExtra("path", made.path)).setup().get()
        Device.run(500)
        result.findViewById<View>(R.id.pickup_result_tv_save).performClick()
        Device.run(500)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving moves the file to Movies/Water/Video under external storage. The copy is gone
        // afterwards, and the saved file still probes to the full 4 seconds.
        val saved = File(Environment.getExternalStorageDirectory(), "Movies/Water/Video/result.mp4")
        assertTrue(saved.length() > 0)
        assertFalse(made.exists())
        assertEquals("4.000000", probe(saved.path, "-show_entries", "format=duration"))
    }

    /**
     * Container duration in seconds, as a Double.
     */
    private fun seconds(file: String) = probe(file, "-show_entries", "format=duration").toDouble()

    @Test
    fun coverPutsTheChosenFrameFirst() {
        val cover = openTool(4, "cover.mp4") as VideoCoverAty
        Device.run(2000) // frames extracted
        cover.findViewById<View>(R.id.top_tv_right).performClick()
        // Next is refused until a frame has been chosen.
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast())

        val frames = cover.findViewById<RecyclerView>(R.id.cover_recyclerView)
        assertEquals(cover.imageList.size, frames.adapter!!.itemCount)
        // There is one list item per extracted image, and at least four of them.
        assertTrue(cover.imageList.size >= 4)
        // At xxhdpi, 80 dp is 240 px of scroll, enough to move the chosen time off the first
        // second.
        frames.smoothScrollBy(SizeUtils.dp2px(80f), 0)
        Device.run(1500)
        val chosen = cover.findViewById<TextView>(R.id.cover_tv_currtime).text.toString()
        assertNotEquals("00:01", chosen)
        // For 00:03, substringAfter gives 3, which selects the image at index 2.
        val frameFile = cover.imageList[chosen.substringAfter(":").toInt() - 1] // frame n is second n
        val out = runTool(cover).path
        assertEquals(6.0, seconds(out), 0.2) // two seconds of cover, then the video
        // The output must open with the chosen frame: its first frame is nearer that image than
        // the first extracted one.
        assertTrue(diff(frame(frameFile), frame(out)) < diff(frame(cover.imageList[0]), frame(out)))
    }

    @Test
    fun trimKeepsTheChosenRange() {
        val trim = openTool(5, "trim.mp4") as VideoTimeCutAty
        Device.run(1500)
        val bar = trim.findViewById<MySeekBar>(R.id.mySeekBar)
        val w = bar.width.toFloat()
        drag(bar, 1f to 10f, w * 0.3f to 10f) // the start thumb to about 1 s
        drag(bar, w - 1 to 10f, w * 0.8f to 10f) // the end thumb to about 3 s
        // Dragging the start thumb to 30% of the bar puts its time between 0.7 s and 1.3 s.
        assertTrue(trim.startTime in 700..1300)
        val out = runTool(trim).path
        // durationtime is read after both drags, so the output length is checked against the
        // tool's own chosen range, within 0.6 s.
        assertEquals(trim.durationtime / 1000.0, seconds(out), 0.6)
    }

    @Test
    fun sizeCropCutsTheDraggedRegion() {
        val crop = openTool(6, "crop.mp4") as VideoCutSizeAty
        Device.run(1500) // prepared: the cut frame knows the video's displayed size
        val cut = crop.findViewById<DragCutView>(R.id.cutsize_cutview)
        drag(cut, cut.width - 5f to cut.height - 5f, cut.width * 0.5f to cut.height * 0.6f)
        val lt = cut.leftTopLocation
        val rb = cut.rightBottomLocation
        // The corner points are in screen pixels. Their span divided by the displayed size and
        // multiplied by 320×240, the size the test takes for the source, gives the expected crop.
        // For example, a span of half of screeWidth gives 160, and a width of 173 would be
        // expected as 172.
        val w = ((rb[0] - lt[0]).toFloat() / cut.screeWidth * 320).toInt()
        val h = ((rb[1] - lt[1]).toFloat() / cut.screenHeight * 240).toInt()
        val out = runTool(crop).path
        // the encoder's 4:2:0 frames take even sizes: ffmpeg rounds the crop down to them
        assertEquals("${w - w % 2},${h - h % 2}", probe(out, "-select_streams", "v", "-show_entries", "stream=width,height"))
        // The crop must be strictly smaller than 320×240 in both directions.
        assertTrue(w < 320 && h < 240)
    }

    /** Mean grey difference of the source and the output in one quarter of the frame ("0:0" top left). */
    private fun quarterDiff(src: String, out: String, at: String) =
        diff(frame(src, vf = "crop=iw/2:ih/2:$at"), frame(out, vf = "crop=iw/2:ih/2:$at"))

    @Test
    fun textWatermarkGoesWhereItIsDragged() {
        val add = openTool(8, "addtext.mp4") as VideoAddWatermarkAty
        Device.run(500)
        // The dialog's complete button adds one text watermark. After that, the picture button is
        // refused with the one-watermark toast.
        add.findViewById<View>(R.id.add_water_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_ed_text).setText("水印文字")
        dialog.findViewById<View>(R.id.input_iv_complete).performClick()
        add.findViewById<View>(R.id.add_water_pic).performClick()
        assertEquals("一次只能添加一个水印", ShadowToast.getTextOfLatestToast())

        val frame = add.findViewById<ViewGroup>(R.id.add_fm_video)
        // The added text view is the first child of the video frame.
        val text = frame.getChildAt(0)
        Device.run(300)
        // Dragged from its centre to 70% across and down, the text ends up in the bottom-right
        // quarter.
        drag(text, text.width / 2f to text.height / 2f, frame.width * 0.7f to frame.height * 0.7f) // to the bottom right
        val out = runTool(add).path
        // That quarter must differ from the source by more than 5 grey levels beyond the top-left
        // quarter's difference.
        assertTrue(quarterDiff(add.mVideoPath, out, "iw/2:ih/2") > quarterDiff(add.mVideoPath, out, "0:0") + 5)
        // the text is burned in at the share of the frame it covers on screen
        val box = text.findViewById<View>(R.id.ln_text_line)
        val png = add.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.endsWith("文字水印.png") }
        // For example, a 320-wide video and a box spanning 150 of the frame's 600 px give a PNG 80
        // px wide.
        assertEquals((add.videoWidth * (box.right.toFloat() / frame.width - box.left.toFloat() / frame.width)).toInt(), BitmapFactory.decodeFile(png.path).width)
    }

    @Test
    fun textNotAddedOrDeletedIsAskedFor() {
        val add = openTool(8, "notext.mp4") as VideoAddWatermarkAty
        Device.run(500)
        add.findViewById<View>(R.id.add_water_text).performClick()
        // Dismissing the dialog without entering text leaves nothing to burn in, so next asks for
        // text.
        ShadowDialog.getLatestDialog().dismiss() // no text entered
        add.findViewById<View>(R.id.top_tv_right).performClick()
        assertEquals("请添加文字", ShadowToast.getTextOfLatestToast())

        // Resetting the toasts ensures the second check reads a new toast rather than the one
        // already shown.
        ShadowToast.reset()
        add.findViewById<View>(R.id.add_water_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_ed_text).setText("水印文字")
        dialog.findViewById<View>(R.id.input_iv_complete).performClick()
        // Deleting the added text through its del_logo view brings back the same request for text.
        add.findViewById<ViewGroup>(R.id.add_fm_video).getChildAt(0).findViewById<View>(R.id.del_logo).performClick()
        add.findViewById<View>(R.id.top_tv_right).performClick()
        assertEquals("请添加文字", ShadowToast.getTextOfLatestToast())
    }

    private fun pickLogo(add: Activity) {
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/logo.png")
        picture.parentFile!!.mkdirs()
        // ffmpeg's lavfi color source writes a single 120×120 red frame as the PNG.
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=120x120", "-frames:v", "1", picture.path).start().waitFor()
        // The picture is registered in the media store with its file path, so the uri handed back
        // points at a row that holds that path.
        val uri = RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DATA, picture.path); put(MediaStore.Images.Media.DISPLAY_NAME, "logo.png") })
        add.findViewById<View>(R.id.add_water_pic).performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker's result is delivered as RESULT_OK, carrying that uri.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        Device.run(300)
        Device.display(add.window.decorView) // the logo decodes its picture when first drawn
    }

    @Test
    fun aPictureNotPickedOrDeletedIsAskedFor() {
        val add = openTool(8, "nopic.mp4") as VideoAddWatermarkAty
        Device.run(500)
        add.findViewById<View>(R.id.add_water_pic).performClick()
        // A cancelled pick with no data leaves no picture, so next asks for one.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) // the picker cancelled
        add.findViewById<View>(R.id.top_tv_right).performClick()
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        pickLogo(add)
        drag(add.dragImageView!!, 10f to 10f) // a tap on the delete corner
        add.findViewById<View>(R.id.top_tv_right).performClick()
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pictureWatermarkIsPutOnTheVideo() {
        val add = openTool(8, "addpic.mp4") as VideoAddWatermarkAty
        Device.run(500)
        pickLogo(add)
        val logo = add.dragImageView!!
        drag(logo, logo.width / 2f to logo.height / 2f, logo.width / 2f + 600 to logo.height / 2f + 500) // to the bottom right
        val out = runTool(add).path
        assertTrue(quarterDiff(add.mVideoPath, out, "iw/2:ih/2") > quarterDiff(add.mVideoPath, out, "0:0") + 5)
    }

    @Test
    fun removingAWatermarkNeedsAMemberWhenPayingIsOn() {
        Device.signIn("13700000301")
        Device.video("logo.mp4")
        app.grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.run(1000) // the server's control info turns paying on
        // The delete-watermark entry leads through the same video list.
        main.findViewById<View>(R.id.home_ln_delwater).performClick()
        val list = Device.follow(main)
        list.findViewById<RecyclerView>(R.id.video_RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val del = Device.follow(list) as VideoDelWatermarkAty
        del.findViewById<View>(R.id.top_tv_right).performClick()
        // Before the account is a member, next opens the membership screen instead of running the
        // tool.
        assertEquals(OpenMemberAty::class.java.name, app.nextStartedActivity.component!!.className)

        CacheUtil.setIsMember(true) // as if a payment had gone through: only a test may do this
        val box = del.findViewById<View>(R.id.del_DragDelWaterView)
        // The box is moved from its centre by (480, 450) toward the bottom right. The removal
        // should then show mostly in that quarter.
        drag(box, box.width / 2f to box.height / 2f, box.width / 2f + 480 to box.height / 2f + 450) // to the bottom right
        val out = runTool(del).path
        assertTrue(quarterDiff(del.mVideoPath, out, "iw/2:ih/2") > quarterDiff(del.mVideoPath, out, "0:0") + 5)
    }
}
