package com.pelmevex.app63481.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses who may see a post: everyone ("0"), followers only ("1") or only the author ("2").
 * The current choice is marked; tapping one hands it to the listener and closes the screen.
 */
public class ChooseWatchLimitsActivity extends AppCompatActivity {

    /** Told the chosen visibility value. */
    public interface OnShowRangeChosenListener {
        void onChosen(String showRange);
    }

    private static final String[] VALUES = {"0", "1", "2"};
    private static final String[] NAMES = {"公开", "仅粉丝可见", "仅自己可见"};

    /** Set by navToActivity before the screen starts; it stays set after finish. */
    private static String showRange;
    private static OnShowRangeChosenListener listener;

    public static void navToActivity(Activity activity, String showRange, OnShowRangeChosenListener listener) {
        ChooseWatchLimitsActivity.showRange = showRange;
        ChooseWatchLimitsActivity.listener = listener;
        activity.startActivity(new Intent(activity, ChooseWatchLimitsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < VALUES.length; i++) {
            final String value = VALUES[i];
            TextView row = new TextView(this);
            row.setText(value.equals(showRange) ? NAMES[i] + " ✓" : NAMES[i]);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChosen(value);
                    }
                    finish();
                }
            });
            content.addView(row);
        }
        setContentView(content);
    }
}
