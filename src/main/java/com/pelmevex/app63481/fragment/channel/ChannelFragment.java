package com.pelmevex.app63481.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.entity.ChannelModuleEntity;
import com.pelmevex.app63481.fragment.home.ColumnDataFragment;
import com.pelmevex.app63481.util.ColumnFragmentFactory;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

import api.UserCenterService;
import callback.ApiCallback;
import event.Event;
import event.RefreshEvent;
import event.TagEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * A channel: a page of columns. Built from a bundle (keys cid, col_id, channel_id, pagettitle,
 * isColumn, is_in_channel, channel_auth, isInMaintab, top_tab_name, top_tab_type, isFromModule) or
 * from a channel id. It loads its page (HomeService.getChannelData, a ChannelModuleEntity): the
 * head and top modules go into a module list above its column tabs (ext.tabs), each tab a page made
 * by ColumnFragmentFactory; a channel without tabs lists its feed modules there, a page at a time.
 * The "my" channel (cid 4) shows the user center (UserCenterService.getUserCenter) instead.
 * <p>
 * The column fragments inside it ask it, through the static helpers, whether they sit in a channel,
 * whether the channel shows a header, and whether their own pull-to-refresh must stay off: the
 * channel's refresh reloads the shown column by posting RefreshEvent, TagEvent and Event with the
 * column's auth tag.
 */
public class ChannelFragment extends BaseColumnFragment {

    /** The cid of the "my" home module, whose page is the user center. */
    public static final String CID_MY = "4";

    /** True when built by the column factory (as a column), false as a home module. */
    private boolean fromColumn;
    /** True once the channel shows a header above its columns. */
    private boolean hasHeader;

    private TextView titleView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView moduleList;
    private BaseQfDelegateAdapter moduleAdapter;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /** The column tabs, once shown. */
    private List<ColumnEditEntity> tabs;
    private int page = 1;
    private String cursor = "0";
    private boolean loading;
    private boolean hasMoreData;
    /** Counts refreshes; an answer to a request made before the latest refresh is dropped. */
    private int loadGeneration;

