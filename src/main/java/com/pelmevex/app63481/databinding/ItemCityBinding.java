/*
 * Holds typed references to the views of the item_city layout, obtained through inflate or by
 * calling bind on an already inflated root. bind looks up four children by id and stops at the
 * first missing one with a NullPointerException that names it. Otherwise it builds the binding
 * from the root, the root again as rootAlias, and those children.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.SlidingDeleteView;

public final class ItemCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * Points at the same LinearLayout as rootView; bind fills both from one root object.
     */
    @NonNull
    public final LinearLayout rootAlias;

    @NonNull
    public final SlidingDeleteView sdvLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    public ItemCityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutContent,
                           @NonNull LinearLayout rootAlias, @NonNull SlidingDeleteView sdvLayout,
                           @NonNull TextView tvContent, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.rootAlias = rootAlias;
        this.sdvLayout = sdvLayout;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // No lookup happens here, because the root itself is taken as rootAlias, so it can
            // never be missing. A root that is not a LinearLayout throws ClassCastException at
            // this point, after the layout_content check has already passed.
            LinearLayout rootAlias = (LinearLayout) rootView;

            id = R.id.sdv_layout;
            // If the view carrying this id is not a SlidingDeleteView, the assignment throws
            // ClassCastException instead of reaching the missing-id path.
            SlidingDeleteView sdvLayout = ViewBindings.findChildViewById(rootView, id);
            if (sdvLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            return new ItemCityBinding((LinearLayout) rootView, layoutContent, rootAlias, sdvLayout,
                    tvContent, tvDelete);
        }
        // id still holds the last id tried, so the message names the first of the four children
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, so bind
        // receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
