/*
 * Binds the layout_error layout: a LinearLayout root with an ImageView ivState and two TextViews,
 * tvStateAction and tvStateMsg. inflate builds the tree and passes it to bind, which checks the
 * children in the order ivState, tvStateAction, tvStateMsg and returns a binding only when all
 * three are present. It uses the same iv_state and tv_state_msg IDs as the empty-state binding,
 * but each binding searches only under its own root.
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

public final class LayoutErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivState;

  public final TextView tvStateAction;

  public final TextView tvStateMsg;

  private LayoutErrorBinding(LinearLayout rootView, ImageView ivState, TextView tvStateAction,
      TextView tvStateMsg) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvStateAction = tvStateAction;
    this.tvStateMsg = tvStateMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent by hand so that bind always starts from this layout's
    // LinearLayout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state_action;
      TextView tvStateAction = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAction == null) {
        break missingId;
      }

      id = R.id.tv_state_msg;
      TextView tvStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMsg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, ivState, tvStateAction, tvStateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
