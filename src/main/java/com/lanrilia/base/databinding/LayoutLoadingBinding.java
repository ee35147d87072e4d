/*
 * Binds the layout_loading layout, whose only exposed view is its FrameLayout root; no children
 * are looked up, so bind just checks for null and casts.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lanrilia.base.R;

public final class LayoutLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private LayoutLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout makes this cast throw ClassCastException, so bind must
    // receive a view inflated from this layout.
    return new LayoutLoadingBinding((FrameLayout) rootView);
  }
}
