/*
 * Fills HelpActivity's help and contact fields from the layout and wires the help_confirm view to
 * clickConfirm through a debouncing listener. unbind reverses this by clearing both fields and
 * removing the listener, and it may run only once.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;
    private View helpConfirmView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText, so a layout change that breaks a binding fails at bind time rather than later.
        target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", EditText.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.help_confirm, "method 'clickConfirm'");
        helpConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Holding the target in a local lets this.target be cleared first while the activity's
        // fields are still reachable for nulling.
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help = null;
        target.contact = null;

        helpConfirmView.setOnClickListener(null);
        helpConfirmView = null;
    }
}
