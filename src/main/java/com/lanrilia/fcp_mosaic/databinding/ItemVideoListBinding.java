/*
 * Gives typed access to the item_video_list layout: its RelativeLayout root, one ImageView and
 * three TextViews. inflate creates the layout, attaches it only through addView when asked, and
 * passes it to bind, which resolves the children in order and builds the holder. The root appears
 * both as rootView, returned by getRoot, and as the public videoListRel field. If a child is
 * absent, bind throws with the resource name of the first missing id.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoIvLogo;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout videoListRel;

  @NonNull
  public final TextView videoTvName;

  @NonNull
  public final TextView videoTvSize;

  @NonNull
  public final TextView videoTvTime;

  private ItemVideoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView videoIvLogo,
      @NonNull RelativeLayout videoListRel, @NonNull TextView videoTvName,
      @NonNull TextView videoTvSize, @NonNull TextView videoTvTime) {
    this.rootView = rootView;
    this.videoIvLogo = videoIvLogo;
    this.videoListRel = videoListRel;
    this.videoTvName = videoTvName;
    this.videoTvSize = videoTvSize;
    this.videoTvTime = videoTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachToParent true triggers addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.video_iv_logo;
      ImageView videoIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoIvLogo == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after video_iv_logo is found; with the logo missing, the
      // missing-view exception comes first.
      RelativeLayout videoListRel = (RelativeLayout) rootView;

      id = R.id.video_tv_name;
      TextView videoTvName = ViewBindings.findChildViewById(rootView, id);
      if (videoTvName == null) {
        break missingId;
      }

      id = R.id.video_tv_size;
      TextView videoTvSize = ViewBindings.findChildViewById(rootView, id);
      if (videoTvSize == null) {
        break missingId;
      }

      id = R.id.video_tv_time;
      TextView videoTvTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTvTime == null) {
        break missingId;
      }

      return new ItemVideoListBinding((RelativeLayout) rootView, videoIvLogo, videoListRel,
          videoTvName, videoTvSize, videoTvTime);
    }
    // For example, a tree with the logo and name but no video_tv_size reports video_tv_size, and
    // video_tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
