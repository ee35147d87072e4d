/*
 * Fills VideoResultAty.path from the "path" intent extra when ARouter injects the activity.
 */
package com.lanrilia.fcp_mosaic.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoResultAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoResultAty substitute = (VideoResultAty)target;
    // Missing extras or a missing key keep the field's current value, which is also getString's
    // default.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
  }
}
