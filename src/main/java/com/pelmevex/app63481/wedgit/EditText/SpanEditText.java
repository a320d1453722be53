/*
 * Edit text that attaches a SpanTextWatcher in each of its three constructors, so text changes
 * pass through that watcher whichever constructor creates the view.
 */
package com.pelmevex.app63481.wedgit.EditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import spanwatcher.SpanTextWatcher;

public class SpanEditText extends AppCompatEditText {
    public SpanEditText(Context context) {
        super(context);
        addSpanWatcher();
    }

    /**
     * Called after super, so the listener is added to an already constructed view.
     */
    private void addSpanWatcher() {
        addTextChangedListener(new SpanTextWatcher());
    }

    public SpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSpanWatcher();
    }

    public SpanEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addSpanWatcher();
    }
}
