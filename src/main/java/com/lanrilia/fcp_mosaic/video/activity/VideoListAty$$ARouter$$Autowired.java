/*
 * Fills VideoListAty.videoType from the "videoType" intent extra when ARouter injects the
 * activity.
 */
package com.lanrilia.fcp_mosaic.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoListAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListAty substitute = (VideoListAty)target;
    // Missing extras or a missing key keep the field's current value, which is also getString's
    // default.
    substitute.videoType = substitute.getIntent().getExtras() == null ? substitute.videoType : substitute.getIntent().getExtras().getString("videoType", substitute.videoType);
  }
}
