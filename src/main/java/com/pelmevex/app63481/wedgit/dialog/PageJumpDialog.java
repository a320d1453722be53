/*
 * Lays out a titled number-entry dialog in code and exposes its label, input and two buttons
 * through getters. The constructor puts no text on the page label and sets no click actions, so
 * the caller must fill the label and wire both buttons; until then, tapping them does nothing.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.util.DisplayUtils;

/**
 * Dialog to jump to a page of a post: a label with the current page, a number input and the
 * cancel / confirm buttons. The caller reads the input and wires the two buttons.
 */
public class PageJumpDialog extends Dialog {

    private final TextView pageLabel;
    private final EditText input;
    private final TextView cancelView;
    private final TextView confirmView;

    public PageJumpDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sixteen dp in pixels. Half of it spaces the label, and the full value pads the root and
        // the buttons.
        int pad = DisplayUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // There is no bottom padding because the buttons' own padding gives the bottom margin.
        root.setPadding(pad, pad, pad, 0);

        TextView title = new TextView(context);
        title.setText("跳转到");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        pageLabel = new TextView(context);
        pageLabel.setTextSize(13);
        pageLabel.setTextColor(Color.parseColor("#999999"));
        pageLabel.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(pageLabel);

        input = new EditText(context);
        // Number-class input, so the keyboard offers digits; the text can still be empty, which
        // the caller has to check before parsing it.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("请输入页数");
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        // Right-aligned, with cancel added first so it sits to the left of confirm.
        buttons.setGravity(Gravity.END);
        cancelView = button(context, "取消", pad);
        confirmView = button(context, "确定", pad);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public EditText getInput() {
        return input;
    }

    public TextView getPageLabel() {
        return pageLabel;
    }

    public View getCancelView() {
        return cancelView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    /**
     * Plain text views serve as buttons, and their padding forms the tap area.
     */
    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
