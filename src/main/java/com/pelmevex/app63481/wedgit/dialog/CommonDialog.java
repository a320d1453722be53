/*
 * Keeps the title, message and button text in fields and copies them into the base dialog's views
 * through apply, which runs at construction and after each text setter. The colour and listener
 * setters change the views directly instead.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.view.View;

import dialog.BaseConfirmDialog;

/** A notice dialog with a title, a message and one confirm button, set up by chained setters. */
public class CommonDialog extends BaseConfirmDialog {

    private String title;
    private CharSequence content;
    /**
     * Default button text, used when setConfirmText is never called.
     */
    private String confirm = "确定";

    public CommonDialog(Context context) {
        super(context);
        // Runs once here, so a dialog shown with no setters already has its title and message
        // hidden and its cancel button gone.
        apply();
    }

    public static CommonDialog newInstance(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitleText(String text) {
        title = text;
        apply();
        return this;
    }

    public CommonDialog setDialogTitle(String text) {
        return setTitleText(text);
    }

    public CommonDialog setContentText(CharSequence text) {
        content = text;
        apply();
        return this;
    }

    public CommonDialog setDialogContent(CharSequence text) {
        return setContentText(text);
    }

    public CommonDialog setContentTextColor(int color) {
        getContentTextView().setTextColor(color);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        confirm = text;
        apply();
        return this;
    }

    public CommonDialog setConfirmTextColor(int color) {
        getConfirmButton().setTextColor(color);
        return this;
    }

    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        getConfirmButton().setOnClickListener(listener);
        return this;
    }

    private void apply() {
        getTitleView().setText(title);
        // A null or empty title hides the title view rather than leaving a blank row; the message
        // follows the same rule.
        getTitleView().setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        getContentTextView().setText(content);
        getContentTextView().setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
        getConfirmButton().setText(confirm);
        getConfirmButton().setVisibility(View.VISIBLE);
        // Every apply hides the cancel button again, so only one button shows.
        getCancelButton().setVisibility(View.GONE);
    }
}
