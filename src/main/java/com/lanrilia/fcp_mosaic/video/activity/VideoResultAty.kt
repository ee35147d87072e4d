/*
 * Plays the video at path, grabs one frame from it with FFmpeg to use as the player's cover, and
 * lets the user save the video to external storage. initData starts playback and the cover job
 * only when path is set, and the subscriber loads the cover once FFmpeg finishes. Saving copies
 * the file off the main thread, deletes the original if the copy returns a Uri, then closes the
 * screen. The shared GSYVideoManager player follows pause, resume and destroy.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.FileUtils
import com.lanrilia.fcp_mosaic.databinding.AtyVideoResultBinding
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.disposables.CompositeDisposable

@Route(path = "/video/activity/VideoResultAty")
class VideoResultAty : BaseViewBindActivity<VideoViewModel, AtyVideoResultBinding>(),
    View.OnClickListener {

    //视频播放地址
    @JvmField
    var path: String = ""

    override fun getViewBinding(): AtyVideoResultBinding {
        return AtyVideoResultBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("预览结果")
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }
    }

    override fun initClick() {
        _vbinding.pickupResultTvSave.setOnClickListener(this)
    }

    override fun initData() {
        // An empty path skips both playback and cover extraction.
        if (path.isNotEmpty()) {
            _vbinding.pickupResultVideo.setUp(path, false, null)
            _vbinding.pickupResultVideo.onPrepared()
            _vbinding.pickupResultVideo.startPlayLogic()
            getCoverImage()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    //获取封面图路径
    fun getCoverImage() {
        // The name has minute precision, so two runs in the same minute share a file, and "-y"
        // lets FFmpeg overwrite it.
        val targetPath =
            this.externalCacheDir.toString() + File.separator + TimeUtils.date2String(
                Date(),
                "yyyyMMddHH:mm"
            ) + "cover.png"
        // Seeks to 1 second and writes a single frame as the image.
        val cmd = arrayOf(
            "ffmpeg", "-y", "-i", path,
            "-ss", "00:00:01.000", "-vframes", "1", targetPath
        )
        val result_cover = RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd)
        // The cover is loaded only in onFinish. Errors and cancels leave the player without a
        // cover, and leaving the screen drops it.
        result_cover.subscribe(MyRxFFmpegSubscriber(targetPath, true, false).also { disposables.add(it) })
    }

    override fun onClick(v: View) {
        if (v == _vbinding.pickupResultTvSave) {
            val file = File(path)
            // The copy runs on the IO dispatcher and the result comes back on Main for the UI
            // calls. A null Uri does nothing, so the file is kept and the screen stays open.
            GlobalScope.launch(Dispatchers.Main) {
                val uri = withContext(Dispatchers.IO) { save(file) }
                if (uri != null) {
                    if (file.exists()) {
                        file.delete()
                    }
                    showMessage("保存成功")
                    finish()
                }
            }
        }
    }

    fun save(file: File): Uri? {
        return FileUtils.copyFileToExternal(this@VideoResultAty, "Water/Video", file)
    }

    /**
     * Only getCover is read, in onFinish, to decide whether to load targetPath as the cover.
     */
    inner class MyRxFFmpegSubscriber(
        var targetPath: String,
        var getCover: Boolean,
        var jump: Boolean,
    ) :
        RxFFmpegSubscriber() {

        override fun onFinish() {
            if (getCover) {
                _vbinding.pickupResultVideo.loadCoverImage(targetPath)
            }
        }

        override fun onCancel() {
        }

        override fun onError(message: String?) {
        }

        override fun onProgress(progress: Int, progressTime: Long) {

        }
    }

    override fun onPause() {
        super.onPause()
        // GSYVideoManager controls playback, so it is paused and resumed with the activity.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Property initializers run at construction, so this exists before initData calls
     * getCoverImage, even though it is declared further down.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        GSYVideoManager.releaseAllVideos()
    }
}
