/*
 * Binds the frag_mine layout, a LinearLayout root with one ImageView, seven LinearLayout children
 * and four TextView children, to typed fields. inflate loads the layout and passes the root to
 * bind. bind resolves the twelve children one by one in field order, stops at the first absent ID
 * and throws with its resource name. Otherwise it calls the private constructor, so every field of
 * an instance refers to a view that existed at bind time.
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

public final class FragMineBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so the view under mine_iv_head must be an ImageView or a subclass; any
     * other class fails the cast in bind.
     */
    @NonNull
    public final ImageView mineIvHead;

    /**
     * This and the next six fields are LinearLayout children, each found by its own ID; none of
     * them is the root.
     */
    @NonNull
    public final LinearLayout mineLnAgreement;

    @NonNull
    public final LinearLayout mineLnContact;

    @NonNull
    public final LinearLayout mineLnOpenmember;

    @NonNull
    public final LinearLayout mineLnPrivacy;

    @NonNull
    public final LinearLayout mineLnSet;

    @NonNull
    public final LinearLayout mineLnSuggest;

    @NonNull
    public final LinearLayout mineLnUserdata;

    /**
     * This and the next three fields are TextView children; mineTvOpenmember is a separate view
     * from the mineLnOpenmember layout above.
     */
    @NonNull
    public final TextView mineTvId;

    @NonNull
    public final TextView mineTvName;

    @NonNull
    public final TextView mineTvOpenmember;

    @NonNull
    public final TextView mineTvTimes;

    /**
     * Private, so the twelve views arrive only from bind after each has passed its null check; the
     * parameter order must match the call at the end of bind.
     */
    private FragMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIvHead,
            @NonNull LinearLayout mineLnAgreement, @NonNull LinearLayout mineLnContact,
            @NonNull LinearLayout mineLnOpenmember, @NonNull LinearLayout mineLnPrivacy,
            @NonNull LinearLayout mineLnSet, @NonNull LinearLayout mineLnSuggest,
            @NonNull LinearLayout mineLnUserdata, @NonNull TextView mineTvId, @NonNull TextView mineTvName,
            @NonNull TextView mineTvOpenmember, @NonNull TextView mineTvTimes) {
        this.rootView = rootView;
        this.mineIvHead = mineIvHead;
        this.mineLnAgreement = mineLnAgreement;
        this.mineLnContact = mineLnContact;
        this.mineLnOpenmember = mineLnOpenmember;
        this.mineLnPrivacy = mineLnPrivacy;
        this.mineLnSet = mineLnSet;
        this.mineLnSuggest = mineLnSuggest;
        this.mineLnUserdata = mineLnUserdata;
        this.mineTvId = mineTvId;
        this.mineTvName = mineTvName;
        this.mineTvOpenmember = mineTvOpenmember;
        this.mineTvTimes = mineTvTimes;
    }

    /**
     * Overrides the View return type of ViewBinding with LinearLayout, so no cast is needed at
     * call sites.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the root of frag_mine do not become layout params.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; with attachToParent true the root is added by hand,
     * so parent must then be non-null.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMineBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Each break skips the return at the end of the block and lands on the throw, with id set
        // to the ID just tried. If both mine_ln_set and mine_tv_name are absent, only mine_ln_set
        // is reported, since it is checked first.
        missingId: {
            id = R.id.mine_iv_head;
            ImageView mineIvHead = ViewBindings.findChildViewById(rootView, id);
            if (mineIvHead == null) {
                break missingId;
            }

            id = R.id.mine_ln_agreement;
            LinearLayout mineLnAgreement = ViewBindings.findChildViewById(rootView, id);
            if (mineLnAgreement == null) {
                break missingId;
            }

            id = R.id.mine_ln_contact;
            LinearLayout mineLnContact = ViewBindings.findChildViewById(rootView, id);
            if (mineLnContact == null) {
                break missingId;
            }

            id = R.id.mine_ln_openmember;
            LinearLayout mineLnOpenmember = ViewBindings.findChildViewById(rootView, id);
            if (mineLnOpenmember == null) {
                break missingId;
            }

            id = R.id.mine_ln_privacy;
            LinearLayout mineLnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (mineLnPrivacy == null) {
                break missingId;
            }

            id = R.id.mine_ln_set;
            LinearLayout mineLnSet = ViewBindings.findChildViewById(rootView, id);
            if (mineLnSet == null) {
                break missingId;
            }

            id = R.id.mine_ln_suggest;
            LinearLayout mineLnSuggest = ViewBindings.findChildViewById(rootView, id);
            if (mineLnSuggest == null) {
                break missingId;
            }

            id = R.id.mine_ln_userdata;
            LinearLayout mineLnUserdata = ViewBindings.findChildViewById(rootView, id);
            if (mineLnUserdata == null) {
                break missingId;
            }

            id = R.id.mine_tv_id;
            TextView mineTvId = ViewBindings.findChildViewById(rootView, id);
            if (mineTvId == null) {
                break missingId;
            }

            id = R.id.mine_tv_name;
            TextView mineTvName = ViewBindings.findChildViewById(rootView, id);
            if (mineTvName == null) {
                break missingId;
            }

            id = R.id.mine_tv_openmember;
            TextView mineTvOpenmember = ViewBindings.findChildViewById(rootView, id);
            if (mineTvOpenmember == null) {
                break missingId;
            }

            id = R.id.mine_tv_times;
            TextView mineTvTimes = ViewBindings.findChildViewById(rootView, id);
            if (mineTvTimes == null) {
                break missingId;
            }

            // Reached only when all twelve views were found; the cast then requires a LinearLayout
            // root.
            return new FragMineBinding((LinearLayout) rootView, mineIvHead, mineLnAgreement, mineLnContact,
                    mineLnOpenmember, mineLnPrivacy, mineLnSet, mineLnSuggest, mineLnUserdata, mineTvId, mineTvName,
                    mineTvOpenmember, mineTvTimes);
        }
        // For example, "com.lanrilia.fcp_mosaic:id/mine_tv_times" when that view alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A binding is never returned partially filled; a missing view ends bind with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
