/*
 * Holds the root LinearLayout of the aty_set layout and seven of its descendant views as final
 * fields, so callers reach them directly instead of searching each time. Either inflate method
 * builds the layout and passes its root to bind, or a caller runs bind on a view that already
 * holds this layout. bind finds every child first and only then calls the private constructor, so
 * a returned object never carries a null field. Its only state is the views themselves, which stay
 * owned by the view hierarchy.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout setRelCheck;

  @NonNull
  public final RelativeLayout setRelClear;

  @NonNull
  public final RelativeLayout setRelLogut;

  @NonNull
  public final RelativeLayout setRelUnregist;

  @NonNull
  public final TextView setTvSize;

  @NonNull
  public final TextView setTvVersion;

  @NonNull
  public final QMUITopBarLayout topbar;

  private AtySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout setRelCheck,
      @NonNull RelativeLayout setRelClear, @NonNull RelativeLayout setRelLogut,
      @NonNull RelativeLayout setRelUnregist, @NonNull TextView setTvSize,
      @NonNull TextView setTvVersion, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.setRelCheck = setRelCheck;
    this.setRelClear = setRelClear;
    this.setRelLogut = setRelLogut;
    this.setRelUnregist = setRelUnregist;
    this.setTvSize = setTvSize;
    this.setTvVersion = setTvVersion;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent but false, so it can build layout parameters suited to parent
    // without adding the view; adding happens by hand just below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aty_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one that returns null decides which id the
   * exception names, so views after it are never checked.
   */
  @NonNull
  public static AtySetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.set_rel_check;
      RelativeLayout setRelCheck = ViewBindings.findChildViewById(rootView, id);
      if (setRelCheck == null) {
        break missingId;
      }

      id = R.id.set_rel_clear;
      RelativeLayout setRelClear = ViewBindings.findChildViewById(rootView, id);
      if (setRelClear == null) {
        break missingId;
      }

      id = R.id.set_rel_logut;
      RelativeLayout setRelLogut = ViewBindings.findChildViewById(rootView, id);
      if (setRelLogut == null) {
        break missingId;
      }

      id = R.id.set_rel_unregist;
      RelativeLayout setRelUnregist = ViewBindings.findChildViewById(rootView, id);
      if (setRelUnregist == null) {
        break missingId;
      }

      id = R.id.set_tv_size;
      TextView setTvSize = ViewBindings.findChildViewById(rootView, id);
      if (setTvSize == null) {
        break missingId;
      }

      id = R.id.set_tv_version;
      TextView setTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (setTvVersion == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast without a check: a root that is not a LinearLayout fails here with
      // ClassCastException even when all seven children were found.
      return new AtySetBinding((LinearLayout) rootView, setRelCheck, setRelClear, setRelLogut,
          setRelUnregist, setTvSize, setTvVersion, topbar);
    }
    // Reached only through a break, so id holds the first missing view's id. For example, a layout
    // lacking set_rel_clear stops at that step and the message ends with its full resource name,
    // of the form package:id/set_rel_clear. getResourceName itself throws NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
