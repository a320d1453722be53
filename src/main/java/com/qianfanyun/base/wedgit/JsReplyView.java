package com.qianfanyun.base.wedgit;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import kotlin.Unit;

import webview.CommonWebView;

/**
 * The reply box opened for a page (web or native) with a {@link ReplyConfig}: the reply box of
 * {@link VideoCommentView}, titled from the config, that reports each sent reply to its
 * {@link OnReplyListener}.
 */
public class JsReplyView extends VideoCommentView {

    /** Told about each reply sent from the box. */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    private ReplyConfig config;
    private CommonWebView webView;

    /**
     * Opens the box replying to targetId (replyId "0": the post itself). The config's title is
     * the hint; content is the replied text. webView is the page the reply belongs to.
     */
    public void showReply(FragmentManager manager, ReplyConfig config, CommonWebView webView, boolean needRefresh, int type,
                          String forumId, int targetId, String replyId, String toUid, String floor, String content, Object extra) {
        this.config = config;
        this.webView = webView;
        setType(type);
        int reply = 0;
        try {
            reply = Integer.parseInt(replyId);
        } catch (NumberFormatException ignored) {
        }
        showReply(manager, targetId, reply, config == null ? "" : config.getTitle(), content, needRefresh, 0);
    }

    public void setOnReplyListener(final OnReplyListener listener) {
        setOnReplySuccessListener(data -> {
            if (listener != null) {
                listener.onReply(data);
            }
            return Unit.INSTANCE;
        });
    }

    public ReplyConfig getConfig() {
        return config;
    }
}
