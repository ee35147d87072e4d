/*
 * Gives typed access to the views of the aty_addwater layout. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up nine required ids in a fixed order and either
 * builds the binding or throws on the first id it cannot find. The root must be a LinearLayout,
 * since bind casts it to one.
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

public final class AtyAddwaterBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addFmVideo;

  @NonNull
  public final RelativeLayout addParent;

  @NonNull
  public final TextView addWaterPic;

  @NonNull
  public final TextView addWaterText;

  /**
   * bind assigns the lookup result straight to MyVideoView, so a view with this id of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final MyVideoView addWaterVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  /**
   * In this layout the id topbar is a LinearLayout; other layouts in the package give the same id
   * a different type.
   */
  @NonNull
  public final LinearLayout topbar;

  private AtyAddwaterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addFmVideo,
      @NonNull RelativeLayout addParent, @NonNull TextView addWaterPic,
      @NonNull TextView addWaterText, @NonNull MyVideoView addWaterVideo,
      @NonNull ImageView topIvBack, @NonNull TextView topTvRight, @NonNull TextView topTvTitle,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.addFmVideo = addFmVideo;
    this.addParent = addParent;
    this.addWaterPic = addWaterPic;
    this.addWaterText = addWaterText;
    this.addWaterVideo = addWaterVideo;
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
   * The root is neither attached nor given layout params from a container, so the caller must
   * place it.
   */
  @NonNull
  public static AtyAddwaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root, which bind
   * needs, while parent still supplies layout params. Because the root is added afterwards, parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AtyAddwaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_addwater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyAddwaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // When several ids are missing, only the first one in this order is reported, starting with
    // add_fm_video.
    missingId: {
      id = R.id.add_fm_video;
      RelativeLayout addFmVideo = ViewBindings.findChildViewById(rootView, id);
      if (addFmVideo == null) {
        break missingId;
      }

      id = R.id.add_parent;
      RelativeLayout addParent = ViewBindings.findChildViewById(rootView, id);
      if (addParent == null) {
        break missingId;
      }

      id = R.id.add_water_pic;
      TextView addWaterPic = ViewBindings.findChildViewById(rootView, id);
      if (addWaterPic == null) {
        break missingId;
      }

      id = R.id.add_water_text;
      TextView addWaterText = ViewBindings.findChildViewById(rootView, id);
      if (addWaterText == null) {
        break missingId;
      }

      id = R.id.add_water_video;
      MyVideoView addWaterVideo = ViewBindings.findChildViewById(rootView, id);
      if (addWaterVideo == null) {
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

      return new AtyAddwaterBinding((LinearLayout) rootView, addFmVideo, addParent, addWaterPic,
          addWaterText, addWaterVideo, topIvBack, topTvRight, topTvTitle, topbar);
    }
    // If add_parent is absent, id still holds R.id.add_parent at the break, and its full
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
