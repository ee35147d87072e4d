/*
 * Binds the layout_empty layout, a LinearLayout root containing an ImageView ivState and a
 * TextView tvStateMsg. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, then call bind. bind looks up the two children and fails with a
 * NullPointerException naming the first one absent.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.R;

public final class LayoutEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivState;

  public final TextView tvStateMsg;

  private LayoutEmptyBinding(LinearLayout rootView, ImageView ivState, TextView tvStateMsg) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvStateMsg = tvStateMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyBinding bind(View rootView) {
    int id;
    // The labeled block lets each null check jump straight to the error path below while id still
    // carries the ID that was not found; reaching the return means both views exist.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state_msg;
      TextView tvStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMsg == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, ivState, tvStateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
