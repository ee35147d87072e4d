/*
 * Binds the dialog_down_progress layout, whose LinearLayout root holds two text views found under
 * progress_tv_cancle and progress_tv_num. Both inflate methods load the layout and hand it to
 * bind. bind returns an instance only when both views are present and throws otherwise, so the two
 * fields are never null.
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

public final class DialogDownProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressTvCancle;

    @NonNull
    public final TextView progressTvNum;

    /**
     * Only reachable through bind, which has already confirmed both views exist.
     */
    private DialogDownProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView progressTvCancle,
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
    public static DialogDownProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so a parent only supplies layout params unless
     * attachToParent asks for an explicit addView, and that requires a non-null parent.
     */
    @NonNull
    public static DialogDownProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_down_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownProgressBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // There are only two lookups. If progress_tv_cancle is missing, progress_tv_num is never
        // searched for, and the error names progress_tv_cancle.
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

            // The cast requires a LinearLayout root and runs only after both lookups pass.
            return new DialogDownProgressBinding((LinearLayout) rootView, progressTvCancle, progressTvNum);
        }
        // For example, "com.lanrilia.fcp_mosaic:id/progress_tv_num" when only the number view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
