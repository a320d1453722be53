/*
 * Turns emoji tags into inline images: getSmiledText finds bracketed tokens, looks each up in
 * DisplayRules' map and covers it with an ImageSpan; the four-argument variant then colours each
 * web address found by Patterns.WEB_URL.
 */
package com.pelmevex.app63481.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfan.DisplayRules;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text with emoji: every "[name]" known to DisplayRules becomes its image; the variant with a
 * view and a colour also colours the web links of the text.
 */
public final class SmileUtils {

    /**
     * One to eight characters with no bracket inside, so in "[[a]" only "[a]" matches.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    private SmileUtils() {
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        Map<String, Integer> all = DisplayRules.getMapAll();
        Matcher m = EMOJI.matcher(sb);
        // A fixed 20dp in pixels, truncated; at density 2.75 that is 55 px.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        while (m.find()) {
            String tag = m.group();
            Integer res = all.get(tag);
            if (res == null) {
                // The map may be keyed with or without brackets, so "[smile]" is tried first, then
                // "smile".
                res = all.get(tag.substring(1, tag.length() - 1));
            }
            // Unknown tags and a 0 resource stay as plain text.
            if (res == null || res == 0) {
                continue;
            }
            Drawable d = ContextCompat.getDrawable(context, res);
            if (d == null) {
                continue;
            }
            // An ImageSpan measures its drawable by these bounds.
            d.setBounds(0, 0, size, size);
            sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** As getSmiledText, with the links coloured colorRes; the emoji are sized to the view's text. */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView view, int colorRes) {
        SpannableStringBuilder sb = getSmiledText(context, text);
        // The emoji spans leave the characters unchanged, so link positions still match the text.
        Matcher m = Patterns.WEB_URL.matcher(sb);
        int color = ContextCompat.getColor(context, colorRes);
        while (m.find()) {
            sb.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
