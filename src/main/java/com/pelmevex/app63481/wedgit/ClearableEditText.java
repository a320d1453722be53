/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus, enabled state and
 * text, and treats a tap on that icon's strip as a clear. Construction, text changes and focus
 * changes all call updateClearIcon, and onTouchEvent checks for the icon by identity before
 * clearing.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear icon at its end. The icon shows while the field has focus and holds
 * text; tapping it empties the field and tells the {@link OnClearClickListener}, if any.
 */
public class ClearableEditText extends AppCompatEditText {

    /** Told when the clear icon is tapped. */
    public interface OnClearClickListener {
        void onClick();
    }

    private Drawable clearIcon;
    private OnClearClickListener clearClickListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // 18 dp in pixels, e.g. 54 px at density 3; bounds are set here because
            // setCompoundDrawables draws a drawable at its own bounds.
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the icon for the text present at construction.
        updateClearIcon();
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        this.clearClickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // The hit area is every point right of the icon's left edge, padding included: width
            // 500, right padding 20 and a 54 px icon give iconStart 426.
            int iconStart = getWidth() - getPaddingRight() - clearIcon.getBounds().width();
            if (event.getX() >= iconStart) {
                // Clearing fires the text watcher, which removes the icon; returning true keeps
                // this up event from the normal edit-text handling.
                setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClick();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Index 2 is the right slot; comparing by identity tells the clear icon apart from any
        // other drawable placed there.
        return clearIcon != null && getCompoundDrawables()[2] == clearIcon;
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }
}
