/*
 * Binds the sixteen child views of the aty_open_member layout to typed final fields. These include
 * two RecyclerViews, two payment rows each with a CheckBox, and a QMUI top bar. inflate builds the
 * tree, optionally adds it to a parent, and then passes the result to bind. bind looks up each
 * view in turn inside a labeled block and either returns a fully filled binding or throws naming
 * the first view it could not find. Callers read the public fields and use getRoot() as the
 * screen's content view.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtyOpenMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the ali_view id may sit on any widget class; wxView below works the
   * same way.
   */
  @NonNull
  public final View aliView;

  @NonNull
  public final ImageView aplyLogo;

  @NonNull
  public final CheckBox openCkAlipay;

  @NonNull
  public final CheckBox openCkWxpay;

  /**
   * Only the RecyclerView widget is bound; adapters and layout managers are not set here and must
   * be attached by the caller.
   */
  @NonNull
  public final RecyclerView openEquityRecyclerView;

  @NonNull
  public final ImageView openIvHead;

  @NonNull
  public final LinearLayout openLnPay;

  @NonNull
  public final RecyclerView openPriceRecyclerView;

  @NonNull
  public final RelativeLayout openRelAlipay;

  @NonNull
  public final RelativeLayout openRelWxpay;

  @NonNull
  public final TextView openTvDesc;

  @NonNull
  public final TextView openTvName;

  @NonNull
  public final TextView openTvSubmit;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final View wxView;

  @NonNull
  public final ImageView wxpayLogo;

  /**
   * Private, so every instance comes from bind and holds sixteen non-null views plus the root.
   */
  private AtyOpenMemberBinding(@NonNull LinearLayout rootView, @NonNull View aliView,
      @NonNull ImageView aplyLogo, @NonNull CheckBox openCkAlipay, @NonNull CheckBox openCkWxpay,
      @NonNull RecyclerView openEquityRecyclerView, @NonNull ImageView openIvHead,
      @NonNull LinearLayout openLnPay, @NonNull RecyclerView openPriceRecyclerView,
      @NonNull RelativeLayout openRelAlipay, @NonNull RelativeLayout openRelWxpay,
      @NonNull TextView openTvDesc, @NonNull TextView openTvName, @NonNull TextView openTvSubmit,
      @NonNull QMUITopBarLayout topbar, @NonNull View wxView, @NonNull ImageView wxpayLogo) {
    this.rootView = rootView;
    this.aliView = aliView;
    this.aplyLogo = aplyLogo;
    this.openCkAlipay = openCkAlipay;
    this.openCkWxpay = openCkWxpay;
    this.openEquityRecyclerView = openEquityRecyclerView;
    this.openIvHead = openIvHead;
    this.openLnPay = openLnPay;
    this.openPriceRecyclerView = openPriceRecyclerView;
    this.openRelAlipay = openRelAlipay;
    this.openRelWxpay = openRelWxpay;
    this.openTvDesc = openTvDesc;
    this.openTvName = openTvName;
    this.openTvSubmit = openTvSubmit;
    this.topbar = topbar;
    this.wxView = wxView;
    this.wxpayLogo = wxpayLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, so bind receives the LinearLayout and
    // not the parent container.
    View root = inflater.inflate(R.layout.aty_open_member, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyOpenMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Lookups run in alphabetical order of their id names, not in layout order, so with several
    // views missing the one reported is the first alphabetically.
    missingId: {
      // id is updated before each lookup so that the throw below can name whichever view failed.
      id = R.id.ali_view;
      View aliView = ViewBindings.findChildViewById(rootView, id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.aply_logo;
      ImageView aplyLogo = ViewBindings.findChildViewById(rootView, id);
      if (aplyLogo == null) {
        break missingId;
      }

      id = R.id.open_ck_alipay;
      CheckBox openCkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (openCkAlipay == null) {
        break missingId;
      }

      id = R.id.open_ck_wxpay;
      CheckBox openCkWxpay = ViewBindings.findChildViewById(rootView, id);
      if (openCkWxpay == null) {
        break missingId;
      }

      id = R.id.open_equity_recyclerView;
      RecyclerView openEquityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openEquityRecyclerView == null) {
        break missingId;
      }

      id = R.id.open_iv_head;
      ImageView openIvHead = ViewBindings.findChildViewById(rootView, id);
      if (openIvHead == null) {
        break missingId;
      }

      id = R.id.open_ln_pay;
      LinearLayout openLnPay = ViewBindings.findChildViewById(rootView, id);
      if (openLnPay == null) {
        break missingId;
      }

      id = R.id.open_price_recyclerView;
      RecyclerView openPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.open_rel_alipay;
      RelativeLayout openRelAlipay = ViewBindings.findChildViewById(rootView, id);
      if (openRelAlipay == null) {
        break missingId;
      }

      id = R.id.open_rel_wxpay;
      RelativeLayout openRelWxpay = ViewBindings.findChildViewById(rootView, id);
      if (openRelWxpay == null) {
        break missingId;
      }

      id = R.id.open_tv_desc;
      TextView openTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (openTvDesc == null) {
        break missingId;
      }

      id = R.id.open_tv_name;
      TextView openTvName = ViewBindings.findChildViewById(rootView, id);
      if (openTvName == null) {
        break missingId;
      }

      id = R.id.open_tv_submit;
      TextView openTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (openTvSubmit == null) {
        break missingId;
      }

      // Same topbar id as the aty_moreplat layout; ids are shared across the app's R class, and
      // the lookup is confined to this rootView's tree.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.wx_view;
      View wxView = ViewBindings.findChildViewById(rootView, id);
      if (wxView == null) {
        break missingId;
      }

      id = R.id.wxpay_logo;
      ImageView wxpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (wxpayLogo == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's top view has
      // another type, even after all sixteen lookups pass.
      return new AtyOpenMemberBinding((LinearLayout) rootView, aliView, aplyLogo, openCkAlipay,
          openCkWxpay, openEquityRecyclerView, openIvHead, openLnPay, openPriceRecyclerView,
          openRelAlipay, openRelWxpay, openTvDesc, openTvName, openTvSubmit, topbar, wxView,
          wxpayLogo);
    }
    // For example, if every view up to open_iv_head is found but open_ln_pay is missing, id holds
    // R.id.open_ln_pay and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
