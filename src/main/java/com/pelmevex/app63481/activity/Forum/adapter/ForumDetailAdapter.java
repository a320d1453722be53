package com.pelmevex.app63481.activity.Forum.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.forum.ForumResultEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The forum detail page: the forum's info first, then its masters, then its active users.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state.
 */
public class ForumDetailAdapter extends FooterTextRowAdapter<Object> {

    private final List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers;
    private final List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters;
    private ForumResultEntity.ForumThreadEntity.ForumEntity forumInfo;

    public ForumDetailAdapter(Context context, List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers, List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters, ForumResultEntity.ForumThreadEntity.ForumEntity forumInfo) {
        super(context, new ArrayList<>(), null, FooterStates.SHORT, 1);
        this.activeUsers = activeUsers == null ? new ArrayList<>() : new ArrayList<>(activeUsers);
        this.masters = masters == null ? new ArrayList<>() : new ArrayList<>(masters);
        this.forumInfo = forumInfo;
        rebuild();
    }

    @Override
    protected void onBindRow(TextRowHolder row, Object item, int position) {
        if (item instanceof ForumResultEntity.ForumThreadEntity.MasterEntity) {
            row.subtitle.setText("版主");
        }
    }

    public void setForumInfo(ForumResultEntity.ForumThreadEntity.ForumEntity forumInfo) {
        this.forumInfo = forumInfo;
        rebuild();
    }

    public void setMasters(List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters) {
        this.masters.clear();
        if (masters != null) {
            this.masters.addAll(masters);
        }
        rebuild();
    }

    public void setActiveUsers(List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers) {
        this.activeUsers.clear();
        if (activeUsers != null) {
            this.activeUsers.addAll(activeUsers);
        }
        rebuild();
    }

    /** Removes the info, the masters and the active users. */
    public void clearData() {
        forumInfo = null;
        masters.clear();
        activeUsers.clear();
        rebuild();
    }

    private void rebuild() {
        data.clear();
        if (forumInfo != null) {
            data.add(forumInfo);
        }
        data.addAll(masters);
        data.addAll(activeUsers);
        notifyDataSetChanged();
    }
}
