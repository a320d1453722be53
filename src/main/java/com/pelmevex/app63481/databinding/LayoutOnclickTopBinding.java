/*
 * Inflates or wraps the layout_onclick_top view tree and holds typed references to its five
 * children: an ImageView, two TextViews, a RelativeLayout and a plain View. Each inflate overload
 * produces an unattached root, optionally adds it to the parent, and passes it to bind. bind
 * resolves the children by ID in field order and constructs the binding. The first child ID that
 * finds nothing makes bind throw NullPointerException with that ID's resource name.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class LayoutOnclickTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backTitleOneclickAc;

    /**
     * The field is descOneclickAc while its ID is des_oneclick_ac; the lookup goes by the ID.
     */
    @NonNull
    public final TextView descOneclickAc;

    @NonNull
    public final RelativeLayout rlFinishTitleOneclickAc;

    @NonNull
    public final TextView titleOneclickAc;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View viewTitleOneclickAc;

    public LayoutOnclickTopBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backTitleOneclickAc, @NonNull TextView descOneclickAc,
            @NonNull RelativeLayout rlFinishTitleOneclickAc, @NonNull TextView titleOneclickAc,
            @NonNull View viewTitleOneclickAc) {
        this.rootView = rootView;
        this.backTitleOneclickAc = backTitleOneclickAc;
        this.descOneclickAc = descOneclickAc;
        this.rlFinishTitleOneclickAc = rlFinishTitleOneclickAc;
        this.titleOneclickAc = titleOneclickAc;
        this.viewTitleOneclickAc = viewTitleOneclickAc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOnclickTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnclickTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as this layout's root. When attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_onclick_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnclickTopBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // The search runs back_title, des, rl_finish_title, title, then view_title. A layout
        // lacking both title_oneclick_ac and view_title_oneclick_ac is reported as missing
        // title_oneclick_ac.
        missingId: {
            id = R.id.back_title_oneclick_ac;
            ImageView backTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (backTitleOneclickAc == null) {
                break missingId;
            }

            id = R.id.des_oneclick_ac;
            TextView descOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (descOneclickAc == null) {
                break missingId;
            }

            id = R.id.rl_finish_title_oneclick_ac;
            RelativeLayout rlFinishTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (rlFinishTitleOneclickAc == null) {
                break missingId;
            }

            id = R.id.title_oneclick_ac;
            TextView titleOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (titleOneclickAc == null) {
                break missingId;
            }

            id = R.id.view_title_oneclick_ac;
            View viewTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleOneclickAc == null) {
                break missingId;
            }

            // All five lookups succeeded by this point. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new LayoutOnclickTopBinding((LinearLayout) rootView, backTitleOneclickAc,
                    descOneclickAc, rlFinishTitleOneclickAc, titleOneclickAc, viewTitleOneclickAc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
