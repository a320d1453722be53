/*
 * Inflates or wraps the layout_live_commet view tree and holds typed references to its six
 * children, among them a ChatExpressionView, a PasteEditText and an ImageView. Both inflate
 * overloads pass the unattached inflated root to bind. bind looks each child up by ID in a fixed
 * order, then builds the binding with the root cast to LinearLayout. The first child not found
 * aborts binding with a NullPointerException carrying that view's resource name, so a partly
 * filled binding is never returned.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public final class LayoutLiveCommetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChatExpressionView emojiViewpagerLive;

    @NonNull
    public final PasteEditText etCommentLive;

    @NonNull
    public final ImageView ivSendLive;

    @NonNull
    public final LinearLayout llEmojiLive;

    @NonNull
    public final LinearLayout llSendLive;

    @NonNull
    public final RelativeLayout rlEmojiRootLive;

    public LayoutLiveCommetBinding(@NonNull LinearLayout rootView,
            @NonNull ChatExpressionView emojiViewpagerLive, @NonNull PasteEditText etCommentLive,
            @NonNull ImageView ivSendLive, @NonNull LinearLayout llEmojiLive,
            @NonNull LinearLayout llSendLive, @NonNull RelativeLayout rlEmojiRootLive) {
        this.rootView = rootView;
        this.emojiViewpagerLive = emojiViewpagerLive;
        this.etCommentLive = etCommentLive;
        this.ivSendLive = ivSendLive;
        this.llEmojiLive = llEmojiLive;
        this.llSendLive = llSendLive;
        this.rlEmojiRootLive = rlEmojiRootLive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater give the root layout params from
        // the parent while still returning the root itself. The addView below does the attaching,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_live_commet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveCommetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Every lookup assigns id before searching, so on break id names the view that was just
        // not found. For example, if ll_send_live is missing, the four earlier lookups succeed and
        // the message names ll_send_live.
        missingId: {
            id = R.id.emoji_viewpager_live;
            ChatExpressionView emojiViewpagerLive = ViewBindings.findChildViewById(rootView, id);
            if (emojiViewpagerLive == null) {
                break missingId;
            }

            id = R.id.et_comment_live;
            PasteEditText etCommentLive = ViewBindings.findChildViewById(rootView, id);
            if (etCommentLive == null) {
                break missingId;
            }

            id = R.id.iv_send_live;
            ImageView ivSendLive = ViewBindings.findChildViewById(rootView, id);
            if (ivSendLive == null) {
                break missingId;
            }

            id = R.id.ll_emoji_live;
            LinearLayout llEmojiLive = ViewBindings.findChildViewById(rootView, id);
            if (llEmojiLive == null) {
                break missingId;
            }

            id = R.id.ll_send_live;
            LinearLayout llSendLive = ViewBindings.findChildViewById(rootView, id);
            if (llSendLive == null) {
                break missingId;
            }

            id = R.id.rl_emoji_root_live;
            RelativeLayout rlEmojiRootLive = ViewBindings.findChildViewById(rootView, id);
            if (rlEmojiRootLive == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutLiveCommetBinding((LinearLayout) rootView, emojiViewpagerLive,
                    etCommentLive, ivSendLive, llEmojiLive, llSendLive, rlEmojiRootLive);
        }
        // getResourceName turns the numeric ID into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
