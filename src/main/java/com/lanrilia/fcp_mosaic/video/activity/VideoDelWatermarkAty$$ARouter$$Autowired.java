/*
 * Fills VideoDelWatermarkAty's mVideoPath from the launching intent's extras through ARouter's
 * ISyringe injection, leaving the field's current value in place when no value is supplied.
 */
package com.lanrilia.fcp_mosaic.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDelWatermarkAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDelWatermarkAty substitute = (VideoDelWatermarkAty)target;
    // When the intent has no extras bundle, or the bundle has no "mVideoPath" key, the field keeps
    // its existing value, which is an empty string by default.
    substitute.mVideoPath = substitute.getIntent().getExtras() == null ? substitute.mVideoPath : substitute.getIntent().getExtras().getString("mVideoPath", substitute.mVideoPath);
  }
}
