/*
 * Builds its layout in code, using a bare FrameLayout with a framework id as the container. The
 * video list fragment is placed into it during onCreate. naveToActivity is the static way to open
 * this screen from any Context.
 */
package com.pelmevex.app63481.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.video.HomeContentPayVideoListOutFragment;

/**
 * List of paid videos; opened by the videoList link. It hosts the list of the home "video" tab.
 */
public class PayVideoListActivity extends AppCompatActivity {

    public HomeContentPayVideoListOutFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("视频");
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        fragment = new HomeContentPayVideoListOutFragment();
        // commitNow runs the transaction before onCreate returns, so the public fragment field
        // points to an attached fragment once creation ends.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }

    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        // A Context that is not an Activity has no task to start into, so NEW_TASK is added. From
        // an Activity, the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
