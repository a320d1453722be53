/*
 * Hosts a DangZhiBuFragment chosen from the launching deep link: a non-empty tid query parameter
 * becomes topicId and is passed to the fragment, otherwise the fragment is built without a topic.
 * Both init and onNewIntent run the same parsing and then load the fragment into fl_container.
 */
package com.pelmevex.app63481.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    public DangZhiBuFragment rootFragment;
    /**
     * Stays -1 unless a non-empty tid is parsed; a later intent without tid leaves the earlier
     * value in place.
     */
    public int topicId = -1;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);

        setSlideBack();
        Uri data = getIntent().getData();
        if (data != null) {
            if (StringUtils.isEmpty(data.getQueryParameter("tid"))) {
                rootFragment = DangZhiBuFragment.newInstance(false);
            } else {
                topicId = Integer.valueOf(data.getQueryParameter("tid"));
                rootFragment = DangZhiBuFragment.newInstance(topicId, false);
            }
        }

        loadRootFragment(R.id.fl_container, rootFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            if (StringUtils.isEmpty(data.getQueryParameter("tid"))) {
                rootFragment = DangZhiBuFragment.newInstance(false);
            } else {
                // A second deep link, for example one with tid=12, sets topicId to 12 and loads a
                // new fragment for that topic.
                topicId = Integer.valueOf(data.getQueryParameter("tid"));
                rootFragment = DangZhiBuFragment.newInstance(topicId, false);
            }
        }

        loadRootFragment(R.id.fl_container, rootFragment);
    }
}
