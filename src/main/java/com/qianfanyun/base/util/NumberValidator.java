package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Text checks and link spans: digits-only input, names inside a text made into links to their
 * URLs, and post contents with their web links made tappable.
 */
public class NumberValidator {

    /** True when the text holds no character but digits (a cleared phone field passes). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]*");
    }

    /** Makes every occurrence of name in builder a link (coloured colorRes) opening url. */
    public static void setRedirectSpan(Context context, TextView textView, SpannableStringBuilder builder,
                                       String name, String url, int colorRes) {
        if (builder == null || name == null || name.isEmpty()) {
            return;
        }
        int color = ContextCompat.getColor(context, colorRes);
        String text = builder.toString();
        int from = text.indexOf(name);
        while (from >= 0) {
            builder.setSpan(linkSpan(context, url, color), from, from + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(name, from + name.length());
        }
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void addLink(Context context, TextView textView, SpannableStringBuilder builder,
                               String name, String url, int colorRes) {
        setRedirectSpan(context, textView, builder, name, url, colorRes);
    }

    /**
     * A post's content with its web links tappable and coloured colorRes. The other arguments
     * (topic tags, source, author ...) describe the post and do not change the text.
     */
    public static SpannableStringBuilder buildContent(Context context, View view, String content, boolean linkify,
                                                      List<?> tags, Object from, int type, int authorId,
                                                      boolean clickable, int colorRes, boolean showAll) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (linkify) {
            int color = ContextCompat.getColor(context, colorRes);
            Matcher m = Patterns.WEB_URL.matcher(builder.toString());
            while (m.find()) {
                builder.setSpan(linkSpan(context, m.group(), color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickable && view instanceof TextView) {
                ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return builder;
    }

    private static ClickableSpan linkSpan(Context context, String url, int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (url == null || url.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    intent.setPackage(null);
                    try {
                        context.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }
}
