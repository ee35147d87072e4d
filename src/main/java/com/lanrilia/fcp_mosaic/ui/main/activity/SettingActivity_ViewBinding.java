package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can detach the logout row's listener.
   */
  private View view7f0801aa;

  /**
   * Kept only so unbind can detach the delete row's listener.
   */
  private View view7f080430;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; the description names both for
    // any error message.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'setLogout'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogout();
      }
    });
    // Same pattern for the delete row: a required lookup, a cast to LinearLayout, then a debounced
    // call to setDestory.
    view = Utils.findRequiredView(source, R.id.user_destory, "field 'destory' and method 'setDestory'");
    target.destory = Utils.castView(view, R.id.user_destory, "field 'destory'", LinearLayout.class);
    view7f080430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDestory();
      }
    });
    target.personal_switch = Utils.findRequiredViewAsType(source, R.id.personal_switch, "field 'personal_switch'", SwitchCompat.class);
    target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.destory = null;
    target.personal_switch = null;
    target.personal = null;
    target.version = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f080430.setOnClickListener(null);
    view7f080430 = null;
  }
}
