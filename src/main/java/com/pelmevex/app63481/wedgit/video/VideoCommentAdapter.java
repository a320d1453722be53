/*
 * Builds each item as a vertical LinearLayout with 14dp padding. On every bind it empties that
 * layout and adds fresh TextViews from the stored PaiReplyEntity: the comment in dark grey, one
 * lighter line for each nested reply, and a reply-total line. The adapter holds the single entity
 * given to its constructor, so changes made to that object appear on the next bind.
 */
package com.pelmevex.app63481.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.activity.infoflowmodule.OneBlockModuleAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

/**
 * One comment of a video page as a module: the comment's text, then its first nested replies and
 * the reply count. The comment (getReplyEntity) can be changed in place and the module redrawn.
 */
public class VideoCommentAdapter extends OneBlockModuleAdapter<PaiReplyEntity> {

    private final Context context;
    private final PaiReplyEntity replyEntity;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity) {
        super(replyEntity, 1200);
        this.context = context;
        this.replyEntity = replyEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 14dp to pixels, rounded to the nearest: at density 3.0, 14 * 3 + 0.5 = 42.5,
        // which truncates to 42.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density + 0.5f);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseView(layout);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offset) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Lines are rebuilt on each bind, so clearing first stops a reused layout from keeping the
        // lines of an earlier bind.
        layout.removeAllViews();
        TextView content = new TextView(context);
        content.setTextColor(Color.parseColor("#222222"));
        content.setText(replyEntity.getContent());
        layout.addView(content);
        List<PaiReplyEntity> replies = replyEntity.getItems();
        // A null list of nested replies adds no reply lines.
        if (replies != null) {
            for (PaiReplyEntity reply : replies) {
                TextView text = new TextView(context);
                text.setTextColor(Color.parseColor("#666666"));
                text.setText(reply.getContent());
                layout.addView(text);
            }
        }
        String replyNum = replyEntity.getReply_num();
        // The count line appears only when reply_num is non-empty and not exactly "0". For
        // example, "5" shows 共5条回复, while null, "" or "0" add nothing.
        if (!TextUtils.isEmpty(replyNum) && !"0".equals(replyNum)) {
            TextView count = new TextView(context);
            count.setTextColor(Color.parseColor("#999999"));
            count.setText("共" + replyNum + "条回复");
            layout.addView(count);
        }
    }
}
