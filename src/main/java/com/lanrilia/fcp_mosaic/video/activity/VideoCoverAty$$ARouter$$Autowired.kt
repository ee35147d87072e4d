/*
 * Fills VideoCoverAty's mVideoPath from the launching intent's "mVideoPath" string extra when
 * ARouter injects the activity. The target must be a VideoCoverAty, or the cast throws.
 */
package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoCoverAty$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoCoverAty
        // With no extras or no such key, the field keeps its own value, which is empty by default.
        substitute.mVideoPath =
            if (null == substitute.getIntent()
                    .getExtras()
            ) substitute.mVideoPath else substitute.getIntent()
                .getExtras()!!.getString("mVideoPath", substitute.mVideoPath)
    }
}
