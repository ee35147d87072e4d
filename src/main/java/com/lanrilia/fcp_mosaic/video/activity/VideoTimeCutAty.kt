/*
 * Lets the user pick a time range of a video and trims that range with ffmpeg. initData plays the
 * video looped and fitted inside its parent. It reads the duration to set up the range bar and
 * labels, then starts an ffmpeg job that writes frames into an images folder shown in the strip.
 * Moving the range bar updates startTime and durationtime in milliseconds, and the top right
 * button runs a stream-copy trim over that range. Each job reports to a MyRxFFmpegSubscriber,
 * which drives the progress dialog and, by its jump flag, either fills the strip or opens the
 * result screen.
 */
package com.lanrilia.fcp_mosaic.video.activity

import io.reactivex.disposables.CompositeDisposable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.base.customview.MySeekBar
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyVideoTimecutBinding
import com.lanrilia.fcp_mosaic.video.adapter.VideoHandleImageAdapter
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Route(path = "/video/activity/VideoTimeCutAty")
class VideoTimeCutAty : BaseViewBindActivity<VideoViewModel, AtyVideoTimecutBinding>() ,
    View.OnClickListener {

    @JvmField
    @Autowired
    var mVideoPath:String=""

    lateinit var progressDialog: ProgressDialog
    /**
     * Start of the chosen range in milliseconds. It stays 0, the start of the video, until the
     * range bar moves.
     */
    var startTime=0
    /**
     * Length of the range in milliseconds. getDuration first sets it to the whole video, and
     * onProgress divides by it.
     */
    var durationtime=0
    /**
     * Frame image paths, added when a thumbnail job finishes.
     */
    val imageList=arrayListOf<String>()

    private val videoCoverImageAdapter: VideoHandleImageAdapter by lazy {
        VideoHandleImageAdapter(R.layout.item_image_time)
    }


    override fun getViewBinding(): AtyVideoTimecutBinding = AtyVideoTimecutBinding.inflate(layoutInflater)
    override fun initTopBar() {
    }

    override fun initClick() {
        get_vbinding().topTvRight.setOnClickListener(this)
        get_vbinding().topIvBack.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {


        progressDialog=ProgressDialog(this)
        // Cancelling the dialog stops the running ffmpeg command.
        progressDialog.setCancle(object :ProgressDialog.Cancle{
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }
        })


        get_vbinding().mySeekBar.setRangeListener(object : MySeekBar.RangeListener {
            override fun onRange(low: Float, big: Float) {
                get_vbinding().timeTvSmalltime.text= TimeUtils.millis2String(low.toLong(),"mm:ss")
                get_vbinding().timeTvBigtime.text= TimeUtils.millis2String(big.toLong(),"mm:ss")
                get_vbinding().timeTvRangetime.text= TimeUtils.millis2String((big-low).toLong(),"mm:ss")
                // low and big come in as milliseconds and are truncated, e.g. 2500.7 and 9000.2
                // give startTime 2500 and durationtime 6499.
                startTime=low.toInt()
                durationtime=(big-low).toInt()
            }
        })
        initRecyCleView()

    }

    fun initRecyCleView(){
        get_vbinding().timeRecyclerView.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        get_vbinding().timeRecyclerView.adapter=videoCoverImageAdapter
    }



    override fun initData() {

        if(mVideoPath.isNotEmpty()){
            val uri=Uri.parse(mVideoPath)
            get_vbinding().timeVideo.setVideoPath(uri)
            // Sizing needs the video's own width and height, which are known only once it is
            // prepared.
            get_vbinding().timeVideo.setOnPreparedListener {
                 getVidewSize()
            }
            getDuration()
        }
    }


    private fun getVidewSize() {
         val TopParent_Width=get_vbinding().timeParent.width
         val TopParent_Height=get_vbinding().timeParent.height
        val relativeparams =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Fits the video inside the parent and keeps its aspect ratio, e.g. a 1920x1080 video
        // (1.78) in a 1080x1500 parent (0.72) is relatively wider, so it gets 1080x607.
        val  scale=get_vbinding().timeVideo.videoWidth.toFloat()/get_vbinding().timeVideo.videoHeight.toFloat()
         if(scale> TopParent_Width.toFloat()/ TopParent_Height.toFloat()){
             relativeparams.width = TopParent_Width
             relativeparams.height = (TopParent_Width.toFloat() / scale).toInt()
         }else{
             relativeparams.width = (scale * TopParent_Height.toFloat()).toInt()
             relativeparams.height=TopParent_Height
         }
        relativeparams.addRule(RelativeLayout.CENTER_IN_PARENT)
        get_vbinding().timeVideo.layoutParams=relativeparams
        get_vbinding().timeVideo.isLooping=true
        get_vbinding().timeVideo.start()
    }



    private fun getDuration() {
        val duration: Long= AudioVideoUtils.getDuration(mVideoPath)
        // microseconds to milliseconds and seconds
        val fdurationtime=duration/1000
        // Whole seconds, used to space the thumbnails.
        val longSecond=duration/1000000

        // Formatting in GMT+0 makes the millisecond count read as elapsed time, e.g. 20500000 µs
        // becomes 20500 ms and shows 00:00:20.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+0")//时区
        val time = simpleDateFormat.format(fdurationtime)
        get_vbinding().timeTvBigtime.text=time
        get_vbinding().timeTvRangetime.text=time


        durationtime=fdurationtime.toInt()
        // The bar's full range is the video length in milliseconds.
        get_vbinding().mySeekBar.setvalue(fdurationtime.toInt())

        getImage(longSecond.toInt())
    }



    override fun onClick(v: View?) {
        when(v){
            get_vbinding().topIvBack->{
                finish()
                overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right);
            }
            get_vbinding().topTvRight->{

                val externalFilesDir=getExternalFilesDir(null)
                // The output is written to the app's external files folder under a name stamped
                // with the month, day, hour and minute; -y lets ffmpeg overwrite a file of that
                // name.
                val destFileName=externalFilesDir?.path+File.separator+TimeUtils.date2String(Date(),"MM月dd日HH:mm")+"裁剪.mp4"

                // ffmpeg takes -ss and -t in seconds, the range is kept in milliseconds
                val cmds: Array<String> = arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-ss", "${startTime / 1000.0}", "-t", "${durationtime / 1000.0}", "-c", "copy", destFileName)
                // -c copy copies the streams without re-encoding, e.g. startTime 3000 and
                // durationtime 6500 pass -ss 3.0 -t 6.5.
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmds)
                    .subscribe(MyRxFFmpegSubscriber(destFileName).also { disposables.add(it) })
                progressDialog.show()
            }
        }
    }





    /** The running ffmpeg jobs: leaving the screen drops them. */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Handles one ffmpeg job. With jump false, targetPath is a folder of frames; otherwise it is
     * the trimmed file to open next.
     */
    inner class MyRxFFmpegSubscriber(
        var targetPath: String,
        var jump: Boolean?=true
    ): RxFFmpegSubscriber() {
        override fun onError(message: String?) {
            progressDialog.dismiss()
            showMessage("处理失败")
        }
        override fun onFinish() {
            progressDialog.dismiss()
            if(jump==false){
                  // Sorting by name keeps the numbered frames in order.
                  File(targetPath).listFiles()!!.sortedBy { it.name }.forEach {
                        imageList.add(it.absolutePath)
                }
                videoCoverImageAdapter.setList(imageList)
            }else{
                // Passes the trimmed file's path to the result screen and closes this one.
                ARouter.getInstance().build("/video/activity/VideoResultAty")
                    .withString("path", targetPath)
                    .navigation()
                finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // The progress ratio is scaled to a percent; progressTime is in microseconds. For example,
            // 5000000 over 20000 ms gives 0.25, shown as 25.
            val result= BigDecimalUtils.div(progressTime.toString(), (durationtime * 1000L).toString())
            progressDialog.setProgress((result.toDouble()*100).toInt())
        }
        override fun onCancel() {
            progressDialog.dismiss()
        }
    }



    fun getImage(second:Int){
        val externalFilesDir=getExternalFilesDir(null)
        val target = File(externalFilesDir,"images")
        // Empties the folder first so that frames from an earlier run don't mix with the new ones.
        if (!target.exists())
            target.mkdir()
        else
            target.listFiles()!!.forEach {
                it.delete()
            }

        val  targetPath = target.absolutePath

        // time is the spacing in seconds that gives about ten frames, e.g. 200 s gives time 20 and
        // fps=1/20, one frame every 20 s.
        val time:Int=second/10
        MyLogUtil.d("AAAAAAA","time"+time+" second"+second+" targetPath"+targetPath)

        // Below 100 s the spacing would be under 10 s, so frames are taken at ten per second
        // instead, e.g. a 30 s video gives about 300 images.
        if(time<10){
            val cmds: Array<String> = arrayOf("ffmpeg", "-i", mVideoPath, "-f", "image2", "-vf", "fps=fps=10", "${targetPath}/%3d.jpg")
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .subscribe(MyRxFFmpegSubscriber(targetPath,false).also { disposables.add(it) })
        }else{
            val cmds: Array<String> = arrayOf("ffmpeg", "-i", mVideoPath, "-f", "image2", "-vf", "fps=fps=1/${time}", "${targetPath}/%3d.jpg")
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .subscribe(MyRxFFmpegSubscriber(targetPath,false).also { disposables.add(it) })
        }
    }
}
