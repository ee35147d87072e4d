/*
 * Lets the user place one watermark, either typed text or a picked image, over a looping preview
 * of the video at mVideoPath, then burns it into a new file with an FFmpeg overlay command.
 * initData reads the video's width, height and duration, and once the player is prepared
 * getVidewSize fits the preview and the watermark container addFmVideo to the same centred
 * rectangle. Text goes through showdialog, addTextView and the drag clamping in center; an image
 * goes through choseImage, onActivityResult and a DragImageView. On export, onClick turns the
 * watermark's position in the container into video pixels, renders it to a PNG and runs FFmpeg.
 * MyRxFFmpegSubscriber then drives progressDialog and opens the result screen, while the field
 * type, set by the last watermark button pressed, chooses which branch runs.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyAddwaterBinding
import com.lanrilia.fcp_mosaic.video.dialog.EditextDialog
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel
import com.lanrilia.fcp_mosaic.video.widget.DragImageView

import io.microshow.rxffmpeg.AudioVideoUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date

@Route(path = "/video/activity/VideoAddWatermarkAty")
class VideoAddWatermarkAty : BaseViewBindActivity<VideoViewModel, AtyAddwaterBinding>(),
    View.OnClickListener {

    @Autowired @JvmField
    var mVideoPath = ""   //视频路径
    /**
     * Set in onActivityResult from the MediaStore data column, or empty when the query returns
     * null.
     */
    var mImagePath = ""
    /**
     * Source size in video pixels from AudioVideoUtils; used for the preview aspect ratio and to
     * map on-screen positions to overlay coordinates.
     */
    var videoWidth: Int = 0  //视频宽
    var videoHeight: Int = 0
    /**
     * Divisor that turns progressTime into a percentage in onProgress.
     */
    var duration: Long = 0
    /**
     * Created in initView, so any use must come after it; its cancel callback stops the running
     * FFmpeg job.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Non-null only while a picked image sits in the container; its delete callback sets it back
     * to null, which the export branch checks.
     */
    var dragImageView: DragImageView? = null  //图片
    override fun getViewBinding(): AtyAddwaterBinding {
        return AtyAddwaterBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {

    }

    override fun initClick() {
        _vbinding.topTvRight.setOnClickListener(this)
        _vbinding.topIvBack.setOnClickListener(this)
        _vbinding.addWaterText.setOnClickListener(this)
        _vbinding.addWaterPic.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        progressDialog = ProgressDialog(this)
        progressDialog.setCancle(object : ProgressDialog.Cancle {
            override fun cancle() {
                RxFFmpegInvoke.getInstance().exit()
            }
        })
        // MyRxFFmpegSubscriber.onFinish clears this flag, and onClick sets it again before each
        // export.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //再播放的时候不会息屏
    }

    override fun initData() {
        //设置视频路径
        if (mVideoPath.isNotEmpty()) {
            // getVidewSize runs on prepare because it reads addParent's width and height, which
            // are zero until the views are laid out.
            val mUri = Uri.parse(mVideoPath)
            _vbinding.addWaterVideo.setVideoPath(mUri)
            _vbinding.addWaterVideo.setOnPreparedListener {
                getVidewSize()
            }
            // Read from the file itself; getVidewSize's aspect ratio depends on these values.
            videoWidth = AudioVideoUtils.getVideoWidth(mVideoPath)
            videoHeight = AudioVideoUtils.getVideoHeight(mVideoPath)
            duration = AudioVideoUtils.getDuration(mVideoPath)
        }
    }


    /**
     * 获取封面
     */
    fun getCoverImage() {
        // With -ss at one second and -vframes 1, FFmpeg writes a single frame as a PNG into the
        // external cache. jump is false, so onFinish only dismisses the dialog.
        var coverImgPath = externalCacheDir.toString() + File.separator + TimeUtils.date2String(
            Date(), "yyyyMMddHH:mm"
        ) + "cover.png"
        val commandStr =
            arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-ss", "00:00:01.000", "-vframes", "1", coverImgPath)
        // Each path is one argument, so paths may hold spaces.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commandStr).subscribe(
                MyRxFFmpegSubscriber(coverImgPath, true, false)
            )
    }

    private fun getVidewSize() {
        val parentw = _vbinding.addParent.width
        val parent = _vbinding.addParent.height
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1500 parent (ratio 0.72) is relatively
        // wider, so it gets width 1080 and height 1080 / 1.78 = 607. A videoHeight of 0 makes the
        // ratio infinite.
        val proportion = videoWidth.toFloat() / videoHeight
        if (proportion > parentw.toFloat() / parent.toFloat()) {
            params.width = parentw
            params.height = (parentw.toFloat() / proportion).toInt()
        } else {
            params.width = (parent.toFloat() * proportion).toInt()
            params.height = parent
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        // The same centred params go to both views, so the watermark container covers exactly the
        // visible video; the ratio maths in onClick and getTextImage depend on this.
        _vbinding.addFmVideo.layoutParams = params
        _vbinding.addWaterVideo.layoutParams = params
        _vbinding.addWaterVideo.setLooping(true)
        _vbinding.addWaterVideo.start()
    }


    /**
     * One instance per FFmpeg run. targetPath is the output file that is passed to the result
     * screen when jump is true.
     */
    inner class MyRxFFmpegSubscriber(
        var targetPath: String,
        var getCover: Boolean,
        var jump: Boolean
    ) : RxFFmpegSubscriber() {

        override fun onError(message: String) {
            progressDialog.dismiss()
            showMessage("处理失败")
        }

        override fun onFinish() {
            progressDialog.dismiss()
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (jump) {
                // Passes the output under the extra "path", then finish removes this screen from
                // the back stack.
                ARouter.getInstance().build(
                    "/video/activity/VideoResultAty"
                ).withString("path", targetPath).navigation()
                finish()

            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // Example: progressTime 5000 with duration 20000 gives 0.25, shown as 25.
            val p = BigDecimalUtils.div(progressTime.toString(), duration.toString())
            progressDialog.setProgress((p.toDouble() * 100).toInt())
        }

        override fun onCancel() {
            progressDialog.dismiss()
            showMessage("取消了")
        }
    }


    override fun onClick(v: View) {
        if (v == _vbinding.topIvBack) {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        } else if (v == _vbinding.addWaterText) {
            // Any child in the container, whether a text box or an image, counts as the one
            // allowed watermark.
            if (_vbinding.addFmVideo.childCount > 0) {
                showMessage("一次只能添加一个水印")
                return
            }
            // type changes even if the user then backs out of the dialog or picker; export then
            // finds no watermark and shows a prompt instead.
            type = "0"
            showdialog()
        } else if (v == _vbinding.addWaterPic) {
            if (_vbinding.addFmVideo.childCount > 0) {
                showMessage("一次只能添加一个水印")
                return
            }
            type = "1"
            choseImage()
        } else if (v == _vbinding.topTvRight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The name has minute resolution, so two exports in the same minute get the same path,
            // and -y lets FFmpeg overwrite the earlier file.
            var targetPath: String =
                getExternalFilesDir(null)?.path + File.separator + TimeUtils.date2String(
                    Date(),
                    "MM月dd日HH:mm"
                ) +
                        "加水印.mp4"

            if (type == "0") {
                // Text that was never added, or was deleted, gives nothing to burn in.
                if (_vbinding.addFmVideo.childCount == 0) {
                    showMessage("请添加文字")
                    return
                }
                // getTextImage writes the PNG; only the path at index 2 is used here.
                val p = getTextImage()[2] as String
                //通过文字上的位置加上视频宽度的比例，就是水印的真实的位置
                val leftPro: Float =
                    addTextView.left.toFloat() / _vbinding.addFmVideo.width.toFloat()
                val topPro: Float = addTextView.top.toFloat() / _vbinding.addFmVideo.height.toFloat()

                val startX: Int =
                    (leftPro.toString().toFloat() * videoWidth.toFloat()).toInt()
                val startY: Int =
                    (topPro.toString().toFloat() * videoHeight.toFloat()).toInt()

                MyLogUtil.d(
                    "AAAAAA",
                    "layout " + " startX " + startX + " startY " + startY + "  leftPro " + leftPro + " topPro " + topPro
                );

                // overlay=x:y puts the second input's top-left corner at that pixel of the first
                // input. Each path is its own array element, so spaces in a path are safe.
                val commandStr =
                    arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-i", p, "-filter_complex", "overlay=$startX:$startY", targetPath)
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(commandStr).subscribe(
                        MyRxFFmpegSubscriber(targetPath, false, true)
                    )
                progressDialog.show()
            } else if (type == "1") {//选择图片水印

                if (dragImageView != null) {
                    // getImagePath writes the image at its size in video pixels, so FFmpeg does no
                    // scaling.
                    val path: String = getImagePath()
                    MyLogUtil.d("AAAAAAAAAA", "path" + path)
                    BitmapFactory.decodeFile(path)
                    val p = dragImageView!!.leftTopLocation
                    val p2 = dragImageView!!.rightBottomLocation

                    // The corners are taken as shares of the width and height DragImageView
                    // reports, and the top-left share is scaled to video pixels for the overlay
                    // offset.
                    val w1 = p[0].toFloat() / dragImageView!!.screeWidth.toFloat()
                    val h1 = p[1].toFloat() / dragImageView!!.screenHeight.toFloat()
                    val w2 = p2[0].toFloat() / dragImageView!!.screeWidth.toFloat()
                    val h2 = p2[1].toFloat() / dragImageView!!.screenHeight.toFloat()

                    val startX = (w1 * videoWidth).toInt()
                    val startY = (h1 * videoHeight).toInt()

                    val commandStr =
                        arrayOf("ffmpeg", "-y", "-i", mVideoPath, "-i", path, "-filter_complex", "overlay=$startX:$startY", targetPath)
                    RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(commandStr).subscribe(
                            MyRxFFmpegSubscriber(targetPath, false, true)
                        )
                    progressDialog.show()
                } else {
                    showMessage("请添加图片")
                }
            }
        }

    }

    /**
     * Raw screen position of the previous touch event. Moves are applied as deltas from it, so the
     * box does not jump to the finger.
     */
    var lastX: Int = 0
    var lastY: Int = 0
    /**
     * Reading this before the first addTextView throws; onClick checks childCount before
     * getTextImage reads it.
     */
    lateinit var addTextView:View
    /**
     * Each call inflates a fresh view and points addTextView at it. The delete icon removes that
     * view from the container.
     */
    fun addTextView(text: String) {
        addTextView = LayoutInflater.from(this).inflate(
            R.layout.layout_text, _vbinding.addFmVideo, false
        )
        addTextView.findViewById<TextView>(R.id.input_tv_text).text = text
        addTextView.findViewById<ImageView>(R.id.del_logo).setOnClickListener {
            _vbinding.addFmVideo.removeView(addTextView)
        }
        // The view is attached only while the container is empty, which keeps the single-watermark
        // rule.
        when (_vbinding.addFmVideo.childCount < 1) {
            false -> addTextView.findViewById<TextView>(R.id.input_tv_text).text =
                text
            true -> _vbinding.addFmVideo.addView(addTextView)
        }
        // Returning true consumes ACTION_DOWN, so the listener keeps getting the ACTION_MOVE
        // events of the same gesture.
        addTextView.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX.toInt() - lastX
                    val dy = event.rawY.toInt() - lastY
                    if (v != null) {
                        center(v, dx, dy);
                    }
                    //记录下这次终点的位置，这样下次再移动时就是以这里为起点的
                    lastX = event.rawX.toInt();
                    lastY = event.rawY.toInt();
                }
            }
            true
        }
    }

    /**
     * Clamps the moved box so its left and top edges stay at 0 or more, while its right and bottom
     * edges may go up to 10dp past the container. Example: in a 1000px container with px 30, a
     * 200px box dragged to right 1050 becomes right 1030, left 830.
     */
    private fun center(v: View, dx: Int, dy: Int) {
        var left = v.left + dx
        var top = v.top + dy
        var right = v.right + dx
        var bottom = v.bottom + dy
        val px = SizeUtils.dp2px(10f) //允许超出的区域
        val parentWidth = _vbinding.addFmVideo.width
        val parentHeight = _vbinding.addFmVideo.height
        if (left < 0) {
            left = 0
            right = left + v.width
            MyLogUtil.d(
                "AAAAAAAAAA",
                "left $left top $top right $right bottom$bottom"
            )
        }
        if (right > parentWidth + px) {
            right = parentWidth + px
            left = right - v.width

            MyLogUtil.d(
                "AAAAAAAAAA",
                "left $left top $top right $right bottom$bottom"
            )
        }
        if (top < 0) {
            top = 0
            bottom = top + v.height
        }
        if (bottom > parentHeight + px) {
            bottom = parentHeight + px
            top = bottom - v.height
        }
        MyLogUtil.d(
            "AAAAAAAAAA",
            "left $left top $top right $right bottom$bottom"
        )
        v.layout(left, top, right, bottom)
    }

    /**
     * Empty until a watermark button is pressed; while empty, export matches neither branch and
     * starts nothing.
     */
    var type: String = ""

    /**
     * Every text change reported by the dialog calls addTextView with the new text.
     */
    fun showdialog() {
        val editextDialog = EditextDialog(this)
        editextDialog.show()
        editextDialog.setTextChangeLister(object : EditextDialog.TextChange {
            override fun setText(text: String) {
                addTextView(text)
            }
        })
        KeyboardUtils.showSoftInput()
    }

    /**
     * Makes a mutable ARGB_8888 copy of the dragged bitmap and redraws it at the size the image
     * covers in video pixels. Example: an image spanning 0.2 to 0.5 of the width on a 1920 video
     * becomes 576 wide. A zero or negative span makes createBitmap throw IllegalArgumentException.
     */
    fun getImagePath(): String {

        val targetPath: String = getExternalFilesDir(null)?.path + File.separator +
                TimeUtils.date2String(Date(), "MM月dd日HH:mm") + "图片水印.png"

        var bitmap: Bitmap? = null
        if (dragImageView != null) {
            if (dragImageView!!.bitmap != null) {
                bitmap = dragImageView!!.bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            }
        }

        val p = dragImageView!!.leftTopLocation
        val p2 = dragImageView!!.rightBottomLocation

        val w1 = p[0].toFloat() / dragImageView!!.screeWidth.toFloat()
        val h1 = p[1].toFloat() / dragImageView!!.screenHeight.toFloat()
        val w2 = p2[0].toFloat() / dragImageView!!.screeWidth.toFloat()
        val h2 = p2[1].toFloat() / dragImageView!!.screenHeight.toFloat()

        val w = (videoWidth * (w2 - w1)).toInt()
        val h = (videoHeight * (h2 - h1)).toInt()

        val theMom = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(theMom)
        // rect1 is the whole source and rect2 the whole target, so drawBitmap stretches the image
        // to w by h; filtering and dither smooth that resize.
        val rect1 = Rect(0, 0, bitmap?.width ?: 0, bitmap?.height ?: 0)
        val rect2 = Rect(0, 0, w, h)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isFilterBitmap = true
        paint.isDither = true
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, rect1, rect2, paint)
        }

        canvas.save()
        canvas.restore()

        // On FileNotFoundException the trace is printed, and the path is still returned without a
        // file behind it.
        try {
            val out = FileOutputStream(targetPath)
            theMom.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        theMom.recycle()//释放资源
        return targetPath
    }


    /**
     * Renders the text box to a PNG at the size it covers in video pixels. Returns leftPro, topPro
     * and the path, in that order.
     */
    fun getTextImage(): Array<Any?> {
        val targetPath: String = getExternalFilesDir(null)?.path + File.separator +
                TimeUtils.date2String(Date(), "MM月dd日HH:mm") + "文字水印.png"
        // ln_text_line's left and top are relative to its own parent, while onClick places the
        // overlay with addTextView's own left and top.
        val layout = addTextView.findViewById<LinearLayout>(R.id.ln_text_line)
        val leftPro = layout.left.toFloat() / _vbinding.addFmVideo.width.toFloat()
        val topPro = layout.top.toFloat() / _vbinding.addFmVideo.height.toFloat()
        val rightPro = layout.right.toFloat() / _vbinding.addFmVideo.width.toFloat()
        val bottomPro = layout.bottom.toFloat() / _vbinding.addFmVideo.height.toFloat()
        // Example: a box spanning 0.25 to 0.5 of the container's width on a 1920 video gives w =
        // 480. A zero size makes createScaledBitmap throw.
        val w = (videoWidth * (rightPro - leftPro)).toInt()
        val h = (videoHeight * (bottomPro - topPro)).toInt()
        val bitmap = Bitmap.createBitmap(
            layout.width, layout.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The translate cancels the layout's scroll offset, so its visible content is drawn
        // starting at the bitmap's origin.
        canvas.translate((-layout.scrollX).toFloat(), (-layout.scrollY).toFloat())
        layout.draw(canvas)
        // Scaled from screen pixels to the video's, as the box covers that share of the frame.
        val scaled = Bitmap.createScaledBitmap(bitmap, w, h, false)

        try {
            val out = FileOutputStream(targetPath)
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        bitmap.recycle()//释放资源
        MyLogUtil.d(
            "AAAAAA", "layout leftPro" + leftPro + " topPro" + topPro
                    + "  rightPro" + rightPro + " bottomPro" + bottomPro
        )

        return arrayOf<Any?>(leftPro, topPro, targetPath)
    }


    //选择图片
    fun choseImage() {
        // Opens the system picker on MediaStore images. Request code 99 must match the check in
        // onActivityResult.
        val innerIntent = Intent("android.intent.action.PICK", null)
        innerIntent.setDataAndType(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        ) //选择图片
        startActivityForResult(innerIntent, 99)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; only a null data intent stops this handling.
        if (requestCode == 99 && data != null) {
            //获得图片的uri
            val bitmapUri = data.data
            mImagePath = getAbsoluteImagePath(bitmapUri) ?: ""
            dragImageView = DragImageView(this, bitmapUri)
            // Passes the container's layout params, which getVidewSize set to the fitted pixel
            // size once the video was prepared.
            dragImageView!!.setParentWH(
                _vbinding.addFmVideo.getLayoutParams().width, _vbinding.addFmVideo.getLayoutParams().height
            );
            dragImageView!!.isClickable = true;
            dragImageView!!.isFocusable = true;

            // The picked image starts at 300 by 300 pixels.
            val img_params = ViewGroup.LayoutParams(300, 300)
            dragImageView!!.layoutParams = img_params
            dragImageView!!.setOnClickListener(object : DragImageView.OnClickListener {
                // Removing the view and setting the field to null frees the single watermark slot,
                // and a later export then asks for an image.
                override fun del(v: View?) {
                    _vbinding.addFmVideo.removeView(dragImageView)
                    dragImageView = null
                }
            })

            _vbinding.addFmVideo.addView(dragImageView) //添加图片
        }

    }

    /**
     * 通过uri获取图片路径
     */
    protected fun getAbsoluteImagePath(uri: Uri?): String? {
        // Reads the DATA column of the first row. A null cursor throws at the !!, and an empty
        // cursor makes getString throw.
        var imagePath: String? = ""
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = managedQuery(uri, proj, null, null, null)
        val columnIndex: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        imagePath = cursor.getString(columnIndex)
        return imagePath
    }

}
