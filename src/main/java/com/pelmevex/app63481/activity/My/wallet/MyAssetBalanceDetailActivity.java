/*
 * Reads the asset_detail_id extra and shows a single title view as the whole content.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Detail of one asset balance record; extra asset_detail_id.
 */
public class MyAssetBalanceDetailActivity extends AppCompatActivity {

    /** Extra "asset_detail_id". */
    private Object assetDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Extras may be absent, in which case the id stays null. get() keeps the value whatever
        // type the sender put in.
        assetDetailId = extras != null ? extras.get("asset_detail_id") : null;
        TextView titleView = new TextView(this);
        titleView.setText("余额明细");
        setContentView(titleView);
    }
}
