package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies launch intent extras into VideoCutSizeAty fields.
 */
class `VideoCutSizeAty$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: VideoCutSizeAty = `object` as VideoCutSizeAty
        // A missing extra, or no extras at all, keeps the current default.
        target.mVideoPath = target.intent.extras?.getString("mVideoPath") ?: target.mVideoPath
    }
}
