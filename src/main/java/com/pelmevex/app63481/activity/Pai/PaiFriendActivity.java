package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Pai friends with tabs.
 */
public class PaiFriendActivity extends AppCompatActivity {

    // View fields filled by the ButterKnife binding of this screen.
    public Toolbar tool_bar;
    public RelativeLayout rl_finish;
    public TabLayout tabLayout;
    public ImageView sdw_edit_data;
    public ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Friends");
        setContentView(titleView);
    }
}
