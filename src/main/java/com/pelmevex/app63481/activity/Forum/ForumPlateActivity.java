package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;
import com.pelmevex.app63481.fragment.home.HomeAllForumFragment;

/**
 * A forum plate (board) page: it hosts ForumPlateFragment, which reads this intent's extras (fid,
 * FNAME, from_source_by_allplat, f_child_plat_index) or its VIEW link (?fid&typeid&sortid), and
 * pagettitle. Without a fid (the all-boards route) it hosts the all-boards page, HomeAllForumFragment.
 */
public class ForumPlateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_content);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        String fid = intent.getStringExtra(ForumPlateFragment.EXTRA_FID);
        Uri data = intent.getData();
        if (TextUtils.isEmpty(fid) && data != null && data.isHierarchical()) {
            fid = data.getQueryParameter("fid");
        }
        String title = intent.getStringExtra("pagettitle");
        Fragment page;
        if (TextUtils.isEmpty(fid)) {
            page = HomeAllForumFragment.newInstance(title);
        } else {
            page = ForumPlateFragment.newInstance(fid, false, title);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commit();
    }
}
