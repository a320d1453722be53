package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses where to publish a thread. Extras: fid, has_classify.
 */
public class ForumPublishSelectActivity extends AppCompatActivity {

    /** Extra "fid". */
    private Object fid;
    /** Extra "has_classify". */
    private int hasClassify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        fid = extras != null ? extras.get("fid") : null;
        hasClassify = intent.getIntExtra("has_classify", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Choose a forum");
        setContentView(titleView);
    }
}
