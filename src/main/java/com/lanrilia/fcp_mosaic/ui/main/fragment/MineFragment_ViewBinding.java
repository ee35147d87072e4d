/*
 * Binds a MineFragment to its layout. The constructor assigns four view fields on the target and
 * attaches click listeners that call checkMember, clear_cache, contact, help, setting and mine.
 * Each clickable view is kept in its own field so that unbind can detach it. unbind then nulls the
 * target's fields and the listeners, and throws if it runs twice. The user_member_center view is
 * both a field and a click source, and tv_mine and iv_mine both lead to mine.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View view7f080431;
    private View view7f08009d;
    private View view7f0800bf;
    private View view7f080141;
    private View view7f080281;
    private View view7f08040c;
    private View view7f08017a;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout change that gives one
        // of these ids another widget type fails here at bind time.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.llweb = Utils.findRequiredViewAsType(source, R.id.user, "field 'llweb'", LinearLayout.class);
        target.llpri = Utils.findRequiredViewAsType(source, R.id.pri, "field 'llpri'", LinearLayout.class);
        // The view is found once and reused: it is cast into the target field and given the
        // checkMember listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.user_member_center, "field 'user_member_center' and method 'checkMember'");
        target.user_member_center = Utils.castView(view, R.id.user_member_center, "field 'user_member_center'", LinearLayout.class);
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.cache, "method 'clear_cache'");
        view7f08009d = view;
        // Each listener is a DebouncingOnClickListener, so rapid repeated taps do not run the
        // action again at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear_cache();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact, "method 'contact'");
        view7f0800bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact();
            }
        });
        view = Utils.findRequiredView(source, R.id.help, "method 'help'");
        view7f080141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
        view7f080281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "method 'mine'");
        view7f08040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine, "method 'mine'");
        view7f08017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled to mark the bindings as gone.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCache = null;
        target.llweb = null;
        target.llpri = null;
        target.user_member_center = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
        view7f08009d.setOnClickListener(null);
        view7f08009d = null;
        view7f0800bf.setOnClickListener(null);
        view7f0800bf = null;
        view7f080141.setOnClickListener(null);
        view7f080141 = null;
        view7f080281.setOnClickListener(null);
        view7f080281 = null;
        view7f08040c.setOnClickListener(null);
        view7f08040c = null;
        view7f08017a.setOnClickListener(null);
        view7f08017a = null;
    }
}
