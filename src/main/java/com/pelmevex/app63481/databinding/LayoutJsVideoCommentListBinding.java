/*
 * Inflates or wraps the layout_js_video_comment_list view tree and holds typed references to its
 * views, so callers need no findViewById calls. Both inflate overloads end in bind, which looks up
 * six children by ID and casts the root to LinearLayout before calling the constructor. bind can
 * also be called on its own for a tree that was inflated elsewhere. A missing child stops binding
 * with a NullPointerException naming its ID, so an instance exists only when all its views were
 * found.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class LayoutJsVideoCommentListBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and it is the same object as the root field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameFullVideo;

    @NonNull
    public final ImageView ivBackJsCommentList;

    @NonNull
    public final ImageView ivCloseJsCommentList;

    @NonNull
    public final LoadingView loadingViewJsCommentList;

    /**
     * Not looked up by ID: bind fills it by casting the root view, so it is identical to rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvNumJsCommentList;

    @NonNull
    public final FrameLayout webLayout;

    public LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameFullVideo, @NonNull ImageView ivBackJsCommentList, @NonNull ImageView ivCloseJsCommentList, @NonNull LoadingView loadingViewJsCommentList, @NonNull LinearLayout root, @NonNull TextView tvNumJsCommentList, @NonNull FrameLayout webLayout) {
        this.rootView = rootView;
        this.frameFullVideo = frameFullVideo;
        this.ivBackJsCommentList = ivBackJsCommentList;
        this.ivCloseJsCommentList = ivCloseJsCommentList;
        this.loadingViewJsCommentList = loadingViewJsCommentList;
        this.root = root;
        this.tvNumJsCommentList = tvNumJsCommentList;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root rather
        // than the parent. Passing parent still lets the inflater build layout params for the
        // root. When attachToParent is true the parent must be non-null, since addView is called
        // on it directly.
        View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // The checks run in a fixed order and stop at the first null. If both
        // iv_back_js_comment_list and web_layout are absent, the message names only
        // iv_back_js_comment_list.
        missingId: {
            id = R.id.frame_full_video;
            FrameLayout frameFullVideo = ViewBindings.findChildViewById(rootView, id);
            if (frameFullVideo == null) {
                break missingId;
            }

            id = R.id.iv_back_js_comment_list;
            ImageView ivBackJsCommentList = ViewBindings.findChildViewById(rootView, id);
            if (ivBackJsCommentList == null) {
                break missingId;
            }

            id = R.id.iv_close_js_comment_list;
            ImageView ivCloseJsCommentList = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseJsCommentList == null) {
                break missingId;
            }

            id = R.id.loadingView_js_comment_list;
            LoadingView loadingViewJsCommentList = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewJsCommentList == null) {
                break missingId;
            }

            // The root needs no search, so it is taken by cast; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_num_js_comment_list;
            TextView tvNumJsCommentList = ViewBindings.findChildViewById(rootView, id);
            if (tvNumJsCommentList == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, frameFullVideo,
                    ivBackJsCommentList, ivCloseJsCommentList, loadingViewJsCommentList, root,
                    tvNumJsCommentList, webLayout);
        }
        // id still holds the ID whose lookup failed, and the resources turn it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
