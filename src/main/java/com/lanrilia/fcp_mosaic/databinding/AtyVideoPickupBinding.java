/*
 * Wraps the aty_video_pickup view tree: a LinearLayout root holding a QMUITopBarLayout, one
 * EditText and three TextViews. inflate builds the tree and hands it to bind. bind looks up the
 * five children in field order and either builds the binding from them or throws a
 * NullPointerException naming the first id it did not find. Because the constructor is private,
 * every instance comes from bind and holds non-null references.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyVideoPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final EditText videopickEdLink;

  @NonNull
  public final TextView videopickIvMore;

  @NonNull
  public final TextView videopickTvClear;

  @NonNull
  public final TextView videopickTvPick;

  private AtyVideoPickupBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topbar,
      @NonNull EditText videopickEdLink, @NonNull TextView videopickIvMore,
      @NonNull TextView videopickTvClear, @NonNull TextView videopickTvPick) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.videopickEdLink = videopickEdLink;
    this.videopickIvMore = videopickIvMore;
    this.videopickTvClear = videopickTvClear;
    this.videopickTvPick = videopickTvPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVideoPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into parent. It is attached only by the addView call
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_video_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVideoPickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order topbar, videopick_ed_link, videopick_iv_more, videopick_tv_clear,
    // videopick_tv_pick. Example: a layout without videopick_tv_clear passes three checks, stops
    // on the fourth with id set to that entry, and never checks videopick_tv_pick.
    missingId: {
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.videopick_ed_link;
      EditText videopickEdLink = ViewBindings.findChildViewById(rootView, id);
      if (videopickEdLink == null) {
        break missingId;
      }

      id = R.id.videopick_iv_more;
      TextView videopickIvMore = ViewBindings.findChildViewById(rootView, id);
      if (videopickIvMore == null) {
        break missingId;
      }

      id = R.id.videopick_tv_clear;
      TextView videopickTvClear = ViewBindings.findChildViewById(rootView, id);
      if (videopickTvClear == null) {
        break missingId;
      }

      id = R.id.videopick_tv_pick;
      TextView videopickTvPick = ViewBindings.findChildViewById(rootView, id);
      if (videopickTvPick == null) {
        break missingId;
      }

      return new AtyVideoPickupBinding((LinearLayout) rootView, topbar, videopickEdLink,
          videopickIvMore, videopickTvClear, videopickTvPick);
    }
    // This runs only after a break; getResourceName turns the int id into its readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
