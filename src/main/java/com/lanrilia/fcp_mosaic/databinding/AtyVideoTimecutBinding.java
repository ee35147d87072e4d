/*
 * Wraps the aty_video_timecut view tree: a LinearLayout root and thirteen descendant views. Among
 * them are a RelativeLayout, a platform SeekBar beside a MySeekBar, a RecyclerView, a MyVideoView,
 * five TextViews and a LinearLayout held as topbar. Instances come only from bind, called directly
 * or through either inflate overload. bind resolves the thirteen ids one by one and either passes
 * them all to the private constructor or throws a NullPointerException naming the first id it
 * could not find. Every public field is therefore set, and final, once a binding exists.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.customview.MySeekBar;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.video.view.MyVideoView;

public final class AtyVideoTimecutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate view from timeProgress below: mySeekBar is looked up under R.id.mySeekBar,
   * and the platform SeekBar under R.id.time_progress.
   */
  @NonNull
  public final MySeekBar mySeekBar;

  @NonNull
  public final LinearLayout timeLnCuttime;

  @NonNull
  public final RelativeLayout timeParent;

  @NonNull
  public final SeekBar timeProgress;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final TextView timeTvBigtime;

  @NonNull
  public final TextView timeTvRangetime;

  @NonNull
  public final TextView timeTvSmalltime;

  @NonNull
  public final MyVideoView timeVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  /**
   * Under the same R.id.topbar that other layouts bind as a QMUITopBarLayout, this field is a
   * plain LinearLayout, so only LinearLayout methods are available through it.
   */
  @NonNull
  public final LinearLayout topbar;

  private AtyVideoTimecutBinding(@NonNull LinearLayout rootView, @NonNull MySeekBar mySeekBar,
      @NonNull LinearLayout timeLnCuttime, @NonNull RelativeLayout timeParent,
      @NonNull SeekBar timeProgress, @NonNull RecyclerView timeRecyclerView,
      @NonNull TextView timeTvBigtime, @NonNull TextView timeTvRangetime,
      @NonNull TextView timeTvSmalltime, @NonNull MyVideoView timeVideo, @NonNull ImageView topIvBack,
      @NonNull TextView topTvRight, @NonNull TextView topTvTitle, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.mySeekBar = mySeekBar;
    this.timeLnCuttime = timeLnCuttime;
    this.timeParent = timeParent;
    this.timeProgress = timeProgress;
    this.timeRecyclerView = timeRecyclerView;
    this.timeTvBigtime = timeTvBigtime;
    this.timeTvRangetime = timeTvRangetime;
    this.timeTvSmalltime = timeTvSmalltime;
    this.timeVideo = timeVideo;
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
  public static AtyVideoTimecutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout_ attributes are not turned into layout
    // parameters and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoTimecutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Passing parent only lets the inflater build matching layout
    // parameters, and attaching waits for the explicit addView.
    View root = inflater.inflate(R.layout.aty_video_timecut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVideoTimecutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // There are thirteen lookups in field order, and id is overwritten just before each one; that
    // is what lets the code after the block name the failing view. Example: a layout missing
    // time_video finds the first eight views, the ninth lookup returns null, and the break exits
    // with id equal to R.id.time_video; top_iv_back through topbar are never searched.
    missingId: {
      id = R.id.mySeekBar;
      // findChildViewById is generic, so the result is cast to the declared variable type. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // null check.
      MySeekBar mySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar == null) {
        break missingId;
      }

      id = R.id.time_ln_cuttime;
      LinearLayout timeLnCuttime = ViewBindings.findChildViewById(rootView, id);
      if (timeLnCuttime == null) {
        break missingId;
      }

      id = R.id.time_parent;
      RelativeLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.time_progress;
      SeekBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.time_RecyclerView;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_tv_bigtime;
      TextView timeTvBigtime = ViewBindings.findChildViewById(rootView, id);
      if (timeTvBigtime == null) {
        break missingId;
      }

      id = R.id.time_tv_rangetime;
      TextView timeTvRangetime = ViewBindings.findChildViewById(rootView, id);
      if (timeTvRangetime == null) {
        break missingId;
      }

      id = R.id.time_tv_smalltime;
      TextView timeTvSmalltime = ViewBindings.findChildViewById(rootView, id);
      if (timeTvSmalltime == null) {
        break missingId;
      }

      id = R.id.time_video;
      MyVideoView timeVideo = ViewBindings.findChildViewById(rootView, id);
      if (timeVideo == null) {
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

      // All thirteen references are non-null at this point; the constructor only stores them.
      return new AtyVideoTimecutBinding((LinearLayout) rootView, mySeekBar, timeLnCuttime,
          timeParent, timeProgress, timeRecyclerView, timeTvBigtime, timeTvRangetime,
          timeTvSmalltime, timeVideo, topIvBack, topTvRight, topTvTitle, topbar);
    }
    // This runs only after a break from the block, and the message carries the full resource name
    // of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
