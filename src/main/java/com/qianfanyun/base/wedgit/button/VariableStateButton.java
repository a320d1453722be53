package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button whose look follows its state: once a colour is set with {@link #setBgColor(int)}
 * it gets a rounded background in that colour, drawn darker while pressed; it fades while disabled.
 */
public class VariableStateButton extends AppCompatTextView {

    private static final float DISABLED_ALPHA = 0.5f;

    private int bgColor = Color.TRANSPARENT;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Sets the background colour of the button; pressed and disabled looks derive from it. */
    public void setBgColor(int color) {
        this.bgColor = color;
        applyBackground();
    }

    public int getBgColor() {
        return bgColor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    private void applyBackground() {
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, rounded(darker(bgColor), radius));
        states.addState(new int[]{}, rounded(bgColor, radius));
        setBackground(states);
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * 0.85f),
                (int) (Color.green(color) * 0.85f),
                (int) (Color.blue(color) * 0.85f));
    }
}
