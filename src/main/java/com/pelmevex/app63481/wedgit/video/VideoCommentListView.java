package com.pelmevex.app63481.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app63481.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import kotlin.Unit;

/**
 * The native comment box of a short video: opens the reply box of the post, titled with the
 * author's name, and reports each sent reply to its {@link OnReplyCallback}.
 */
public class VideoCommentListView {

    /** Told about each reply sent. */
    public interface OnReplyCallback {
        void onReply(PaiReplyCallBackEntity data);
    }

    private OnReplyCallback callback;
    private int replyNum;

    public void setOnReplyCallback(OnReplyCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the reply box of post targetId (replyNum replies so far, source the page's reply type),
     * showing content as the replied text and authorName as the hint.
     */
    public void showComments(Context context, FragmentManager manager, int targetId, int replyNum, int source, String content,
                             String anonymousType, String authorName, CommonUserEntity author) {
        this.replyNum = replyNum;
        VideoCommentView view = new VideoCommentView();
        view.setType(source);
        view.setOnReplySuccessListener(data -> {
            this.replyNum++;
            if (callback != null) {
                callback.onReply(data);
            }
            return Unit.INSTANCE;
        });
        view.showReply(manager, targetId, 0, authorName, content, false, VideoCommentView.anonymousType(anonymousType));
    }

    public int getReplyNum() {
        return replyNum;
    }
}
