/*
 * Shows a themed dialog with scrollable message text, an OK button and an optional cancel button;
 * the show methods fill the texts, set button visibility and display the dialog, while callers
 * attach click handling through the button getters.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app63481.R;

public class BindPhoneDialog extends Dialog {
    public TextView contentText;
    public Button okButton;
    public Button cancelButton;


    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The delegated constructor has already run initView, so this second call inflates the
        // layout again and rebinds the fields to the new views.
        initView();
    }
    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    public void showWithButtons( String content,String okText, String cancelText) {

        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        // Both buttons are made visible again because showWithOkButton hides cancel on a reused
        // instance.
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
    public void showWithOkButton( String content,String okText){

        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }



    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * The dialog sets no click listeners itself, so callers attach OK and cancel handling to these
     * buttons.
     */
    public Button getOkButton() {
        return okButton;
    }


}
