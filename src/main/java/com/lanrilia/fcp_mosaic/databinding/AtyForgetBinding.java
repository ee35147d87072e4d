/*
 * Gives typed access to twelve required views of the aty_forget layout: a CheckBox, three
 * EditTexts, an ImageView, TextViews, LinearLayouts and one plain View. Both inflate overloads
 * create the layout unattached and pass its root to bind. bind resolves each id in a fixed order,
 * stops at the first one absent from the hierarchy and throws with its name. Otherwise it builds
 * the binding, with every field set once in the private constructor. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class AtyForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox forgetCkAgree;

  @NonNull
  public final EditText forgetEdCode;

  @NonNull
  public final EditText forgetEdPass;

  @NonNull
  public final EditText forgetEdPhone;

  @NonNull
  public final ImageView forgetIvClose;

  @NonNull
  public final LinearLayout forgetLnGetcode;

  /**
   * Despite the rel in its id, this view is typed and looked up as a LinearLayout, so a different
   * view class with that id fails in bind.
   */
  @NonNull
  public final LinearLayout forgetRelForget;

  @NonNull
  public final TextView forgetTvGetcode;

  @NonNull
  public final TextView forgetTvSubmit;

  @NonNull
  public final TextView forgetTvXieyi;

  /**
   * Ids with the login_ prefix are looked up in this layout like the others, so they must exist in
   * aty_forget itself.
   */
  @NonNull
  public final LinearLayout loginLnTop;

  /**
   * Typed only as View, so callers can use just the View methods unless they cast it themselves.
   */
  @NonNull
  public final View loginVwPhone;

  private AtyForgetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox forgetCkAgree,
      @NonNull EditText forgetEdCode, @NonNull EditText forgetEdPass, @NonNull EditText forgetEdPhone,
      @NonNull ImageView forgetIvClose, @NonNull LinearLayout forgetLnGetcode,
      @NonNull LinearLayout forgetRelForget, @NonNull TextView forgetTvGetcode,
      @NonNull TextView forgetTvSubmit, @NonNull TextView forgetTvXieyi,
      @NonNull LinearLayout loginLnTop, @NonNull View loginVwPhone) {
    this.rootView = rootView;
    this.forgetCkAgree = forgetCkAgree;
    this.forgetEdCode = forgetEdCode;
    this.forgetEdPass = forgetEdPass;
    this.forgetEdPhone = forgetEdPhone;
    this.forgetIvClose = forgetIvClose;
    this.forgetLnGetcode = forgetLnGetcode;
    this.forgetRelForget = forgetRelForget;
    this.forgetTvGetcode = forgetTvGetcode;
    this.forgetTvSubmit = forgetTvSubmit;
    this.forgetTvXieyi = forgetTvXieyi;
    this.loginLnTop = loginLnTop;
    this.loginVwPhone = loginVwPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout root instead of parent,
   * so bind receives the view it expects. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static AtyForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The twelve lookups run in this order, and the first null result skips all later ones.
    missingId: {
      id = R.id.forget_ck_agree;
      CheckBox forgetCkAgree = ViewBindings.findChildViewById(rootView, id);
      if (forgetCkAgree == null) {
        break missingId;
      }

      id = R.id.forget_ed_code;
      EditText forgetEdCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetEdCode == null) {
        break missingId;
      }

      id = R.id.forget_ed_pass;
      EditText forgetEdPass = ViewBindings.findChildViewById(rootView, id);
      if (forgetEdPass == null) {
        break missingId;
      }

      id = R.id.forget_ed_phone;
      EditText forgetEdPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetEdPhone == null) {
        break missingId;
      }

      id = R.id.forget_iv_close;
      ImageView forgetIvClose = ViewBindings.findChildViewById(rootView, id);
      if (forgetIvClose == null) {
        break missingId;
      }

      id = R.id.forget_ln_getcode;
      LinearLayout forgetLnGetcode = ViewBindings.findChildViewById(rootView, id);
      if (forgetLnGetcode == null) {
        break missingId;
      }

      id = R.id.forget_rel_forget;
      LinearLayout forgetRelForget = ViewBindings.findChildViewById(rootView, id);
      if (forgetRelForget == null) {
        break missingId;
      }

      id = R.id.forget_tv_getcode;
      TextView forgetTvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (forgetTvGetcode == null) {
        break missingId;
      }

      id = R.id.forget_tv_submit;
      TextView forgetTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgetTvSubmit == null) {
        break missingId;
      }

      id = R.id.forget_tv_xieyi;
      TextView forgetTvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (forgetTvXieyi == null) {
        break missingId;
      }

      id = R.id.login_ln_top;
      LinearLayout loginLnTop = ViewBindings.findChildViewById(rootView, id);
      if (loginLnTop == null) {
        break missingId;
      }

      // login_vw_phone is checked last, so it is reported only when the other eleven ids were all
      // found.
      id = R.id.login_vw_phone;
      View loginVwPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginVwPhone == null) {
        break missingId;
      }

      return new AtyForgetBinding((LinearLayout) rootView, forgetCkAgree, forgetEdCode, forgetEdPass,
          forgetEdPhone, forgetIvClose, forgetLnGetcode, forgetRelForget, forgetTvGetcode,
          forgetTvSubmit, forgetTvXieyi, loginLnTop, loginVwPhone);
    }
    // If forget_ed_pass is missing, id still holds R.id.forget_ed_pass after the break, and
    // getResourceName turns it into the full package:type/entry name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
