/*
 * Fills one tab of the friend page with a single List<Object> of rows, mixing people and ads,
 * which a TextRowAdapter shows. Each load clears the list, increments the loads counter and starts
 * one or two requests. Each request's Rows callback keeps the counter value it was created under
 * and drops its answer if a newer load has begun. The recommend tab's ad answer is inserted at the
 * front, so ads sit above people whichever answer arrives first. A pull to refresh repeats the
 * load.
 */
package com.pelmevex.app63481.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.databinding.FragmentPaiFriendGoddessBinding;
import com.pelmevex.app63481.databinding.FragmentPaiFriendRecommendBinding;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A tab of the friend page. Argument "goddess": false is 推荐 (FragmentPaiFriendRecommendBinding: the
 * recommend ads, then the recommended people), true is 女神 (FragmentPaiFriendGoddessBinding: the
 * women). A person's row opens the person's dating page, an ad's row its link.
 */
public class PaiFriendTabFragment extends Fragment {

    private boolean goddess;
    /**
     * Shared by the adapter and both callbacks; it is final and is cleared and refilled in place.
     */
    private final List<Object> rows = new ArrayList<>();
    private TextRowAdapter<Object> adapter;
    /**
     * Counts the loads started. For example, a refresh during a slow request raises it to 2, so
     * that request's Rows, which holds 1, ignores its answer.
     */
    private int loads;

    public static PaiFriendTabFragment newInstance(boolean goddess) {
        PaiFriendTabFragment fragment = new PaiFriendTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("goddess", goddess);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments count as false, which gives the recommend tab.
        goddess = getArguments() != null && getArguments().getBoolean("goddess");
        View root;
        RecyclerView recyclerView;
        SwipeRefreshLayout refresh;
        if (goddess) {
            FragmentPaiFriendGoddessBinding binding = FragmentPaiFriendGoddessBinding.inflate(inflater, container, false);
            root = binding.getRoot();
            recyclerView = binding.recyclerView;
            refresh = binding.swiperefreshlayout;
        } else {
            FragmentPaiFriendRecommendBinding binding = FragmentPaiFriendRecommendBinding.inflate(inflater, container, false);
            root = binding.getRoot();
            recyclerView = binding.recyclerView;
            refresh = binding.swiperefreshlayout;
        }
        adapter = new TextRowAdapter<Object>(inflater.getContext(), rows) {
            @Override
            protected void onBindRow(TextRowHolder row, Object item, int position) {
                if (item instanceof PaiFriendRecommendEntity.PaiFriendRecommendData) {
                    // a person opens the dating page as MyMeetFragmentAdapter does: the setting picks the screen
                    String uid = String.valueOf(((PaiFriendRecommendEntity.PaiFriendRecommendData) item).user_id);
                    // When the dating home switch setting is 1, DatingHomeActivity opens with the
                    // extra "user_id"; any other value opens PersonHomeActivity with "uid".
                    row.itemView.setOnClickListener(v -> startActivity(BaseSettingUtils.getInstance().getDatingHomeSwitch() == 1
                            ? new Intent(getContext(), DatingHomeActivity.class).putExtra("user_id", uid)
                            : new Intent(getContext(), PersonHomeActivity.class).putExtra("uid", uid)));
                } else {
                    // Every row that is not a recommended person, ads included, is handed to
                    // openLinkOnTap.
                    openLinkOnTap(row, item);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(() -> {
            // The spinner stops at once; the list itself is cleared and refilled by load.
            refresh.setRefreshing(false);
            load();
        });
        load();
        return root;
    }

    /** The recommend tab asks for the ads first; both then ask for the people of the tab. */
    private void load() {
        loads++;
        rows.clear();
        // Clearing and notifying before the requests makes the old rows disappear at once, and the
        // incremented counter keeps late answers out of the new list.
        adapter.notifyDataSetChanged();
        MeetService service = ApiClient.getInstance().create(MeetService.class);
        if (!goddess) {
            service.getRecommendAds().enqueue(new Rows<>(true));
        }
        // The goddess tab sends 1, 2, 0 and the recommend tab sends 1, 0, 1.
        service.getMeetList(1, goddess ? 2 : 0, goddess ? 0 : 1).enqueue(new Rows<>(false));
    }

    /** Adds the answer's rows after the others, or before them when first; answers of an earlier load are dropped. */
    private class Rows<T> extends ApiCallback<BaseEntity<List<T>>> {
        /**
         * The field initializer captures loads when the callback is built inside load, which is
         * after the increment.
         */
        private final int load = loads;
        private final boolean first;

        Rows(boolean first) {
            this.first = first;
        }

        @Override
        public void onSuc(BaseEntity<List<T>> response) {
            // An answer with null data adds nothing.
            if (load == loads && response.getData() != null) {
                if (first) {
                    // Prepends. If people [p1, p2] arrived before ads [a1], the list becomes [a1,
                    // p1, p2].
                    rows.addAll(0, response.getData());
                } else {
                    rows.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<List<T>> response, int ret) {
        }

        /**
         * A failure adds no rows, so the tab stays as cleared until the next pull to refresh.
         */
        @Override
        public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int httpCode) {
        }

        @Override
        public void onAfter() {
        }
    }
}
