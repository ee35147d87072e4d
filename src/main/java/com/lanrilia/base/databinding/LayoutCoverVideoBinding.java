/*
 * Binds the layout_cover_video layout: a RelativeLayout root with a FrameLayout surfaceContainer,
 * a RelativeLayout thumb and an ImageView videoIvThumbImage. The inflate overloads create the view
 * tree and hand it to bind. bind resolves the three children in that order and constructs the
 * binding only if all exist, otherwise it throws with the resource name of the first missing
 * child.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.R;

public final class LayoutCoverVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout surfaceContainer;

  public final RelativeLayout thumb;

  public final ImageView videoIvThumbImage;

  private LayoutCoverVideoBinding(RelativeLayout rootView, FrameLayout surfaceContainer,
      RelativeLayout thumb, ImageView videoIvThumbImage) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.videoIvThumbImage = videoIvThumbImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutCoverVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCoverVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, because inflating
    // with attach true would return the parent and bind would then search from the parent rather
    // than this layout's root.
    View root = inflater.inflate(R.layout.layout_cover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCoverVideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.video_iv_thumbImage;
      ImageView videoIvThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (videoIvThumbImage == null) {
        break missingId;
      }

      return new LayoutCoverVideoBinding((RelativeLayout) rootView, surfaceContainer, thumb,
          videoIvThumbImage);
    }
    // getResourceName yields the full package:type/entry name for the ID that the failed step left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
