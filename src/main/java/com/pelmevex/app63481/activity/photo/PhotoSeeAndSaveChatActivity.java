package com.pelmevex.app63481.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Views chat photos and saves them. navToActivity hands over the photos, the first position and whether
 * saving is allowed.
 */
public class PhotoSeeAndSaveChatActivity extends AppCompatActivity {

    /** Extra "position". */
    private int position;
    /** Extra "can_save". */
    private boolean canSave;
    private static List<PhotoPreviewEntity> pendingPhotos;

    private List<PhotoPreviewEntity> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        canSave = intent.getBooleanExtra("can_save", true);
        if (pendingPhotos != null) {
            photos = pendingPhotos;
            pendingPhotos = null;
        }
        TextView titleView = new TextView(this);
        titleView.setText((position + 1) + "/" + photos.size());
        setContentView(titleView);
    }

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        pendingPhotos = new ArrayList<>(photos);
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
