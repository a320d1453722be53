package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.activity.DatingGiftPopularityActivity;

/**
 * Popularity list (router target): opens the popularity screen of the extra "uid" and closes.
 */
public class PopularityListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, DatingGiftPopularityActivity.class);
        intent.putExtra("uid", getIntent().getStringExtra("uid"));
        startActivity(intent);
        finish();
    }
}
