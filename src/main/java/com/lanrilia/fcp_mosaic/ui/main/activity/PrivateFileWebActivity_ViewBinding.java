/*
 * Butter Knife binding for PrivateFileWebActivity. It assigns an optional WebView to wbPrivate and
 * wires the back icon to back_pri() through a debouncing click listener. unbind clears the field
 * and detaches that listener.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
  private PrivateFileWebActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener.
   */
  private View view7f080170;

  @UiThread
  public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout lacks this id, wbPrivate stays null, and code using it must
    // allow for that.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_pri'");
    view7f080170 = view;
    // The debouncing listener drops rapid repeat clicks, so back_pri() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_pri();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    // Detaching the listener stops the view from keeping a reference to the unbound activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
