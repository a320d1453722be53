package com.pelmevex.app63481.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.entity.MeetRecordListUserEntity;
import com.pelmevex.app63481.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.util.List;

import api.DatingService;
import callback.ApiCallback;
import event.MeetListRefreshEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * A list of the "my meet" screen; argument type selects it (0 like me, 1 I like, 2 mutual, 3 special).
 * refreshByStatus reloads it in another order, and the listener hears of the count of the first load.
 */
public class MyMeetFragment extends Fragment {

    private static final int PAGE_SIZE = 20;

    /** Argument "type". */
    private int type;
    private OnLikeChangeListener likeChangeListener;
    /** 3 by like time (the default), 2 the refreshed first. */
    private int status = 3;
    private boolean statusChosen;
    private int page = 1;
    private boolean loading;
    /** Counts the loads started; only the answer of the latest is used. */
    private int calls;
    private MyMeetFragmentAdapter adapter;
    /** 1106: the footer's retry. */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1106) {
            load();
        }
        return true;
    });

    public static MyMeetFragment newInstance(Bundle args, OnLikeChangeListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        fragment.likeChangeListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyMeetFragmentAdapter(inflater.getContext(), handler, BaseSettingUtils.getInstance().getMeetMode());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (adapter.footerState == 1104 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    load();
                }
            }
        });
        page = 1;
        load();
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** Loads the next page (page 1 replaces the list); an answer of a load no longer the latest is dropped. */
    private void load() {
        if (loading || adapter == null) {
            return;
        }
        loading = true;
        final int asked = ++calls;
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(DatingService.class).getMeetRecords(type, status, page)
                .enqueue(new ApiCallback<BaseEntity<List<MeetRecordListUserEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListUserEntity>> response) {
                        if (asked != calls) {
                            return;
                        }
                        List<MeetRecordListUserEntity> list = response.getData();
                        if (page == 1) {
                            adapter.setData(list, type);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.setFooterState(list == null || list.size() < PAGE_SIZE ? 1105 : 1104);
                        // Only the first load reports: the listener puts the status back to like time.
                        if (page == 1 && !statusChosen && likeChangeListener != null) {
                            likeChangeListener.onLikeChange(adapter.dataList.size());
                        }
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListUserEntity>> response, int ret) {
                        failed(asked);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListUserEntity>>> call, Throwable t, int httpCode) {
                        failed(asked);
                    }

                    @Override
                    public void onAfter() {
                        if (asked == calls) {
                            loading = false;
                        }
                    }
                });
    }

    private void failed(int asked) {
        if (asked == calls) {
            adapter.setFooterState(1106);
        }
    }

    /** Reloads the list from page 1 in the order of the given status, which stays chosen. */
    public void refreshByStatus(int status) {
        this.status = status;
        this.statusChosen = true;
        page = 1;
        loading = false;
        load();
    }

    /** A delete elsewhere: the list of that type reloads. */
    public void onEvent(MeetListRefreshEvent event) {
        if (event.getType() == type) {
            page = 1;
            loading = false;
            load();
        }
    }

    /** Told after the first load, with the number of users listed. */
    public interface OnLikeChangeListener {
        void onLikeChange(int lastRefreshCount);
    }
}
