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

import com.pelmevex.app63481.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * The popup under a forum's name that lists its theme types ("全部" first); the selected type is
 * marked.
 */
public class ForumSwitchPopup extends PopupWindow {

    private final Context context;
    private final LinearLayout content;

    public ForumSwitchPopup(Context context) {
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

    /** One row per theme type, showing its name; the selected one is marked. */
    public void setData(List<ThemeTypeEntity.TypesBean> types) {
        content.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (ThemeTypeEntity.TypesBean bean : types) {
            TextView row = new TextView(context);
            row.setText(bean.getTypename());
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setSelected(bean.isSelect());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
