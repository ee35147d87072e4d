/*
 * Binds frag_home: a LinearLayout root with one ImageView, one RecyclerView and four LinearLayout
 * children, resolved in the order of the fields. inflate loads the layout and delegates to bind.
 * bind throws on the first ID it cannot find and otherwise builds the instance through the private
 * constructor. Each field is therefore non-null and fixed for the life of the binding.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

public final class FragHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeBanner;

    /**
     * Only the widget itself is found here; no adapter or layout manager is set by this class, so
     * the holder must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView homeBottomRecyclerView;

    @NonNull
    public final LinearLayout homeLnDelwater;

    /**
     * Bound from the mixed-case ID home_ln_shortVideoDelwater; its field name is the camel-cased
     * form of that ID.
     */
    @NonNull
    public final LinearLayout homeLnShortVideoDelwater;

    @NonNull
    public final LinearLayout homeLnTaketext;

    @NonNull
    public final LinearLayout homeLnWordcheck;

    /**
     * Called only by bind, with six views already checked for null.
     */
    private FragHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeBanner,
            @NonNull RecyclerView homeBottomRecyclerView, @NonNull LinearLayout homeLnDelwater,
            @NonNull LinearLayout homeLnShortVideoDelwater, @NonNull LinearLayout homeLnTaketext,
            @NonNull LinearLayout homeLnWordcheck) {
        this.rootView = rootView;
        this.homeBanner = homeBanner;
        this.homeBottomRecyclerView = homeBottomRecyclerView;
        this.homeLnDelwater = homeLnDelwater;
        this.homeLnShortVideoDelwater = homeLnShortVideoDelwater;
        this.homeLnTaketext = homeLnTaketext;
        this.homeLnWordcheck = homeLnWordcheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes in frag_home are not turned into layout
     * params.
     */
    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so a given parent only supplies layout params; attachToParent
     * true adds root by hand and needs a non-null parent.
     */
    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves the labelled block with id naming the failed lookup, and only the success
        // path returns from inside it.
        missingId: {
            id = R.id.home_banner;
            ImageView homeBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeBanner == null) {
                break missingId;
            }

            // The resource name is reported exactly as declared, including its mixed case:
            // "com.lanrilia.fcp_mosaic:id/home_bottom_recyclerView".
            id = R.id.home_bottom_recyclerView;
            RecyclerView homeBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (homeBottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.home_ln_delwater;
            LinearLayout homeLnDelwater = ViewBindings.findChildViewById(rootView, id);
            if (homeLnDelwater == null) {
                break missingId;
            }

            // Like the recycler view, this ID keeps its mixed case in the error text, as in
            // "com.lanrilia.fcp_mosaic:id/home_ln_shortVideoDelwater".
            id = R.id.home_ln_shortVideoDelwater;
            LinearLayout homeLnShortVideoDelwater = ViewBindings.findChildViewById(rootView, id);
            if (homeLnShortVideoDelwater == null) {
                break missingId;
            }

            id = R.id.home_ln_taketext;
            LinearLayout homeLnTaketext = ViewBindings.findChildViewById(rootView, id);
            if (homeLnTaketext == null) {
                break missingId;
            }

            id = R.id.home_ln_wordcheck;
            LinearLayout homeLnWordcheck = ViewBindings.findChildViewById(rootView, id);
            if (homeLnWordcheck == null) {
                break missingId;
            }

            // Runs only after all six lookups pass; a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new FragHomeBinding((LinearLayout) rootView, homeBanner, homeBottomRecyclerView, homeLnDelwater,
                    homeLnShortVideoDelwater, homeLnTaketext, homeLnWordcheck);
        }
        // If the root has no matching children at all, the first check fails and the message names
        // home_banner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
