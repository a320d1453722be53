/*
 * Adds long-press selection to one TextView, configured through Builder. The constructor installs
 * the long-click and click listeners. A long press can paint a background span over the whole
 * text, then reports to the OnSelectListener, and resetSelection removes that span again. The
 * listener may be set later; events before that go unreported.
 */
package com.qianfanyun.base.wedgit.freecopy;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Text selection on a TextView: a long press selects the whole text (highlighted in the selected
 * colour) and tells the listener (onLongClick, onTextSelected, onShowPopupWindow); a plain tap is
 * passed on as onClick unless clicks are ignored. resetSelection clears the highlight and reports onReset.
 */
public class SelectTextHelper {

    /** What the helper reports. */
    public interface OnSelectListener {
        void onTextSelected(String content);

        void onDismiss();

        void onDismissCustomPop();

        void onSelectAllShowCustomPop();

        void onShowPopupWindow();

        void onClickUrl(String url);

        void onClick(View view, String content);

        void onLongClick(View view, SelectTextHelper helper);

        void onReset();

        void onScrolling();
    }

    private final TextView textView;
    private final int selectedColor;
    /**
     * When false, a long press highlights nothing but the listener is still told.
     */
    private final boolean selectAll;
    /**
     * Suppresses only the plain-tap report; long presses are handled either way.
     */
    private final boolean ignoreClick;
    private OnSelectListener listener;
    private BackgroundColorSpan span;

    private SelectTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        selectAll = builder.selectAll;
        ignoreClick = builder.ignoreClick;
        // Returning true consumes the long press, so Android does not also fire the click listener
        // when the finger lifts.
        textView.setOnLongClickListener(v -> {
            select();
            return true;
        });
        textView.setOnClickListener(v -> {
            if (!ignoreClick && listener != null) {
                listener.onClick(v, textView.getText().toString());
            }
        });
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void select() {
        // The text as it is before highlighting; its string form is what onTextSelected receives.
        CharSequence text = textView.getText();
        if (selectAll) {
            Spannable spannable = new SpannableString(text);
            // The span object is kept so resetSelection can remove exactly this one later; with no
            // colour set it is 0, fully transparent.
            span = new BackgroundColorSpan(selectedColor);
            spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        if (listener != null) {
            // Reported in a fixed order: onLongClick, then onTextSelected with the full text, then
            // onShowPopupWindow.
            listener.onLongClick(textView, this);
            listener.onTextSelected(text.toString());
            listener.onShowPopupWindow();
        }
    }

    /** Clears the selection. */
    public void resetSelection() {
        if (span != null) {
            // A fresh copy of the shown text carries the same span object, so removing it there
            // and setting the copy back clears the highlight.
            Spannable spannable = new SpannableString(textView.getText());
            spannable.removeSpan(span);
            textView.setText(spannable);
            span = null;
        }
        // onReset is reported even when nothing was highlighted, e.g. with selectAll off.
        if (listener != null) {
            listener.onReset();
        }
    }

    /** Builds a helper over one TextView. */
    public static class Builder {
        /**
         * The only required input; colour, selectAll and ignoreClick default to 0 and false.
         */
        private final TextView textView;
        private int selectedColor;
        private boolean selectAll;
        private boolean ignoreClick;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setCursorSize(float size) {
            return this;
        }

        public Builder setCursorColor(int color) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setLongPressSelect(boolean longPressSelect) {
            return this;
        }

        public Builder setIgnoreClick(boolean ignoreClick) {
            this.ignoreClick = ignoreClick;
            return this;
        }

        public Builder setDialogPop(boolean dialogPop) {
            return this;
        }

        public Builder setPopStyle(int style) {
            return this;
        }

        /**
         * Building attaches the listeners to the TextView at once, replacing any long-click and
         * click listeners it had.
         */
        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }
}
