/*
 * Screen for picking a cover picture for a video and prepending it to that video. initData reads
 * the video's size and duration, plays it fitted to its parent, and runs FFmpeg to write one JPEG
 * per second into an images folder. MyRxFFmpegSubscriber then lists those frames in a centered
 * horizontal strip, where the selected item sets chosePath; a gallery pick is inserted at the
 * front instead. Confirming scales the picture to the video size and runs a second FFmpeg command
 * that puts it before the clip, then opens the result screen. Both commands share progressDialog,
 * which initView must create before initData uses it.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyVideoCoverBinding
import com.lanrilia.fcp_mosaic.video.adapter.VideoHandleImageAdapter
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel
import com.lanrilia.fcp_mosaic.video.widget.MyLayoutManager

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date

/**
 * The generated syringe fills mVideoPath from the extras of this route.
 */
@Route(path = "/video/activity/VideoCoverAty")
class VideoCoverAty : BaseViewBindActivity<VideoViewModel, AtyVideoCoverBinding>(),
    View.OnClickListener {

    /**
     * Kept as a plain field so the syringe can assign it directly; while it is empty, initData
     * does nothing.
     */
    @JvmField
    var mVideoPath = ""

    /**
     * Strip contents in adapter order: extracted frames appended in frame order, picked pictures
     * inserted at index 0. Positions reported by the layout manager index into this list.
     */
    val imageList = ArrayList<String>()
    /**
     * Stays null until a frame is selected or a picture picked; confirm refuses to run while it is
     * null.
     */
    private var chosePath: String? = null
    var videoHigh = 0
    var videoWidth = 0
    /**
     * Divisor for FFmpeg progress in onProgress.
     */
    var duration: Long = 0
    lateinit var progressDialog: ProgressDialog
    private val videoCoverImageAdapter: VideoHandleImageAdapter by lazy {
        VideoHandleImageAdapter(R.layout.item_image_time)
    }

    override fun getViewBinding() = AtyVideoCoverBinding.inflate(layoutInflater)

    override fun initTopBar() {
        var spannableString =
            SpannableString("拖动当前帧作为封面，或“从相册选择”")
        try {
            // The span runs from this index through the length of the quoted phrase, so only that
            // phrase is clickable.
            val indexOf = spannableString.indexOf("“从相册选择”")
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A79FF")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer();
                    ds.bgColor = Color.TRANSPARENT//设置是否有底色
                }

                override fun onClick(widget: View) {
                    choseImage()
                    if (widget is TextView) {
                        widget.setHintTextColor(Color.TRANSPARENT)
                    }
                }
            }, indexOf, indexOf + "“从相册选择”".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        /// 必须，否则无法响应点击事件
        get_vbinding().coverTvChose.movementMethod = LinkMovementMethod.getInstance()
        get_vbinding().coverTvChose.text = spannableString
    }

    override fun initClick() {
        get_vbinding().topTvRight.setOnClickListener(this)
        get_vbinding().topIvBack.setOnClickListener(this)
    }

    fun choseImage() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 99 is the only one onActivityResult handles.
        startActivityForResult(intent, 99);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && data != null) {
            var uri: Uri? = data.data
            if (uri != null) {
                // A path that can't be resolved is kept as an empty string; decodeFile then
                // returns null, and confirm asks for a cover again.
                var path = getAbsoluteImagePath(uri) ?: ""
                chosePath = path
                // Inserting at the front shifts every extracted frame one position later in the
                // strip.
                imageList.add(0, path)
                videoCoverImageAdapter.setList(imageList)
            }
        }

    }

    protected fun getAbsoluteImagePath(uri: Uri): String? {
        var proj: Array<String> =
            arrayOf<String>(MediaStore.Images.Media.DATA)
        // Reads the DATA column of the first row for the content Uri, which gives the picture's
        // file path.
        var cursor = managedQuery(uri, proj, null, null, null);
        var column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cancelling the dialog stops the FFmpeg command that is running.
        progressDialog = ProgressDialog(this)
        progressDialog.setCancle(object : ProgressDialog.Cancle {
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }
        })
        initRecyCleView()
    }

    override fun initData() {
        if (mVideoPath.isNotEmpty()) {
            // The width and height drive the player layout, the picture scaling in zoomImg and the
            // -s size of the merged output.
            videoWidth = AudioVideoUtils.getVideoWidth(mVideoPath)
            videoHigh = AudioVideoUtils.getVideoHeight(mVideoPath)
            duration = AudioVideoUtils.getDuration(mVideoPath)
            var uri = Uri.parse(mVideoPath)
            get_vbinding().coverVideo.setVideoPath(uri)
            // Layout and playback wait until the player is prepared, since the parent must be
            // sized before getVidewSize reads it.
            get_vbinding().coverVideo.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    getVidewSize()
                }
            })
            // Frame extraction starts at once, without waiting for the player.
            getVideoToImage()
        }
    }

    private fun getVidewSize() {
        val width = get_vbinding().coverParent.width
        val height = get_vbinding().coverParent.height
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // aspect ratio of the video
        val rate: Float = videoWidth / videoHigh.toFloat()
        // For a 1920x1080 video in a 1080x1920 parent, rate 1.78 exceeds 0.56, so the width is
        // 1080 and the height is 1080/1.78 = 607.
        val widthIsMax: Boolean = rate > width / height.toFloat()

        if (widthIsMax) {
            params.width = width
            params.height = (width.toFloat() / rate).toInt()
        } else {
            params.width = (rate * height.toFloat()).toInt()
            params.height = height
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        get_vbinding().coverVideo.layoutParams = params
        get_vbinding().coverVideo.setLooping(true)
        get_vbinding().coverVideo.start()
    }

    fun initRecyCleView() {
        // Half-screen padding on both sides lets even the first and last thumbnails scroll to the
        // horizontal center.
        get_vbinding().coverRecyclerView.setPadding(
            ScreenUtils.getScreenWidth() / 2,
            0,
            ScreenUtils.getScreenWidth() / 2,
            0
        );
        val manager = MyLayoutManager(this)
        manager.setSelectedListener(object : MyLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(layoutPosition: Int) {
                // Each position counts as one second; position 0 shows 00:01 and position 44 shows
                // 00:45.
                chosePath = imageList.get(layoutPosition)
                get_vbinding().coverTvCurrtime.text =
                    (TimeUtils.millis2String(
                        ((layoutPosition + 1) * 1000).toLong(),
                        "mm:ss"
                    ))
            }
        })
        get_vbinding().coverRecyclerView.layoutManager = manager
        get_vbinding().coverRecyclerView.adapter = videoCoverImageAdapter
    }

    override fun onClick(v: View?) {
        if (v == get_vbinding().topIvBack) {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        } else if (v == get_vbinding().topTvRight) {
            if (chosePath == null) {
                showMessage("请选择封面")
            } else {
                // The name is stamped only to the minute, so two merges in the same minute write
                // the same file, and -y overwrites it.
                var path = getExternalFilesDir(null)?.path + File.separator +
                        TimeUtils.date2String(Date(), "MM月dd日HH:mm") + "封面.mp4"
                // A chosen picture that can't be read counts as none.
                var bitmap: Bitmap = BitmapFactory.decodeFile(chosePath) ?: return showMessage("请选择封面")

                // Input 0 is the picture looped at 1 fps for 2 s, input 1 is the video and input 2
                // is 2 s of silent stereo audio at 44.1 kHz. The video streams are joined picture
                // first, and the audio streams silence first, so the cover shows for 2 s before
                // the clip. The output is 15 fps H.264/AAC at 1 Mbit/s and at the video's size.
                var cmd =
                    arrayOf("ffmpeg", "-y", "-loop", "1", "-framerate", "1", "-t", "2", "-i", zoomImg(bitmap),
                            "-i", mVideoPath,
                            "-f", "lavfi", "-t", "2.0", "-i", "anullsrc=channel_layout=stereo:sample_rate=44100",
                            "-filter_complex", "[0:v]scale=iw:ih[outv0];" +
                            "[1:v]scale=iw:ih[outv1];" +
                            "[outv0][outv1]concat=n=2:v=1:a=0:unsafe=1[outv];" +
                            "[2:a][1:a]concat=n=2:v=0:a=1[outa]",
                            "-map", "[outv]", "-map", "[outa]",
                            "-r", "15", "-b", "1M", "-f", "mp4", "-vcodec", "libx264", "-c:a", "aac", "-pix_fmt", "yuv420p", "-s", "${videoWidth}x${videoHigh}",
                            "-preset", "superfast", path)

                // Each path is one argument, so paths may contain spaces.
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmd)
                    .subscribe(MyRxFFmpegSubscriber(path, true))

                // With jump true, progress updates use the setProgress overload without text.
                progressDialog.show()

            }
        }
    }

    //图片路径需要png  拼接后需要加mp4结尾
    fun zoomImg(bm: Bitmap): String {
        // The PNG name follows the same minute stamp as the merged output.
        val path = getExternalFilesDir(null)?.path + File.separator +
                TimeUtils.date2String(Date(), "MM月dd日HH:mm") + "封面.png"
        var width: Int = bm.getWidth()
        var height: Int = bm.getHeight()
        // Each axis is scaled on its own, so the picture fills the video size exactly even if its
        // aspect ratio changes; a 1080x1920 photo for a 1920x1080 video gets 1.78 and 0.56 and
        // becomes 1920x1080.
        var scaleW: Float = videoWidth.toFloat() / width
        var scaleH: Float = videoHigh.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleW, scaleH)
        // 得到新的图片
        val newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        // A failed write is only logged, and the path is still returned, so FFmpeg then meets a
        // missing input and onError runs.
        try {
            FileOutputStream(path).use { outStullsm ->
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStullsm)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Only the scaled copy is recycled, after its PNG has been written.
        newBitmap.recycle()
        return path
    }

    /*将视频转换成图片**/
    fun getVideoToImage() {
        //判断是否存在文件夹 并删除文件夹中的图片
        val externalFilesDir = getExternalFilesDir(null)
        // The folder is emptied first so frames from an earlier video don't mix into the listing
        // in onFinish.
        var path = File(externalFilesDir, "images")
        if (!path.exists()) {
            path.mkdir()
        } else {
            val listFiles = path.listFiles()
            for (listFile in listFiles) {
                listFile.delete()
            }
        }

        //每一秒去获取图片
        val targetPath: String = path.absolutePath
        // -r 1 writes one frame per second, numbered into the %3d pattern.
        var cmd =
            arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-r", "1", "-f", "image2", "-preset", "superfast", targetPath + "/%3d.jpg")
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd)
            .subscribe(MyRxFFmpegSubscriber(targetPath, false))

        progressDialog.show()
        progressDialog.setProgress("正在生成图片请勿取消", 0)
    }

    /**
     * jump false marks frame extraction, and targetPath is then the frame folder; otherwise it
     * marks the cover merge, and targetPath is the output file.
     */
    inner class MyRxFFmpegSubscriber(var targetPath: String, var jump: Boolean? = true) :
        RxFFmpegSubscriber() {
        override fun onFinish() {
            MyLogUtil.d("AAAAAAA", "onFinish")
            progressDialog.dismiss()
            if (jump == false) {
                // jump == false marks frame extraction. Each frame stands for one second, so 45
                // frames show a total of 00:45.
                // Listed in frame order: the names are the frame numbers, padded to one width.
                val mFiles = File(targetPath).listFiles()!!.sortedBy { it.name }
                for (mFile in mFiles) {
                    imageList.add(mFile.absolutePath)
                }
                videoCoverImageAdapter.setList(imageList)
                // The total time is one second per frame, so 45 frames show 00:45.
                get_vbinding().coverTvAlltime.text = (TimeUtils.millis2String(
                    (mFiles.size * 1000).toLong(),
                    "mm:ss"))
            } else {
                // The merged file's path goes to the result screen, and this screen closes.
                ARouter.getInstance()
                    .build("/video/activity/VideoResultAty")
                    .withString("path", targetPath)
                    .navigation()
                finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // Progress is progressTime divided by duration, shown as a percent; 15000 of 60000
            // gives 0.25, so 25.
            var di = BigDecimalUtils.div(progressTime.toString(), duration.toString())
            if (jump == false) {
                progressDialog.setProgress("正在生成图片请勿取消", (di.toDouble() * 100).toInt())
            } else {
                progressDialog.setProgress((di.toDouble() * 100).toInt())
            }
        }

        /**
         * After a cancel, only the dialog closes: no frames are listed and nothing navigates.
         */
        override fun onCancel() {
            progressDialog.dismiss()
        }

        /**
         * Either command failing closes the dialog and reports failure; the strip and the screen
         * stay as they were.
         */
        override fun onError(message: String) {
            progressDialog.dismiss()
            showMessage("处理失败")
        }
    }
}
