/*
 * Butter Knife binding for PayedMemberCenterActivity. It looks up eight required TextViews by id
 * in the given view tree and assigns them to the activity's fields, then sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class PayedMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private PayedMemberCenterActivity target;

  @UiThread
  public PayedMemberCenterActivity_ViewBinding(PayedMemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayedMemberCenterActivity_ViewBinding(PayedMemberCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'name'", TextView.class);
    target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
    target.content4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'content4'", TextView.class);
    target.content5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'content5'", TextView.class);
    target.content6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'content6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedMemberCenterActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.expire = null;
    target.content1 = null;
    target.content2 = null;
    target.content3 = null;
    target.content4 = null;
    target.content5 = null;
    target.content6 = null;
  }
}
