/*
 * Copies the string extra "mVideoPath" from the target activity's intent into its mVideoPath
 * field. The field keeps its current value when the intent has no extras or no such key.
 */
package com.lanrilia.fcp_mosaic.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoAddWatermarkAty$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target other than VideoAddWatermarkAty.
    val substitute = target as VideoAddWatermarkAty
    substitute.mVideoPath = if (substitute.getIntent().getExtras() == null) substitute.mVideoPath else substitute.getIntent().getExtras()!!.getString("mVideoPath", substitute.mVideoPath)
  }
}
