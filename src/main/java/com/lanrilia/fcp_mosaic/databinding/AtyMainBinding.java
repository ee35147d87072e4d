/*
 * Looks up the main screen's bottom navigation bar and ViewPager2 in the aty_main layout and keeps
 * them as final fields. inflate builds the view tree and then calls bind, which throws if either
 * view is missing.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrilia.fcp_mosaic.R;

public final class AtyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNav;

  @NonNull
  public final ViewPager2 mainViewpager;

  private AtyMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainBottomNav, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.mainBottomNav = mainBottomNav;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent only lends its layout params
    // here.
    View root = inflater.inflate(R.layout.aty_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // The return runs only if both lookups succeed; a break after either one skips it and reaches
    // the throw, with id naming the missing view.
    missingId: {
      id = R.id.main_bottom_nav;
      BottomNavigationView mainBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNav == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      return new AtyMainBinding((LinearLayout) rootView, mainBottomNav, mainViewpager);
    }
    // getResourceName turns the id constant into a readable package:type/name string, so the error
    // names the layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
