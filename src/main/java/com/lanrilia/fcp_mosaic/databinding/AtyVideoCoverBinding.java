/*
 * Binds the aty_video_cover layout: the root LinearLayout and eleven descendants, among them a
 * RecyclerView, a MyVideoView and a topbar of several simple views, each stored in a final field.
 * Callers use inflate to build and bind in one step, or bind on an existing view of this layout.
 * bind searches for each child by id in a fixed order. It either returns a fully filled object or
 * throws NullPointerException naming the first id it could not find, so code using these fields
 * needs no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.video.view.MyVideoView;

public final class AtyVideoCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coverLnMark;

  @NonNull
  public final RelativeLayout coverParent;

  @NonNull
  public final RecyclerView coverRecyclerView;

  @NonNull
  public final TextView coverTvAlltime;

  @NonNull
  public final TextView coverTvChose;

  @NonNull
  public final TextView coverTvCurrtime;

  @NonNull
  public final MyVideoView coverVideo;

  @NonNull
  public final ImageView topIvBack;

  @NonNull
  public final TextView topTvRight;

  @NonNull
  public final TextView topTvTitle;

  /**
   * In this layout the topbar id marks a plain LinearLayout holding separate back, title and right
   * views, so code written for a QMUITopBarLayout topbar does not apply to this binding.
   */
  @NonNull
  public final LinearLayout topbar;

  private AtyVideoCoverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coverLnMark,
      @NonNull RelativeLayout coverParent, @NonNull RecyclerView coverRecyclerView,
      @NonNull TextView coverTvAlltime, @NonNull TextView coverTvChose,
      @NonNull TextView coverTvCurrtime, @NonNull MyVideoView coverVideo,
      @NonNull ImageView topIvBack, @NonNull TextView topTvRight, @NonNull TextView topTvTitle,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.coverLnMark = coverLnMark;
    this.coverParent = coverParent;
    this.coverRecyclerView = coverRecyclerView;
    this.coverTvAlltime = coverTvAlltime;
    this.coverTvChose = coverTvChose;
    this.coverTvCurrtime = coverTvCurrtime;
    this.coverVideo = coverVideo;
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
  public static AtyVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit parent;
    // the addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.aty_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in the order below. The result exists only if all of them succeed, and the
   * cast of the root to LinearLayout also has to hold.
   */
  @NonNull
  public static AtyVideoCoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cover_ln_mark;
      LinearLayout coverLnMark = ViewBindings.findChildViewById(rootView, id);
      if (coverLnMark == null) {
        break missingId;
      }

      id = R.id.cover_parent;
      RelativeLayout coverParent = ViewBindings.findChildViewById(rootView, id);
      if (coverParent == null) {
        break missingId;
      }

      id = R.id.cover_recyclerView;
      RecyclerView coverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coverRecyclerView == null) {
        break missingId;
      }

      id = R.id.cover_tv_alltime;
      TextView coverTvAlltime = ViewBindings.findChildViewById(rootView, id);
      if (coverTvAlltime == null) {
        break missingId;
      }

      id = R.id.cover_tv_chose;
      TextView coverTvChose = ViewBindings.findChildViewById(rootView, id);
      if (coverTvChose == null) {
        break missingId;
      }

      id = R.id.cover_tv_currtime;
      TextView coverTvCurrtime = ViewBindings.findChildViewById(rootView, id);
      if (coverTvCurrtime == null) {
        break missingId;
      }

      id = R.id.cover_video;
      // findChildViewById is generic, so the result takes the declared type here; if the view with
      // this id is of another class, a ClassCastException is thrown rather than the missing-view
      // exception.
      MyVideoView coverVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverVideo == null) {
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

      // The argument order must match the constructor's parameter order; several are of the same
      // type, such as the TextViews, so a swap would still compile but bind the wrong views.
      return new AtyVideoCoverBinding((LinearLayout) rootView, coverLnMark, coverParent,
          coverRecyclerView, coverTvAlltime, coverTvChose, coverTvCurrtime, coverVideo, topIvBack,
          topTvRight, topTvTitle, topbar);
    }
    // id keeps the last assigned value, which is the id that failed. If top_iv_back is missing,
    // the seven cover views pass and the message names top_iv_back in the form
    // package:id/top_iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
