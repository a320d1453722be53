/*
 * Pages through the user/dynamic feed of the logged-in user and keeps only the rows whose source
 * matches the subclass's source, showing them through a DynamicAdapter. loadRows is started by
 * initData and again by the adapter's load-more callback. The loading flag stops requests from
 * overlapping. Each successful page advances the page number and two tid cursors, which the next
 * request sends. Taps open the matching post screen.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.api.UserApi;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app63481.fragment.adapter.DynamicAdapter;
import com.qianfanyun.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import session.UserSession;

/**
 * What the logged-in user published, from user/dynamic (UserApi.requestUserDynamicData), under its
 * title. A subclass keeps the rows of one source (0 a thread, 1 a pai, paged as DynamicFragment pages
 * them); a tap opens the post as CollectionListAdapter does.
 */
public abstract class MyPublishListFragment extends BaseFragment {

    private final String title;
    private final int source;
    /**
     * Read once in initView, so setTitleBarVisible only has an effect when it is called before the
     * view is built.
     */
    private boolean titleBarVisible = true;
    private final List<ResultUserDynamicEntity.UserDynamicEntity> rows = new ArrayList<>();
    private final UserApi<ResultUserDynamicEntity> dynamicRequest = new UserApi<>();
    public DynamicAdapter adapter;
    private int page = 1;
    /**
     * Tid of the last source-0 row seen in any page, whether or not the row was kept; it is sent
     * with the next request.
     */
    private long lastOriginalTid;
    /**
     * The same cursor for the last source-1 row.
     */
    private long lastRepostTid;
    /**
     * True while a request is in flight; both callbacks reset it.
     */
    private boolean loading;

    protected MyPublishListFragment(String title, int source) {
        this.title = title;
        this.source = source;
    }

    /** Hides the title bar when the page is embedded. */
    public void setTitleBarVisible(boolean visible) {
        this.titleBarVisible = visible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamics;
    }

    @Override
    public void initView() {
        TextView titleView = new TextView(mContext);
        titleView.setText(title);
        titleView.setVisibility(titleBarVisible ? View.VISIBLE : View.GONE);
        ((LinearLayout) mRootView.findViewById(R.id.ll_dynamics)).addView(titleView);
        ListView list = mRootView.findViewById(R.id.lv_dynamics);
        adapter = new DynamicAdapter(mContext, rows);
        adapter.setOnLoadMoreListener(this::loadRows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions past the kept rows are ignored.
            if (position < rows.size()) {
                open(rows.get(position));
            }
        });
        mLoadingView.showLoading();
    }

    @Override
    public void initData() {
        loadRows();
    }

    /** The next page; the last tids of both sources carry on from the rows of the pages before. */
    private void loadRows() {
        // A load-more trigger that arrives during an open request is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        dynamicRequest.requestUserDynamicData("" + UserSession.getInstance().getUid(), "" + page, lastOriginalTid, lastRepostTid,
                new ResponseCallback<ResultUserDynamicEntity>() {
                    @Override
                    public void onResponse(ResultUserDynamicEntity response) {
                        loading = false;
                        mLoadingView.dismissLoadingView();
                        // A non-zero ret or missing data shows the server text and sets footer
                        // state 3, as a network error does. The page and cursors stay unchanged,
                        // so a retry asks for the same page again.
                        if (response.getRet() != 0 || response.getData() == null) {
                            Toast.makeText(mContext, response.getText() + "", Toast.LENGTH_SHORT).show();
                            adapter.setFooterState(3);
                            return;
                        }
                        List<ResultUserDynamicEntity.UserDynamicEntity> data = response.getData();
                        for (ResultUserDynamicEntity.UserDynamicEntity row : data) {
                            // The cursors move on every row, including rows of the other source
                            // that this list drops.
                            if (row.getSource() == 0) {
                                lastOriginalTid = row.getTid();
                            } else if (row.getSource() == 1) {
                                lastRepostTid = row.getTid();
                            }
                            if (row.getSource() == source) {
                                rows.add(row);
                            }
                        }
                        page++;
                        // A page of 20 or more rows is treated as possibly followed by more (state
                        // 1), and a shorter page as the end (state 2).
                        adapter.setFooterState(data.size() >= 20 ? 1 : 2);
                        // The empty view needs both no kept rows and a short page. For example, a
                        // full page of 20 rows all from the other source leaves the list empty but
                        // still lets more pages load.
                        if (rows.isEmpty() && data.size() < 20) {
                            mLoadingView.showEmpty(R.mipmap.draft_empty, "并没有发表过动态哦");
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        loading = false;
                        mLoadingView.dismissLoadingView();
                        adapter.setFooterState(3);
                    }
                });
    }

    private void open(ResultUserDynamicEntity.UserDynamicEntity row) {
        // Source 0 opens PostActivity with the extra "tid"; any other source opens
        // PaiDetailActivity with the extra "id". Both values are passed as strings.
        Intent intent = row.getSource() == 0 ? new Intent(mContext, PostActivity.class).putExtra("tid", "" + row.getTid())
                : new Intent(mContext, PaiDetailActivity.class).putExtra("id", "" + row.getTid());
        startActivity(intent);
    }
}
