/*
 * Shows the credential images from BaseSettingUtils in a list with pull-to-refresh and load-more
 * turned off. CredentialsImageAdapter binds each URL and also reads imageUrls from this activity
 * to build a full-screen preview.
 */
package com.pelmevex.app63481.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import listener.NoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    /**
     * Shared with CredentialsImageAdapter, which indexes into this same list when an image is
     * tapped.
     */
    public List<String> imageUrls;

    /**
     * Starts the screen with no extras; the image list comes from settings in init.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView ivBack = findViewById(R.id.iv_back);
        // Must be read before the adapter is built, because the adapter receives this same list.
        imageUrls = BaseSettingUtils.getInstance().getCredentialImages();
        recyclerView = findViewById(R.id.recyclerView);
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("相关许可证");
        // Refresh and load-more are disabled because the whole list is supplied up front.
        recyclerView.setRefreshEnabled(false).setLoadMoreEnabled(false).setQuickAdapter(new CredentialsImageAdapter(this, R.layout.item_image_for_renzhegn, imageUrls));
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }
}
