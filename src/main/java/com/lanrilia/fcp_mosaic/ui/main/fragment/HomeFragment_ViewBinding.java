/*
 * Wires three views of a HomeFragment's layout to its actions. The constructor looks up each view
 * by id in the source view and attaches a click listener that calls deMosaic, extractAudio or
 * changeSpeed on the target. It also keeps each view in a field so that unbind can reverse the
 * work by detaching each listener and dropping the references. unbind may run only once per
 * instance.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks the bindings as cleared.
     */
    private HomeFragment target;

    private View view7f080245;
    private View view7f080060;
    private View view7f0800a8;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the quoted method if the id is absent from
        // source, so the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'deMosaic'");
        view7f080245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deMosaic();
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_extract_home, "method 'extractAudio'");
        view7f080060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.extractAudio();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_speed_home, "method 'changeSpeed'");
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeSpeed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f080245.setOnClickListener(null);
        view7f080245 = null;
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
    }
}
