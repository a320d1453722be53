package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The header modules of a user's home page (profile, counts, tags). The page's data is read as
 * module data; the name, avatar, remark and follow state shown can be changed afterwards, and the
 * header is then redrawn. The anonymous home page uses it too.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {

    private final ScrollableLayout scrollableLayout;
    private final boolean anonymous;
    private final Map<String, String> userInfo = new HashMap<>();
    private CompanyActivityEntity.DataEntity data;
    private String username;
    private String avatar;
    private String remarkName;
    private int followState;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager,
                                     boolean anonymous) {
        this(context, recycledViewPool, layoutManager, null, anonymous);
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager,
                                     ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, recycledViewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    /** No module adds extra adapters here. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
    }

    /** Rebuilds the header modules from the page's data. */
    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        if (data == null) {
            resetModules();
            return;
        }
        replaceData(JSON.parseObject(JSON.toJSONString(data), ModuleDataEntity.DataEntity.class));
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    /** Redraws the header after the name or avatar changed. */
    public void refreshHeader() {
        notifyDataSetChanged();
    }

    /** Redraws all header modules. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void updateRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyDataSetChanged();
    }

    public void updateUserName(String username) {
        this.username = username;
        notifyDataSetChanged();
    }

    /** Keeps one changed profile value (by its key) and redraws. */
    public void updateUserInfo(String key, String value) {
        userInfo.put(key, value);
        notifyDataSetChanged();
    }

    /** A list shown in the header changed (the event names which); the header is rebuilt. */
    public void refreshList(String which) {
        setData(data);
    }

    /** 0 not followed, 1 followed, 2 each other. */
    public void updateFollowState(int followState) {
        this.followState = followState;
        notifyDataSetChanged();
    }
}
