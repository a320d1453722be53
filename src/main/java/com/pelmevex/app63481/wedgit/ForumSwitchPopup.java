package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelmevex.app63481.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * The popup under a forum's name that lists its theme types ("全部" first); the selected type is
 * marked.
 */
public class ForumSwitchPopup extends RowsPopup {

    public ForumSwitchPopup(Context context) {
        super(context);
    }

    /** One row per theme type, showing its name; the selected one is marked. */
    public void setData(List<ThemeTypeEntity.TypesBean> types) {
        clearRows();
        for (ThemeTypeEntity.TypesBean bean : types) {
            addRow(bean.getTypename(), Gravity.CENTER, v -> dismiss()).setSelected(bean.isSelect());
        }
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
