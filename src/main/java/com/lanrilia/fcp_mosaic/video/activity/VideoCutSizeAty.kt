/*
 * Plays a video scaled to fit its container, lets the user place a crop box over it, and uses
 * ffmpeg to write a cropped, silent copy. The path is filled by ARouter injection. initData reads
 * the file's pixel size and duration and loads the player. When the player is prepared,
 * getVidewSize sizes the player and crop overlay, starts looping playback and starts a timer that
 * drives the seek bar. Confirming converts the crop box into video pixels and runs ffmpeg. A
 * MyRxFFmpegSubscriber updates the shared progressDialog and opens the result screen when the run
 * finishes.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.fcp_mosaic.databinding.AtyVideoCutsizeBinding
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.Timer
import java.util.TimerTask

@Route(path = "/video/activity/VideoCutSizeAty")
class VideoCutSizeAty : BaseViewBindActivity<VideoViewModel, AtyVideoCutsizeBinding>(),
    View.OnClickListener {

    /**
     * Filled from the "mVideoPath" intent extra by VideoCutSizeAty$$ARouter$$Autowired; JvmField
     * exposes it as a plain field for that assignment.
     */
    @JvmField
    @Autowired
    var mVideoPath = ""
    /**
     * Pixel width read from the file in initData. It is used to fit the player and to turn crop
     * fractions into pixels.
     */
    var videoWidth = 0

    /**
     * Pixel height, read and used alongside videoWidth. getVidewSize divides by it.
     */
    var videoHeight = 0

    /**
     * Created in initView. It is shown when a crop starts and dismissed by the subscriber on
     * finish, cancel or error.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Read from the file in initData. It is the denominator for progress percentages in
     * onProgress.
     */
    var duration = 0L

    override fun getViewBinding(): AtyVideoCutsizeBinding {
        return AtyVideoCutsizeBinding.inflate(layoutInflater)
    }

    override fun initClick() {
        _vbinding.topTvRight.setOnClickListener(this)
        _vbinding.topIvBack.setOnClickListener(this)
    }

    fun initSeekBar() {

    }

    override fun initTopBar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        progressDialog = ProgressDialog(this)
        // Cancelling the dialog stops the running ffmpeg command.
        progressDialog.setCancle(object : ProgressDialog.Cancle {
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }

        })

        // The checked state means paused, so checking pauses and unchecking resumes.
        _vbinding.cutsizeIvPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                _vbinding.cutsizeVideo.pause()
            } else {
                _vbinding.cutsizeVideo.start()
            }
        }

        _vbinding.cutsizeVideo.setOnCompletionListener { mp ->

        }

        _vbinding.cutsizeVideo.setOnSeekCompleteListener { mp ->
            mp?.currentPosition
        }
        _vbinding.cutsizeVideo.setOnPlayStateListener { isPlaying ->

        }
    }

    override fun initData() {
        if (mVideoPath.isEmpty())
            return
        val uri: Uri = Uri.parse(mVideoPath)
        //关联播放地址
        _vbinding.cutsizeVideo.setVideoPath(uri)
        // Sizing waits for preparation because it uses the player's duration for the seek bar
        // maximum.
        _vbinding.cutsizeVideo.setOnPreparedListener {
            getVidewSize()
        }
        // These values must be set before the player reports prepared, since getVidewSize reads
        // them.
        videoWidth = AudioVideoUtils.getVideoWidth(mVideoPath)
        videoHeight = AudioVideoUtils.getVideoHeight(mVideoPath)
        duration = AudioVideoUtils.getDuration(mVideoPath)
    }

    /**
     * Fits the video inside the parent while keeping its aspect ratio, centres it, and applies the
     * same size to the player, the frame and the crop view.
     */
    private fun getVidewSize() {
        //父容器宽
        val pWidth = _vbinding.cutsizeParent.width
        //父容器高
        val pHeight = _vbinding.cutsizeParent.height
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        //判断  宽高比  分别与  屏幕  宽高比
        val videoProportion = videoWidth.toFloat() / videoHeight
        val screenProportion = pWidth.toFloat() / pHeight //屏幕的比例
        // Example: parent 1080x1920 (0.5625) and video 1920x1080 (1.778). The video is wider, so
        // the width is 1080 and the height is 1080/1.778, which is 607.
        if (videoProportion > screenProportion) { //视频的宽高比  大于  屏幕的宽高比
            //给播放器宽 高 赋值
            layoutParams.width = pWidth
            layoutParams.height = (pWidth.toFloat() / videoProportion).toInt()
        } else {
            layoutParams.width = (videoProportion * pHeight.toFloat()).toInt()
            layoutParams.height = pHeight
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        _vbinding.cutsizeVideo.layoutParams = layoutParams
        // The frame and the player share one set of params, so the crop overlay covers exactly the
        // shown video area. setParentWH bounds the crop box to that size.
        _vbinding.cutsizeFmVideo.layoutParams = layoutParams
        _vbinding.cutsizeCutview.setParentWH(layoutParams.width,layoutParams.height)
        _vbinding.cutsizeVideo.setLooping(true)
        _vbinding.cutsizeVideo.start()
        // The maximum equals the player duration, so the current position can be used directly as
        // the seek bar progress.
        _vbinding.videoSeekbar.max = _vbinding.cutsizeVideo.duration
        timer = Timer()
        // Copies the playback position every 100 ms starting with no delay. onDestroy cancels it.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                _vbinding.videoSeekbar.progress = _vbinding.cutsizeVideo.currentPosition
            }

        }, 0, 100)
    }

    /**
     * Computes the same fit as a centred Rect with margins, or null when any size is zero or
     * negative. Example: screen 1080x1920 and video 1920x1080 give height 607 and top margin
     * (1920-607)/2 = 656, so the result is Rect(0,656,1080,1263).
     */
    fun viewportSize(
        screenWidth: Int,
        screenHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): Rect? {
        if (screenWidth <= 0 || screenHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return null
        }
        var t_vWidth: Int
        var t_vHeight: Int
        var leftMargin = 0
        var topMargin = 0
        val screenRatio = screenWidth * 1.0f / screenHeight //屏幕的比例
        val videoRatio = videoWidth * 1.0f / videoHeight //视频的比例
        if (screenRatio < videoRatio) {
            //视频的宽大于屏幕的宽，以播放器宽作为基准得出距离上与下的距离；
            t_vWidth = screenWidth
            t_vHeight = (videoHeight * 1.0f / videoWidth * screenWidth).toInt()
            topMargin = (screenHeight - t_vHeight) / 2
        } else {
            //视频的宽小于屏幕的宽，以播放器高作为基准得出距离左与右的距离；
            t_vHeight = screenHeight
            t_vWidth = (videoRatio * screenHeight).toInt()
            leftMargin = (screenWidth - t_vWidth) / 2
        }
        val rect = Rect()
        rect.left = leftMargin
        rect.top = topMargin
        rect.right = rect.left + t_vWidth
        rect.bottom = rect.top + t_vHeight
        return rect
    }

    /**
     * Extracts the frame at one second into a timestamped PNG in the external cache dir. jump is
     * false, so finishing only dismisses the dialog.
     */
    fun getCoverImage() {
        val targetPath =
            "${externalCacheDir}${File.separator}${TimeUtils.date2String(Date(), "yyyyMMddHH:mm")}cover.png"
        val command =
            arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-ss", "00:00:01.000", "-vframes", "1", targetPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(command)
            .subscribe(MyRxFFmpegSubscriber(targetPath, true, false))
    }

    /**
     * When jump is true, onFinish opens the result screen with targetPath and then closes this
     * activity.
     */
    inner class MyRxFFmpegSubscriber(
        var targetPath: String,
        var getCover: Boolean,
        var jump: Boolean
    ) : RxFFmpegSubscriber() {
        override fun onFinish() {
            progressDialog.dismiss()
            if (jump) {
                ARouter.getInstance().build("/video/activity/VideoResultAty")
                    .withString("path", targetPath)
                    .navigation()
                finish()
            }
        }

        /**
         * The progress is the ratio of progressTime to duration, times 100. Example: 5000 over
         * 20000 gives 0.25, which is 25.
         */
        override fun onProgress(progress: Int, progressTime: Long) {
            val div: BigDecimal =
                BigDecimalUtils.div(progressTime.toString(), duration.toString())
            progressDialog.setProgress((div.toDouble() * 100).toInt())
        }

        override fun onCancel() {
            progressDialog.dismiss()
            showMessage("取消了")
        }

        override fun onError(message: String?) {
            progressDialog.dismiss()
            showMessage("处理失败")
        }

    }

    /**
     * Back closes the screen with a slide-out animation. The right-hand button starts the crop.
     */
    override fun onClick(v: View?) {
        if (v === _vbinding.topIvBack) {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        } else if (v === _vbinding.topTvRight) {
             // Corners are divided by the crop view size to get fractions, then multiplied by the
             // video size. Example: view 1000x500 with corners (100,50) and (600,300), on a
             // 1920x1080 video, gives crop=960:540:192:108.
             val leftTopLocation= _vbinding.cutsizeCutview.getLeftTopLocation()
             val rightBottomLocation =_vbinding. cutsizeCutview.getRightBottomLocation()
            //裁剪的x 点位比例
            val w1 = leftTopLocation[0].toFloat() / _vbinding.cutsizeCutview.getScreeWidth()
            //裁剪的y点位比例
            val h1 = leftTopLocation[1].toFloat() / _vbinding.cutsizeCutview.getScreenHeight()
            //裁剪的右下顶点位比例
            val w2 = rightBottomLocation[0].toFloat() / _vbinding.cutsizeCutview.getScreeWidth()
            val h2 = rightBottomLocation[1].toFloat() / _vbinding.cutsizeCutview.getScreenHeight()

            //裁剪后的宽
            val others_w1 = ((w2 - w1) * videoWidth).toInt()
            //裁剪后的高
            val others_h1 = ((h2 - h1) * videoHeight).toInt()
            //裁剪的x原点
            val oxt = (w1 * videoWidth).toInt()
            //裁剪的y原点
            val oyt = (h1 * videoHeight).toInt()

            val targetPath =
                "${getExternalFilesDir(null)?.path}${File.separator}${ TimeUtils.date2String(Date(), "MM月dd日HH:mm")}尺寸裁剪.mp4"

            // crop takes width:height:x:y; -an drops the audio track. Each path is one argument.
            val command =
                arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-an", "-vf", "crop=${others_w1}:${others_h1}:${oxt}:${oyt}", targetPath)
            RxFFmpegInvoke.getInstance().runCommandRxJava(command)
                .subscribe(MyRxFFmpegSubscriber(targetPath, false, true))
            // The progress dialog is shown once the command has been subscribed.
            progressDialog.show()
        }
    }

    /**
     * Stays null if the player never prepared, which the safe call in onDestroy allows for.
     */
    var timer: Timer? = null
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
