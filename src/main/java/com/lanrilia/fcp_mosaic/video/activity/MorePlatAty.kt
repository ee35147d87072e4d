/*
 * Shows the "more platforms" screen as a single image fetched from remote config. initData asks
 * MoreViewModel for the entry keyed "more_mosaic", and observe loads its configValue into moreIv
 * through GlideImageUtils. The back button in the top bar closes the screen with a slide-out-right
 * animation.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.GlideImageUtils
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyMoreplatBinding
import com.lanrilia.fcp_mosaic.video.viewmodel.MoreViewModel
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 更多平台说明
 */
@Route(path = "/video/activity/MorePlatAty")
class MorePlatAty : BaseViewBindActivity<MoreViewModel, AtyMoreplatBinding>() {
    override fun getViewBinding(): AtyMoreplatBinding {
        return AtyMoreplatBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("更多")
        _vbinding.topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                    // The transition is set right after finish so the closing screen slides out to
                    // the right while the screen beneath stays still.
                    overridePendingTransition(
                        com.lanrilia.base.R.anim.slide_still,
                        com.lanrilia.base.R.anim.slide_out_right
                    )
                }
    }

    override fun initData() {
        // The key goes out as a plain-text request body; the answer does not come back from this
        // call but later through keyData.
        mViewModel.getConfigData("more_mosaic".toRequestBody())
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initClick() {

    }

    override fun observe() {
        mViewModel.keyData.observe(this) {
            // Runs on each keyData emission, so a later config value replaces the shown image;
            // R.mipmap.home_banner is the local image handed to GlideImageUtils alongside the URL.
            GlideImageUtils.load(
                this,
                it.configValue,
                _vbinding.moreIv,
                0,
                R.mipmap.home_banner
            )
        }

    }
}
