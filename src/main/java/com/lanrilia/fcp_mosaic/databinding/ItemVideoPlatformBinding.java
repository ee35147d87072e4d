/*
 * Wraps item_video_platform, a LinearLayout root holding an ImageView and a TextView, in an object
 * with final typed fields. The single-argument inflate forwards with a null parent and no
 * attaching. The three-argument form inflates, optionally adds the root to parent, and calls bind.
 * bind searches for the two children in order and throws naming the first one missing, before any
 * cast of the root.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class ItemVideoPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView platformIvLogo;

  @NonNull
  public final TextView platformTvName;

  private ItemVideoPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView platformIvLogo, @NonNull TextView platformTvName) {
    this.rootView = rootView;
    this.platformIvLogo = platformIvLogo;
    this.platformTvName = platformTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlatformBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.platform_iv_logo;
      // The logo is searched first, so when both children are absent the message names
      // platform_iv_logo.
      ImageView platformIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (platformIvLogo == null) {
        break missingId;
      }

      id = R.id.platform_tv_name;
      TextView platformTvName = ViewBindings.findChildViewById(rootView, id);
      if (platformTvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ItemVideoPlatformBinding((LinearLayout) rootView, platformIvLogo, platformTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
