/*
 * Lists the logged-in user's saved pai from the local Pai_PublishEntity table in a RecyclerView,
 * with a PublishUploadingFragment below it in a container of equal height. The whole view tree is
 * built in code. onResume rebuilds every draft row from a fresh database query, so the adapter is
 * handed a new list each time the screen comes back.
 */
package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.pelmevex.app63481.activity.My.adapter.MyDraftAdapter;
import com.pelmevex.app63481.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app63481.entity.my.MyDraftEntity;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import session.UserSession;

/**
 * The user's drafts (router target): the pai kept on the device and not sent, newest first (a tap
 * edits one), over the uploads in progress (PublishUploadingFragment).
 */
public class MyDraftActivity extends AppCompatActivity {

    public MyDraftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("草稿箱");
        RecyclerView drafts = new RecyclerView(this);
        drafts.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDraftAdapter(this);
        drafts.setAdapter(adapter);
        FrameLayout uploading = new FrameLayout(this);
        // A fixed framework id lets the fragment manager find this container again when the
        // activity is recreated.
        uploading.setId(android.R.id.primary);
        root.addView(titleView);
        // Height 0 with weight 1 on both the list and the uploads container splits the space under
        // the title evenly between them.
        root.addView(drafts, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(uploading, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(uploading.getId(), new PublishUploadingFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as on each return, so changes made to the drafts elsewhere
        // appear without any extra signalling.
        adapter.setData(paiDrafts());
    }

    /** The user's saved pai as draft rows (type 1); a video's row shows its cover, an image pai its first image. */
    private List<MyDraftEntity> paiDrafts() {
        List<MyDraftEntity> rows = new ArrayList<>();
        for (Pai_PublishEntity pai : new Select().from(Pai_PublishEntity.class)
                .where(" uid = ? ", "" + UserSession.getInstance().getUid()).orderBy(" id desc").<Pai_PublishEntity>execute()) {
            MyDraftEntity row = new MyDraftEntity();
            row.setId(String.valueOf(pai.getId()));
            row.setType(1);
            row.setTitle("");
            row.setContent(pai.getContent() == null ? "" : pai.getContent());
            row.setTypeString("拍拍");
            row.setTime(new Date());
            List<Pai_PublishEntity.ImagePathEntity> images = pai.imagePaths();
            if (pai.getVideo() != null) {
                row.setImageType(1);
                String videoPath = pai.getVideo().getUrl();
                // Only the last "mp4" is swapped for "jpg", so "/v/a.mp4" becomes "/v/a.jpg". A
                // path without "mp4" is used unchanged as the cover.
                int mp4Index = videoPath.lastIndexOf("mp4");
                row.setImageUrl(mp4Index < 0 ? videoPath
                        : videoPath.substring(0, mp4Index) + "jpg" + videoPath.substring(mp4Index + 3));
            } else {
                row.setImageUrl(images.isEmpty() ? "" : images.get(0).getPath());
            }
            rows.add(row);
        }
        return rows;
    }
}
