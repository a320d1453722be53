package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelmevex.app63481.MainTabActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;

/**
 * First-run guide: pages through the configured guide images (base_setting.app_guide_img
 * start_guide_normal). Tapping the last page opens the home screen and closes the guide.
 * StartActivity opens it once, on the first launch that has guide images.
 */
public class GuideActivity extends AppCompatActivity {

    private String[] images = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String[] configured = ConfigProvider.getInstance(this).getOldConfig().getBase_setting()
                    .getApp_guide_img().getStart_guide_normal();
            if (configured != null) {
                images = configured;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (images.length == 0) {
            goToMainTab();
            return;
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new GuidePagerAdapter());
        setContentView(viewPager);
    }

    /** Opens the home screen; Back does not return to the guide. */
    private void goToMainTab() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }

    /** One full-screen image per guide page. */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView).load(images[position]).into(imageView);
            if (position == images.length - 1) {
                imageView.setOnClickListener(v -> goToMainTab());
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
