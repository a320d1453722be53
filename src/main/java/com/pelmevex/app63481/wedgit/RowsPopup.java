package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * What the forum popups share: a full-width, focusable drop-down of text rows on white, closed by
 * a tap outside.
 */
public abstract class RowsPopup extends PopupWindow {

    protected final Context context;
    private final LinearLayout content;

    protected RowsPopup(Context context) {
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

    protected void clearRows() {
        content.removeAllViews();
    }

    /** Adds a full-width row of this text, padded 12dp, that runs onClick when tapped. */
    protected TextView addRow(CharSequence text, int gravity, View.OnClickListener onClick) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(gravity);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(onClick);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Dismisses the popup if it shows. */
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
