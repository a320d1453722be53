package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;

import dialog.BaseConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks the user to pay for the dating (make-friends) service before going on: a message, "去开通"
 * and "取消". The type says why it is asked (1 viewing a profile or chatting, 3 saying hi) and
 * chooses the default message; a given message replaces it. "去开通" closes the dialog and calls
 * the callback with the type.
 */
public class FriendPayDialog extends BaseConfirmDialog {

    public FriendPayDialog(Context context, int type, Function1<Integer, Unit> onPay) {
        this(context, type, "", onPay);
    }

    public FriendPayDialog(Context context, int type, String message, Function1<Integer, Unit> onPay) {
        super(context);
        String text = !TextUtils.isEmpty(message) ? message
                : type == 3 ? "今日打招呼次数已用完，开通交友服务可继续打招呼" : "开通交友服务后即可查看和聊天";
        setContent(text, "去开通", "取消");
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            if (onPay != null) {
                onPay.invoke(type);
            }
        });
        getCancelButton().setOnClickListener(v -> dismiss());
    }
}
