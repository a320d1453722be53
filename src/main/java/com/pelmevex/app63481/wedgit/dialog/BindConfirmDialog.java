package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.util.AppNavigator;

import dialog.ConfirmDialog2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to accept the privacy policy and service agreement (both linked) before logging in
 * or binding; "同意" runs the given action, "取消" only closes.
 */
public class BindConfirmDialog extends ConfirmDialog2 {

    public BindConfirmDialog(Context context) {
        super(context);
    }

    /** Shows the dialog; onConfirm runs after the user agrees. */
    public void showConfirm(Function0<Unit> onConfirm) {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        link(text, "《隐私政策》", () -> AppNavigator.openPrivacyPolicy(getContext()));
        text.append("和");
        link(text, "《服务协议》", () -> AppNavigator.openServiceAgreement(getContext()));
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            onConfirm.invoke();
        });
        showInfo("温馨提示", text, "同意", "取消");
    }

    public void showWithConfirm(Function0<Unit> onConfirm) {
        showConfirm(onConfirm);
    }

    public void show(Function0<Unit> onConfirm) {
        showConfirm(onConfirm);
    }

    private void link(SpannableStringBuilder text, String label, Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0072FF"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
