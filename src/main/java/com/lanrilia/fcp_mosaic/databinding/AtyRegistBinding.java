/*
 * Binds the ten child views of the aty_regist layout to final fields: three username and password
 * fields, a CheckBox, submit and close controls, and three views that reuse the login layout's id
 * names. inflate creates the view tree, adds it to a parent if asked, and calls bind. bind checks
 * each lookup and throws, naming the first missing view, before any instance is built.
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

public final class AtyRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id names as the login layout (login_ln_top, login_rel_login, login_vw_phone), so
   * both bindings resolve these through the same R.id constants, each within its own inflated
   * tree.
   */
  @NonNull
  public final LinearLayout loginLnTop;

  @NonNull
  public final LinearLayout loginRelLogin;

  /**
   * Plain View type, so any widget class with the login_vw_phone id is accepted.
   */
  @NonNull
  public final View loginVwPhone;

  @NonNull
  public final CheckBox registCkAgree;

  /**
   * registEdAgPassword and registEdPassword are separate EditText fields; any comparison of their
   * contents is left to the caller.
   */
  @NonNull
  public final EditText registEdAgPassword;

  @NonNull
  public final EditText registEdPassword;

  @NonNull
  public final EditText registEdUsername;

  @NonNull
  public final ImageView registIvClose;

  @NonNull
  public final TextView registTvSubmit;

  @NonNull
  public final TextView registTvXieyi;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups succeed.
   */
  private AtyRegistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loginLnTop,
      @NonNull LinearLayout loginRelLogin, @NonNull View loginVwPhone,
      @NonNull CheckBox registCkAgree, @NonNull EditText registEdAgPassword,
      @NonNull EditText registEdPassword, @NonNull EditText registEdUsername,
      @NonNull ImageView registIvClose, @NonNull TextView registTvSubmit,
      @NonNull TextView registTvXieyi) {
    this.rootView = rootView;
    this.loginLnTop = loginLnTop;
    this.loginRelLogin = loginRelLogin;
    this.loginVwPhone = loginVwPhone;
    this.registCkAgree = registCkAgree;
    this.registEdAgPassword = registEdAgPassword;
    this.registEdPassword = registEdPassword;
    this.registEdUsername = registEdUsername;
    this.registIvClose = registIvClose;
    this.registTvSubmit = registTvSubmit;
    this.registTvXieyi = registTvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's LinearLayout root; the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.aty_regist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyRegistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Breaking out of this block skips the return and reaches the throw, so a binding with a null
    // field can never be built.
    missingId: {
      id = R.id.login_ln_top;
      LinearLayout loginLnTop = ViewBindings.findChildViewById(rootView, id);
      if (loginLnTop == null) {
        break missingId;
      }

      id = R.id.login_rel_login;
      LinearLayout loginRelLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginRelLogin == null) {
        break missingId;
      }

      id = R.id.login_vw_phone;
      View loginVwPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginVwPhone == null) {
        break missingId;
      }

      id = R.id.regist_ck_agree;
      CheckBox registCkAgree = ViewBindings.findChildViewById(rootView, id);
      if (registCkAgree == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, so regist_ed_ag_password is checked
      // before regist_ed_password and is the one reported if both are missing.
      id = R.id.regist_ed_ag_password;
      EditText registEdAgPassword = ViewBindings.findChildViewById(rootView, id);
      if (registEdAgPassword == null) {
        break missingId;
      }

      id = R.id.regist_ed_password;
      EditText registEdPassword = ViewBindings.findChildViewById(rootView, id);
      if (registEdPassword == null) {
        break missingId;
      }

      id = R.id.regist_ed_username;
      EditText registEdUsername = ViewBindings.findChildViewById(rootView, id);
      if (registEdUsername == null) {
        break missingId;
      }

      id = R.id.regist_iv_close;
      ImageView registIvClose = ViewBindings.findChildViewById(rootView, id);
      if (registIvClose == null) {
        break missingId;
      }

      id = R.id.regist_tv_submit;
      TextView registTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (registTvSubmit == null) {
        break missingId;
      }

      id = R.id.regist_tv_xieyi;
      TextView registTvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (registTvXieyi == null) {
        break missingId;
      }

      // The cast requires aty_regist's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AtyRegistBinding((LinearLayout) rootView, loginLnTop, loginRelLogin, loginVwPhone,
          registCkAgree, registEdAgPassword, registEdPassword, registEdUsername, registIvClose,
          registTvSubmit, registTvXieyi);
    }
    // getResourceName turns id into a package:type/name string; if login_vw_phone were missing,
    // the message would end with that name, since the first two lookups had already passed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
