/*
 * Binds the item_open_member layout, a FrameLayout root holding seven TextViews, into a holder of
 * final typed references. inflate inflates the layout, optionally adds it to the parent, and
 * delegates to bind. bind casts the root first and then resolves each TextView in declaration
 * order. The root is exposed twice, through getRoot and through the public openFm field. A missing
 * child aborts with an exception naming it, so a returned holder has every field filled.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class ItemOpenMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout openFm;

  @NonNull
  public final TextView openItemTvDayprice;

  @NonNull
  public final TextView openItemTvDesc;

  @NonNull
  public final TextView openItemTvOldprice;

  @NonNull
  public final TextView openItemTvOpen;

  @NonNull
  public final TextView openItemTvPrice;

  @NonNull
  public final TextView openItemTvTitle;

  @NonNull
  public final TextView tvTip;

  private ItemOpenMemberBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout openFm,
      @NonNull TextView openItemTvDayprice, @NonNull TextView openItemTvDesc,
      @NonNull TextView openItemTvOldprice, @NonNull TextView openItemTvOpen,
      @NonNull TextView openItemTvPrice, @NonNull TextView openItemTvTitle,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.openFm = openFm;
    this.openItemTvDayprice = openItemTvDayprice;
    this.openItemTvDesc = openItemTvDesc;
    this.openItemTvOldprice = openItemTvOldprice;
    this.openItemTvOpen = openItemTvOpen;
    this.openItemTvPrice = openItemTvPrice;
    this.openItemTvTitle = openItemTvTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenMemberBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    FrameLayout openFm = (FrameLayout) rootView;

    int id;

    // The root was cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing child can be reported.
    missingId: {
      id = R.id.open_item_tv_dayprice;
      TextView openItemTvDayprice = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvDayprice == null) {
        break missingId;
      }

      id = R.id.open_item_tv_desc;
      TextView openItemTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvDesc == null) {
        break missingId;
      }

      id = R.id.open_item_tv_oldprice;
      TextView openItemTvOldprice = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvOldprice == null) {
        break missingId;
      }

      id = R.id.open_item_tv_open;
      TextView openItemTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvOpen == null) {
        break missingId;
      }

      id = R.id.open_item_tv_price;
      TextView openItemTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvPrice == null) {
        break missingId;
      }

      id = R.id.open_item_tv_title;
      TextView openItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (openItemTvTitle == null) {
        break missingId;
      }

      // tv_tip is checked last, so it is reported only when the six TextViews before it were all
      // found.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemOpenMemberBinding((FrameLayout) rootView, openFm, openItemTvDayprice,
          openItemTvDesc, openItemTvOldprice, openItemTvOpen, openItemTvPrice, openItemTvTitle,
          tvTip);
    }
    // id still holds the last value assigned before the break; for example, with the first four
    // TextViews found and open_item_tv_price absent, the message names open_item_tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
