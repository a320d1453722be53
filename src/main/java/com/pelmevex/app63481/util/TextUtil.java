package com.pelmevex.app63481.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Titles as display text: emoji replaced, optionally prefixed by tags. */
public final class TextUtil {

    private TextUtil() {
    }

    /** The text with its emoji tags shown as images (sized for the view). */
    public static CharSequence formatText(Context context, TextView view, String text) {
        return SmileUtils.getSmiledText(context, text == null ? "" : text);
    }

    /**
     * The title after its tags: each tag of the comma separated list shown as "[tag] " in the main
     * colour when showTags is true.
     */
    public static CharSequence getTitleWithTags(Context context, boolean showTags, TextView view, String title, String tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (showTags && tags != null && !tags.isEmpty()) {
            for (String tag : tags.split(",")) {
                if (tag.trim().isEmpty()) {
                    continue;
                }
                int start = sb.length();
                sb.append("[").append(tag.trim()).append("] ");
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7154")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        sb.append(formatText(context, view, title));
        return sb;
    }
}
