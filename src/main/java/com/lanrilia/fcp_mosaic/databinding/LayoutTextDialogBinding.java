/*
 * Provides typed access to the layout_text_dialog layout: a LinearLayout root with an EditText and
 * a TextView. The inflate overloads create the view tree, add it to parent only through addView
 * when asked, and hand it to bind. bind resolves both children by id and builds the holder, or
 * throws naming the missing one.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class LayoutTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdText;

  @NonNull
  public final TextView inputIvComplete;

  private LayoutTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEdText, @NonNull TextView inputIvComplete) {
    this.rootView = rootView;
    this.inputEdText = inputEdText;
    this.inputIvComplete = inputIvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching is left to addView;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.input_ed_text;
      EditText inputEdText = ViewBindings.findChildViewById(rootView, id);
      if (inputEdText == null) {
        break missingId;
      }

      id = R.id.input_iv_complete;
      TextView inputIvComplete = ViewBindings.findChildViewById(rootView, id);
      if (inputIvComplete == null) {
        break missingId;
      }

      // Reached only when both views exist; input_ed_text is checked first, so if both are missing
      // the message names it.
      return new LayoutTextDialogBinding((LinearLayout) rootView, inputEdText, inputIvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
