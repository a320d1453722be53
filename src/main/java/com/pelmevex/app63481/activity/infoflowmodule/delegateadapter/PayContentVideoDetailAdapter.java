package com.pelmevex.app63481.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app63481.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a paid video: the video's head modules, the hot replies and the comments (feed),
 * then the footer. A new reply is put first among the comments.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /** Module type of one comment. */
    public static final int TYPE_COMMENT = 1200;

    private final VirtualLayoutManager layoutManager;
    private final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager,
                                        String videoId) {
        super(context, recycledViewPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    /** A comment item (TYPE_COMMENT) becomes a comment module. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        if (entity.getType() == TYPE_COMMENT && entity.getData() != null) {
            PaiReplyEntity reply = JSON.parseObject(JSON.toJSONString(entity.getData()), PaiReplyEntity.class);
            if (reply != null) {
                list.add(new VideoCommentAdapter(getContext(), reply).setLine(entity.getLine()));
            }
        }
    }

    /** Appends the modules of the items and redraws. */
    public void addData(List<ModuleItemEntity> items) {
        appendItems(items);
    }

    /** Removes every module and redraws. */
    public void cleanDataWithNotify() {
        resetModules();
    }

    /** Scrolls to the first comment, or to the end when there is none. */
    public void scrollToComment() {
        int position = 0;
        for (QfModuleAdapter module : getModules()) {
            if (VideoCommentAdapter.class.isInstance(module)) {
                layoutManager.scrollToPosition(position);
                return;
            }
            position += module.getItemCount();
        }
        layoutManager.scrollToPosition(Math.max(0, getItemCount() - 1));
    }

    /** Puts a new comment (the reply just sent) before the other comments and redraws. */
    public void addReply(PaiReplyCallBackEntity.ReplyEntity reply) {
        if (reply == null) {
            return;
        }
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(TYPE_COMMENT);
        item.setData(reply.getData());
        List<QfModuleAdapter> created = new ArrayList<>();
        createAdapter(created, item);
        List<QfModuleAdapter> modules = getModules();
        int index = modules.size();
        for (int i = 0; i < modules.size(); i++) {
            if (VideoCommentAdapter.class.isInstance(modules.get(i))) {
                index = i;
                break;
            }
        }
        modules.addAll(index, created);
        relayout(modules);
        notifyDataSetChanged();
    }

}
