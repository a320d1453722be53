/*
 * Shows every forum board grouped under its group name, in one flat list built by hand. load
 * fetches the groups, hands them to MyApplication.addAllForumData, and flattens them into rows as
 * each group followed by its boards. BoardAdapter draws group rows bold and not clickable, and
 * board rows clickable. A board's place within its group is recovered at bind time, and openBoard
 * passes it with the board's fid and name to ForumPlateActivity.
 */
package com.pelmevex.app63481.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * All forums tab of the home page (module all_forum; also the all-boards route): the board groups
 * (ForumService.getAllForum), kept app-wide with MyApplication.addAllForumData; a board tap opens
 * its ForumPlateActivity.
 */
public class HomeAllForumFragment extends BaseHomeFragment {

    private TextView titleView;
    private RecyclerView list;
    /** The rows: a group (ForumsEntity) or a board (SubforumEntity). */
    private final List<Object> rows = new ArrayList<>();

    /**
     * The title is stored under the key pagettitle, spelled that way, and onViewCreated reads it
     * back with the same key.
     */
    public static HomeAllForumFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("pagettitle", title);
        HomeAllForumFragment fragment = new HomeAllForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setTextSize(18);
        titleView.setPadding(30, 20, 30, 20);
        root.addView(titleView);
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new BoardAdapter());
        // A height of 0 with weight 1 lets the list take all the space left below the title.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // the failed state over the page; a tap on it loads again (onRetry)
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(root);
        // mLoadingView is an inherited field assigned here. The load callbacks use it to show
        // failures and to dismiss it on success.
        mLoadingView = new LoadingView(inflater.getContext());
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments() == null ? null : getArguments().getString("pagettitle");
        setModuleTitle(titleView, TextUtils.isEmpty(title) ? "全部版块" : title);
        // Loading starts only once the view exists, since onSuc checks getView and writes to the
        // list.
        load();
    }

    private void load() {
        ApiClient.getInstance().create(ForumService.class).getAllForum()
                .enqueue(new ApiCallback<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>>> call, Throwable t, int code) {
                        // A network failure and a non-success return code both put the failed
                        // state over the page, each with its own code.
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>> entity, int ret) {
                        mLoadingView.showFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>> entity) {
                        // When the data is null or the view is already gone, the method stops here
                        // without dismissing the loading view or touching the rows.
                        if (entity.getData() == null || getView() == null) {
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        MyApplication.addAllForumData(entity.getData());
                        // Rows are cleared first so a retry rebuilds the list, and a group with no
                        // boards still gets its header row. For example, groups G1 with boards A
                        // and B and G2 with board C become rows G1, A, B, G2, C.
                        rows.clear();
                        for (ResultAllForumEntity.DataEntity.ForumsEntity group : entity.getData()) {
                            rows.add(group);
                            if (group.getSubforum() != null) {
                                rows.addAll(group.getSubforum());
                            }
                        }
                        list.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRetry() {
        load();
    }

    /** Opens a board of the list; index is its place among its group's boards. */
    private void openBoard(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board, int index) {
        Intent intent = new Intent(getContext(), ForumPlateActivity.class);
        intent.putExtra(ForumPlateFragment.EXTRA_FID, board.getFid());
        intent.putExtra(ForumPlateFragment.EXTRA_FNAME, board.getName());
        intent.putExtra(ForumPlateFragment.EXTRA_FROM_SOURCE_BY_ALLPLAT, true);
        intent.putExtra(ForumPlateFragment.EXTRA_F_CHILD_PLAT_INDEX, index);
        startActivity(intent);
    }

    private class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(30, 24, 30, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            Object item = rows.get(position);
            if (item instanceof ResultAllForumEntity.DataEntity.ForumsEntity) {
                row.setText(((ResultAllForumEntity.DataEntity.ForumsEntity) item).getName());
                // Typeface and click listener are set in both branches because a recycled holder
                // may come from the other kind of row. A group row clears the listener so it
                // cannot open a board left over from an earlier bind.
                row.setTypeface(Typeface.DEFAULT_BOLD);
                row.setOnClickListener(null);
                return;
            }
            ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board = (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity) item;
            int index = 0;
            // Counts the board rows directly above this one. The walk always stops at a group row,
            // because load puts every group before its boards. With rows G1, A, B, G2, C, board B
            // at position 2 finds A (index 1) and then stops at G1, giving 1. C at position 4
            // meets G2 at once, giving 0.
            while (rows.get(position - 1 - index) instanceof ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity) {
                index++;
            }
            row.setText(board.getName());
            row.setTypeface(Typeface.DEFAULT);
            // The index is copied into a final local for the lambda. The listener is replaced on
            // each bind, so it always matches the row shown.
            final int childIndex = index;
            row.setOnClickListener(v -> openBoard(board, childIndex));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
