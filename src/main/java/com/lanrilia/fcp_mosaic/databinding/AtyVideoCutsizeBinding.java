/*
 * Binds the aty_video_cutsize layout: its root LinearLayout and sixteen descendants, including a
 * DragCutView, a MyVideoView, a CheckBox, a SeekBar, six LinearLayouts with the cutsize_ln prefix
 * and a topbar of simple views. The inflate methods build the layout and pass it to bind. bind
 * searches each id in a fixed order and calls the private constructor only when every view was
 * found, so all fields are non-null for as long as the object exists. A missing view ends binding
 * with a NullPointerException that names its resource.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.video.view.MyVideoView;
import com.lanrilia.fcp_mosaic.video.widget.DragCutView;

public final class AtyVideoCutsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragCutView cutsizeCutview;

  @NonNull
  public final RelativeLayout cutsizeFmVideo;

  /**
   * Typed as CheckBox, so callers get its checked state and checked-change listener rather than
   * plain click handling.
   */
  @NonNull
  public final CheckBox cutsizeIvPlay;

  @NonNull
  public final LinearLayout cutsizeLnFourT;

  @NonNull
  public final LinearLayout cutsizeLnFree;

  @NonNull
  public final LinearLayout cutsizeLnNineS;

  @NonNull
  public final LinearLayout cutsizeLnOne;

  @NonNull
  public final LinearLayout cutsizeLnSixteenN;

  @NonNull
  public final LinearLayout cutsizeLnThreeF;

  @NonNull
  public final RelativeLayout cutsizeParent;

  @NonNull
  public final MyVideoView cutsizeVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  /**
   * Here topbar is a LinearLayout with separate back, title and right views, not the
   * QMUITopBarLayout that other bindings use under the same id.
   */
  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final SeekBar videoSeekbar;

  /**
   * Takes the root plus sixteen views; bind passes them in this exact order, and since many share
   * a type, such as the six LinearLayouts, a reordering would compile and quietly bind the wrong
   * views.
   */
  private AtyVideoCutsizeBinding(@NonNull LinearLayout rootView,
      @NonNull DragCutView cutsizeCutview, @NonNull RelativeLayout cutsizeFmVideo,
      @NonNull CheckBox cutsizeIvPlay, @NonNull LinearLayout cutsizeLnFourT,
      @NonNull LinearLayout cutsizeLnFree, @NonNull LinearLayout cutsizeLnNineS,
      @NonNull LinearLayout cutsizeLnOne, @NonNull LinearLayout cutsizeLnSixteenN,
      @NonNull LinearLayout cutsizeLnThreeF, @NonNull RelativeLayout cutsizeParent,
      @NonNull MyVideoView cutsizeVideo, @NonNull ImageView topIvBack,
      @NonNull TextView topTvRight, @NonNull TextView topTvTitle, @NonNull LinearLayout topbar,
      @NonNull SeekBar videoSeekbar) {
    this.rootView = rootView;
    this.cutsizeCutview = cutsizeCutview;
    this.cutsizeFmVideo = cutsizeFmVideo;
    this.cutsizeIvPlay = cutsizeIvPlay;
    this.cutsizeLnFourT = cutsizeLnFourT;
    this.cutsizeLnFree = cutsizeLnFree;
    this.cutsizeLnNineS = cutsizeLnNineS;
    this.cutsizeLnOne = cutsizeLnOne;
    this.cutsizeLnSixteenN = cutsizeLnSixteenN;
    this.cutsizeLnThreeF = cutsizeLnThreeF;
    this.cutsizeParent = cutsizeParent;
    this.cutsizeVideo = cutsizeVideo;
    this.topIvBack = topIvBack;
    this.topTvRight = topTvRight;
    this.topTvTitle = topTvTitle;
    this.topbar = topbar;
    this.videoSeekbar = videoSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVideoCutsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoCutsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters; attaching is done by the explicit
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.aty_video_cutsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run in the order below, and the first null ends the block. Later views are
   * never searched, so only one missing id is reported per call.
   */
  @NonNull
  public static AtyVideoCutsizeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cutsize_cutview;
      // The generic findChildViewById takes its type from this declaration; a view of another
      // class under this id throws ClassCastException here.
      DragCutView cutsizeCutview = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeCutview == null) {
        break missingId;
      }

      id = R.id.cutsize_fm_video;
      RelativeLayout cutsizeFmVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeFmVideo == null) {
        break missingId;
      }

      id = R.id.cutsize_iv_play;
      CheckBox cutsizeIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeIvPlay == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_fourT;
      LinearLayout cutsizeLnFourT = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnFourT == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_free;
      LinearLayout cutsizeLnFree = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnFree == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_nineS;
      LinearLayout cutsizeLnNineS = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnNineS == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_one;
      LinearLayout cutsizeLnOne = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnOne == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_sixteenN;
      LinearLayout cutsizeLnSixteenN = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnSixteenN == null) {
        break missingId;
      }

      id = R.id.cutsize_ln_threeF;
      LinearLayout cutsizeLnThreeF = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeLnThreeF == null) {
        break missingId;
      }

      id = R.id.cutsize_parent;
      RelativeLayout cutsizeParent = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeParent == null) {
        break missingId;
      }

      id = R.id.cutsize_video;
      MyVideoView cutsizeVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutsizeVideo == null) {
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

      // Checked last, so when this and any earlier view are both missing, the earlier one is the
      // one reported.
      id = R.id.video_seekbar;
      SeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      // All sixteen children are non-null at this point; the cast makes a root that is not a
      // LinearLayout fail with ClassCastException.
      return new AtyVideoCutsizeBinding((LinearLayout) rootView, cutsizeCutview, cutsizeFmVideo,
          cutsizeIvPlay, cutsizeLnFourT, cutsizeLnFree, cutsizeLnNineS, cutsizeLnOne,
          cutsizeLnSixteenN, cutsizeLnThreeF, cutsizeParent, cutsizeVideo, topIvBack, topTvRight,
          topTvTitle, topbar, videoSeekbar);
    }
    // Reached only by a break, so id is the failed lookup's id. For example, a layout lacking
    // cutsize_ln_free passes the first four lookups, breaks at the fifth and reports a name of the
    // form package:id/cutsize_ln_free. An id unknown to these resources makes getResourceName
    // throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
