/*
 * Fills a VideoTimeCutAty's mVideoPath from the route's "mVideoPath" extra.
 */
package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoTimeCutAty$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoTimeCutAty

        // If the intent has no extras or no such string, mVideoPath keeps its current value.
        substitute.mVideoPath = substitute.intent.extras?.getString("mVideoPath",substitute.mVideoPath)?:substitute.mVideoPath
    }
}
