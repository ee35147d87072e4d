/*
 * Wraps the aty_video_result view tree, keeping a TextView, a ProgressVideo and a QMUITopBarLayout
 * found under a LinearLayout root. inflate produces the tree and passes it to bind. bind checks
 * the three ids in turn. It builds the binding only when all three are present and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.video.ProgressVideo;
import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyVideoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupResultTvSave;

  @NonNull
  public final ProgressVideo pickupResultVideo;

  @NonNull
  public final QMUITopBarLayout topbar;

  private AtyVideoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickupResultTvSave, @NonNull ProgressVideo pickupResultVideo,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.pickupResultTvSave = pickupResultTvSave;
    this.pickupResultVideo = pickupResultVideo;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attaching; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVideoResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is pickup_result_tv_save, pickup_result_video, topbar. So if the layout lacks both
    // the video and topbar, the error names pickup_result_video and topbar is never searched.
    missingId: {
      id = R.id.pickup_result_tv_save;
      TextView pickupResultTvSave = ViewBindings.findChildViewById(rootView, id);
      if (pickupResultTvSave == null) {
        break missingId;
      }

      id = R.id.pickup_result_video;
      ProgressVideo pickupResultVideo = ViewBindings.findChildViewById(rootView, id);
      if (pickupResultVideo == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if bind is given a tree
      // with another root type.
      return new AtyVideoResultBinding((LinearLayout) rootView, pickupResultTvSave,
          pickupResultVideo, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
