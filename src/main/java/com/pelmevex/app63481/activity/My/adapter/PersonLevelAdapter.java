package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.qianfanyun.base.entity.my.UserTagEntity;
import java.util.List;

/**
 * The authentication groups (levels) of a user's profile.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class PersonLevelAdapter extends TextRowAdapter<UserTagEntity.GroupsBean> {

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        super(context);
        if (groups != null) {
            data.addAll(groups);
        }
    }

    /** Replaces the groups. */
    public void setData(List<UserTagEntity.GroupsBean> groups) {
        replaceData(groups);
    }
}
