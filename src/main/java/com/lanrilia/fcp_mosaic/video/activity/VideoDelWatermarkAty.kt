/*
 * Plays a chosen video, fits it and a draggable selection box inside the parent view at the
 * video's aspect ratio, and removes the area under the box with FFmpeg's delogo filter through
 * RxFFmpeg. initData reads the video's pixel size and duration into fields, which getVidewSize,
 * onClick and the subscriber's onProgress all read later. Sizing waits for the player's prepared
 * callback. On the top-right action, the box corners become fractions of the drag view's size,
 * then video pixel coordinates for the filter. MyRxFFmpegSubscriber drives the progress dialog
 * and, on finish, opens the result screen with the output path.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.databinding.AtyDelwaterBinding
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel
import com.lanrilia.fcp_mosaic.video.widget.DragDelWaterView

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.math.BigDecimal
import java.util.Date

@Route(path = "/video/activity/VideoDelWatermarkAty")
class VideoDelWatermarkAty : BaseViewBindActivity<VideoViewModel, AtyDelwaterBinding>(), View.OnClickListener {
    /**
     * JvmField exposes a plain field that the injector assigns directly; the empty default makes
     * initData skip loading when no path was passed.
     */
    @kotlin.jvm.JvmField
    @Autowired()
    var mVideoPath: String = ""

    /**
     * Created in initView; the subscriber callbacks and onClick use it, so initView must run
     * before any FFmpeg command is started.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Pixel size and duration of the source video, zero until initData reads them.
     */
    var videoWidth = 0
    var videoHeight = 0
    var duration: Long = 0
    override fun getViewBinding() = AtyDelwaterBinding.inflate(layoutInflater)

    override fun initTopBar() {
        _vbinding.topTvRight.setOnClickListener(this)
        _vbinding.topIvBack.setOnClickListener(this)

    }

    override fun initClick() {
        _vbinding.delDragDelWaterView.onClick = object : DragDelWaterView.OnClickListener {
            override fun del(v: View) {
                // Removes the selection box from delParent.
                _vbinding.delParent.removeView(_vbinding.delDragDelWaterView)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        progressDialog = ProgressDialog(this)
        // Cancelling the dialog asks RxFFmpeg to exit the running command.
        progressDialog.setCancle(object : ProgressDialog.Cancle {
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }
        })
    }

    override fun initData() {
        if (mVideoPath.isNotEmpty()) {
            videoWidth = AudioVideoUtils.getVideoWidth(mVideoPath)
            videoHeight = AudioVideoUtils.getVideoHeight(mVideoPath)
            duration = AudioVideoUtils.getDuration(mVideoPath)
            val uri = Uri.parse(mVideoPath)
            _vbinding.delWaterVideo.setVideoPath(uri);
            _vbinding.delWaterVideo.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    // Sizing runs only once the player is prepared, and it also starts looped
                    // playback.
                    getVidewSize()
                }
            })
        }
    }

    private fun getVidewSize() {
        val width = _vbinding.delParent.width
        val height = _vbinding.delParent.height
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Fit-inside sizing: a 1920x1080 video (1.778) in a 1080x1920 parent (0.5625) is wider, so
        // it gets width 1080 and height 1080/1.778 = 607; a 720x1280 video (0.5625) in a 1080x1000
        // parent gets height 1000 and width 562.
        val aspRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val aspCon = width.toFloat() / height.toFloat()
        if (aspRatio > aspCon) {
            params.width = width
            params.height = (width / aspRatio).toInt()
        } else {
            params.width = (aspRatio * height).toInt()
            params.height = height
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The video and its frame share one centered params object, so both occupy the same
        // rectangle, and the drag view receives that fitted size.
        _vbinding.delFmVideo.layoutParams = params
        _vbinding.delDragDelWaterView.setParentWH(params.width, params.height)
        _vbinding.delWaterVideo.layoutParams = params
        _vbinding.delWaterVideo.setLooping(true)
        _vbinding.delWaterVideo.start()
    }

    /*
    * 视频某一帧
    * */
    fun getCoverImage() {
        // The name carries the time only to the minute, so two grabs in the same minute write the
        // same file, which "-y" allows to be overwritten.
        val targetPath = externalCacheDir.toString() + File.separator + TimeUtils.date2String(
            Date(),
            "yyyyMMddHH:mm"
        ) + "cover.png"
        // Seeks to one second and writes a single frame as the image.
        val exeo =
            arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-ss", "00:00:01.000", "-vframes", "1", targetPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(exeo)
            .subscribe(MyRxFFmpegSubscriber(targetPath, true, false))
    }

    override fun onClick(v: View) {
        if (v == _vbinding.topIvBack) {
            finish()
            // Finishes with the slide-out transition instead of the default animation.
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right);
        } else if (v == _vbinding.topTvRight) {
            // When payment gating is on, only members run the removal and everyone else is sent to
            // the membership screen; with gating off, the same removal runs for everyone.
            if (CacheUtil.getIsPay()) {
                if (CacheUtil.isMember()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    val leftTopLocation = _vbinding.delDragDelWaterView.leftTopLocation
                    val rightBottomLocation: IntArray =
                        _vbinding.delDragDelWaterView.getRightBottomLocation()
                    // Box corners as fractions of the drag view's size, scaled to video pixels and
                    // truncated: with corners (100,50) and (300,150) in a 1000x562 view on a
                    // 1920x1080 video, x=192, y=96, w=384 and h=192.
                    val xRatio: Float = leftTopLocation[0].toFloat() / _vbinding.delDragDelWaterView.getScreeWidth().toFloat()
                    val yRatio: Float = leftTopLocation[1].toFloat() / _vbinding.delDragDelWaterView.getScreenHeight().toFloat()
                    val xRatios: Float = rightBottomLocation[0].toFloat() / _vbinding.delDragDelWaterView.getScreeWidth().toFloat()
                    val yRatios: Float = rightBottomLocation[1].toFloat() / _vbinding.delDragDelWaterView.getScreenHeight().toFloat()
                    val waterWidth = ((xRatios - xRatio) * videoWidth).toInt()
                    val waterHeight = ((yRatios - yRatio) * videoHeight).toInt()
                    val x = (xRatio * videoWidth).toInt()
                    val y = (yRatio * videoHeight).toInt()
                    //存放目录
                    val targetPath =
                        getExternalFilesDir(null)?.path + File.separator + TimeUtils.date2String(
                            Date(),
                            "MM月dd日HHmmss"
                        ) + "去水印.mp4"
                    //x:w,y:h可以了解一下
                    val exeo =
                        arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-vf", "delogo=x=$x:y=$y:w=$waterWidth:h=$waterHeight:show=0", targetPath)
                    // show=0 fills the region without drawing its outline; "-y" overwrites an
                    // existing output, and jump=true sends the result to VideoResultAty when done.
                    RxFFmpegInvoke.getInstance().runCommandRxJava(exeo)
                        .subscribe(
                            MyRxFFmpegSubscriber(
                                targetPath,
                                false,
                                true
                            )
                        )
                    // The dialog is shown after subscribing; its cancel button stops the command.
                    progressDialog.show()
                } else {
                    startARouterAct("/mine/activity/OpenMemberAty")
                }
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val leftTopLocation = _vbinding.delDragDelWaterView.leftTopLocation
                val rightBottomLocation: IntArray =
                    _vbinding.delDragDelWaterView.getRightBottomLocation()
                val xRatio: Float = leftTopLocation[0].toFloat() / _vbinding.delDragDelWaterView.getScreeWidth().toFloat()
                val yRatio: Float = leftTopLocation[1].toFloat() / _vbinding.delDragDelWaterView.getScreenHeight().toFloat()
                val xRatios: Float = rightBottomLocation[0].toFloat() / _vbinding.delDragDelWaterView.getScreeWidth().toFloat()
                val yRatios: Float = rightBottomLocation[1].toFloat() / _vbinding.delDragDelWaterView.getScreenHeight().toFloat()
                val waterWidth = ((xRatios - xRatio) * videoWidth).toInt()
                val waterHeight = ((yRatios - yRatio) * videoHeight).toInt()
                val x = (xRatio * videoWidth).toInt()
                val y = (yRatio * videoHeight).toInt()
                //存放目录
                val targetPath =
                    getExternalFilesDir(null)?.path + File.separator + TimeUtils.date2String(
                        Date(),
                        "MM月dd日HHmmss"
                    ) + "去水印.mp4"
                //x:w,y:h可以了解一下
                val exeo =
                    arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-vf", "delogo=x=$x:y=$y:w=$waterWidth:h=$waterHeight:show=0", targetPath)
                RxFFmpegInvoke.getInstance().runCommandRxJava(exeo)
                    .subscribe(
                        MyRxFFmpegSubscriber(
                            targetPath,
                            false,
                            true
                        )
                    )
                progressDialog.show()
            }
        }
    }

    /**
     * targetPath is the FFmpeg output; jump decides whether a finished run opens the result screen
     * and closes this one.
     */
    inner class MyRxFFmpegSubscriber(
        var targetPath: String,
        var getCover: Boolean,
        var jump: Boolean
    ) : RxFFmpegSubscriber() {

        override fun onFinish() {
            progressDialog.dismiss()
            // Clears the keep-screen-on flag that the removal action set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (jump) {
                ARouter.getInstance().build("/video/activity/VideoResultAty")
                    .withString("path", targetPath)
                    .navigation();
                // This activity closes after handing the output path to the result screen.
                finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            val bigDecimalProgressTime: BigDecimal =
                BigDecimalUtils.div(progressTime.toString(), duration.toString())
            // Percent is elapsed time over total duration, truncated: a progressTime of 4500
            // against a duration of 9000 gives 0.5 and shows 50.
            val pf = (bigDecimalProgressTime.toDouble() * 100).toInt()

            progressDialog.setProgress(pf)
        }

        override fun onCancel() {
            progressDialog.dismiss()
            // Dismisses the dialog and tells the user the run was cancelled.
            showMessage("取消了")

        }

        override fun onError(message: String?) {
            progressDialog.dismiss()
            // Dismisses the dialog, stops keeping the screen on and reports the failure; the user
            // stays on this screen to retry.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            showMessage("处理失败")
        }

    }
}
