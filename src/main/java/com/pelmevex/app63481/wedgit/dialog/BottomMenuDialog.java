package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.util.DisplayUtils;

/**
 * A full-width menu dialog at the bottom of the screen: white rows of centred text, 50dp high,
 * added by the subclass with {@link #addRow} (made with the context the dialog was given).
 */
public class BottomMenuDialog extends Dialog {

    protected final Context context;
    /** The rows, top to bottom. */
    protected final LinearLayout menu;

    protected BottomMenuDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        setContentView(menu);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a row of this text under the others; a tap runs onClick. */
    protected TextView addRow(String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 50)));
        view.setOnClickListener(onClick);
        menu.addView(view);
        return view;
    }
}
