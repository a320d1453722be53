/*
 * Shows a red, centred, padded warning text that starts hidden. showWarning sets the text, shows
 * it and schedules a runnable that hides it SHOW_MILLIS later.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red warning bar over a form: showWarning(text) shows the text and hides it again after
 * 2 seconds.
 */
public class WarningView extends AppCompatTextView {

    public static final long SHOW_MILLIS = 2000;

    /**
     * Kept as one instance so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#F25D5D"));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    public void showWarning(String text) {
        setText(text);
        setVisibility(VISIBLE);
        // Dropping the pending hide gives each new warning the full 2 seconds. For example, a
        // second warning 1.5s after the first stays up 2s instead of 0.5s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
