/*
 * Gives typed access to the eight required views of the aty_delwater layout, including a
 * DragDelWaterView and a MyVideoView. inflate creates the layout unattached and passes its root to
 * bind. bind looks up each id in a fixed order and either constructs the binding or throws for the
 * first id it does not find. The root must be a LinearLayout because bind casts it.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.video.view.MyVideoView;
import com.lanrilia.fcp_mosaic.video.widget.DragDelWaterView;

public final class AtyDelwaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned directly to DragDelWaterView, so a view with this id of another
   * class causes a ClassCastException inside bind.
   */
  @NonNull
  public final DragDelWaterView delDragDelWaterView;

  @NonNull
  public final RelativeLayout delFmVideo;

  @NonNull
  public final RelativeLayout delParent;

  @NonNull
  public final MyVideoView delWaterVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  /**
   * Here topbar is a plain LinearLayout, matching aty_addwater rather than the QMUITopBarLayout
   * layouts.
   */
  @NonNull
  public final LinearLayout topbar;

  private AtyDelwaterBinding(@NonNull LinearLayout rootView,
      @NonNull DragDelWaterView delDragDelWaterView, @NonNull RelativeLayout delFmVideo,
      @NonNull RelativeLayout delParent, @NonNull MyVideoView delWaterVideo,
      @NonNull ImageView topIvBack, @NonNull TextView topTvRight, @NonNull TextView topTvTitle,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.delDragDelWaterView = delDragDelWaterView;
    this.delFmVideo = delFmVideo;
    this.delParent = delParent;
    this.delWaterVideo = delWaterVideo;
    this.topIvBack = topIvBack;
    this.topTvRight = topTvRight;
    this.topTvTitle = topTvTitle;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root is unattached and has no container layout params until the caller adds it.
   */
  @NonNull
  public static AtyDelwaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false keeps the inflater's return value as the layout root, which is what
   * bind requires. parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static AtyDelwaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_delwater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyDelwaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order starts at del_DragDelWaterView, so if it and later views are all missing, only
    // that id appears in the error.
    missingId: {
      id = R.id.del_DragDelWaterView;
      DragDelWaterView delDragDelWaterView = ViewBindings.findChildViewById(rootView, id);
      if (delDragDelWaterView == null) {
        break missingId;
      }

      id = R.id.del_fm_video;
      RelativeLayout delFmVideo = ViewBindings.findChildViewById(rootView, id);
      if (delFmVideo == null) {
        break missingId;
      }

      id = R.id.del_parent;
      RelativeLayout delParent = ViewBindings.findChildViewById(rootView, id);
      if (delParent == null) {
        break missingId;
      }

      id = R.id.del_water_video;
      MyVideoView delWaterVideo = ViewBindings.findChildViewById(rootView, id);
      if (delWaterVideo == null) {
        break missingId;
      }

      id = R.id.top_iv_back;
      ImageView topIvBack = ViewBindings.findChildViewById(rootView, id);
      if (topIvBack == null) {
        break missingId;
      }

      id = R.id.top_tv_right;
      TextView topTvRight = ViewBindings.findChildViewById(rootView, id);
      if (topTvRight == null) {
        break missingId;
      }

      id = R.id.top_tv_title;
      TextView topTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTvTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new AtyDelwaterBinding((LinearLayout) rootView, delDragDelWaterView, delFmVideo,
          delParent, delWaterVideo, topIvBack, topTvRight, topTvTitle, topbar);
    }
    // For example, a missing del_fm_video leaves id at R.id.del_fm_video, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
