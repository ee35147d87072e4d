/*
 * Plays the video at mVideoPath and, when the top-right button is pressed, runs one FFmpeg command
 * chosen by videoType: "0" strips audio, "1" reverses, "2" adds a metadata comment, and "3" flips
 * the picture. Each run reports to a MyRxFFmpegSubscriber, which drives the progress dialog. When
 * a run finishes, the subscriber either loads a cover frame or opens the result screen with the
 * output path. For type "2", finishing also starts a background copy of the output with one extra
 * byte appended. initTopBar and initData read mVideoPath and videoType, so both must already hold
 * the intent extras. duration, set in initData, is the scale for FFmpeg progress.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.fcp_mosaic.databinding.AtyVideoHandleBinding
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.Date

@Route(path = "/video/activity/VideoHandleAty")
class VideoHandleAty : BaseViewBindActivity<VideoViewModel, AtyVideoHandleBinding>() ,View.OnClickListener{
    @JvmField
    var mVideoPath:String=""
    /**
     * Any value other than "0" to "3" leaves the title unset and makes the next button do nothing.
     */
    @JvmField
    var videoType:String=""

    override fun getViewBinding():AtyVideoHandleBinding = AtyVideoHandleBinding.inflate(layoutInflater)
    /**
     * Created in initView, and used by onClick and every subscriber callback, so initView must run
     * before any of them.
     */
    lateinit var progressDialog: ProgressDialog
    override fun initTopBar() {
         // Types 0 to 2 show an explanatory tip. Type 3 instead shows the radio group that chooses
         // the flip direction.
         when(videoType){
            "0"-> {
                get_vbinding().handleTvTip.visibility=View.VISIBLE
                get_vbinding().topTvTitle.text="视频去声音"
                get_vbinding().handleTvTip.text ="去除视频背景音乐，得到新的无声视频\n" +
                        "点击右上角下一步开始去除"
            }
            "1"->{
                get_vbinding().handleTvTip.visibility=View.VISIBLE
                get_vbinding().topTvTitle.text="视频倒放"
                get_vbinding().handleTvTip.text ="将视频从片尾开始至片头结束倒放播放\n" +
                        "点击右上角下一步开始倒放"
            }
            "2"->{
                get_vbinding().handleTvTip.visibility=View.VISIBLE
                get_vbinding().topTvTitle.text="修改MD5"
                get_vbinding().handleTvTip.text ="改变视频信息源，减小被平台判定为重复视频的减率\n" +
                        "点击右上角下一步开始解码"
            }
            "3"->{
                get_vbinding().topTvTitle.text="视频镜像"
                get_vbinding().handleRgOperation.visibility=View.VISIBLE
            }
        }
    }

    override fun initClick() {
        get_vbinding().topTvRight.setOnClickListener(this)
        get_vbinding().topIvBack.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        progressDialog =  ProgressDialog(this)
        // Cancelling the dialog stops the FFmpeg command that is currently running.
        progressDialog.setCancle(object :ProgressDialog.Cancle {
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }
        })
        // Mirrors the player's own playback progress onto handleProgress. The position and
        // duration arguments are ignored.
        get_vbinding().handleVideo.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            get_vbinding().handleProgress.progress=progress.toInt()
        }
    }
    /**
     * Video length read in initData and used as the divisor in onProgress. It stays 0 when no path
     * was given.
     */
    var duration: Long =0

    override fun initData() {
        if (mVideoPath.isNotEmpty()){
             // The length is read before playback starts. The cover-frame command then runs
             // alongside playback.
             duration = AudioVideoUtils.getDuration(mVideoPath)
             get_vbinding().handleVideo.setUp(mVideoPath,false,null)
            get_vbinding().handleVideo.onPrepared()
            get_vbinding().handleVideo.startPlayLogic()
            getCoverImage()
        }
    }


    /**
     * Extracts the single frame at the one-second mark into the external cache directory, named
     * from the current time. Its subscriber has getCover true and jump false, so the frame becomes
     * the player's cover and the screen stays open.
     */
    fun getCoverImage(){
        val path=getExternalCacheDir().toString()+File.separator+TimeUtils.date2String(Date(),"yyyyMMdd"+"HH:mm")+"cover.png"
        val s=  arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-ss", "00:00:01.000", "-vframes", "1", path)
        RxFFmpegInvoke.getInstance().runCommandRxJava(s)
            .subscribe(MyRxFFmpegSubscriber(path,getCover = true,jump = false))
    }
    override fun onClick(v: View?) {
        if (v==get_vbinding().topIvBack){
            finish()
            overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right)
        }else if (v==get_vbinding().topTvRight){
             // Every branch writes to the app's external files directory, named from the month,
             // day, hour and minute plus a suffix. Because of -y, a run in the same minute
             // overwrites the earlier file.
             when(videoType){
                 "0"->{//去声音
                     val targetPath=getExternalFilesDir(null)?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"去声音.mp4"
                    // -vcodec copy keeps the video stream without re-encoding, and -an drops every
                    // audio stream.
                    val s=  arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-vcodec", "copy", "-an", targetPath)
                     RxFFmpegInvoke.getInstance().runCommandRxJava(s)
                         .subscribe(MyRxFFmpegSubscriber(targetPath,getCover = false,jump = true))
                     progressDialog.show()
                 }
                 "1"->{//视频倒放
                     val targetPath=getExternalFilesDir(null)?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"倒放.mp4"
                     // reverse and areverse invert video and audio. Both labels are mapped, so an
                     // input without an audio stream ends in onError. superfast favours encoding
                     // speed over file size.
                     val s=  arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-filter_complex", "[0:v]reverse[v];[0:a]areverse[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", targetPath)
                     RxFFmpegInvoke.getInstance().runCommandRxJava(s)
                         .subscribe(MyRxFFmpegSubscriber(targetPath,getCover = false,jump = true))
                     progressDialog.show()
                 }
                 "2"->{//修改MD5
                     MyLogUtil.d("AAAAAAAA",FileUtils.getFileMD5ToString(File(mVideoPath)))
                     val targetPath=getExternalFilesDir(null)?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"修改.mp4"
                     // Only a comment tag is added. onFinish then makes a further copy of this
                     // output.
                     val s=  arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-metadata", "comment=watervideo", targetPath)
                     RxFFmpegInvoke.getInstance().runCommandRxJava(s)
                         .subscribe(MyRxFFmpegSubscriber(targetPath,getCover = false,jump = true))
                     progressDialog.show()
                 }
                 "3"->{//视频镜像
                     val targetPath=getExternalFilesDir(null)?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"镜像.mp4"
                     // Horizontal is the default. Vertical is tested last, so it wins if it is
                     // checked.
                     var oper="hflip"//hflip   vflip
                     if (get_vbinding().handleRbHorizontal.isChecked)oper="hflip"
                     if (get_vbinding().handleRbVetical.isChecked)oper="vflip"
                     val s=  arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-vf", oper, targetPath)
                     RxFFmpegInvoke.getInstance().runCommandRxJava(s)
                         .subscribe(MyRxFFmpegSubscriber(targetPath,getCover = false,jump = true))
                     progressDialog.show()
                 }
             }

        }
    }


    /**
     * One instance is created per FFmpeg run. targetPath is that run's output, getCover marks the
     * cover-frame run, and jump decides whether finishing opens the result screen and closes this
     * one.
     */
    inner class MyRxFFmpegSubscriber(var targetPath: String,var getCover:Boolean,var jump:Boolean) : RxFFmpegSubscriber() {
        override fun onFinish() {
            progressDialog.dismiss()
            if (getCover){//获取缩略图
                get_vbinding().handleVideo.loadCoverImage(targetPath)
            }else{
                // For type 2, the FFmpeg output is copied on a new thread to a second file with a
                // trailing byte. The result screen below still receives the FFmpeg output path,
                // not that copy.
                if (videoType=="2"){//修改md5
                    val tarPath=getExternalFilesDir(null)?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"修改MD5.mp4"
                    getNewFIleMd5(File(targetPath),tarPath)
                }
            }
            if (jump){
                // The output path goes in the "path" extra, and finish removes this screen from
                // the back stack.
                ARouter.getInstance().build("/video/activity/VideoResultAty").withString("path",targetPath).navigation()
                finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // The value BigDecimalUtils.div gives for progressTime and duration is used as a
            // fraction. For example, 0.25 becomes 25 on the dialog.
            val div: BigDecimal = BigDecimalUtils.div(progressTime.toString(),duration.toString())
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
     * Returns free bytes on shared external storage. It returns 0 when that storage is not
     * mounted, which makes any non-empty file fail the space check.
     */
    fun getLocalSize():Long{
        return if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED){
            0
        }else{
            val fs = StatFs(Environment.getExternalStorageDirectory().path)
            // Free space in bytes.
            fs.availableBlocksLong * fs.blockSizeLong //available空间
        }
    }
    /**
     * Copies oldFile to targetPath and appends one zero byte, so the copy's MD5 differs from the
     * source's. The existence and space checks run on the caller's thread. The copy runs on a new
     * thread and reports back through runOnUiThread.
     */
    fun getNewFIleMd5(oldFile: File, targetPath: String) {
        try {
            if (oldFile.exists() && oldFile.isFile) {
                // Both sides are in bytes.
                if (oldFile.length() > getLocalSize()){
                    Toast.makeText(this,"本地空间不足",Toast.LENGTH_SHORT).show()
                    return
                }
                // Any existing file at targetPath is replaced by a new empty one before copying.
                var newFile=File(targetPath)
                if (newFile.exists() ){
                    newFile.delete()
                }
                newFile.createNewFile()
                Thread {
                    try {
                        FileInputStream(oldFile.path).use { fiStream -> FileOutputStream(newFile.path).use { fo ->
                        var temp=ByteArray(1024)
                        var res=0
                        // read returns the number of bytes filled, up to 1024, or -1 at the end of
                        // the file. Writing only res bytes keeps a short last chunk from carrying
                        // stale buffer data.
                        while (fiStream.read(temp).also { res = it } != -1){
                            fo.write(temp,0,res)
                        }
                        //末尾追加一个字节，改变文件MD5
                        fo.write(byteArrayOf(0))
                        } }
                        runOnUiThread {
                            showMessage("视频修改MD5完成")
                        }
                    }catch (e: Exception){
                        // A copy that stops halfway is removed, and the user is told.
                        newFile.delete()
                        runOnUiThread {
                            showMessage("视频修改MD5失败")
                        }
                    }
                }.start()

            } else {
                Toast.makeText(this,"文件不存在",Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {

        }
    }


    /**
     * These lifecycle hooks pause, resume and release the shared GSYVideoManager player along with
     * this screen.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
