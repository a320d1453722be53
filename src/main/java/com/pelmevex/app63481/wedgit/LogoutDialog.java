/*
 * Shows a themed dialog with a title, scrollable message text, an OK button and an optional cancel
 * button; the show methods fill the views, set button visibility and display the dialog, and
 * callers attach handling through the getters.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app63481.R;

public class LogoutDialog extends Dialog {
    public TextView titleText;
    public TextView contentText;
    public Button okButton;
    public Button cancelButton;


    public LogoutDialog(Context context) {
        this(context, R.style.DialogTheme);
        // initView already ran in the delegated constructor, so the layout is inflated again and
        // the fields are rebound.
        initView();
    }

    public LogoutDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    public final void initView() {
        setContentView(R.layout.dialog_logout);
        titleText = findViewById(R.id.title_dialog);
        contentText = findViewById(R.id.content_dialog);
        okButton = findViewById(R.id.ok_dialog);
        cancelButton = findViewById(R.id.cancel_dialog);
    }

    public void showWithButtons(String title, String content, String okText, String cancelText) {
        titleText.setText(title);
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        // Both buttons are made visible again because showWithOkButton hides cancel on a reused
        // dialog.
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }


    /**
     * The title is not set here, so it keeps the layout's text or whatever an earlier
     * showWithButtons call put there.
     */
    public void showWithOkButton(String content, String okText) {

        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }


}
