/*
 * Wraps the dialog_combtn layout, a LinearLayout root holding four TextViews, and exposes each
 * child as a final field. Callers either use an inflate overload or pass an already inflated view
 * to bind. Both paths end in bind, which looks up every child by ID and builds the instance only
 * when all four are found. The references never change afterwards, so one lookup serves the whole
 * life of the binding.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.base.R;

public final class DialogCombtnBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dialogTvCancle;

  public final TextView dialogTvConfirm;

  public final TextView dialogTvContent;

  public final TextView dialogTvTitle;

  private DialogCombtnBinding(LinearLayout rootView, TextView dialogTvCancle, TextView dialogTvConfirm,
      TextView dialogTvContent, TextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogTvCancle = dialogTvCancle;
    this.dialogTvConfirm = dialogTvConfirm;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCombtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCombtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, so bind receives the LinearLayout and attaching is done by hand below. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_combtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCombtnBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID just searched, so
    // the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.dialog_tv_cancle;
      TextView dialogTvCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_confirm;
      TextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new DialogCombtnBinding((LinearLayout) rootView, dialogTvCancle, dialogTvConfirm,
          dialogTvContent, dialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
