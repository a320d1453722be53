package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.util.DisplayUtils;

/**
 * A share sheet: a {@link BottomMenuDialog} whose rows hold side-by-side text items ({@link #row},
 * {@link #item}), added by the subclass to {@link #menu}; {@link #finishSheet} adds the cancel item
 * under them.
 */
public abstract class ShareSheetDialog extends BottomMenuDialog {

    protected ShareSheetDialog(Context context) {
        super(context);
    }

    /** Adds the full-width cancel item under the rows. */
    protected void finishSheet() {
        TextView cancel = item("取消", v -> dismiss());
        cancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 48)));
        menu.addView(cancel);
    }

    /** A horizontal row for items. */
    protected LinearLayout row() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = DisplayUtils.dp2px(context, 8);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    /** An item of this text; a tap runs onClick. */
    protected TextView item(String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(13);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 72), DisplayUtils.dp2px(context, 56)));
        view.setOnClickListener(onClick);
        return view;
    }
}
