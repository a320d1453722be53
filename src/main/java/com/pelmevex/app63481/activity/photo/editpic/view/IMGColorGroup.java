package com.pelmevex.app63481.activity.photo.editpic.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours of the picture editor: a row of radio buttons, one per colour (white first and
 * checked); getCheckColor gives the colour of the checked one.
 */
public class IMGColorGroup extends RadioGroup {

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int color : COLORS) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(color);
            button.setButtonTintList(ColorStateList.valueOf(color));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        check(getChildAt(0).getId());
    }

    /** The colour of the checked button; white when none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null && checked.getTag() instanceof Integer ? (Integer) checked.getTag() : Color.WHITE;
    }
}
