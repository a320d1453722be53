/*
 * Shows a themed dialog with a text input and OK and cancel buttons; callers attach handling to
 * the buttons and read the entered text with getInputText.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app63481.R;

public class InputDialog extends Dialog {
    public EditText inputView;
    public Button okButton;
    public Button cancelButton;


    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The delegated constructor has already run initView, so the layout is inflated a second
        // time and the fields are rebound to it.
        initView();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    public final void initView() {
        setContentView(R.layout.dialog_input_custom);
        inputView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * The input is not cleared, so text typed during an earlier showing stays.
     */
    public void showWithButtons(String okText, String cancelText) {

        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }


    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Returns null only when the layout has no view with id content.
     */
    public String getInputText() {
        if (inputView != null) {
            return inputView.getText().toString();
        }
        return null;
    }

    public Button getOkButton() {
        return okButton;
    }


}
