/*
 * Binds the aty_moreplat layout's image view and QMUI top bar to final fields. inflate creates the
 * view tree without attaching, optionally adds it to a parent, and then calls bind, which throws
 * if either view cannot be found.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyMoreplatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final QMUITopBarLayout topbar;

  private AtyMoreplatBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIv,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.moreIv = moreIv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMoreplatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMoreplatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps getRoot() pointing at this layout's
    // LinearLayout, not at the parent.
    View root = inflater.inflate(R.layout.aty_moreplat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMoreplatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is found by the id topbar, so the layout must give it exactly that id and
      // class QMUITopBarLayout, or bind fails.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new AtyMoreplatBinding((LinearLayout) rootView, moreIv, topbar);
    }
    // Reached only through a break; id then holds the constant of the lookup that returned null,
    // either more_iv or topbar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
