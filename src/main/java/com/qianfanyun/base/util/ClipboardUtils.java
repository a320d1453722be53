package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies text to the clipboard. {@link #INSTANCE} serves callers written against the Kotlin object.
 */
public class ClipboardUtils {

    public static final ClipboardUtils INSTANCE = new ClipboardUtils();

    private ClipboardUtils() {
    }

    /** Copies text under label; onCopied runs after a successful copy. */
    public void copyText(String label, String text, Function0<Unit> onCopied) {
        ClipboardManager cm = (ClipboardManager) ContextUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        if (onCopied != null) {
            onCopied.invoke();
        }
    }
}
