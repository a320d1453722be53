/*
 * Shows a titled screen that hosts RedPacketShareFragment in a container filling the rest of the
 * height. The type extra is read into a field on creation.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.packet.RedPacketShareFragment;

/**
 * Red packet records; extra type (0 received, 1 sent). Hosts the share records page, the one
 * record list there is (it switches between its own two kinds).
 */
public class RedPacketListActivity extends AppCompatActivity {

    /** Extra "type". */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("红包记录");
        root.addView(titleView);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put the restored fragment back into this container
        // after recreation.
        container.setId(android.R.id.primary);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Runs only on first creation. After recreation the fragment manager brings the fragment
        // back itself, and a replace here would swap that copy for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), RedPacketShareFragment.newInstance())
                    .commit();
        }
    }
}
