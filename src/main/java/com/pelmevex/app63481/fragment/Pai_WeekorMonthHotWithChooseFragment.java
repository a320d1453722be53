/*
 * Shows hot pai posts for one period in a two-column staggered grid, a page at a time, with a
 * title view that opens a popup for switching period. show clears the list, resets page and bumps
 * generation, then loads. load captures the period and generation, so a reply that arrives after a
 * switch, a refresh or view destruction is dropped. Pull to refresh and the period popup go
 * through show. The adapter's retry handler calls load directly, and page advances only on a
 * successful reply.
 */
package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.adapter.WeekorMonthHotAdapter;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.databinding.FragmentPaiWeekorMonthHotWithChooseBinding;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

import java.util.ArrayList;

/**
 * Daily, weekly or monthly hot pai posts with a chooser (as Pai_WeekorMonthHotWithChooseActivity): the period's
 * title opens the choice of the other two, and the posts show in two columns, a page at a time. Arguments: select
 * (the preselected period: 0 today, 1 week, 2 month), type (where it is shown, e.g. the home tab).
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    /**
     * Indexed by period, so select must be 0, 1 or 2 when show reads it.
     */
    private static final String[] hotTitles = new String[]{"今日热门", "本周热门", "本月热门"};

    /** Argument "select". */
    private int select;
    /** Argument "type". */
    private int type;

    public FragmentPaiWeekorMonthHotWithChooseBinding binding;
    public TextView periodView;
    public WeekorMonthHotAdapter adapter;
    private final DataRequester<Pai_WeekorMonthHotEntity> hotRequest = new DataRequester<>();
    /**
     * Next page to request; it starts at 1 and grows only after a successful reply.
     */
    private int page = 1;
    /** Counts the fresh starts from the first page. */
    private int generation;

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int select, int type) {
        Bundle args = new Bundle();
        args.putInt("select", select);
        args.putInt("type", type);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        select = args.getInt("select", 0);
        type = args.getInt("type", 0);
        // attachToRoot is false because the fragment returns the root itself from onCreateView.
        binding = FragmentPaiWeekorMonthHotWithChooseBinding.inflate(inflater, container, false);
        binding.mainTabBar.bindModule(getModule());
        periodView = new TextView(inflater.getContext());
        periodView.setPadding(32, 16, 32, 16);
        periodView.setOnClickListener(v -> choose());
        // Inserted at index 1 of the root, right after its first child.
        binding.getRoot().addView(periodView, 1);
        // the adapter's retry (a tap on a failed footer) loads the same page again
        adapter = new WeekorMonthHotAdapter(inflater.getContext(), new ArrayList<>(), new Handler(Looper.getMainLooper(), msg -> {
            // Any message the handler gets triggers load on the main thread, whatever the message
            // holds.
            load();
            return true;
        }));
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.getRecycleView().setAdapter(adapter);
        // Refresh reloads the current period from the first page.
        binding.recyclerView.setOnRefreshListener(() -> show(select));
        // Called only after periodView and adapter exist, since show uses both.
        show(select);
        return binding.getRoot();
    }

    @Override
    public void onModuleChanged(com.qianfanyun.skinlibrary.bean.config.Module module) {
        binding.mainTabBar.bindModule(module);
    }

    /** Shows the period's posts from the first page. */
    private void show(int period) {
        select = period;
        periodView.setText(hotTitles[period]);
        adapter.clear();
        page = 1;
        // Bumping generation makes every request still in flight stale; for example, page 3 of the
        // week list that arrives after a refresh started generation 2 is ignored.
        generation++;
        load();
    }

    /** The two other periods to pick from. */
    private void choose() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_hot_with_choose, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With select 1 (week) the popup offers 0 and 2; any select other than 0 or 1 is handled
        // as 2, giving 0 and 1.
        int[] others = select == 0 ? new int[]{1, 2} : select == 1 ? new int[]{0, 2} : new int[]{0, 1};
        int[] ids = {R.id.tv_first, R.id.tv_second};
        for (int i = 0; i < 2; i++) {
            int period = others[i];
            TextView option = content.findViewById(ids[i]);
            option.setText(hotTitles[period]);
            // period is a fresh local on each pass, so each option's listener keeps its own value.
            option.setOnClickListener(v -> {
                popup.dismiss();
                show(period);
            });
        }
        popup.showAsDropDown(periodView);
    }

    private void load() {
        int period = select;
        // Captured when the request is sent, so the callback can tell whether the fragment has
        // moved on since then.
        int started = generation;
        hotRequest.requestHotList(page, period, new ResponseCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onResponse(Pai_WeekorMonthHotEntity response) {
                // binding is null once the view is destroyed, so a late reply touches no views.
                if (period != select || started != generation || binding == null) {
                    return;
                }
                // Any non-zero ret sets footer state 3 and leaves page as it is, so a retry asks
                // for the same page.
                if (response.getRet() != 0) {
                    adapter.setFooterState(3);
                    return;
                }
                // Inserted at the last position, ahead of the final item (the footer).
                adapter.addData(response.getData(), adapter.getItemCount() - 1);
                // Fewer than 5 posts means the last page: 3 posts give state 2, and 5 or more give
                // state 1.
                adapter.setFooterState(response.getData().size() < 5 ? 2 : 1);
                page++;
            }

            @Override
            public void onAfter() {
                // Stops the refresh indicator without checking period or generation, so it also
                // stops for a reply that onResponse dropped.
                if (binding != null) {
                    binding.recyclerView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call, so callbacks still pending see that the view is gone.
        binding = null;
        super.onDestroyView();
    }
}
