package com.pelmevex.app63481.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app63481.entity.AlbumContentEntity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.wedgit.AlbumLayout.AlbumLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import api.ProfileService;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;

/**
 * Album tab of a user home page: the user's posts by year (ProfileService.getUserList), a row each with the post's
 * text (AlbumContentEntity.content; a tap opens its direct, a pai post's row (side 2) the post) over its pictures in an AlbumLayout (a tap shows them in
 * PhotoSeeAndSaveActivity). The next page starts below the answer's ext.last_year, last_side_id and last_post_id.
 * Arguments: uid, privacy_who, privacy_how_long, follow_status, be_followed.
 * <p>
 * The privacy gate, for a viewer other than the owner: privacy_who 0 = everyone sees the album, 1 = those who follow
 * the owner (follow_status 1), 2 = friends (follow_status and be_followed 1), any other value = the owner alone.
 * privacy_how_long (how far back the album reaches) is left to the server: the rows carry no date to hold it to.
 */
public class AlbumFragment extends PersonTabFragment {

    /** Argument "privacy_who". */
    private int privacyWho;
    /** Argument "privacy_how_long". */
    private int privacyHowLong;
    /** Argument "follow_status". */
    private int followStatus;
    /** Argument "be_followed". */
    private int beFollowed;
    /** The rows: each post's text and its pictures. */
    private final List<AlbumContentEntity> contents = new ArrayList<>();
    private final List<ArrayList<AttachesEntity>> pictures = new ArrayList<>();
    /** Each row's post_id. */
    private final List<Integer> postIds = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> albumAdapter;
    /** Where the shown pages end. */
    private String lastYear;
    private long lastSideId;
    private long lastPostId;

    public static AlbumFragment newInstance(int uid, int privacyWho, int privacyHowLong, int followStatus, int beFollowed) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("privacy_who", privacyWho);
        args.putInt("privacy_how_long", privacyHowLong);
        args.putInt("follow_status", followStatus);
        args.putInt("be_followed", beFollowed);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        privacyWho = args.getInt("privacy_who", 0);
        privacyHowLong = args.getInt("privacy_how_long", 0);
        followStatus = args.getInt("follow_status", 0);
        beFollowed = args.getInt("be_followed", 0);
    }

    /** Whether the viewer may see the album (the gate of the class comment). */
    private boolean isOpenToViewer() {
        if (uid == UserSession.getInstance().getUid() || privacyWho == 0) {
            return true;
        }
        return followStatus == 1 && (privacyWho == 1 || privacyWho == 2 && beFollowed == 1);
    }

    @Override
    public void onLazyLoad() {
        if (isOpenToViewer()) {
            super.onLazyLoad();
        } else {
            statusLayout.showEmpty("对方设置了隐私，相册仅部分人可见");
        }
    }

    @Override
    protected void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        albumAdapter = new AlbumAdapter();
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    protected Call<BaseEntity<ModuleDataEntity.DataEntity>> pageCall() {
        boolean first = page == 1;
        return ApiClient.getInstance().create(ProfileService.class)
                .getUserList(uid, first ? "" : lastYear, first ? 0 : lastSideId, first ? 0 : lastPostId);
    }

    @Override
    protected void showPage(ModuleDataEntity.DataEntity data, boolean first) {
        if (first) {
            contents.clear();
            pictures.clear();
            postIds.clear();
        }
        if (data.getExt() != null) {
            lastYear = data.getExt().getLast_year();
            lastSideId = data.getExt().getLast_side_id();
            lastPostId = data.getExt().getLast_post_id();
        }
        for (ModuleItemEntity item : data.getFeed() != null ? data.getFeed() : new ArrayList<ModuleItemEntity>()) {
            JSONObject row = (JSONObject) JSON.toJSON(item.getData());
            contents.add(new AlbumContentEntity(row.getString("content"), row.getIntValue("side_id"), row.getString("direct")));
            postIds.add(row.getIntValue("post_id"));
            JSONArray attaches = row.getJSONArray("attaches");
            pictures.add(new ArrayList<>(attaches != null ? attaches.toJavaList(AttachesEntity.class) : new ArrayList<>()));
        }
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setFooterState(int state) {
        // the album has no footer row
    }

    /** A row: a LinearLayout of the post's text and an AlbumLayout of its pictures. */
    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = DensityUtils.dp2px(context, 12);
            row.setPadding(padding, padding, padding, 0);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(context));
            row.addView(new AlbumLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlbumContentEntity content = contents.get(position);
            ArrayList<AttachesEntity> attaches = pictures.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(content.getContent());
            String postId = String.valueOf(postIds.get(position));
            row.setOnClickListener(v -> {
                if (content.getSide_id() == 2) {
                    startActivity(new Intent(context, PaiDetailActivity.class).putExtra("id", postId));
                } else {
                    ActivityLauncher.openDirect(context, content.getDirect(), false);
                }
            });
            AlbumLayout album = (AlbumLayout) row.getChildAt(1);
            album.setVisibility(attaches.isEmpty() ? View.GONE : View.VISIBLE);
            album.setAttaches(attaches);
            album.setOnAlbumClickListener(index -> startActivity(new Intent(context, PhotoSeeAndSaveActivity.class)
                    .putExtra("photo_list", attaches).putExtra("position", index)));
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }
    }
}
