/*
 * Connects the more icon of a DeMosaicActivity to clickMore through a debouncing click listener
 * and removes that listener again in unbind.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class DeMosaicActivity_ViewBinding implements Unbinder {
    private DeMosaicActivity target;
    private View moreView;

    @UiThread
    public DeMosaicActivity_ViewBinding(DeMosaicActivity target) {
        // Uses the window's decor view as the root in which views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeMosaicActivity_ViewBinding(final DeMosaicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_demosaic_more, "method 'clickMore'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call to unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
