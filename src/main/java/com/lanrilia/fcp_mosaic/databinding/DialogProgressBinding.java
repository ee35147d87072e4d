/*
 * Binds the dialog_progress layout, a LinearLayout root with two text views. Because R.id names
 * are shared across all layouts, it looks up the same two ID constants as
 * DialogDownProgressBinding; the two classes differ only in the layout that inflate loads. bind
 * returns an instance once both views are found and throws on the first one that is missing.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressTvCancle;

    @NonNull
    public final TextView progressTvNum;

    /**
     * Private, so both fields come only from bind's checked lookups.
     */
    private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView progressTvCancle,
            @NonNull TextView progressTvNum) {
        this.rootView = rootView;
        this.progressTvCancle = progressTvCancle;
        this.progressTvNum = progressTvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params, since attachToRoot is false; a true attachToParent
     * calls addView on parent, which must then be non-null.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // id tracks the lookup in progress, so that a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.progress_tv_cancle;
            TextView progressTvCancle = ViewBindings.findChildViewById(rootView, id);
            if (progressTvCancle == null) {
                break missingId;
            }

            id = R.id.progress_tv_num;
            TextView progressTvNum = ViewBindings.findChildViewById(rootView, id);
            if (progressTvNum == null) {
                break missingId;
            }

            // Requires the root of dialog_progress to be a LinearLayout, else this cast throws
            // ClassCastException.
            return new DialogProgressBinding((LinearLayout) rootView, progressTvCancle, progressTvNum);
        }
        // For example, "com.lanrilia.fcp_mosaic:id/progress_tv_cancle" when the cancel view is
        // absent, whether or not the number view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
