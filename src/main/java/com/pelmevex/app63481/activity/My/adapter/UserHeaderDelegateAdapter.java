package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.OneBlockModuleAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The header modules of a user's home page (profile, counts, tags). The page's data is read as
 * module data: its top item (type 134, the person head: name and fans) comes first, then the head
 * items; the name, avatar, remark and follow state shown can be changed afterwards, and the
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

    /** The person head (type 134) is this header's own module. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        if (entity.getType() == PERSON_HEAD && entity.getData() instanceof JSONObject) {
            list.add(new PersonHeadAdapter((JSONObject) entity.getData()).setLine(entity.getLine()));
        }
    }

    /** Rebuilds the header modules from the page's data. */
    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        if (data == null) {
            resetModules();
            return;
        }
        ModuleDataEntity.DataEntity page = JSON.parseObject(JSON.toJSONString(data), ModuleDataEntity.DataEntity.class);
        // The module feed shows head and feed items only, so the top items go before the head.
        List<ModuleItemEntity> head = new ArrayList<>();
        if (page.getTop() != null) {
            head.addAll(page.getTop());
        }
        if (page.getHead() != null) {
            head.addAll(page.getHead());
        }
        page.setHead(head);
        replaceData(page);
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

    private static final int PERSON_HEAD = 134;

    /** One row: the user's name (the one set on the header wins over the data's) and fans count. */
    private class PersonHeadAdapter extends OneBlockModuleAdapter<JSONObject> {
        private final JSONObject entity;

        PersonHeadAdapter(JSONObject entity) {
            super(entity, PERSON_HEAD);
            this.entity = entity;
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            return new BaseView(row);
        }

        @Override
        public void bindData(@NonNull BaseView holder, int position, int offset) {
            JSONObject user = entity.getJSONObject("user");
            String name = username != null ? username : user == null ? "" : user.getString("username");
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(remarkName == null || remarkName.isEmpty() ? name : name + "（" + remarkName + "）");
            ((TextView) row.getChildAt(1)).setText("粉丝 " + entity.getIntValue("fans"));
        }
    }
}
