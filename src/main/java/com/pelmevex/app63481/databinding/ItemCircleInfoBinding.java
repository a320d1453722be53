/*
 * Holds typed references to the views of the item_circle_info layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass the new root to bind, or by calling bind directly on a view already
 * inflated from that layout. bind finds fifteen child views by id in a fixed order and fails on
 * the first one it cannot find. Otherwise it passes the root and all fifteen views to the
 * constructor, which only stores them.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.expandablelayout.ExpandableTextview;

public final class ItemCircleInfoBinding implements ViewBinding {
    /**
     * The layout's root, the same object bind received, stored after a cast to FrameLayout;
     * getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView bgIcon;

    @NonNull
    public final TextView expandCollapse;

    @NonNull
    public final TextView expandableText;

    /**
     * Bound to R.id.expandtextview, so this field's name does not match the id it was looked up
     * by.
     */
    @NonNull
    public final ExpandableTextview expandableTextView;

    @NonNull
    public final RImageView heardIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView otherZhibu;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlBody;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvMember;

    @NonNull
    public final TextView tvGuanli;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYueshu;

    /**
     * Only stores the references and checks nothing itself; bind is the path that ensures every
     * argument is non-null.
     */
    public ItemCircleInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIcon,
                                 @NonNull TextView expandCollapse, @NonNull TextView expandableText,
                                 @NonNull ExpandableTextview expandableTextView, @NonNull RImageView heardIcon,
                                 @NonNull LinearLayout llContent, @NonNull TextView otherZhibu,
                                 @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBg,
                                 @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlTop,
                                 @NonNull RecyclerView rvMember, @NonNull TextView tvGuanli,
                                 @NonNull TextView tvTitle, @NonNull TextView tvYueshu) {
        this.rootView = rootView;
        this.bgIcon = bgIcon;
        this.expandCollapse = expandCollapse;
        this.expandableText = expandableText;
        this.expandableTextView = expandableTextView;
        this.heardIcon = heardIcon;
        this.llContent = llContent;
        this.otherZhibu = otherZhibu;
        this.rlBack = rlBack;
        this.rlBg = rlBg;
        this.rlBody = rlBody;
        this.rlTop = rlTop;
        this.rvMember = rvMember;
        this.tvGuanli = tvGuanli;
        this.tvTitle = tvTitle;
        this.tvYueshu = tvYueshu;
    }

    /**
     * Returns the FrameLayout stored at construction, narrowing the View return type of
     * ViewBinding.getRoot so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break leaves the block it still
        // names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block; only the path on which all fifteen
        // lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.bg_icon;
            // Searches the views under rootView for this id. The checks run in declaration order,
            // so when several views are missing, only the first one is reported.
            ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
            if (bgIcon == null) {
                break missingId;
            }

            id = R.id.expand_collapse;
            TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (expandCollapse == null) {
                break missingId;
            }

            id = R.id.expandable_text;
            TextView expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            // The id is expandtextview while the field is expandableTextView; a renamed id must be
            // changed here and in the layout together.
            id = R.id.expandtextview;
            ExpandableTextview expandableTextView = ViewBindings.findChildViewById(rootView, id);
            if (expandableTextView == null) {
                break missingId;
            }

            id = R.id.heard_icon;
            RImageView heardIcon = ViewBindings.findChildViewById(rootView, id);
            if (heardIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.other_zhibu;
            TextView otherZhibu = ViewBindings.findChildViewById(rootView, id);
            if (otherZhibu == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_body;
            RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
            if (rlBody == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_member;
            RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
            if (rvMember == null) {
                break missingId;
            }

            id = R.id.tv_guanli;
            TextView tvGuanli = ViewBindings.findChildViewById(rootView, id);
            if (tvGuanli == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yueshu;
            TextView tvYueshu = ViewBindings.findChildViewById(rootView, id);
            if (tvYueshu == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; a root of another type throws
            // ClassCastException here even after every child was found.
            return new ItemCircleInfoBinding((FrameLayout) rootView, bgIcon, expandCollapse,
                    expandableText, expandableTextView, heardIcon, llContent, otherZhibu, rlBack,
                    rlBg, rlBody, rlTop, rvMember, tvGuanli, tvTitle, tvYueshu);
        }
        // Turns the remembered id back into its resource name. For example, a missing tv_title
        // gives a message ending in id/tv_title instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so the problem surfaces when bind runs rather than at
        // some later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied by a container and
        // the root is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the layout root itself comes back rather
        // than the parent; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_circle_info, parent, false);
        if (attachToParent) {
            // Attached by hand after inflation; passing true with a null parent throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        // bind then checks that the freshly inflated layout holds every required child.
        return bind(root);
    }
}
