/*
 * Binds the aty_text_pickup layout: its root LinearLayout, a nested LinearLayout, five TextViews
 * and a QMUITopBarLayout, all held in final fields. The two inflate methods inflate the layout and
 * delegate to bind. bind is the only path to the private constructor, and it lets the object exist
 * only when every child is present. Any absence becomes a NullPointerException that carries the
 * resource name of the first child not found.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyTextPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout pickLnResult;

  @NonNull
  public final TextView textTvCopy;

  @NonNull
  public final TextView textTvPick;

  @NonNull
  public final TextView textTvSuccess;

  @NonNull
  public final TextView textTvTip;

  @NonNull
  public final TextView textTvUpload;

  @NonNull
  public final QMUITopBarLayout topbar;

  private AtyTextPickupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickLnResult, @NonNull TextView textTvCopy,
      @NonNull TextView textTvPick, @NonNull TextView textTvSuccess, @NonNull TextView textTvTip,
      @NonNull TextView textTvUpload, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.pickLnResult = pickLnResult;
    this.textTvCopy = textTvCopy;
    this.textTvPick = textTvPick;
    this.textTvSuccess = textTvSuccess;
    this.textTvTip = textTvTip;
    this.textTvUpload = textTvUpload;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTextPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTextPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching is a separate addView
    // call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_text_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run top to bottom, and only the first null among them matters. A layout missing
   * both text_tv_tip and topbar reports text_tv_tip, because the block is left before topbar is
   * searched.
   */
  @NonNull
  public static AtyTextPickupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.pick_ln_result;
      LinearLayout pickLnResult = ViewBindings.findChildViewById(rootView, id);
      if (pickLnResult == null) {
        break missingId;
      }

      id = R.id.text_tv_copy;
      TextView textTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (textTvCopy == null) {
        break missingId;
      }

      id = R.id.text_tv_pick;
      TextView textTvPick = ViewBindings.findChildViewById(rootView, id);
      if (textTvPick == null) {
        break missingId;
      }

      id = R.id.text_tv_success;
      TextView textTvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTvSuccess == null) {
        break missingId;
      }

      id = R.id.text_tv_tip;
      TextView textTvTip = ViewBindings.findChildViewById(rootView, id);
      if (textTvTip == null) {
        break missingId;
      }

      id = R.id.text_tv_upload;
      TextView textTvUpload = ViewBindings.findChildViewById(rootView, id);
      if (textTvUpload == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Passes the seven found children along with the root, cast to LinearLayout. A root of any
      // other class throws ClassCastException here instead of the missing-view exception.
      return new AtyTextPickupBinding((LinearLayout) rootView, pickLnResult, textTvCopy,
          textTvPick, textTvSuccess, textTvTip, textTvUpload, topbar);
    }
    // Runs only after a break, so the name always belongs to the one failed lookup;
    // getResourceName gives the package-qualified form, for example package:id/text_tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
