/*
 * Lays out the content with a StaticLayout at the given width, then picks one of three forms: the
 * plain text, the full text with an optional shrink link, or the first three lines cut short with
 * an expand link. setContent stores the content, width and state, then calls render. Each link is
 * a ClickableSpan whose tap calls toggle, which flips the state, renders again and then tells the
 * listener.
 */
package com.pelmevex.app63481.wedgit.video;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows a few lines and a "展开" (expand) link when the content is longer; tapping the
 * link expands it, and an expanded text shrinks again on "收起". The listener is told each change.
 */
public class ExpandTextView extends AppCompatTextView {

    /** Told when the text expands or shrinks. */
    public interface OnExpandListener {
        void onExpand(ExpandTextView view);

        void onShrink(ExpandTextView view);
    }

    /**
     * Lines shown while shrunk; content that lays out in this many lines or fewer is shown whole,
     * with no link at all.
     */
    private static final int MAX_LINES_SHRUNK = 3;

    private CharSequence content = "";
    private int width;
    private boolean expanded;
    private boolean shrinkable;
    private OnExpandListener expandListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without LinkMovementMethod the ClickableSpans that appendLink adds would not receive
        // taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Shows content laid out in width pixels, expanded or not; shrinkable says whether an
     * expanded text offers "收起".
     */
    public void setContent(CharSequence content, int width, boolean expanded, boolean shrinkable) {
        // Null becomes an empty string so render can call content.length() and build a layout.
        this.content = content == null ? "" : content;
        this.width = width;
        this.expanded = expanded;
        this.shrinkable = shrinkable;
        render();
    }

    private void render() {
        // Math.max(width, 1) means a width of 0 or less is laid out at 1 pixel, since the layout
        // needs a positive width.
        StaticLayout layout = StaticLayout.Builder
                .obtain(content, 0, content.length(), getPaint(), Math.max(width, 1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        if (layout.getLineCount() <= MAX_LINES_SHRUNK) {
            setText(content);
        } else if (expanded) {
            SpannableStringBuilder text = new SpannableStringBuilder(content);
            if (shrinkable) {
                appendLink(text, " 收起");
            }
            setText(text);
        } else {
            // getLineEnd(2) is the offset just past the third line; four characters are dropped to
            // make room for "..." and the link. For example, end 60 keeps characters 0 to 55, and
            // Math.max keeps an end under 4 from going negative.
            int end = layout.getLineEnd(MAX_LINES_SHRUNK - 1);
            SpannableStringBuilder text = new SpannableStringBuilder(content.subSequence(0, Math.max(0, end - 4)));
            text.append("...");
            appendLink(text, " 展开");
            setText(text);
        }
    }

    private void appendLink(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        // The span covers only the label just appended; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading onto text inserted at either edge.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        // An expanded text that is not shrinkable stays expanded, and the listener is not called.
        if (expanded && !shrinkable) {
            return;
        }
        expanded = !expanded;
        render();
        // The listener runs after render, so the new text is already in place when it is told.
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }
}
