/*
 * Screen that lets the user pick a video, upload it for transcription and copy the text. Pick
 * opens the video list for a result, and onActivityResult stores the returned path and shows the
 * file name. Upload sends that file as a multipart part through the view model. Its LiveData then
 * fills and shows the result area or displays a message. videoPath stays empty until a pick
 * succeeds, and the upload check relies on that.
 */
package com.lanrilia.fcp_mosaic.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.fcp_mosaic.databinding.AtyTextPickupBinding
import com.lanrilia.fcp_mosaic.home.viewmodel.TextPickViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 视频提取文字：从视频列表选一个视频，上传转写，显示并复制结果
 */
@Route(path = "/home/activity/TextPickUpAty")
class TextPickUpAty : BaseViewBindActivity<TextPickViewModel, AtyTextPickupBinding>(), View.OnClickListener {
    private var videoPath = ""

    override fun getViewBinding(): AtyTextPickupBinding {
        return AtyTextPickupBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("视频提取文字")
        // overridePendingTransition is called right after finish so it replaces the default exit
        // animation.
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initClick() {
        _vbinding.textTvPick.setOnClickListener(this)
        _vbinding.textTvUpload.setOnClickListener(this)
        _vbinding.textTvCopy.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // when compares v with the bound views by equality, so only these three buttons are
        // handled.
        when (v) {
            _vbinding.textTvPick -> {
                // 视频列表以类型"9"返回所选视频的路径
                ARouter.getInstance().build("/video/activity/VideoListAty")
                    .withString("videoType", "9").navigation(this, PICK_VIDEO)
            }
            _vbinding.textTvUpload -> {
                if (videoPath.isEmpty()) {
                    showMessage("请先选择视频")
                    return
                }
                val file = File(videoPath)
                mViewModel.fastSpeechTranscription(
                    MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("video/*".toMediaType()))
                )
            }
            _vbinding.textTvCopy -> {
                ClipboardUtils.copyText(_vbinding.textTvSuccess.text)
                showMessage("复制成功")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code changes the path; a cancel keeps the
        // previous choice.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK) {
            // A result without the path extra sets videoPath to empty, which upload then rejects.
            videoPath = data?.getStringExtra("videoPath") ?: ""
            _vbinding.textTvTip.text = File(videoPath).name
        }
    }

    override fun observe() {
        mViewModel.textPickData.observe(this) {
            // A successful transcription replaces the text and makes the result area visible.
            _vbinding.textTvSuccess.text = it.result
            _vbinding.pickLnResult.visibility = View.VISIBLE
        }
        mViewModel.emptyData.observe(this) {
            showMessage(it.msg)
        }
        mViewModel.errorLiveData.observe(this) {
            showMessage(it.msg)
        }
    }

    companion object {
        private const val PICK_VIDEO = 9
    }
}
