package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app63481.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import event.TypeSelectEvent;

/**
 * The theme type popup of a forum plate: drops down below the title and lists the forum's types,
 * the selected one in red. Tapping a type posts a {@link TypeSelectEvent} with its typeid.
 */
public class ForumTypePopup extends PopupWindow {

    private final Context context;
    private final LinearLayout content;

    public ForumTypePopup(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Shows the types, one row each. */
    public void setData(List<TypesBean> types) {
        content.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final TypesBean bean : types) {
            TextView row = new TextView(context);
            row.setText(bean.getTypename());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(bean.isSelect() ? Color.RED : Color.DKGRAY);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getBus().post(new TypeSelectEvent(bean.getTypeid()));
                }
            });
            content.addView(row);
        }
    }

    /** Drops the popup down below the anchor. */
    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
