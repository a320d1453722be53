/*
 * Pages a user's posts into a ListView inside a BaseListFragment. It follows the same flow as
 * DynamicFragment: scrolling or the adapter's load-more callback calls loadDynamics. That method
 * sends the page number and two tid cursors, and the callback adds rows and sets the footer. Rows
 * go to DynamicListAdapter through addData. There is no loading or empty view. Scroll events are
 * also passed on to the base class's mScrollListener together with this fragment's position.
 */
package com.pelmevex.app63481.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.UserApi;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.list.BaseListFragment;
import com.pelmevex.app63481.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app63481.fragment.adapter.DynamicListAdapter;
import com.pelmevex.app63481.util.LogUtil;
import okhttp3.Request;

import java.util.List;

public class DynamicListFragment extends BaseListFragment {
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Taken from the "position" argument and sent with each forwarded scroll event.
     */
    private int position;
    private String uid;
    private DynamicListAdapter adapter;

    private UserApi<ResultUserDynamicEntity> dynamicRequest = new UserApi<>();
    /**
     * One-based page number. LoadMoreListener increases it before each scroll-triggered load, and
     * page 1 resets the cursors.
     */
    private int page = 1;
    /**
     * Blocks repeated scroll-triggered loads until a response or error clears it.
     */
    private boolean loadingMore;
    private long lastRepostTid = 0;
    private long lastOriginalTid = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Reads the arguments in onCreate, before initView runs, so uid is set for the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            uid = getArguments().getString("uid");
            LogUtil.d("DynamicFragmentOnCreate", "mPosition===>" + position + "\nuid==>" + uid);
        }
    }

    @Override
    protected void initView() {
        //列表头部占位View
        View viewPlaceHolder = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, mListView, false);
        // The white header takes list position 0 and moves adapter rows down by one, which the
        // end-of-list check in LoadMoreListener relies on.
        viewPlaceHolder.setBackgroundColor(Color.WHITE);
        mListView.addHeaderView(viewPlaceHolder);

        adapter = new DynamicListAdapter(mContext);
        //滚动加载监听器
        mListView.setOnScrollListener(new LoadMoreListener());
        mListView.setAdapter(adapter);
        bindAdapterListener();
    }


    /**
     * 绑定监听器
     */
    private void bindAdapterListener() {
        adapter.setOnLoadMoreListener(new DynamicListAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadDynamics();
            }
        });
    }

    /**
     * Empty body for the base class's five-argument scroll hook. Scroll forwarding happens in
     * LoadMoreListener.onScroll.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
    }

    /**
     * Picks the cursors by scanning adapter rows from the end for the last source-0 tid and the
     * last source-1 tid, stopping when both are found. Example: rows ending [repost 30, orig 28]
     * give lastRepostTid 30 and lastOriginalTid 28. Page 1 sets both to zero.
     */
    public void loadDynamics() {
        if (page != 1) {
            List<ResultUserDynamicEntity.UserDynamicEntity> data = adapter.getData();
            boolean original_break = false;
            boolean repost_break = false;
            for (int i = data.size() - 1; i > -1; i--) {
                ResultUserDynamicEntity.UserDynamicEntity userDynamicEntity = data.get(i);
                if (userDynamicEntity.getSource() == 0 && original_break == false) {
                    lastOriginalTid = userDynamicEntity.getTid();
                    original_break = true;
                }
                if (userDynamicEntity.getSource() == 1 && repost_break == false) {
                    lastRepostTid = userDynamicEntity.getTid();
                    repost_break = true;
                }
                if (original_break && repost_break) {
                    break;
                }

            }
        } else {
            lastOriginalTid = 0;
            lastRepostTid = 0;
        }
        LogUtil.d("requestUserDynamicData", "uid===>" + uid);
        dynamicRequest.requestUserDynamicData(uid, page + "", lastOriginalTid, lastRepostTid, new ResponseCallback<ResultUserDynamicEntity>() {

            @Override
            public void onResponse(ResultUserDynamicEntity responses) {
                handleResponse(responses);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Clears loadingMore so a later idle scroll can retry, then shows footer state 3.
                // This call is not wrapped in a try block.
                super.onError(request, e);
                loadingMore = false;
                adapter.setFooterState(3);
            }

            // A zero ret with non-null data passes the rows to adapter.addData and sets the footer
            // from the row count. Any other ret shows the server text and sets footer state 3. An
            // empty page is still added and gives footer state 2.
            public void handleResponse(ResultUserDynamicEntity responses) {
                super.onResponse(responses);
                try {
                    if (responses.getRet() == 0) {
                        if (responses.getData() != null) {
                            List<ResultUserDynamicEntity.UserDynamicEntity> arrayList = responses.getData();
                            int listSize = arrayList.size();
                            adapter.addData(arrayList);
                            updateFooter(listSize);
                        }

                    } else {
                        try {
                            String errorText = responses.getText() + "";
                            Toast.makeText(getActivity(), errorText + "", Toast.LENGTH_SHORT).show();
                            adapter.setFooterState(3);
                        } catch (Exception e) {
                        }
                    }
                    loadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新footer动作
     *
     * @param count
     */
    private void updateFooter(int count) {
        try {
            // Twenty or more rows means another page may follow, so footer state 1. Between 0 and
            // 19 rows sets state 2. A negative count leaves the footer as it is.
            if (count >= 20) {
                adapter.setFooterState(1);
            } else if (count >= 0 && count < 20) {
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动监听
     */
    public class LoadMoreListener implements AbsListView.OnScrollListener {
        private int lastVisible;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            int adapterCount = adapter.getCount();
            // Starts a load when scrolling stops with the last adapter row visible. Because of the
            // header, that row sits at list position adapterCount, for example position 20 for 20
            // rows.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && lastVisible == adapterCount && loadingMore == false) {
                loadingMore = true;
                page++;
                adapter.setFooterState(1);
                loadDynamics();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Passes every scroll to the base class's listener, when one is set, before recording
            // the last visible position.
            if (mScrollListener != null) {
                mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
            }
            lastVisible = view.getLastVisiblePosition();
        }
    }


}
