/*
 * Holds typed references for the item_contacts_footer layout: its FrameLayout root and one
 * RelativeLayout child, rlManageAccount. bind finds that child by id or throws a
 * NullPointerException naming it, and the inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemContactsFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout rlManageAccount;

    public ItemContactsFooterBinding(@NonNull FrameLayout rootView,
                                     @NonNull RelativeLayout rlManageAccount) {
        this.rootView = rootView;
        this.rlManageAccount = rlManageAccount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactsFooterBinding bind(@NonNull View rootView) {
        int id;
        // With only one child, the labeled block has a single break, taken only when
        // rl_manage_account is absent.
        missingId: {
            id = R.id.rl_manage_account;
            RelativeLayout rlManageAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlManageAccount == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new ItemContactsFooterBinding((FrameLayout) rootView, rlManageAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; it is added below
        // only if attachToParent is true, and true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_contacts_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
