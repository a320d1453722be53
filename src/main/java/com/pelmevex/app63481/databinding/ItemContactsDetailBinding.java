/*
 * Holds typed references to the views of the item_contacts_detail layout: a RelativeLayout root,
 * two divider views, three images, a name container and a name text. bind looks up the seven
 * children by id in a fixed order and builds the binding once all are found. Otherwise it throws a
 * NullPointerException naming the first missing one. The inflate overloads produce a root from the
 * layout, attach it to a parent only when asked, and delegate to bind.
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

public final class ItemContactsDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Both dividers are typed as plain View, so their ids may sit on views of any type.
     */
    @NonNull
    public final View dividerLong;

    @NonNull
    public final View dividerShort;

    @NonNull
    public final ImageView ivAiBadge;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivIscheck;

    @NonNull
    public final LinearLayout llNameContainer;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the eight references as given; every field is final, so a binding keeps pointing at
     * the same views for its whole life.
     */
    public ItemContactsDetailBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLong,
                                     @NonNull View dividerShort, @NonNull ImageView ivAiBadge,
                                     @NonNull ImageView ivFace, @NonNull ImageView ivIscheck,
                                     @NonNull LinearLayout llNameContainer, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.dividerLong = dividerLong;
        this.dividerShort = dividerShort;
        this.ivAiBadge = ivAiBadge;
        this.ivFace = ivFace;
        this.ivIscheck = ivIscheck;
        this.llNameContainer = llNameContainer;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labeled block early with id naming the view just sought; the
        // statements after the block run only on that failure path.
        missingId: {
            id = R.id.divider_long;
            View dividerLong = ViewBindings.findChildViewById(rootView, id);
            if (dividerLong == null) {
                break missingId;
            }

            id = R.id.divider_short;
            View dividerShort = ViewBindings.findChildViewById(rootView, id);
            if (dividerShort == null) {
                break missingId;
            }

            // Every child is required. A layout lacking iv_ai_badge, for example, makes bind throw
            // rather than leave that field null.
            id = R.id.iv_ai_badge;
            ImageView ivAiBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivAiBadge == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_ischeck;
            ImageView ivIscheck = ViewBindings.findChildViewById(rootView, id);
            if (ivIscheck == null) {
                break missingId;
            }

            id = R.id.ll_name_container;
            LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNameContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast comes last, after all seven lookups; a root of another type fails here with
            // ClassCastException.
            return new ItemContactsDetailBinding((RelativeLayout) rootView, dividerLong, dividerShort,
                    ivAiBadge, ivFace, ivIscheck, llNameContainer, tvName);
        }
        // Converts the failing id into its resource name, so the message reads, for example, as
        // ending in id/iv_face rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through, so the inflater returns the layout root itself,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.item_contacts_detail, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
