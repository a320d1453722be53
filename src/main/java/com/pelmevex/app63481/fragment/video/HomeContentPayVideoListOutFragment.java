/*
 * Shows paid videos as a text-row list and fetches them page by page. onCreateView builds the list
 * and asks for the first page, and a scroll listener asks for the next one whenever scrolling
 * stops at the bottom. load() is the only path to the server; the loading and more flags keep at
 * most one request in flight and stop asking once a page comes back empty.
 */
package com.pelmevex.app63481.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.qianfanyun.base.apiservice.VideoApiService;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Paid video list tab of the home page (and of PayVideoListActivity): a row a paid video, paged as the list
 * scrolls to its end; a row opens PayContentVideoDetailActivity.
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {

    public RecyclerView listView;
    /**
     * Kept across view rebuilds: onCreateView only creates it when null, so rows already loaded
     * stay when the view is recreated.
     */
    public VideoAdapter adapter;
    /**
     * The next page to ask for, starting at 1; it advances only after a page arrives.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Cleared when a page comes back empty. For example, pages 1 and 2 with rows move page to 3,
     * and an empty page 3 sets this false, after which load() sends nothing more.
     */
    private boolean more = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        if (adapter == null) {
            adapter = new VideoAdapter(inflater.getContext());
        }
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // canScrollVertically(1) is false when the list cannot move further down, that is,
                // when the last row is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) {
                    load();
                }
            }
        });
        load();
        return listView;
    }

    private void load() {
        if (loading || !more) {
            return;
        }
        loading = true;
        ApiClient.getInstance().create(VideoApiService.class).getVideoList(page).enqueue(new ApiCallback<BaseEntity<List<ContentPayVideoInfo>>>() {
            @Override
            public void onSuc(BaseEntity<List<ContentPayVideoInfo>> response) {
                more = !response.getData().isEmpty();
                adapter.append(response.getData());
                page++;
            }

            // Neither an error code nor a failed request changes page or more, so the same page is
            // asked for again on the next scroll to the end.
            @Override
            public void onOtherRet(BaseEntity<List<ContentPayVideoInfo>> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<ContentPayVideoInfo>>> call, Throwable t, int httpCode) {
            }

            // Releasing the flag here lets the next scroll to the end send another request.
            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /** A row a video (title, author); a tap opens it. */
    public static class VideoAdapter extends TextRowAdapter<ContentPayVideoInfo> {
        VideoAdapter(Context context) {
            super(context);
        }

        void append(List<ContentPayVideoInfo> videos) {
            appendData(videos);
        }

        @Override
        protected void onBindRow(TextRowHolder row, ContentPayVideoInfo item, int position) {
            row.subtitle.setText(item.getDescription());
            row.itemView.setOnClickListener(v -> PayContentVideoDetailActivity.naveToActivity(context, String.valueOf(item.getId())));
        }
    }
}
