/*
 * Shows a first-run guide, or goes straight to MainTabActivity when there is nothing to show.
 * onCreate reads the guide image list from the old skin config and pages through it in a
 * ViewPager, one GuideImageFragment per image, followed by one GuideSurfaceViewFragment page. Each
 * image page keeps its URL in its fragment arguments and loads it with Glide.
 */
package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.activity.guide.GuideSurfaceViewFragment;
import com.pelmevex.app63481.databinding.FragmentGuideImageBinding;
import com.qianfanyun.skinlibrary.ConfigProvider;

/**
 * First-run guide: pages through the configured guide images (base_setting.app_guide_img
 * start_guide_normal), one fragment_guide_image page each, and ends with the guide video
 * (GuideSurfaceViewFragment), whose tap opens the home screen. StartActivity opens it once, on the
 * first launch that has guide images.
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Starts empty so that a missing or failed config lookup still leaves a usable length of zero.
     */
    private String[] images = new String[0];
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any null link in the config chain throws here; the catch leaves images empty, which
        // leads to the skip below.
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
            startActivity(new Intent(this, MainTabActivity.class));
            // Finishing the guide keeps it out of the back stack of the home screen.
            finish();
            return;
        }
        viewPager = new ViewPager(this);
        // FragmentPagerAdapter throws when its ViewPager has no view id, so the id must be set
        // before the adapter is.
        viewPager.setId(android.R.id.primary);
        setContentView(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // One extra page for the video. For example, 3 images give 4 pages: positions 0 to
                // 2 are images and position 3 is the video.
                return images.length + 1;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == images.length) {
                    return new GuideSurfaceViewFragment();
                }
                return GuideImageFragment.newInstance(images[position]);
            }
        });
    }

    /** A guide image page. */
    public static class GuideImageFragment extends Fragment {

        static GuideImageFragment newInstance(String image) {
            GuideImageFragment fragment = new GuideImageFragment();
            Bundle args = new Bundle();
            // Arguments are kept when the system recreates the fragment, so the URL survives that,
            // unlike a constructor parameter.
            args.putString("image", image);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FragmentGuideImageBinding binding = FragmentGuideImageBinding.inflate(inflater, container, false);
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The root is given LinearLayout params, and the image fills the root.
            binding.getRoot().addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(imageView).load(requireArguments().getString("image")).into(imageView);
            return binding.getRoot();
        }
    }
}
