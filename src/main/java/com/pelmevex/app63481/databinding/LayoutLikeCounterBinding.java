/*
 * Inflates or wraps the layout_like_counter view tree and keeps typed references to its two
 * children, a LikeNumber and an ImageView. inflate always ends in bind, which finds both children
 * by ID and passes them to the constructor with the root cast to LinearLayout. A missing child
 * ends in a NullPointerException naming its ID.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.LikeJet.LikeNumber;

public final class LayoutLikeCounterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LikeNumber imvCount;

    @NonNull
    public final ImageView imvTxt;

    public LayoutLikeCounterBinding(@NonNull LinearLayout rootView, @NonNull LikeNumber imvCount,
            @NonNull ImageView imvTxt) {
        this.rootView = rootView;
        this.imvCount = imvCount;
        this.imvTxt = imvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the inflated root, not the parent, is returned and bound.
        // With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_like_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLikeCounterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // imv_count is checked before imv_txt, so when both are missing the message names
        // imv_count.
        missingId: {
            id = R.id.imv_count;
            LikeNumber imvCount = ViewBindings.findChildViewById(rootView, id);
            if (imvCount == null) {
                break missingId;
            }

            id = R.id.imv_txt;
            ImageView imvTxt = ViewBindings.findChildViewById(rootView, id);
            if (imvTxt == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise this throws
            // ClassCastException after both lookups succeed.
            return new LayoutLikeCounterBinding((LinearLayout) rootView, imvCount, imvTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
