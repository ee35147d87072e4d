/*
 * Binds layout_text, a RelativeLayout root with an ImageView, a TextView and two LinearLayouts,
 * into a holder of final typed references. inflate produces the view tree and passes it to bind,
 * and bind also works on a tree inflated elsewhere. bind checks the four children in a fixed
 * order: del_logo, input_tv_text, ln_tag, ln_text_line. It returns a holder only when all four are
 * present, otherwise it throws naming the first one missing.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class LayoutTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delLogo;

  @NonNull
  public final TextView inputTvText;

  @NonNull
  public final LinearLayout lnTag;

  @NonNull
  public final LinearLayout lnTextLine;

  private LayoutTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delLogo,
      @NonNull TextView inputTvText, @NonNull LinearLayout lnTag,
      @NonNull LinearLayout lnTextLine) {
    this.rootView = rootView;
    this.delLogo = delLogo;
    this.inputTvText = inputTvText;
    this.lnTag = lnTag;
    this.lnTextLine = lnTextLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so at a break id names the child that failed; with
      // del_logo and input_tv_text found but ln_tag absent, the message names ln_tag and
      // ln_text_line is never checked.
      id = R.id.del_logo;
      ImageView delLogo = ViewBindings.findChildViewById(rootView, id);
      if (delLogo == null) {
        break missingId;
      }

      id = R.id.input_tv_text;
      TextView inputTvText = ViewBindings.findChildViewById(rootView, id);
      if (inputTvText == null) {
        break missingId;
      }

      id = R.id.ln_tag;
      LinearLayout lnTag = ViewBindings.findChildViewById(rootView, id);
      if (lnTag == null) {
        break missingId;
      }

      id = R.id.ln_text_line;
      LinearLayout lnTextLine = ViewBindings.findChildViewById(rootView, id);
      if (lnTextLine == null) {
        break missingId;
      }

      // The root cast runs last, after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutTextBinding((RelativeLayout) rootView, delLogo, inputTvText, lnTag,
          lnTextLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
