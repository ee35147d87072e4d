/*
 * Fills the mVideoPath field of a VideoCutSizeAty from its launching intent's extras when inject
 * is called, after first looking up ARouter's SerializationService.
 */
package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoCutSizeAty$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute = target as VideoCutSizeAty
        // If the extras or the "mVideoPath" key are absent, getString yields null, so the field
        // keeps its current value, which is empty by default.
        substitute.mVideoPath = substitute.intent.extras?.getString("mVideoPath") ?: substitute.mVideoPath
    }
}
