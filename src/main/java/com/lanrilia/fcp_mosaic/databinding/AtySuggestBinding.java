/*
 * Binds the aty_suggest layout: its root LinearLayout plus two EditText fields, a TextView and a
 * QMUITopBarLayout, found once and kept as final fields. Inflating goes through bind, which checks
 * each child in order and builds the object only when all four exist. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class AtySuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText suggestEdContent;

  @NonNull
  public final EditText suggestEdMail;

  @NonNull
  public final TextView suggestTvSubmit;

  @NonNull
  public final QMUITopBarLayout topbar;

  private AtySuggestBinding(@NonNull LinearLayout rootView, @NonNull EditText suggestEdContent,
      @NonNull EditText suggestEdMail, @NonNull TextView suggestTvSubmit,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.suggestEdContent = suggestEdContent;
    this.suggestEdMail = suggestEdMail;
    this.suggestTvSubmit = suggestTvSubmit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets parent shape the layout
    // parameters while the add stays under this method's control; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.aty_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySuggestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.suggest_ed_content;
      EditText suggestEdContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdContent == null) {
        break missingId;
      }

      id = R.id.suggest_ed_mail;
      EditText suggestEdMail = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdMail == null) {
        break missingId;
      }

      id = R.id.suggest_tv_submit;
      TextView suggestTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (suggestTvSubmit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The four children are known non-null at this point; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new AtySuggestBinding((LinearLayout) rootView, suggestEdContent, suggestEdMail,
          suggestTvSubmit, topbar);
    }
    // id is the last value assigned before the break. If suggest_ed_mail is absent, the content
    // field was found, the mail lookup returned null, and the message names suggest_ed_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
