/*
 * Builds a centred dialog with one body text and one button, configured through chained setters
 * that each return the same instance. Both constructors inflate the layout and look up the two
 * views before returning, so the setters can rely on contentView and okButton being set.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.DensityUtils;

public class NimingOneButtonDialog extends Dialog {

    public TextView contentView;
    public TextView okButton;

    /**
     * Goes through the themed constructor, which already inflates and binds the views, then runs
     * initViews again on the same dialog.
     */
    public NimingOneButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public static NimingOneButtonDialog create(Context context) {
        return new NimingOneButtonDialog(context);
    }

    public final void initViews() {
        setContentView(R.layout.dialog_niming_one_button);
        contentView = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.ok);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is 268 dp converted for the device density (268 dp at density 2.0 gives 536 px),
        // and height wraps the content.
        window.setLayout(DensityUtils.dp2px(getContext(), 268), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces any earlier listener. Nothing here dismisses the dialog on click, so the listener
     * must do that if needed.
     */
    public NimingOneButtonDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public NimingOneButtonDialog setOkTextColor(int color) {
        okButton.setTextColor(color);
        return this;
    }

    public NimingOneButtonDialog setOkText(String okName) {
        okButton.setText(okName);
        return this;
    }

    public NimingOneButtonDialog setContentText(String contentText) {
        contentView.setText(contentText);
        return this;
    }

    public NimingOneButtonDialog setContentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    /**
     * Passes the style to Dialog first, so the window exists when initViews sizes it.
     */
    public NimingOneButtonDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

}
