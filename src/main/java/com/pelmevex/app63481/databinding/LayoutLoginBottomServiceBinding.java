/*
 * Inflates or wraps the layout_login_bottom_service view tree and holds typed references to an
 * ImageView, a TextView and two VariableStateButton children. inflate always delegates to bind,
 * which finds the four children by ID in order and hands them to the constructor with the root
 * cast to LinearLayout. bind can also be used on its own for an already inflated tree. It throws
 * NullPointerException naming the first child ID it cannot find.
 */
package com.pelmevex.app63481.databinding;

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

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public final class LayoutLoginBottomServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectPrivacyLogin;

    @NonNull
    public final TextView tvDesPrivacy;

    /**
     * Both buttons share one widget type, so tvPrivacy and tvService are told apart only by ID,
     * tv_privacy versus tv_service. Swapping them in the constructor call would still compile.
     */
    @NonNull
    public final VariableStateButton tvPrivacy;

    @NonNull
    public final VariableStateButton tvService;

    public LayoutLoginBottomServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelectPrivacyLogin, @NonNull TextView tvDesPrivacy,
            @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService) {
        this.rootView = rootView;
        this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
        this.tvDesPrivacy = tvDesPrivacy;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is this layout's root. With attachToParent true
        // the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_login_bottom_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginBottomServiceBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Breaking out of this labeled block skips the return and leaves id at the failed lookup.
        // For example, id is tv_privacy when tv_des_privacy was found but tv_privacy was not.
        missingId: {
            id = R.id.iv_select_privacy_login;
            ImageView ivSelectPrivacyLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPrivacyLogin == null) {
                break missingId;
            }

            id = R.id.tv_des_privacy;
            TextView tvDesPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvDesPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            VariableStateButton tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_service;
            VariableStateButton tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            return new LayoutLoginBottomServiceBinding((LinearLayout) rootView,
                    ivSelectPrivacyLogin, tvDesPrivacy, tvPrivacy, tvService);
        }
        // The failure is raised as a NullPointerException with the resolved resource name appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
