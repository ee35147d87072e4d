/*
 * Binds the item_home_bottom layout, a LinearLayout root with an ImageView under bottom_iv_free
 * and a TextView under bottom_tv_name. Both inflate methods load the layout and end in bind. bind
 * builds an instance only when both views are found and otherwise throws, naming the first missing
 * ID.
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

public final class ItemHomeBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomIvFree;

    @NonNull
    public final TextView bottomTvName;

    /**
     * Only bind calls this, after confirming both views exist.
     */
    private ItemHomeBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomIvFree,
            @NonNull TextView bottomTvName) {
        this.rootView = rootView;
        this.bottomIvFree = bottomIvFree;
        this.bottomTvName = bottomTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the root gets layout params built for that parent
     * without being added to it, leaving the caller to add it later. With attachToParent true,
     * parent must be non-null.
     */
    @NonNull
    public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBottomBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Checks bottom_iv_free before bottom_tv_name; a break leaves id naming whichever lookup
        // failed.
        missingId: {
            id = R.id.bottom_iv_free;
            ImageView bottomIvFree = ViewBindings.findChildViewById(rootView, id);
            if (bottomIvFree == null) {
                break missingId;
            }

            id = R.id.bottom_tv_name;
            TextView bottomTvName = ViewBindings.findChildViewById(rootView, id);
            if (bottomTvName == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root and runs only after both lookups succeed.
            return new ItemHomeBottomBinding((LinearLayout) rootView, bottomIvFree, bottomTvName);
        }
        // For example, "com.lanrilia.fcp_mosaic:id/bottom_tv_name" when only the name view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
