/*
 * Shows a ranked list of branches fetched in one request. onCreateView builds a title and a
 * RecyclerView by hand and calls load, whose success callback refills the shared rows list and
 * notifies the adapter. The server's title replaces the fixed module title only when the is_home
 * argument is false. A tapped row goes through open, which picks between DangZhiBuActivity and the
 * router by whether the row's link carries a tid query parameter.
 */
package com.pelmevex.app63481.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.ZhiBuEntity;
import com.pelmevex.app63481.entity.ZhiBuResponseEntity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.TribeService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * List of party branches (tribes) by rank, from TribeService.getTribeRank. A row with a tid link opens
 * DangZhiBuActivity with that link, any other link opens through the router. Argument: is_home.
 */
public class ZhiBuListFragment extends BaseHomeFragment {

    /** Argument "is_home". */
    private boolean isHome;

    /**
     * These are public view and data fields. rows is the same list instance that RowAdapter reads,
     * so it is cleared and refilled in place and never replaced.
     */
    public TextView titleView;
    public RecyclerView listView;
    public final List<ZhiBuEntity> rows = new ArrayList<>();

    public static ZhiBuListFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean("is_home", isHome);
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, so isHome defaults to false and the
        // server title is used.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        isHome = args.getBoolean("is_home", false);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        setModuleTitle(titleView, "支部");
        root.addView(titleView);
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(new RowAdapter(inflater.getContext()));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The request starts on every onCreateView, so a view that is created again fetches again.
        load();
        return root;
    }

    @Override
    public void onRetry() {
        load();
    }

    private void load() {
        // This is one fixed request with no paging. A failure or a non-success code leaves the
        // list and title as they were, because those callbacks are empty.
        ApiClient.getInstance().create(TribeService.class).getTribeRank("", 1, 20).enqueue(new ApiCallback<BaseEntity<ZhiBuResponseEntity>>() {
            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> response) {
                ZhiBuResponseEntity data = response.getData();
                if (!isHome) {
                    titleView.setText(data.title);
                }
                // Clearing before addAll makes a retry replace the rows instead of appending to
                // them. A null list leaves the page empty.
                rows.clear();
                if (data.list != null) {
                    rows.addAll(data.list);
                }
                listView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Opens the tapped branch. */
    private void open(ZhiBuEntity entity) {
        // A null link is parsed as an empty string. That string has no tid, so it goes to the
        // router branch, which is handed the null link itself.
        Uri direct = Uri.parse(entity.direct == null ? "" : entity.direct);
        // isHierarchical is checked first because getQueryParameter throws on opaque URIs. A link
        // ending in ?tid=7 opens DangZhiBuActivity with the whole Uri as its data. A link without
        // tid, or an opaque one such as mailto:x, goes to ActivityLauncher.openUrl.
        if (direct.isHierarchical() && direct.getQueryParameter("tid") != null) {
            startActivity(new Intent(getContext(), DangZhiBuActivity.class).setData(direct));
        } else {
            ActivityLauncher.openUrl(getContext(), entity.direct, false);
        }
    }

    /** One text row a branch: rank and name over its score. */
    private class RowAdapter extends TextRowAdapter<ZhiBuEntity> {
        RowAdapter(Context context) {
            super(context, rows);
        }

        @Override
        protected void onBindRow(TextRowHolder row, ZhiBuEntity entity, int position) {
            // For an entity with index 3 named X, the title reads "3. X". The click listener is
            // set again on every bind because holders are reused for other entities.
            row.title.setText(entity.index + ". " + entity.name);
            row.subtitle.setText(entity.score + entity.unit);
            row.itemView.setOnClickListener(v -> open(entity));
        }
    }
}
