/*
 * Wraps the item_image_time layout so callers reach its root LinearLayout and its ImageView
 * through typed final fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the tree to bind, which finds the child by id, casts the root and builds the
 * holder. bind can also be called alone on a view tree that already contains this layout.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class ItemImageTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIvLogo;

  private ItemImageTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIvLogo) {
    this.rootView = rootView;
    this.imageIvLogo = imageIvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params apply while attachment is left to
    // addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.image_iv_logo;
      ImageView imageIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageIvLogo == null) {
        break missingId;
      }

      return new ItemImageTimeBinding((LinearLayout) rootView, imageIvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
