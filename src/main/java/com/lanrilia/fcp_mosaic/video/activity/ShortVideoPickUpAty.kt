/*
 * Turns a pasted or typed share link into a downloaded video. The first web URL found in
 * videopickEdLink goes to ShortViewModel.deWatermark under the key "url". When shortDelWaterData
 * then delivers a non-empty url, download saves that file to app-specific storage while
 * ProgressDownDialog tracks progress. It then opens VideoResultAty and closes this screen. While
 * CacheUtil.getIsPay() is true, only members can send a request, and others are routed to the
 * membership screen; on each resume, a delayed clipboard check offers to fill in a link it finds.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.CommBtnDialog
import com.lanrilia.base.downutils.CallBackUtil
import com.lanrilia.base.downutils.OkhttpUtil
import com.lanrilia.fcp_mosaic.databinding.AtyVideoPickupBinding
import com.lanrilia.fcp_mosaic.video.data.ShortDelWaterData
import com.lanrilia.fcp_mosaic.video.dialog.ProgressDownDialog
import com.lanrilia.fcp_mosaic.video.viewmodel.ShortViewModel
import okhttp3.Call
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Date
import java.util.HashMap

/**
 * 短视频提取
 */
@Route(path = "/video/activity/ShortVideoPickUpAty")
class ShortVideoPickUpAty : BaseViewBindActivity<ShortViewModel, AtyVideoPickupBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): AtyVideoPickupBinding {
        return AtyVideoPickupBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("视频提取")
        _vbinding.topbar.addLeftBackImageButton()
            .setOnClickListener {
                finish()
                overridePendingTransition(
                    com.lanrilia.base.R.anim.slide_still,
                    com.lanrilia.base.R.anim.slide_out_right
                )
            }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun initClick() {
        _vbinding.videopickTvClear.setOnClickListener(this)
        _vbinding.videopickTvPick.setOnClickListener(this)
        _vbinding.videopickIvMore.setOnClickListener(this)


    }

    /**
     * Views are matched by identity against the binding, so a click from any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == _vbinding.videopickTvClear) {
            _vbinding.videopickEdLink.setText("")
        } else if (v == _vbinding.videopickTvPick) { //视频去水印
            // Both branches run the same extraction; the pay flag only puts the membership check
            // in front of it.
            if (CacheUtil.getIsPay()) {//如果开了会员逻辑
                if (CacheUtil.isMember()) { //如果是会员走这里
                    if (_vbinding.videopickEdLink.text.isNullOrEmpty()) {
                        return
                    }
                    // WEB_URL picks the first URL out of surrounding share text, so a pasted
                    // message with words around the link sends only the link; text with no URL
                    // sends nothing and shows no message.
                    val matcher = Patterns.WEB_URL.matcher(_vbinding.videopickEdLink.text)
                    if (matcher.find()) {
                        val text = matcher.group()
                        // The result does not return here; it arrives through shortDelWaterData or
                        // errorLiveData in observe.
                        val map = HashMap<String, RequestBody>()
                        map["url"] = text.toRequestBody()
                        mViewModel.deWatermark(map)
                    }
                } else { //如果不是会员，走这里
                    startARouterAct("/mine/activity/OpenMemberAty")
                }
            } else {//如果没开会员逻辑
                if (_vbinding.videopickEdLink.text.isNullOrEmpty()) {
                    return
                }
                val matcher = Patterns.WEB_URL.matcher(_vbinding.videopickEdLink.text)
                if (matcher.find()) {
                    val text = matcher.group()
                    val map = HashMap<String, RequestBody>()
                    map["url"] = text.toRequestBody()
                    mViewModel.deWatermark(map)
                }

            }

        } else if (v == _vbinding.videopickIvMore) { //更多信息
            startARouterAct("/video/activity/MorePlatAty")
        }
    }

    override fun observe() {
        // A failed request shows the msg carried by the view model's error object.
        mViewModel.errorLiveData.observe(this) {
            showMessage(it.msg)
        }
        mViewModel.emptyData.observe(this) {
        }
        mViewModel.shortDelWaterData.observe(this) {
            // Only a non-empty url starts a download; a null or empty one is dropped without any
            // message.
            if (!it.url.isNullOrEmpty() && it.url!!.length > 0) {
                download(it)
            }
        }
    }

    private val clipboardHandler = Handler(Looper.getMainLooper())

    override fun onPause() {
        super.onPause()
        // A screen that goes away within the second reads no clipboard; onResume posts it again.
        clipboardHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a fresh check, including a return from the membership screen, so the
        // same clipboard URL can prompt again every time.
        clipboardHandler.postDelayed(Runnable {
            // An empty clipboard gives text with no match, so no dialog appears.
            val pasteboard = ClipboardUtils.getText().toString()
            val matcher = Patterns.WEB_URL.matcher(pasteboard)
            if (matcher.find()) {
                val s = matcher.group()
                showDownLoadDialog(s)
            }

        }, 1000)

    }

    /**
     * The dialog is shown before its text and buttons are set.
     */
    private fun showDownLoadDialog(url: String) {
        val dialog = CommBtnDialog(this)
        dialog.show()
        dialog.setContent("检测到链接，是否自动提取")
            .setRightBtn("提取", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    // Extract only fills the link field; the user still taps the pick button to
                    // start extraction.
                    _vbinding.videopickEdLink.setText(url)
                }
            })
            .setLeftBtn("取消", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    dialog.dismiss()
                }
            })
    }


    /**
     * Kept as a field so the download callbacks, which run after download returns, can update and
     * dismiss it.
     */
    var progressDialog: ProgressDownDialog? = null
    fun download(data: ShortDelWaterData) {
        progressDialog = ProgressDownDialog(this)
        progressDialog!!.show()

        // App-specific external storage; the same savePath and fileName are joined again later to
        // give the result screen its path.
        val savePath = this.getExternalFilesDir(null)?.path
        // The name is time-stamped to the second in the "MM月dd日HHmmss" pattern, with "视频提取.mp4"
        // appended.
        val fileName =
            TimeUtils.date2String(Date(), "MM月dd日HHmmss") + "视频提取" + ".mp4"


        // CallBackFile receives the directory and the name, so the file lands at
        // savePath/fileName, the same string passed as "path" to VideoResultAty.
        OkhttpUtil.okHttpDownloadFile(data.url, object :
            CallBackUtil.CallBackFile(savePath, fileName) {
            override fun onFailure(call: Call?, e: Exception?) {
                progressDialog!!.dismiss()
                // On failure, the screen stays open with the link still in place, so the user can
                // tap pick again.
                showMessage("提取失败")
            }

            override fun onResponse(response: File?) {
                progressDialog!!.dismiss()
                showMessage("提取完成")
                // The result screen gets the full path, the bare file name and the cover image URL
                // from data.image.
                ARouter.getInstance().build("/video/activity/VideoResultAty")
                    .withString("path", savePath + "/" + fileName)
                    .withString("name", fileName)
                    .withString("imagePath", data.image)
                    .navigation();
                // Finishing here means back from the result screen skips this one.
                finish()
            }

            override fun onProgress(progress: Float, total: Long) {
                super.onProgress(progress, total)
                // The float progress is truncated toward zero, so 42.9 is shown as 42.
                progressDialog!!.setProgress(progress.toInt())
            }

        })
    }
}
