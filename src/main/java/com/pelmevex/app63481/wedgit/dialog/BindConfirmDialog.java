package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dialog.BaseConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to accept the privacy policy and service agreement (both linked) before logging in
 * or binding; "同意" runs the given action, "取消" only closes.
 */
public class BindConfirmDialog extends BaseConfirmDialog {

    public BindConfirmDialog(Context context) {
        super(context);
    }

    /** Shows the dialog; onConfirm runs after the user agrees. */
    public void showConfirm(Function0<Unit> onConfirm) {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        PolicyLinks.append(text, getContext());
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
}
