/*
 * Draws a six-box pay password entry over a numeric EditText whose own text and background are
 * transparent. onDraw strokes six equal boxes and fills one dot per typed character, and a
 * TextWatcher redraws after every edit and hands the text to the listener once it reaches six
 * characters.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box entry of the numeric pay password: each typed digit shows as a dot in its box. When the
 * sixth digit is typed the {@link OnTextFinishListener} gets the whole password.
 */
public class PayPwdEditText extends AppCompatEditText {

    /** Hears the password once all its digits are typed. */
    public interface OnTextFinishListener {
        void onFinish(String payPwd);
    }

    public static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text at most LENGTH characters, so onDraw never has more
        // dots than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // Transparent text hides the typed digits; only the dots drawn in onDraw show how many
        // there are.
        setTextColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires each time the length becomes six, so deleting and retyping the last digit
                // reports the password again; clearText brings the length to zero and does not
                // fire.
                if (s.length() == LENGTH && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    /** Empties the entry. */
    public void clearText() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Six equal boxes across the width: a width of 600 gives boxes 100 wide.
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // The 1-pixel inset is half the 2-pixel stroke, so the borders at the view's edges are
            // not clipped.
            canvas.drawRect(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1, borderPaint);
        }
        int typed = getText() == null ? 0 : getText().length();
        // An eighth of the smaller of box width and height: boxes 100 wide and 80 high give dots
        // of radius 10.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2, radius, dotPaint);
        }
    }
}
