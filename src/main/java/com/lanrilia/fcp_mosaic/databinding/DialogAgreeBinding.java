/*
 * Binds the dialog_agree layout to typed fields: a LinearLayout root holding a title, a content
 * text, two action texts and an inner LinearLayout. inflate builds the hierarchy and defers to
 * bind. bind resolves the five children in a fixed order, then either returns a fully populated
 * instance or throws, naming the first absent ID. The fields are set once in the private
 * constructor and never change.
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

public final class DialogAgreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogAgreeCancel;

    @NonNull
    public final TextView dialogAgreeTvContent;

    @NonNull
    public final TextView dialogAgreeTvGo;

    /**
     * A nested LinearLayout distinct from the root; it is found by ID like the text views, so the
     * layout must give it dialog_real_ln_out.
     */
    @NonNull
    public final LinearLayout dialogRealLnOut;

    @NonNull
    public final TextView dialogRealTvTitle;

    /**
     * Only bind calls this, so every argument has already passed a null check.
     */
    private DialogAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAgreeCancel,
            @NonNull TextView dialogAgreeTvContent, @NonNull TextView dialogAgreeTvGo,
            @NonNull LinearLayout dialogRealLnOut, @NonNull TextView dialogRealTvTitle) {
        this.rootView = rootView;
        this.dialogAgreeCancel = dialogAgreeCancel;
        this.dialogAgreeTvContent = dialogAgreeTvContent;
        this.dialogAgreeTvGo = dialogAgreeTvGo;
        this.dialogRealLnOut = dialogRealLnOut;
        this.dialogRealTvTitle = dialogRealTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into layout params.
     */
    @NonNull
    public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot fixed at false, the parent only lends layout params. A true attachToParent
     * requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreeBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The checks run in field order, and the first failure breaks to the throw with id still
        // set to the ID that was not found. Reaching the return means all five views exist.
        missingId: {
            id = R.id.dialog_agree_cancel;
            TextView dialogAgreeCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogAgreeCancel == null) {
                break missingId;
            }

            id = R.id.dialog_agree_tv_content;
            TextView dialogAgreeTvContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogAgreeTvContent == null) {
                break missingId;
            }

            id = R.id.dialog_agree_tv_go;
            TextView dialogAgreeTvGo = ViewBindings.findChildViewById(rootView, id);
            if (dialogAgreeTvGo == null) {
                break missingId;
            }

            id = R.id.dialog_real_ln_out;
            LinearLayout dialogRealLnOut = ViewBindings.findChildViewById(rootView, id);
            if (dialogRealLnOut == null) {
                break missingId;
            }

            id = R.id.dialog_real_tv_title;
            TextView dialogRealTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogRealTvTitle == null) {
                break missingId;
            }

            // The root of dialog_agree must be a LinearLayout; a root of any other class throws
            // ClassCastException here, after all five lookups have succeeded.
            return new DialogAgreeBinding((LinearLayout) rootView, dialogAgreeCancel, dialogAgreeTvContent,
                    dialogAgreeTvGo, dialogRealLnOut, dialogRealTvTitle);
        }
        // For example, a layout lacking dialog_agree_tv_go fails with "Missing required view with
        // ID: com.lanrilia.fcp_mosaic:id/dialog_agree_tv_go".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
