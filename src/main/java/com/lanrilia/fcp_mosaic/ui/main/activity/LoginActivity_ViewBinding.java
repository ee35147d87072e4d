/*
 * Binds LoginActivity's views and click handlers to a root view and later releases them. The
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * the five clickable views it also keeps its own reference and attaches a
 * DebouncingOnClickListener that calls the matching activity method. unbind nulls the activity
 * fields and removes those listeners; a second call throws IllegalStateException.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the back-to-login listener. The other view7f fields do the same for
   * the forget, send_sms, register and confirm views.
   */
  private View view7f080067;

  private View view7f080122;

  private View view7f08027d;

  private View view7f080244;

  private View view7f0801a8;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.agree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'agree'", CheckBox.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'code'", EditText.class);
    // A view that has both a field and a click method is found once, cast for the field, and saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'clickregister'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view7f080244 = view;
    // A second click that arrives in quick succession is dropped, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickregister();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'clickforget'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickforget();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'sendsms' and method 'sendsms'");
    target.sendsms = Utils.castView(view, R.id.send_sms, "field 'sendsms'", TextView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendsms();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.showCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'showCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.login_confirm, "field 'confirm'", TextView.class);
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.login_bar = Utils.findRequiredViewAsType(source, R.id.login_bar, "field 'login_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_to_login, "field 'back_to_login' and method 'clickBack_to_login'");
    target.back_to_login = Utils.castView(view, R.id.back_to_login, "field 'back_to_login'", TextView.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack_to_login();
      }
    });
    // sms_view and repassword_view are declared as plain View, so no cast is needed.
    target.sms_view = Utils.findRequiredView(source, R.id.sms_view, "field 'sms_view'");
    target.title = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'title'", TextView.class);
    target.repassword = Utils.findRequiredViewAsType(source, R.id.repassword, "field 'repassword'", EditText.class);
    target.repassword_view = Utils.findRequiredView(source, R.id.repassword_view, "field 'repassword_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; this is why MyCountDownTimer checks sendsms for null
    // before using it.
    target.agree = null;
    target.phone = null;
    target.code = null;
    target.register = null;
    target.forget = null;
    target.sendsms = null;
    target.password = null;
    target.showCode = null;
    target.confirm = null;
    target.login_bar = null;
    target.back_to_login = null;
    target.sms_view = null;
    target.title = null;
    target.repassword = null;
    target.repassword_view = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null at this point.
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
