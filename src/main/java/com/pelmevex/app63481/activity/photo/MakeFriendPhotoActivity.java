/*
 * Builds a three-column grid of photo cells inside a ScrollView from the PHOTO_DETAIL list,
 * skipping entries with no url. Whether a cell loads its image depends on its order and
 * maskStatus. Each loaded cell records its picture in a shared list that the viewer receives on
 * tap, so a tap's position counts only loaded photos. The extras are compared with
 * Integer.valueOf, so they must arrive as Integer values to match.
 */
package com.pelmevex.app63481.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.databinding.ItemPhotosBinding;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Dating photos, three a row in ItemPhotosBinding cells: the first is the cover; the others show
 * only with MASK_STATUS 3 (unmasked), else they stay covered. A failed review of one's own data
 * (review_status_me 2) marks the photos as not passed. A tap pages through the shown photos in
 * PhotoSeeAndSaveActivity. Extras: PHOTO_DETAIL, MASK_STATUS, TIPS_STATUS, review_status_me.
 */
public class MakeFriendPhotoActivity extends AppCompatActivity {

    /** Extra "PHOTO_DETAIL". */
    private Object photoDetail;
    /** Extra "MASK_STATUS". */
    private Object maskStatus;
    /** Extra "TIPS_STATUS". */
    private Object tipsStatus;
    /** Extra "review_status_me". */
    private Object reviewStatusMe;
    /**
     * Filled in the order cells are kept; its being empty is what marks the first kept photo as
     * the cover, even if earlier list entries were skipped.
     */
    public final List<ItemPhotosBinding> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        photoDetail = extras != null ? extras.get("PHOTO_DETAIL") : null;
        maskStatus = extras != null ? extras.get("MASK_STATUS") : null;
        tipsStatus = extras != null ? extras.get("TIPS_STATUS") : null;
        reviewStatusMe = extras != null ? extras.get("review_status_me") : null;
        // Pictures of loaded cells only, in grid order; every click lambda shares this list, so by
        // the time a tap happens it holds all of them.
        ArrayList<String> shown = new ArrayList<>();
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        // Integer division: a 1080-pixel-wide screen gives 360-pixel square cells.
        int side = getResources().getDisplayMetrics().widthPixels / 3;
        // Any non-List extra yields an empty grid; list items must be PhotoInfoEntity or the cast
        // below throws.
        List<?> photos = photoDetail instanceof List ? (List<?>) photoDetail : new ArrayList<>();
        for (Object item : photos) {
            PhotoInfoEntity photo = (PhotoInfoEntity) item;
            if (photo == null || TextUtils.isEmpty(photo.getUrl())) {
                continue; // a placeholder of the profile's photo row
            }
            ItemPhotosBinding cell = ItemPhotosBinding.inflate(getLayoutInflater(), grid, true);
            cell.getRoot().getLayoutParams().width = side;
            cell.getRoot().getLayoutParams().height = side;
            boolean cover = cells.isEmpty();
            cell.tvFengmian.setVisibility(cover ? View.VISIBLE : View.GONE);
            cell.ivDelete.setVisibility(View.GONE);
            cell.pgbHolder.setVisibility(View.GONE);
            cell.ivNoPass.setVisibility(Integer.valueOf(2).equals(reviewStatusMe) ? View.VISIBLE : View.GONE);
            cell.imvPlay.setVisibility(TextUtils.isEmpty(photo.getVideo_url()) ? View.GONE : View.VISIBLE);
            if (cover || Integer.valueOf(3).equals(maskStatus)) {
                ImageLoader.INSTANCE.loadImage(cell.sdvPhoto, photo.getUrl());
                // Index in shown, not in photos: with maskStatus 3 and three photos the third cell
                // opens at 2, while when masked only the cover is in shown, at 0.
                int index = shown.size();
                shown.add(TextUtils.isEmpty(photo.getBig_url()) ? photo.getUrl() : photo.getBig_url());
                cell.getRoot().setOnClickListener(v -> startActivity(new Intent(this, PhotoSeeAndSaveActivity.class)
                        .putStringArrayListExtra("photo_list", shown).putExtra("position", index)));
            } else {
                cell.sdvPhoto.setImageResource(android.R.color.darker_gray);
                cell.getRoot().setOnClickListener(v -> Toast.makeText(this,
                        Integer.valueOf(1).equals(tipsStatus) ? "对不起，该用户设置了隐私" : "完善资料后才能查看更多照片",
                        Toast.LENGTH_SHORT).show());
            }
            cells.add(cell);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(grid);
        setContentView(scrollView);
    }
}
