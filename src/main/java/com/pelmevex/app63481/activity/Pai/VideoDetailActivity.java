/*
 * Reads the feed's start parameters from the intent and places a single NewDetailVideoFragment
 * into a container built in code. The fragment is created only when none exists. After recreation,
 * the instance the fragment manager restored is found by the container id and reused, so a second
 * feed is not stacked on top.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.pai.NewDetailVideoFragment;

/**
 * Vertical short-video feed. Extras: mode, first_target_type, first_target_id, first_relate_id,
 * mCursor, SCENARIO. It hosts the feed's NewDetailVideoFragment.
 */
public class VideoDetailActivity extends AppCompatActivity {

    /** Extra "mode". */
    private int mode;
    /** Extra "first_target_type". */
    private int firstTargetType;
    /** Extra "first_target_id". */
    private Object firstTargetId;
    /** Extra "first_relate_id". */
    private int firstRelateId;
    /** Extra "mCursor". */
    private String cursor;
    /** Extra "SCENARIO". */
    private String scenario;

    public NewDetailVideoFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The mode is 3 when the extra is missing.
        mode = intent.getIntExtra("mode", 3);
        firstTargetType = intent.getIntExtra("first_target_type", 0);
        // Read with get because the id may arrive as any type; it is turned into a string for the
        // fragment.
        firstTargetId = extras != null ? extras.get("first_target_id") : null;
        firstRelateId = intent.getIntExtra("first_relate_id", 0);
        cursor = intent.getStringExtra("mCursor");
        scenario = intent.getStringExtra("SCENARIO");
        FrameLayout container = new FrameLayout(this);
        // A fixed id gives the container the same id on every launch, which findFragmentById needs
        // to locate the restored fragment.
        container.setId(android.R.id.primary);
        setContentView(container);
        if (savedInstanceState != null) {
            fragment = (NewDetailVideoFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        if (fragment == null) {
            // A missing id and a missing cursor are both passed as "0".
            fragment = NewDetailVideoFragment.newInstance(mode, firstTargetId == null ? "0" : String.valueOf(firstTargetId), cursor == null ? "0" : cursor, false);
            // commitNow adds the fragment before onCreate returns, so the field refers to a
            // fragment that is already attached.
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        }
    }
}
