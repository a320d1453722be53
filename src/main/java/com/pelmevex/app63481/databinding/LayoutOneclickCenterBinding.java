/*
 * Inflates or wraps the layout_oneclick_center view tree and holds typed references to its two
 * TextView children and its root. inflate always ends in bind, which finds the two TextViews by ID
 * and uses the root, cast to LinearLayout, for both rootView and llOneclickAc. A missing TextView
 * stops bind with a NullPointerException naming its ID.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class LayoutOneclickCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bindAccountOneclickAc;

    @NonNull
    public final TextView changeBtOneclickAc;

    /**
     * Identical to rootView: bind fills it from the root by cast, not by lookup.
     */
    @NonNull
    public final LinearLayout llOneclickAc;

    public LayoutOneclickCenterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bindAccountOneclickAc, @NonNull TextView changeBtOneclickAc,
            @NonNull LinearLayout llOneclickAc) {
        this.rootView = rootView;
        this.bindAccountOneclickAc = bindAccountOneclickAc;
        this.changeBtOneclickAc = changeBtOneclickAc;
        this.llOneclickAc = llOneclickAc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOneclickCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOneclickCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_oneclick_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOneclickCenterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // bind_account_oneclick_ac is checked before changeBt_oneclick_ac, so if both are missing
        // the message names bind_account_oneclick_ac.
        missingId: {
            id = R.id.bind_account_oneclick_ac;
            TextView bindAccountOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (bindAccountOneclickAc == null) {
                break missingId;
            }

            id = R.id.changeBt_oneclick_ac;
            TextView changeBtOneclickAc = ViewBindings.findChildViewById(rootView, id);
            if (changeBtOneclickAc == null) {
                break missingId;
            }

            // Taken from the root without a search; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llOneclickAc = (LinearLayout) rootView;

            return new LayoutOneclickCenterBinding((LinearLayout) rootView, bindAccountOneclickAc,
                    changeBtOneclickAc, llOneclickAc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
