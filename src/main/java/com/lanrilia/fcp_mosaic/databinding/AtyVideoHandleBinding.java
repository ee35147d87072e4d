/*
 * Inflates or wraps the aty_video_handle view tree and keeps ten of its descendant views, plus the
 * LinearLayout root, in final fields. The constructor is private, so instances come only from
 * bind, which both inflate overloads call at the end. bind either finds every view or throws a
 * NullPointerException naming the first id it did not find. As a result, any binding it returns
 * has every field set.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.video.ProgressVideo;
import com.lanrilia.fcp_mosaic.R;

public final class AtyVideoHandleBinding implements ViewBinding {
  /**
   * The root keeps its concrete LinearLayout type so getRoot can return it without a cast; it is
   * the exact view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar handleProgress;

  @NonNull
  public final RadioButton handleRbHorizontal;

  @NonNull
  public final RadioButton handleRbVetical;

  @NonNull
  public final LinearLayout handleRgOperation;

  @NonNull
  public final TextView handleTvTip;

  @NonNull
  public final ProgressVideo handleVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  @NonNull
  public final LinearLayout topbar;

  private AtyVideoHandleBinding(@NonNull LinearLayout rootView, @NonNull SeekBar handleProgress,
      @NonNull RadioButton handleRbHorizontal, @NonNull RadioButton handleRbVetical,
      @NonNull LinearLayout handleRgOperation, @NonNull TextView handleTvTip,
      @NonNull ProgressVideo handleVideo, @NonNull ImageView topIvBack,
      @NonNull TextView topTvRight, @NonNull TextView topTvTitle, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.handleProgress = handleProgress;
    this.handleRbHorizontal = handleRbHorizontal;
    this.handleRbVetical = handleRbVetical;
    this.handleRgOperation = handleRgOperation;
    this.handleTvTip = handleTvTip;
    this.handleVideo = handleVideo;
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

  @NonNull
  public static AtyVideoHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container can supply layout parameters, so the layout_ attributes on
    // the root in the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only lets the inflater build
    // layout parameters, and attaching happens through the explicit addView below. With
    // attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.aty_video_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVideoHandleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so when a break leaves the block, id still holds the view that
    // was not found. Example: if handle_rb_vetical is absent, the first two lookups succeed, the
    // third returns null, and the block exits with id equal to R.id.handle_rb_vetical; the
    // remaining seven ids are never checked.
    missingId: {
      id = R.id.handle_progress;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      SeekBar handleProgress = ViewBindings.findChildViewById(rootView, id);
      if (handleProgress == null) {
        break missingId;
      }

      id = R.id.handle_rb_horizontal;
      RadioButton handleRbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (handleRbHorizontal == null) {
        break missingId;
      }

      id = R.id.handle_rb_vetical;
      RadioButton handleRbVetical = ViewBindings.findChildViewById(rootView, id);
      if (handleRbVetical == null) {
        break missingId;
      }

      id = R.id.handle_rg_operation;
      LinearLayout handleRgOperation = ViewBindings.findChildViewById(rootView, id);
      if (handleRgOperation == null) {
        break missingId;
      }

      id = R.id.handle_tv_tip;
      TextView handleTvTip = ViewBindings.findChildViewById(rootView, id);
      if (handleTvTip == null) {
        break missingId;
      }

      id = R.id.handle_video;
      ProgressVideo handleVideo = ViewBindings.findChildViewById(rootView, id);
      if (handleVideo == null) {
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

      // This point is reached only when all ten lookups succeeded; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AtyVideoHandleBinding((LinearLayout) rootView, handleProgress, handleRbHorizontal,
          handleRbVetical, handleRgOperation, handleTvTip, handleVideo, topIvBack, topTvRight,
          topTvTitle, topbar);
    }
    // getResourceName returns the full package:id/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/handle_tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
