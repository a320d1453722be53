package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog telling the user an action succeeded: a message and one confirm button, whose click
 * the caller sets through getConfirmButton().
 */
public class SuccessDialog extends Dialog {

    private final TextView messageView;
    private final Button confirmButton;

    public SuccessDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        confirmButton = new Button(context);
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /** Shows the dialog with the message and the confirm button's text. */
    public void showDialog(String message, String confirmText) {
        messageView.setText(message);
        confirmButton.setText(confirmText);
        show();
    }
}
