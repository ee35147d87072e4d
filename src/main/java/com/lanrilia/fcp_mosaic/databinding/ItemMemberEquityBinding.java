/*
 * Holds typed references to the item_member_equity layout: its LinearLayout root, one ImageView
 * and one TextView. The three-argument inflate inflates the layout, attaches it only through
 * addView when asked, and then calls bind. bind resolves the children in a fixed order and either
 * returns a holder or throws naming the first id it could not find. The fields are final and set
 * once in the private constructor, so a holder keeps the views it was bound with.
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

public final class ItemMemberEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView equityIvLogo;

  @NonNull
  public final TextView equityTvName;

  private ItemMemberEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView equityIvLogo,
      @NonNull TextView equityTvName) {
    this.rootView = rootView;
    this.equityIvLogo = equityIvLogo;
    this.equityTvName = equityTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_member_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEquityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The logo is looked up before the name, so if both are missing the message names
      // equity_iv_logo.
      id = R.id.equity_iv_logo;
      ImageView equityIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (equityIvLogo == null) {
        break missingId;
      }

      id = R.id.equity_tv_name;
      TextView equityTvName = ViewBindings.findChildViewById(rootView, id);
      if (equityTvName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemMemberEquityBinding((LinearLayout) rootView, equityIvLogo, equityTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
