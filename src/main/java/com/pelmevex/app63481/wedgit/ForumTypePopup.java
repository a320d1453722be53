package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.pelmevex.app63481.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import event.TypeSelectEvent;

/**
 * The theme type popup of a forum plate: drops down below the title and lists the forum's types,
 * the selected one in red. Tapping a type posts a {@link TypeSelectEvent} with its typeid.
 */
public class ForumTypePopup extends RowsPopup {

    public ForumTypePopup(Context context) {
        super(context);
    }

    /** Shows the types, one row each. */
    public void setData(List<TypesBean> types) {
        clearRows();
        for (final TypesBean bean : types) {
            addRow(bean.getTypename(), Gravity.CENTER_VERTICAL,
                    v -> MyApplication.getBus().post(new TypeSelectEvent(bean.getTypeid())))
                    .setTextColor(bean.isSelect() ? Color.RED : Color.DKGRAY);
        }
    }

    /** Drops the popup down below the anchor. */
    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        hide();
    }
}
