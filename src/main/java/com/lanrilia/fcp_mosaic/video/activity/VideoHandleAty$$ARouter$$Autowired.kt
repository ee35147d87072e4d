/*
 * Copies the "mVideoPath" and "videoType" extras from the launching intent into a VideoHandleAty.
 * A field keeps its current value when the bundle or key is absent.
 */
package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `VideoHandleAty$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is given any other object.
    target as VideoHandleAty
    target.mVideoPath=target.intent.extras?.getString("mVideoPath",target.mVideoPath) ?: target.mVideoPath
    target.videoType=target.intent.extras?.getString("videoType",target.videoType) ?: target.videoType
  }
}
