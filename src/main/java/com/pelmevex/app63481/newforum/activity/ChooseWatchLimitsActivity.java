package com.pelmevex.app63481.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.wangjing.utilslibrary.StringUtils;

/**
 * Chooses who may see a post among the ranges that the forum's publish configuration offers
 * (publishInitConfig.show_range): everyone ("0"), followers only ("1"), only the author ("2") or
 * paid readers ("3", with its price). The current choice is marked; tapping one hands it to the
 * listener and closes the screen.
 */
public class ChooseWatchLimitsActivity extends AppCompatActivity {

    /** Told the chosen visibility value. */
    public interface OnShowRangeChosenListener {
        void onChosen(String showRange);
    }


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
        for (ShowRangeBean range : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
            final String value = range.type;
            String name = PublishForumPageData.rangeName(value);
            if ("3".equals(value) && !StringUtils.isEmpty(range.need_cash)) {
                name += "（" + range.need_cash + "元）";
            }
            TextView row = new TextView(this);
            row.setText(value.equals(showRange) ? name + " ✓" : name);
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
