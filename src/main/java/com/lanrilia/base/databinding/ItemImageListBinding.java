/*
 * Wraps the item_image_list layout, whose root is itself the only bound view, an ImageView; both
 * inflate overloads funnel into bind, which does no child lookup.
 */
package com.lanrilia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lanrilia.base.R;

public final class ItemImageListBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView itemImageIvPic;

  private ItemImageListBinding(ImageView rootView, ImageView itemImageIvPic) {
    this.rootView = rootView;
    this.itemImageIvPic = itemImageIvPic;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ItemImageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageListBinding bind(View rootView) {
    // Without this check a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and itemImageIvPic are the same ImageView object, and a root of any other type
    // makes this cast throw ClassCastException.
    ImageView itemImageIvPic = (ImageView) rootView;
    return new ItemImageListBinding((ImageView) rootView, itemImageIvPic);
  }
}
