/*
 * Holds typed references to the views of the item_company_relate_chat layout, a RelativeLayout
 * root with five children. Callers get it through inflate, which inflates the layout and
 * optionally adds it to a parent, or through bind on an already inflated root. bind looks up the
 * children in a fixed order. It either returns a binding with all of them set or throws a
 * NullPointerException naming the first absent id.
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

public final class ItemCompanyRelateChatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Declared as a TextView although its id is btn_add_group, so the lookup only needs some
     * TextView under that id.
     */
    @NonNull
    public final TextView btnAddGroup;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Stores the references without checking them; callers normally go through bind, which has
     * already rejected missing views.
     */
    public ItemCompanyRelateChatBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView btnAddGroup, @NonNull ImageView ivAvatar,
                                        @NonNull LinearLayout llName, @NonNull TextView tvDesc,
                                        @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.btnAddGroup = btnAddGroup;
        this.ivAvatar = ivAvatar;
        this.llName = llName;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyRelateChatBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup failed; falling through to the return means
        // all five lookups succeeded.
        missingId: {
            id = R.id.btn_add_group;
            TextView btnAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnAddGroup == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child was found, so a root
            // of another type throws ClassCastException at this point.
            return new ItemCompanyRelateChatBinding((RelativeLayout) rootView, btnAddGroup, ivAvatar,
                    llName, tvDesc, tvGroupName);
        }
        // For example, if tv_desc is absent, id still equals R.id.tv_desc, and the message ends
        // with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied by a container and the
        // root is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_company_relate_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