    public static ChannelFragment newInstance(Bundle args, boolean fromColumn) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle copy = args == null ? new Bundle() : new Bundle(args);
        copy.putBoolean("from_column", fromColumn);
        fragment.setArguments(copy);
        return fragment;
    }

    public static ChannelFragment newInstanceWithChannelId(int channelId, boolean isInMaintab, String title, boolean fromColumn) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("pagettitle", title);
        return newInstance(args, fromColumn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initData() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fromColumn = args.getBoolean("from_column", false);
        // a channel shown as a column (type 13) names its channel by col_id
        if (channelId == 0) {
            channelId = args.getInt("col_id", 0);
        }
        titleView = getRootView().findViewById(R.id.tv_title);
        refreshLayout = getRootView().findViewById(R.id.swiperefreshlayout);
        moduleList = getRootView().findViewById(R.id.recyclerView);
        tabStrip = getRootView().findViewById(R.id.tabLayout);
        viewPager = getRootView().findViewById(R.id.viewpager);
        showTitle(null);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        moduleList.setLayoutManager(layoutManager);
        // the user center's person head (type 134) is drawn by the header adapter of the person pages
        moduleAdapter = CID_MY.equals(getCid())
                ? new UserHeaderDelegateAdapter(context, moduleList.getRecycledViewPool(), layoutManager, false)
                : new InfoFlowDelegateAdapter(context, moduleList.getRecycledViewPool(), layoutManager);
        moduleList.setAdapter(moduleAdapter);
        moduleList.addOnScrollListener(new RecyclerViewMoreLoader(new ColumnDataFragment.NextPage() {
            @Override
            public void getMoreData() {
                loading = true;
                moduleAdapter.setFooterState(1103);
                load();
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData && tabs == null;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

        }));
        refreshLayout.setOnRefreshListener(this::refresh);
        statusLayout.showLoading(false);
        load();
    }

    /** The title: the home module's tab name, else the page title argument, else the channel's. */
    private void showTitle(String channelTitle) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("top_tab_name");
        if (TextUtils.isEmpty(title)) {
            title = args.getString("pagettitle");
        }
        if (TextUtils.isEmpty(title)) {
            title = channelTitle;
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** Pull-to-refresh: the channel's first page again, and the shown column reloads. */
    private void refresh() {
        loadGeneration++;
        page = 1;
        cursor = "0";
        load();
        if (tabs != null && viewPager.getCurrentItem() < tabs.size()) {
            ColumnEditEntity tab = tabs.get(viewPager.getCurrentItem());
            String tag = tab.getAuth() == null ? null : tab.getAuth().getTag();
            MyApplication.getBus().post(new RefreshEvent(tag));
            MyApplication.getBus().post(new TagEvent(tag));
            MyApplication.getBus().post(new Event(tag));
        }
    }

    private void load() {
        if (CID_MY.equals(getCid())) {
            ApiClient.getInstance().create(UserCenterService.class).getUserCenter()
                    .enqueue(new PageCallback<ModuleDataEntity.DataEntity>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                            if (getView() != null && entity.getData() != null) {
                                statusLayout.dismissLoadingView();
                                moduleAdapter.replaceData(entity.getData());
                                moduleAdapter.setFooterState(1105);
                            }
                        }
                    });
            return;
        }
        ApiClient.getInstance().create(HomeService.class).getChannelData(getCid(), channelId, page, cursor)
                .enqueue(new PageCallback<ChannelModuleEntity>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> entity) {
                        if (generation == loadGeneration && getView() != null && entity.getData() != null) {
                            statusLayout.dismissLoadingView();
                            showPage(entity.getData());
                        }
                    }
                });
    }

    private void showPage(ChannelModuleEntity data) {
        ChannelModuleEntity.ExtBean ext = data.getExt();
        List<ColumnEditEntity> columns = ext == null ? null : ext.getTabs();
        if (page == 1) {
            showTitle(ext == null ? null : ext.getTitle());
            List<ModuleItemEntity> header = new ArrayList<>();
            addAll(header, data.getHead());
            addAll(header, data.getTop());
            setHasHeader(!header.isEmpty());
            if (columns == null || columns.isEmpty()) {
                addAll(header, data.getFeed());
            } else if (tabs == null) {
                showTabs(columns);
            }
            moduleAdapter.replaceItems(header);
        } else {
            moduleAdapter.appendItems(data.getFeed());
        }
        hasMoreData = data.getFeed() != null && !data.getFeed().isEmpty();
        moduleAdapter.setFooterState(tabs != null ? 1107 : hasMoreData ? 1104 : 1105);
        cursor = data.getCursors();
        page++;
    }

    private static void addAll(List<ModuleItemEntity> to, List<ModuleItemEntity> items) {
        if (items != null) {
            to.addAll(items);
        }
    }

    /** The column tabs as pages; the module list above them keeps only its own height. */
    private void showTabs(final List<ColumnEditEntity> columns) {
        tabs = columns;
        moduleList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tabStrip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ColumnEditEntity tab = columns.get(position);
                return ColumnFragmentFactory.createColumnFragment(tab.getView_show_type(), tab.getCol_id(), tab.getCol_name(),
                        tab.getCol_url(), channelId, true, tab.getAuth(), tab.getSubscribe_uid());
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getCol_name();
            }
        });
        tabStrip.setViewPager(viewPager);
    }

    /** The channel's column tabs once shown, else null. */
    public List<ColumnEditEntity> getTabs() {
        return tabs;
    }

    /** The pager of the column tabs. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The answer of a channel request: failures show the failed state, or the retry footer on later pages. */
    private abstract class PageCallback<T> extends ApiCallback<BaseEntity<T>> {
        final int generation = loadGeneration;

        @Override
        public void onAfter() {
            if (generation != loadGeneration) {
                return;
            }
            loading = false;
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFail(Call<BaseEntity<T>> call, Throwable t, int code) {
            showFailure(code);
        }

        @Override
        public void onOtherRet(BaseEntity<T> entity, int ret) {
            showFailure(ret);
        }

        private void showFailure(int code) {
            if (getView() == null || generation != loadGeneration) {
                return;
            }
            if (page == 1) {
                statusLayout.showFailed(code);
                statusLayout.setOnFailedClickListener(v -> {
                    statusLayout.showLoading(false);
                    load();
                });
            } else {
                moduleAdapter.setFooterState(1106);
            }
        }
    }

    /** The channel's cid argument (home modules: quanzi 1, find 2, my 4, dynamic 0, community 5), or null. */
    public String getCid() {
        return getArguments() == null ? null : getArguments().getString("cid");
    }

    /** Records whether the channel shows a header above its columns. */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /** True when the fragment is a column inside a channel. */
    public static boolean isChannelMode(Fragment fragment) {
        return fragment != null && fragment.getParentFragment() instanceof ChannelFragment;
    }

    /** True when the fragment sits in a channel that shows a header. */
    public static boolean hasChannelHeader(Fragment fragment) {
        return isChannelMode(fragment) && ((ChannelFragment) fragment.getParentFragment()).hasHeader;
    }

    /** Inside a channel the channel refreshes, so the column's own pull-to-refresh is off. */
    public static boolean isRefreshDisabled(Fragment fragment) {
        return isChannelMode(fragment);
    }
}
