package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A user's badge row: the gender sign with the level ("♂ Lv.3"), an optional description, and a
 * "交友" mark for users who joined friend meeting. Gender 1 is male, 2 female, anything else
 * shows no sign.
 */
public class UserLevelLayout extends LinearLayout {

    private final TextView levelView;
    private final TextView descView;
    private final TextView meetView;

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        levelView = addText(context);
        descView = addText(context);
        meetView = addText(context);
        meetView.setText("交友");
    }

    private TextView addText(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(10);
        view.setTextColor(Color.WHITE);
        int pad = (int) (3 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        addView(view);
        return view;
    }

    /**
     * @param level     the level number, shown as "Lv." + level when not empty
     * @param desc      a description; hidden when empty
     * @param gender    1 male, 2 female
     * @param joinMeet  "1" when the user joined friend meeting
     */
    public void setUserLevel(String level, String desc, int gender, String joinMeet) {
        String sign = gender == 1 ? "♂" : gender == 2 ? "♀" : "";
        levelView.setText(TextUtils.isEmpty(level) ? sign : (sign + " Lv." + level).trim());
        levelView.setBackgroundColor(gender == 2 ? Color.parseColor("#FF6E9A") : Color.parseColor("#4EB5F7"));
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        meetView.setBackgroundColor(Color.parseColor("#FFA23A"));
        meetView.setVisibility("1".equals(joinMeet) ? VISIBLE : GONE);
    }
}
