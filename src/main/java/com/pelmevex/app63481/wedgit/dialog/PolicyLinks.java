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

/**
 * The "《隐私政策》和《服务协议》" of the consent dialogs: two blue links that open the privacy
 * policy and the service agreement.
 */
final class PolicyLinks {

    private PolicyLinks() {
    }

    /** Appends the two links, joined by "和", opened with this context. */
    static void append(SpannableStringBuilder text, Context context) {
        appendLink(text, "《隐私政策》", () -> AppNavigator.openPrivacyPolicy(context));
        text.append("和");
        appendLink(text, "《服务协议》", () -> AppNavigator.openServiceAgreement(context));
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable action) {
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
