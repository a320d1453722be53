package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.pai.PaiFriendFragment;

/**
 * Pai friends with tabs (推荐, 女神), the same page as the home "make_friend" tab.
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
        setContentView(R.layout.activity_pai_friend);
        new PaiFriendActivity_ViewBinding<>(this, getWindow().getDecorView());
        rl_finish.setOnClickListener(v -> finish());
        PaiFriendFragment.setUpPage(getSupportFragmentManager(), tabLayout, viewpager, sdw_edit_data);
    }
}
