/*
 * Builds a bottom, full-width sheet in code with a centered title, an amount line and a
 * PayPwdEditText, and asks for the soft keyboard to stay visible. setMoney only changes the amount
 * text, so it works before or after the dialog is shown. The overridden show resets and focuses
 * the entry around the base show.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.wedgit.PayPwdEditText;

import java.util.Locale;

/**
 * Bottom dialog asking for the pay password of a payment or withdrawal: shows the amount and a
 * six-box password entry with the keyboard up. The caller hears the typed password through the
 * entry's finish listener. Each show starts with an empty entry.
 */
public class PayPwdInputDialog extends AppCompatDialog {

    private final TextView moneyView;
    private final PayPwdEditText payPwdEditText;

    public PayPwdInputDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DisplayUtils.dp2px(context, 16);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText("请输入支付密码");
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        moneyView = new TextView(context);
        moneyView.setTextSize(24);
        moneyView.setTextColor(Color.BLACK);
        moneyView.setGravity(Gravity.CENTER);
        moneyView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(moneyView);

        payPwdEditText = new PayPwdEditText(context);
        // The entry spans the full width at a fixed height of 48 dp.
        root.addView(payPwdEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 48)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard to be shown whenever this window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /** Shows the amount, e.g. 12.5 as "¥12.50". */
    public void setMoney(float money) {
        // Locale.CHINA fixes the dot as the decimal separator, and %.2f rounds to two places, e.g.
        // 9.999 gives "¥10.00".
        moneyView.setText(String.format(Locale.CHINA, "¥%.2f", money));
    }

    public PayPwdEditText getPayPwdEditText() {
        return payPwdEditText;
    }

    @Override
    public void show() {
        // Cleared before super.show so that a reopened dialog does not show the digits of the
        // previous attempt.
        payPwdEditText.clearText();
        super.show();
        // Focus is requested after the dialog is showing, so the visible keyboard types into the
        // entry.
        payPwdEditText.requestFocus();
    }
}
