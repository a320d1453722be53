/*
 * Holds typed references to the views of the item_city_footer layout: a FrameLayout root and three
 * children found by id. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks the children up in order and builds the binding only when all three exist.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemCityFooterBinding implements ViewBinding {
    /**
     * Root of the layout, stored after bind casts the view it received to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final ProgressBar proFooter;

    @NonNull
    public final TextView tvFooterNocity;

    public ItemCityFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFooter,
                                 @NonNull ProgressBar proFooter, @NonNull TextView tvFooterNocity) {
        this.rootView = rootView;
        this.llFooter = llFooter;
        this.proFooter = proFooter;
        this.tvFooterNocity = tvFooterNocity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityFooterBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id still set to that child's id, so the
        // code after the block knows which view to name.
        missingId: {
            id = R.id.ll_footer;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.pro_footer;
            ProgressBar proFooter = ViewBindings.findChildViewById(rootView, id);
            if (proFooter == null) {
                break missingId;
            }

            id = R.id.tv_footer_nocity;
            TextView tvFooterNocity = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterNocity == null) {
                break missingId;
            }

            // Reached only when llFooter, proFooter and tvFooterNocity were all found; a root that
            // is not a FrameLayout fails the cast here with ClassCastException.
            return new ItemCityFooterBinding((FrameLayout) rootView, llFooter, proFooter,
                    tvFooterNocity);
        }
        // getResourceName turns the numeric id back into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city_footer, parent, false);
        // attachToParent is handled by hand because the inflate call above never attaches; passing
        // true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
