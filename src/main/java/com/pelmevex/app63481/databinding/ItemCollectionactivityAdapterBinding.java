/*
 * Holds typed references to the views of the item_collectionactivity_adapter layout. bind takes
 * the root itself as one of the bound views. It then looks up four children by id and throws a
 * NullPointerException naming the first one it cannot find. The inflate overloads produce a root
 * from the layout and pass it to bind.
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

public final class ItemCollectionactivityAdapterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView under a second name; bind passes one root for both.
     */
    @NonNull
    public final LinearLayout layoutAlias;

    /**
     * Typed as plain View, so a view of any type carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvReadNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsername;

    public ItemCollectionactivityAdapterBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout layoutAlias, @NonNull View divider,
                                                @NonNull TextView tvReadNum, @NonNull TextView tvTitle,
                                                @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.layoutAlias = layoutAlias;
        this.divider = divider;
        this.tvReadNum = tvReadNum;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionactivityAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any child is looked up. A root that is not a LinearLayout
            // therefore throws ClassCastException first, and the missing-id check never runs.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_read_num;
            TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // rootView and rootAlias are the same object, passed once for each matching
            // constructor parameter.
            return new ItemCollectionactivityAdapterBinding((LinearLayout) rootView, rootAlias,
                    divider, tvReadNum, tvTitle, tvUsername);
        }
        // id holds whichever of divider, tv_read_num, tv_title or tv_username was tried last,
        // which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root is returned rather than the parent; the
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
