/*
 * Abstract paged list of gift cells. onCreateView reads type and uid, wires the list and swipe
 * refresh, and loads page 1. Each subclass's load picks a DatingService call and passes it to
 * request with a function that turns the response into rows. loading blocks overlapping requests,
 * and noMore stops paging after a short page. generation lets a refresh discard responses from
 * requests sent before it.
 */
package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.databinding.FragmentGiftWeekListBinding;
import com.pelmevex.app63481.fragment.adapter.GiftCellAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;
import java.util.function.Function;

import api.DatingService;
import callback.OnSucCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A dating rank or gift tab: FragmentGiftWeekListBinding with one GiftCellAdapter row per entry, paged
 * by its arguments type (0 or 1) and uid; the next page loads when the last row shows.
 */
public abstract class DatingListFragment extends Fragment {

    /**
     * A page with fewer than 20 cells counts as the last one.
     */
    private static final int PAGE_SIZE = 20;

    /** Argument "type". */
    protected int type;
    /** Argument "uid". */
    protected String uid;
    /**
     * Starts at 1 and rises only after a successful, current response; refresh puts it back to 1.
     */
    protected int page = 1;
    private boolean loading;
    private boolean noMore;
    /**
     * Bumped on each refresh; a request remembers the value it started with and is ignored if the
     * two differ.
     */
    private int generation;
    protected FragmentGiftWeekListBinding binding;
    protected final GiftCellAdapter adapter = new GiftCellAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        uid = args.getString("uid");
        binding = FragmentGiftWeekListBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads more when the last visible row is the adapter's last row. With an empty
                // list, both values are -1, so any scroll callback also tries to load.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is hidden at once rather than when the reload finishes.
            binding.swipeRefreshLayout.setRefreshing(false);
            generation++;
            // Clearing loading lets the new page-1 request start even while an older one is still
            // pending; the generation bump keeps that older one from landing.
            loading = false;
            page = 1;
            noMore = false;
            loadMore();
        });
        loadMore();
        return binding.getRoot();
    }

    private void loadMore() {
        // Stops a second request while one is in flight, and any request after a short page.
        if (loading || noMore) {
            return;
        }
        loading = true;
        // Each load builds a new DatingService from the ApiClient instance.
        load(ApiClient.getInstance().create(DatingService.class));
    }

    /** Requests page {@link #page} through {@link #request}. */
    protected abstract void load(DatingService service);

    /** Sends the call; its data becomes rows (a short page is the last). */
    protected <T> void request(Call<BaseEntity<T>> call, Function<T, List<GiftCellAdapter.Cell>> rows) {
        // Captured when the request is sent, so the callbacks can tell whether a refresh has
        // happened since.
        final int requestGeneration = generation;
        call.enqueue(new OnSucCallback<BaseEntity<T>>() {
            @Override
            public void onSuc(BaseEntity<T> response) {
                // A stale response is dropped before it can touch the rows, page or noMore.
                if (requestGeneration != generation) {
                    return;
                }
                List<GiftCellAdapter.Cell> cells = rows.apply(response.getData());
                // The second argument tells the adapter whether this response is the first page.
                adapter.show(cells, page == 1);
                // 20 cells keep paging on, while 7 cells mark the end.
                noMore = cells.size() < PAGE_SIZE;
                // The page advances only here, so a failed request leaves it unchanged and the
                // next scroll asks for the same page again.
                page++;
            }

            @Override
            public void onAfter() {
                // Only the current generation clears loading, so an old request finishing after a
                // refresh cannot unblock a second load while the new request is still pending.
                if (requestGeneration == generation) {
                    loading = false;
                }
            }
        });
    }
}
