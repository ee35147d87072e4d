/*
 * Binds the layout_progress_video layout, a RelativeLayout root with eight required children: two
 * TextViews, a LinearLayout, a SeekBar, two ImageViews, a FrameLayout and a RelativeLayout.
 * Callers get an instance from either inflate overload, which inflates detached, optionally adds
 * the root to the parent, and calls bind. bind resolves the eight children one after another and
 * builds the binding only if all are found. The first null lookup ends the search and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.R;

public final class LayoutProgressVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView current;

  public final LinearLayout layoutBottom;

  public final SeekBar progress;

  public final ImageView start;

  public final FrameLayout surfaceContainer;

  public final RelativeLayout thumb;

  public final TextView total;

  public final ImageView videoIvThumbImage;

  private LayoutProgressVideoBinding(RelativeLayout rootView, TextView current,
      LinearLayout layoutBottom, SeekBar progress, ImageView start, FrameLayout surfaceContainer,
      RelativeLayout thumb, TextView total, ImageView videoIvThumbImage) {
    this.rootView = rootView;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
    this.videoIvThumbImage = videoIvThumbImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutProgressVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProgressVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProgressVideoBinding bind(View rootView) {
    int id;
    // Lookups run in the order current, layoutBottom, progress, start, surfaceContainer, thumb,
    // total, videoIvThumbImage. If, say, both start and total are missing, the exception reports
    // only start, because the block is left at the first null.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_iv_thumbImage;
      ImageView videoIvThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (videoIvThumbImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout. The children were already cast when the generic lookups were assigned to
      // typed locals, so a child of the wrong type fails there instead.
      return new LayoutProgressVideoBinding((RelativeLayout) rootView, current, layoutBottom,
          progress, start, surfaceContainer, thumb, total, videoIvThumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
