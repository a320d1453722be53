package com.pelmevex.app63481.activity.pangolin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Article list of the content SDK; extra type is a TabType (single or multi tab).
 */
public class ArticleActivity extends AppCompatActivity {

    /** Extra "type". */
    private Object type;
    private TabType tabType = TabType.SINGLE_TAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        type = extras != null ? extras.get("type") : null;
        if (type instanceof TabType) {
            tabType = (TabType) type;
        }
        TextView titleView = new TextView(this);
        titleView.setText(tabType == TabType.MULTI_TAB ? "文章列表" : "文章");
        setContentView(titleView);
    }

    /** Single list, or tabs of channels. */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }
}
