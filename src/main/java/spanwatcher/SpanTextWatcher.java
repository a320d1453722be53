/*
 * Keeps image spans whole when an edit removes part of their text. beforeTextChanged records each
 * span that a deletion or replacement covers only partly, and afterTextChanged removes that span
 * and deletes the text it still covers. The two callbacks share the cut list, so this relies on
 * the TextWatcher call order.
 */
package spanwatcher;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps image spans (emoji, @-mentions) whole: when a deletion cuts into one, the rest of the
 * span's text goes too.
 */
public class SpanTextWatcher implements TextWatcher {

    /**
     * Spans found cut in beforeTextChanged, waiting for afterTextChanged.
     */
    private final List<ImageSpan> cut = new ArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A pure insertion (count 0) cannot cut into a span.
        if (count == 0 || !(s instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) s;
        int end = start + count;
        for (ImageSpan span : spanned.getSpans(start, end, ImageSpan.class)) {
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            // For a span over 3..7, deleting 5..6 overlaps it and leaves part outside, so it is
            // recorded; deleting exactly 3..7 covers it whole and is skipped.
            if (spanEnd > start && spanStart < end && (spanStart < start || spanEnd > end)) {
                cut.add(span);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (cut.isEmpty()) {
            return;
        }
        // s.delete can run the watchers again, so the list is copied and cleared before looping.
        List<ImageSpan> spans = new ArrayList<>(cut);
        cut.clear();
        for (ImageSpan span : spans) {
            int spanStart = s.getSpanStart(span);
            int spanEnd = s.getSpanEnd(span);
            s.removeSpan(span);
            // A span the edit dropped reports -1, and an empty range has nothing left to delete.
            if (spanStart >= 0 && spanEnd > spanStart) {
                s.delete(spanStart, spanEnd);
            }
        }
    }
}
