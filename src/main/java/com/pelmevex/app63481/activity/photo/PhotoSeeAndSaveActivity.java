/*
 * Builds a vertical screen with a counter-and-save bar over a ViewPager whose adapter makes one
 * page per photo_list item. Both the title counter and saving read the pager's current item, and
 * pictureOf turns any item, string or attachment, into the address used for display and for
 * saving. Saving runs on a new thread: it inserts a MediaStore image row and copies bytes into it
 * from an HTTP download or a local file. It deletes the row if anything fails and reports the
 * result with a toast on the UI thread.
 */
package com.pelmevex.app63481.activity.photo;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.databinding.ItemPhotoSeeSaveVideoBinding;
import com.qianfanyun.base.entity.AttachesEntity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Views and saves photos, a page each. Extras: photo_list (paths or urls as strings, or
 * AttachesEntity items, whose video_url makes a video page: its cover and a play button) and
 * position. "保存" writes the current picture into the device's pictures.
 */
public class PhotoSeeAndSaveActivity extends AppCompatActivity {

    /** Extra "photo_list". */
    private List<?> photoList;
    /** Extra "position". */
    private int position;
    /**
     * Set during onCreate and read by the save button to find the current page, which is why the
     * button's lambda refers to the field.
     */
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Object list = extras != null ? extras.get("photo_list") : null;
        // Any non-List value, including a missing extra, becomes an empty list; the same list
        // object is handed to the adapter.
        photoList = list instanceof List ? (List<?>) list : new ArrayList<>();
        position = intent.getIntExtra("position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView titleView = new TextView(this);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save(photoList.get(viewPager.getCurrentItem())));
        bar.addView(save);
        root.addView(bar);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PhotoPagerAdapter(photoList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Pages count from 0, so page 2 of 5 shows as 3/5.
                titleView.setText((page + 1) + "/" + photoList.size());
            }
        });
        viewPager.setCurrentItem(position);
        // Set directly because moving to page 0 when page 0 is already current fires no
        // onPageSelected.
        titleView.setText((position + 1) + "/" + photoList.size());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** The picture of an item: the string itself, or the attachment's big picture (else its url). */
    static String pictureOf(Object item) {
        if (item instanceof AttachesEntity) {
            AttachesEntity attach = (AttachesEntity) item;
            return TextUtils.isEmpty(attach.getBig_url()) ? attach.getUrl() : attach.getBig_url();
        }
        // Strings pass through unchanged; anything else gives its toString, and a null item gives
        // the text null.
        return String.valueOf(item);
    }

    private static String videoOf(Object item) {
        // Non-attachment items give null, so plain strings always get a picture page.
        return item instanceof AttachesEntity ? ((AttachesEntity) item).getVideo_url() : null;
    }

    /** Copies the picture (a local file or a download) into the device's pictures, off the main thread. */
    private void save(Object item) {
        // Resolved on the UI thread before the worker starts, so the saved picture is the page
        // current at tap time.
        String picture = pictureOf(item);
        new Thread(() -> {
            String message = "已保存到相册";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            Uri target = null;
            try {
                // The image row is created before any bytes are read, so a later failure must
                // delete it, as the catch does.
                target = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Response response = null;
                InputStream in;
                if (picture.startsWith("http")) {
                    // execute blocks, which is allowed here because this runs on the worker
                    // thread.
                    response = new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute();
                    in = response.body().byteStream();
                } else {
                    in = new FileInputStream(picture.replaceFirst("^file://", ""));
                }
                // Both streams close here; the response is closed in the finally after them, which
                // also covers a copy that throws.
                try (InputStream source = in; OutputStream out = getContentResolver().openOutputStream(target)) {
                    source.transferTo(out);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            } catch (Exception e) {
                message = "保存失败";
                if (target != null) {
                    getContentResolver().delete(target, null, null);
                }
            }
            // message is reassigned above, so this single-assignment copy is what the lambda may
            // capture.
            String shown = message;
            runOnUiThread(() -> Toast.makeText(this, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** A page per item: its picture, or for a video item its cover and a play button. */
    public static class PhotoPagerAdapter extends PagerAdapter {

        private final List<?> items;

        public PhotoPagerAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            Object item = items.get(page);
            View view;
            if (!TextUtils.isEmpty(videoOf(item))) {
                ItemPhotoSeeSaveVideoBinding video = ItemPhotoSeeSaveVideoBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                ImageLoader.INSTANCE.loadImage(video.sdvCover, pictureOf(item));
                // Only the cover and play button stay visible; playback is handed to whatever app
                // answers ACTION_VIEW for video.
                video.circleProgressView.setVisibility(View.GONE);
                video.videoDisplay.setVisibility(View.GONE);
                video.imvPlay.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.parse(videoOf(item)), "video/*")));
                view = video.getRoot();
            } else {
                ImageView image = new ImageView(container.getContext());
                ImageLoader.INSTANCE.loadImage(image, pictureOf(item));
                view = image;
            }
            // Inflated without attaching, then added here once for both page kinds; destroyItem
            // removes the same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
