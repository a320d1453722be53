/*
 * Shows chat photos in a sideways pager under a 1-based "i/N" counter and, when allowed, a save
 * button for the photo on screen. navToActivity puts a copy of the list in a static field and
 * passes the start position and save flag as intent extras. onCreate first takes a list kept
 * across a configuration change, and otherwise takes the static list and clears it. Saving loads
 * the current photo's file through Glide on a background thread and passes its path to
 * SaveImageUtils.
 */
package com.pelmevex.app63481.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.SaveImageUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views chat photos and saves them. navToActivity hands over the photos, the first position and whether
 * saving is allowed. The photos page sideways (the photo viewer's pages) under an "i/N" counter.
 */
public class PhotoSeeAndSaveChatActivity extends AppCompatActivity {

    /** Extra "position". */
    private int position;
    /** Extra "can_save". */
    private boolean canSave;
    /**
     * Carries the list from navToActivity to the next onCreate without putting it in the intent.
     * onCreate reads it once and sets it to null, so a launch that skips navToActivity shows an
     * empty list with "1/0".
     */
    private static List<PhotoPreviewEntity> pendingPhotos;
    private List<PhotoPreviewEntity> photos = new ArrayList<>();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        canSave = intent.getBooleanExtra("can_save", true);
        // After a rotation, the list returned by onRetainCustomNonConfigurationInstance comes back
        // here. It is checked first because the first onCreate has already cleared pendingPhotos.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof List) {
            photos = (List<PhotoPreviewEntity>) retained;
        } else if (pendingPhotos != null) {
            photos = pendingPhotos;
            pendingPhotos = null;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        root.addView(titleView);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        // The pager gets only each photo's src string, in list order, so page i always matches
        // photos.get(i), which saveCurrent relies on.
        List<String> pictures = new ArrayList<>();
        for (PhotoPreviewEntity photo : photos) {
            pictures.add(photo.src);
        }
        pager.setAdapter(new PhotoSeeAndSaveActivity.PhotoPagerAdapter(pictures));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Page indexes start at 0, so page 2 of a five-photo list shows "3/5".
                titleView.setText((page + 1) + "/" + photos.size());
            }
        });
        // A height of 0 with weight 1 gives the pager all the height left after the title and the
        // optional save button.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (canSave) {
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(v -> saveCurrent());
            root.addView(save);
        }
        setContentView(root);
        // Set directly because the pager already starts at page 0, so no page change is reported
        // for position 0. For example, position 1 of 3 shows "2/3".
        titleView.setText((position + 1) + "/" + photos.size());
        // Passing false skips the scroll animation, so the screen opens straight on the chosen
        // photo.
        pager.setCurrentItem(position, false);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands back the same list object so the next onCreate can find it after pendingPhotos has
        // been cleared.
        return photos;
    }

    /** Fetches the photo on screen (Glide's cache) and copies it into the gallery. */
    private void saveCurrent() {
        // With no photos the current item is still 0, and photos.get(0) would throw.
        if (photos.isEmpty()) {
            return;
        }
        // Read on the main thread before the worker starts, so a later swipe does not change which
        // photo is saved.
        String src = photos.get(pager.getCurrentItem()).src;
        Context app = getApplicationContext();
        new Thread(() -> {
            try {
                // submit().get() blocks until Glide has the file, so it runs off the main thread.
                // A failed load throws into the catch below.
                File file = Glide.with(app).asFile().load(src).submit().get();
                SaveImageUtils.saveToGallery(file.getPath(), new SaveImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(app, "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // Toasts must be shown from the main thread, so the failure message is posted
                // there.
                runOnUiThread(() -> Toast.makeText(app, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        // Copies the list, so later changes by the caller do not reach the screen. The copy must
        // be in place before startActivity runs onCreate.
        pendingPhotos = new ArrayList<>(photos);
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        // A non-Activity context such as the application has no task to start into, so a new one
        // is requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
