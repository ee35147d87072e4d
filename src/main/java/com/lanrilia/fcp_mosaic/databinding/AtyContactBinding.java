/*
 * Gives typed access to three required views of the aty_contact layout. Both inflate overloads
 * create the layout with attachToRoot false and pass the inflated root to bind. bind resolves
 * contact_iv_kefu, contact_tv_submit and topbar in that order, then wraps them with the
 * LinearLayout root in the binding. A missing id ends the lookup with a NullPointerException.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactIvKefu;

  @NonNull
  public final TextView contactTvSubmit;

  /**
   * As in aty_commweb, this layout's topbar is a QMUITopBarLayout.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  private AtyContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactIvKefu,
      @NonNull TextView contactTvSubmit, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.contactIvKefu = contactIvKefu;
    this.contactTvSubmit = contactTvSubmit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached keeps the returned view as the layout root rather than parent. Attaching
   * is done afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static AtyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups stop at the first null result, so later ids are not searched.
    missingId: {
      id = R.id.contact_iv_kefu;
      ImageView contactIvKefu = ViewBindings.findChildViewById(rootView, id);
      if (contactIvKefu == null) {
        break missingId;
      }

      id = R.id.contact_tv_submit;
      TextView contactTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSubmit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new AtyContactBinding((LinearLayout) rootView, contactIvKefu, contactTvSubmit, topbar);
    }
    // For a missing contact_tv_submit, id was last set to R.id.contact_tv_submit, so that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
