package com.pelmevex.app63481.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Another party branch (zhibu) of the circle (router target): the branch list (ZhiBuListFragment) to pick one from.
 */
public class OtherZhibuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.primary);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), ZhiBuListFragment.newInstance(false)).commitNow();
    }
}
