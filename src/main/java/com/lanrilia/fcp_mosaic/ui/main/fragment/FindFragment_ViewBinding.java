/*
 * Wires FindFragment's five click targets. The constructor looks up each required view in the
 * source view, keeps it in a field and attaches a debouncing listener that calls the matching
 * fragment method. unbind detaches every listener and drops every reference. Create one instance
 * per inflated view, and call unbind exactly once when that view goes away.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.fcp_mosaic.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private FindFragment target;

  private View imageCutView;

  private View rotationView;

  private View compressView;

  private View audioExtractView;

  private View changeSpeedView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, while the fields keep each view so unbind can reach it
    // later.
    View view;
    // findRequiredView fails when the id is absent from the source view; the string describes the
    // binding for that failure message.
    view = Utils.findRequiredView(source, R.id.image_cut, "method 'fake'");
    imageCutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fake();
      }
    });
    // image_cut and rotation both route to fake(), so they open the same screen.
    view = Utils.findRequiredView(source, R.id.rotation, "method 'fake'");
    rotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fake();
      }
    });
    view = Utils.findRequiredView(source, R.id.compress, "method 'imageCompress'");
    compressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageCompress();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_extract, "method 'extractAudio'");
    audioExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extractAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_speed, "method 'changeSpeed'");
    changeSpeedView = view;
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
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the view's reference back to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    imageCutView.setOnClickListener(null);
    imageCutView = null;
    rotationView.setOnClickListener(null);
    rotationView = null;
    compressView.setOnClickListener(null);
    compressView = null;
    audioExtractView.setOnClickListener(null);
    audioExtractView = null;
    changeSpeedView.setOnClickListener(null);
    changeSpeedView = null;
  }
}
