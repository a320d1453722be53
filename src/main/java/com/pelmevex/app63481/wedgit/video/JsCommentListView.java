package com.pelmevex.app63481.wedgit.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app63481.databinding.LayoutJsVideoCommentListBinding;
import com.pelmevex.app63481.webviewlibrary.WebPermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webview.CommonWebView;

/**
 * The web comment list of a short video: a dialog (LayoutJsVideoCommentListBinding) with the reply count, close and
 * back, and the page at the post's reply_url in its web layout. The reply-success callback is kept for the page to
 * call when a reply is sent.
 */
public class JsCommentListView extends DialogFragment {

    private Context context;
    private FragmentManager manager;
    private int replyNum;
    private int targetId;
    private String pageSource;
    private String replyUrl;
    private String forumId;
    private Function0<Unit> onReplySuccess;
    public LayoutJsVideoCommentListBinding binding;
    public CommonWebView webView;

    /** For the fragment manager when it makes the dialog again: the values come back from the arguments. */
    public JsCommentListView() {
    }

    public JsCommentListView(Context context, FragmentManager manager, int replyNum, int targetId, String pageSource, String replyUrl) {
        this.context = context;
        this.manager = manager;
        Bundle args = new Bundle();
        args.putInt("replyNum", replyNum);
        args.putInt("targetId", targetId);
        args.putString("pageSource", pageSource);
        args.putString("replyUrl", replyUrl);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replyNum = requireArguments().getInt("replyNum");
        targetId = requireArguments().getInt("targetId");
        pageSource = requireArguments().getString("pageSource");
        replyUrl = requireArguments().getString("replyUrl");
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    /** Shows the dialog with the comment page. */
    public void showComments() {
        show(manager, "JsCommentListView");
    }

    /** A reply was sent from the page: the callback is told. */
    public void onReplySent() {
        if (onReplySuccess != null) {
            onReplySuccess.invoke();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutJsVideoCommentListBinding.inflate(inflater, container, false);
        binding.tvNumJsCommentList.setText(String.valueOf(replyNum));
        binding.ivCloseJsCommentList.setOnClickListener(v -> dismiss());
        webView = WebPermissionUtils.createWebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        binding.ivBackJsCommentList.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                dismiss();
            }
        });
        binding.webLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (replyUrl != null) {
            webView.loadUrl(replyUrl);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            binding.webLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
