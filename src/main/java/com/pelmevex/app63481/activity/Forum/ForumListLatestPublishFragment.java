/*
 * Shows one forum plate's newest threads in a swipe-to-refresh RecyclerView, fetching pages
 * through ForumFavorRequest and merging in locally stored posts whose upload failed. initialize
 * reads the plate and filter arguments, builds the views, rebuilds the failed-upload list from the
 * database, then requests page 1. Later reloads (pull to refresh, refresh(), a confirmed filter, a
 * sort change, refresh and publish-state bus events) reset page to 1, clear uploadAddedToAdapter,
 * rebuild that list and request again. Scrolling to the end asks for the next page, guarded by
 * nextPageLoading, nextPageFailed and lastPageReached. Publish-success and retry events update
 * failed-upload rows, which are kept in MyApplication's shared list.
 */
package com.pelmevex.app63481.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.activity.Forum.adapter.ForumThreadAdapter;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.LazyLoadFragment;
import com.pelmevex.app63481.event.forum.FilterEvent;
import com.pelmevex.app63481.event.forum.ForumPublishStateEvent;
import com.pelmevex.app63481.event.forum.ForumRefreshEvent;
import event.RefreshDoneEvent;
import com.pelmevex.app63481.event.forum.ForumScrollEvent;
import com.pelmevex.app63481.event.forum.ForumSortEvent;
import com.pelmevex.app63481.event.upload.PublishForumSuccessEvent;
import com.pelmevex.app63481.event.upload.UploadRetryEvent;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.Forum_PublishEntity;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.util.LogUtil;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForumListLatestPublishFragment extends LazyLoadFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ForumThreadAdapter adapter;

    /**
     * Sent as fid both to the thread request and to the failed-upload query; loadUploadFailedList
     * parses it with Integer.valueOf, so it must be numeric whenever a stored failed post exists.
     */
    private String forumId = null; // 板块id
    /**
     * True when the page opens straight after publishing; only then can the newest stored post be
     * shown in state 1, and a pull to refresh clears it.
     */
    private boolean enterAfterPublish = false;
    /**
     * 1-based page to request; reloads reset it to 1 and the scroll listener raises it only when
     * the previous next-page request did not fail, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Comes from the "type_id" argument, defaulting to 1.
     */
    private int filterCategory = 1;
    private int filterSubCategory = 0;
    /**
     * Label and keyword come from a confirmed filter event; label 0 also makes each successful
     * response publish the plate's sort data.
     */
    private int filterLabel = 0;
    private String filterKeyword;
    /**
     * Number of topped rows the adapter reported for page 1; publish-success handling subtracts it
     * from an adapter position to index the shared failed-upload list, e.g. position 5 with 2
     * topped threads is entry 3.
     */
    private int toppedCount = 0;
    /**
     * Set by a retry and cleared on publish success; while set, no rebuilt failed row gets state
     * 1.
     */
    private boolean hasRetriedUpload = false;
    /**
     * Paging guards: loading blocks a second end-of-list request until onAfter, failed keeps page
     * from advancing so the same page is retried, and lastPageReached stops further requests after
     * a short page.
     */
    private boolean nextPageLoading = false;
    private boolean nextPageFailed = false;
    private boolean lastPageReached = false;

    /**
     * From the "sort_id" argument, defaulting to -1, and replaced by each ForumSortEvent.
     */
    private int sortId = -1;
    /** The plate tab of this page ("tab_id"): the thread list's order. */
    private int tabId = 0;

    /**
     * Handed to the adapter at construction; the response handler's local list of the same name
     * shadows it.
     */
    private List<ForumListActivityEntity.DataEntity.ThreadEntity> threadList = new ArrayList<>();
    private List<ForumListActivityEntity.DataEntity.ForumEntity> forumList = new ArrayList<>();

    /**
     * Passed to the adapter, which can send what == 1 to reload the current page with the current
     * filters; UploadRetryEvent also posts its delayed task through this handler, on the looper of
     * the thread that created the fragment.
     */
    private Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * True once the failed-upload rows are in the adapter; while true, a page-1 result neither
     * clears the adapter nor adds those rows again, and each reload sets it false before
     * requesting.
     */
    private boolean uploadAddedToAdapter = false;
    /**
     * Created in initViews, so loadThreads cannot run before initViews.
     */
    private ForumFavorRequest<ForumListActivityEntity> forumRequest;
    private boolean hasPendingTid = false;
    /**
     * Set to the new thread id when a failed post is published successfully.
     */
    private int pendingTid = -1;

    /**
     * Order matters: initViews creates forumRequest and the adapter that loadThreads and its
     * callbacks use, and loadUploadFailedList fills the shared list before the page-1 response
     * merges it in.
     */
    @Override
    public void initialize() {
        // Arguments are required; without a bundle the next line throws.
        Bundle bundle = getArguments();
        forumId = bundle.getString("fid");
        filterCategory = bundle.getInt("type_id", filterCategory);
        sortId = bundle.getInt("sort_id", sortId);
        tabId = bundle.getInt("tab_id", tabId);
        enterAfterPublish = bundle.getBoolean("enter_after_publish_forum", false);
        ButterKnife.bind(getActivity());
        initViews();
        // The loading view stays up until the first response dismisses it or an error replaces it.
        loadingLayout.showLoading(false);
        loadUploadFailedList();
        loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
        LogUtil.debug("fragment初始化了");
    }

    /**
     * Rebuilds MyApplication's shared failed-upload list from Forum_PublishEntity rows stored for
     * this plate and the logged-in user, newest id first, turning each into a placeholder
     * ThreadEntity with tid 0 for the adapter; when logged out nothing changes and the list keeps
     * its earlier contents.
     */
    private void loadUploadFailedList() {
        if (MyApplication.getInstance().isLogin()) {
            MyApplication.getUploadFailedList().clear();
            String uid = MyApplication.getInstance().getUid() + "";
            List<Forum_PublishEntity> failItemList =
                    new Select().from(Forum_PublishEntity.class)
                    .where(" fid =  ? and uid = ? ", forumId, uid + "")
                    .orderBy(" id desc ")
                    .execute();
            if (failItemList == null || failItemList.size() == 0) {
                LogUtil.info("getUploadFailItemList", " uploadFailItemList is null");
            } else {
                LogUtil.info("getUploadFailItemList", "uploadFailItemList not null; uploadFailItemList size: " + failItemList.size());
                MyApplication.getUploadFailedList().clear();
                for (int z = 0; z < failItemList.size(); z++) {
                    Forum_PublishEntity publishEntity = failItemList.get(z);
                    List<Forum_PublishEntity.ForumImagePathEntity> imagePathEntities = publishEntity
                            .imagePaths();
                    ForumListActivityEntity.DataEntity.ThreadEntity threadEntity = new ForumListActivityEntity.DataEntity.ThreadEntity();
                    threadEntity.setUploadItemDBId(publishEntity.getId());
                    // Only the newest row (z == 0) gets state 1, and only right after publishing
                    // and before any retry; every other row gets state 2.
                    if (!hasRetriedUpload && enterAfterPublish && z == 0) {
                        threadEntity.setState(1);
                    } else {
                        threadEntity.setState(2);
                    }
                    threadEntity.setTid(0);
                    threadEntity.setFid(Integer.valueOf(forumId));
                    String contents = publishEntity.getForumTitle() + "";
                    // A blank title falls back to the post content.
                    if (StringUtils.isEmpty((contents + "").trim())) {
                        contents = publishEntity.getForumContent() + "";
                    }
                    // Removes emoticon tags of the form [s:digits], e.g. "hi[s:12] there" becomes
                    // "hi there".
                    String forumEmoKey = "\\[s:([0-9]+)\\]";
                    Matcher forumEmoMatcher = Pattern.compile(forumEmoKey).matcher(contents);
                    while (forumEmoMatcher.find()) {
                        contents = contents.replace(forumEmoMatcher.group(), "");
                    }

                    // Trimmed text of 6 to 25 characters is kept, longer text is cut to its first
                    // 25 characters, and blank or shorter text becomes a "post from <user name>"
                    // placeholder; e.g. 30 characters keep 25, while "hello" (5) becomes the
                    // placeholder.
                    String subject = contents.trim();
                    if (StringUtils.isEmpty(subject)) {
                        subject = "来自" + MyApplication.getInstance().getUserName() + "的帖子";
                    } else if (subject.length() > 25) {
                        subject = subject.substring(0, 25);
                    } else if (subject.length() < 6) {
                        subject = "来自" + MyApplication.getInstance().getUserName() + "的帖子";
                    }
                    threadEntity.setSubject(subject);
                    threadEntity.setAuthorid(MyApplication.getInstance().getUid());
                    threadEntity.setAuthor(MyApplication.getInstance().getUserName() + "");
                    // Placeholder display values, since the post has no server record yet.
                    threadEntity.setPostdate("刚刚");
                    threadEntity.setHits(0);
                    threadEntity.setReplies("0阅读");
                    threadEntity.setIcon("");
                    threadEntity.setFname("");
                    threadEntity.setThreadtype(0);
                    threadEntity.setLastdate("");
                    threadEntity.setAttnum("0");

                    // attnum holds the full image count but at most three local paths become
                    // thumbnails, e.g. 5 images give attnum "5" and 3 imgs entries.
                    List<ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity> imgList = new ArrayList<>();
                    if (imagePathEntities != null && imagePathEntities.size() > 0) {
                        int imagePathSize = imagePathEntities.size();
                        threadEntity.setAttnum(imagePathSize + "");
                        LogUtil.info("getUploadFailItemList", "imagePathSize: " + imagePathSize);
                        int size = imagePathSize > 3 ? 3 : imagePathSize;
                        for (int i = 0; i < size; i++) {
                            ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity entity = new ForumListActivityEntity
                                    .DataEntity.ThreadEntity.ImgsEntity();
                            entity.setAttachurl(imagePathEntities.get(i).getLocalImagePath());
                            imgList.add(entity);
                        }
                    }
                    threadEntity.setImgs(imgList);
                    MyApplication.getUploadFailedList().add(threadEntity);
                }
            }
        }
    }

    @Override
    protected void registerBus() {
        MyApplication.getBus().register(this);
    }

    /**
     * Relies on the bound swiperefreshlayout and recyclerView being set already.
     */
    private void initViews() {
        Log.e("JDOE", "initViews");
        forumRequest = new ForumFavorRequest<>();
        //refreshing color
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if(hasPendingTid){
                    pendingTid = -1;
                    hasPendingTid = false;
                }
                // Clearing this means the newest failed row is rebuilt in state 2 instead of 1.
                enterAfterPublish = false;
                uploadAddedToAdapter = false;
                loadUploadFailedList();
                loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);

            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // onScrolled records the last visible position so that onScrollStateChanged can tell, once
        // scrolling stops, whether the footer row is showing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                // An event is posted on every scroll callback, with state 0 set only when there
                // was vertical movement.
                ForumScrollEvent event = new ForumScrollEvent();
                if (dy != 0) {
                    event.setState(0);
                }
                MyApplication.getBus().post(event);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // reached the end of the list: load the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !nextPageLoading && !lastPageReached) {
                    // The page number goes up before the request unless the last page failed. The
                    // footer shows state 1 while it loads.
                    adapter.setFooterState(1);
                    if (!nextPageFailed) {
                        page++;
                    }
                    // nextPageLoading blocks further end-of-list triggers until onAfter clears it.
                    nextPageFailed = false;
                    nextPageLoading = true;
                    loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
                    LogUtil.info("onScrollStateChanged==》", "到底啦");
                }

                // Every stop posts state 1, whether or not a page was requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ForumScrollEvent event = new ForumScrollEvent();
                    event.setState(1);
                    MyApplication.getBus().post(event);
                }

                super.onScrollStateChanged(recyclerView, newState);


            }
        });
        // The adapter shares threadList and the retry handler; its footer state is driven by
        // setFooterState (1 loading or more, 2 end, 3 failed, as used here).
        adapter = new ForumThreadAdapter(getActivity(), threadList, retryHandler, 1);
        recyclerView.setAdapter(adapter);
        // Removes the entry at the same position from the shared failed-upload list; an
        // out-of-range position throws, which is caught and only printed.
        adapter.setOnItemRemoveListener(new ForumThreadAdapter.OnItemRemoveListener() {
            @Override
            public void onItemRemove(int position) {
                try {
                    if (MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0) {
                        MyApplication.getUploadFailedList().remove(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Scrolls back to the top and reloads the first page, as a pull to refresh does. */
    public void refresh() {
        // Called before the views are bound, it does nothing.
        if (recyclerView == null || swiperefreshlayout == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        // The spinner is switched off again in onAfter.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        uploadAddedToAdapter = false;
        loadUploadFailedList();
        loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
    }

    /**
     * Requests one page with the given filters plus tabId; the request sends the page field, and
     * every call site passes that same field as pageNo, which here only decides between first-page
     * and next-page handling.
     */
    private void loadThreads(final int pageNo, final int sortId, final String fid, final int type, final int subid, final int label, final String keyword) {
        Log.e("JDOE", "获取最新帖子-------");
        forumRequest.getThreadList(page, sortId, fid, tabId, type, subid, label, keyword, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((ForumListActivityEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                // Stops the swipe spinner, posts RefreshDoneEvent and clears nextPageLoading so
                // the scroll listener may trigger again.
                super.onAfter();
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
                // the plate's pull-to-refresh spinner stops too
                MyApplication.getBus().post(new RefreshDoneEvent());
                nextPageLoading = false;
            }

            // A failed first page shows the failed view whose click reloads; a failed later page
            // sets footer 3 and nextPageFailed, so the next scroll retries the same page number.
            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    if (pageNo == 1) {
                        loadingLayout.showFailed(false);
                        loadingLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingLayout.showLoading(false);
                                loadThreads(page, ForumListLatestPublishFragment.this.sortId, fid, type, subid, label, keyword);
                            }
                        });
                    } else {
                        adapter.setFooterState(3);
                        nextPageFailed = true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            // ret 0 means success; any other value, or an exception while handling (such as
            // missing data), ends in the same failure display.
            public void handleResponse(ForumListActivityEntity response) {
                super.onResponse(response);
                loadingLayout.dismissLoading();
                try {
                    if (response.getRet() == 0) {
                        // Sort data for the filter images is posted only when no label filter is
                        // active; the type list and is_sort flag go out on every success.
                        if (label == 0) {
                            FilterEvent filterEvent1 = new FilterEvent();
                            filterEvent1.setAction("fliter_image");
                            filterEvent1.setData(response.getData().getSort());
                            MyApplication.getBus().post(filterEvent1);
                        }
                        FilterEvent filterEvent2 = new FilterEvent();
                        filterEvent2.setAction("is_sort");
                        filterEvent2.setData(response.getData().getType());
                        filterEvent2.setIsSort(response.getData().getIs_sort());
                        MyApplication.getBus().post(filterEvent2);
                        // Page 1 is assembled in a fixed order: clear (unless failed rows are
                        // already in), then topped threads, then failed-upload rows; later pages
                        // only append.
                        if (pageNo == 1) {
                            if (!uploadAddedToAdapter) {
                                adapter.clear();
                            }
                            toppedCount = adapter.addToppedThreads(response.getData().getTopped());
                            if (!uploadAddedToAdapter && MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0) {
                                LogUtil.info("onResponse_success", "add failItem success");
                                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                                uploadAddedToAdapter = true;
                            } else {
                                LogUtil.info("onResponse_success", "add failItem fail; isAddUploadItemToAdapter: " + uploadAddedToAdapter);
                            }
                        }
                        // Local list that shadows the field; a null thread list counts as empty.
                        List<ForumListActivityEntity.DataEntity.ThreadEntity> threadList = response.getData().getThread();
                        if (threadList == null) {
                            threadList = new ArrayList<>();
                        }
                        int size = 0;
                        try {
                            size = threadList.size();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.addData(response.getData().getThread());
                        nextPageFailed = false;
                        // Fewer than 20 threads marks the last page, e.g. 12 threads set footer 2
                        // and stop further loads, while 20 set footer 1 and allow the next page.
                        if (size >= 0 && size < 20) {
                            adapter.setFooterState(2);
                            lastPageReached = true;
                        } else {
                            adapter.setFooterState(1);
                            lastPageReached = false;
                        }
                    } else {
                        // Clears the filter images and shows the server's text before the failure
                        // handling.
                        FilterEvent filterEvent = new FilterEvent();
                        filterEvent.setAction("fliter_image");
                        filterEvent.setData((List) null);
                        MyApplication.getBus().post(filterEvent);
                        Toast.makeText(getActivity(), response.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        // nextPageFailed is set only for later pages, so a retried first page
                        // starts from a clean state.
                        nextPageFailed = pageNo != 1;
                        if (pageNo == 1) {
                            loadingLayout.showError();
                            loadingLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingLayout.showLoading(false);
                                    loadThreads(page, ForumListLatestPublishFragment.this.sortId, fid, type, subid, label, keyword);
                                }
                            });
                        }
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                    FilterEvent filterEvent = new FilterEvent();
                    filterEvent.setAction("fliter_image");
                    filterEvent.setData((List) null);
                    MyApplication.getBus().post(filterEvent);
                    adapter.setFooterState(3);
                    nextPageFailed = pageNo != 1;
                    if (pageNo == 1) {
                        loadingLayout.showError();
                        loadingLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingLayout.showLoading(false);
                                loadThreads(page, ForumListLatestPublishFragment.this.sortId, fid, type, subid, label, keyword);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Reloads only for a "fliter_confirm" action of type 1, taking its label and keyword; the
     * category and sort stay as they were.
     */
    public void onEvent(FilterEvent filterEvent) {
        if ("fliter_confirm".equals(filterEvent.getAction())) {
            if (filterEvent.getType() == 1) {
                filterLabel = filterEvent.getLabel();
                filterKeyword = filterEvent.getKeyword();
                page = 1;
                if(hasPendingTid){
                    pendingTid = -1;
                    hasPendingTid = false;
                }
                uploadAddedToAdapter = false;
                loadUploadFailedList();
                loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }


    /**
     * Jumps to row 20 first when far down, so the smooth scroll covers at most 20 rows.
     */
    public void scrollToTop() {
        if (recyclerView != null) {

            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }

            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in registerBus.
        MyApplication.getBus().unregister(this);
    }


    /**
     * The event position is an adapter position; subtracting toppedCount gives the matching
     * shared-list index. If the failed rows are not yet in the adapter, the entry is updated first
     * and the whole list is then added.
     */
    public void onEvent(PublishForumSuccessEvent event) {
        LogUtil.info("UploadPublishForumSuccessEvent", "publish forum success");
        int position = event.getPosition();
        MyApplication.getBus().post(new ForumPublishStateEvent(1));
        try {
            hasRetriedUpload = false;
            if (uploadAddedToAdapter) {
                ForumListActivityEntity.DataEntity.ThreadEntity threadEntity = MyApplication.getUploadFailedList().get(position - toppedCount);
                // A non-numeric tid throws here and is caught below, leaving the row unchanged.
                pendingTid = Integer.valueOf(event.getTid());
                threadEntity.setState(0);
                threadEntity.setTid(pendingTid);
                adapter.getItem(position).setState(0);
                adapter.getItem(position).setTid(pendingTid);
                adapter.notifyItemChanged(position);
            } else {
                MyApplication.getUploadFailedList().get(position - toppedCount).setState(0);
                MyApplication.getUploadFailedList().get(position - toppedCount).setTid(Integer.valueOf(event.getTid()));
                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                uploadAddedToAdapter = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ForumRefreshEvent event) {
        // Only type 1 reloads; other types are ignored.
        if (event.getType() == 1) {
            page = 1;
            if(hasPendingTid){
                pendingTid = -1;
                hasPendingTid = false;
            }
            uploadAddedToAdapter = false;
            loadUploadFailedList();
            loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
        }
    }

    public void onEvent(ForumPublishStateEvent event) {
        // Type 1 only redraws the current rows; any other type reloads from page 1.
        if (event.getType() == 1) { // 新增帖子
            adapter.notifyDataSetChanged();
        } else { // 全局刷新
            page = 1;
            if(hasPendingTid){
                pendingTid = -1;
                hasPendingTid = false;
            }
            uploadAddedToAdapter = false;
            loadUploadFailedList();
            loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
        }
    }

    /**
     * Any sort event reloads from page 1 with the new sort id.
     */
    public void onEvent(ForumSortEvent event) {
        page = 1;
        sortId = event.getSortId(); // 排序类型
        if(hasPendingTid){
            pendingTid = -1;
            hasPendingTid = false;
        }
        uploadAddedToAdapter = false;
        loadUploadFailedList();
        loadThreads(page, sortId, forumId, filterCategory, filterSubCategory, filterLabel, filterKeyword);
    }

    /**
     * After 500 ms the row at the event position goes back to state 2, with that position used
     * directly as both the shared-list and the adapter index; any exception is swallowed.
     */
    public void onEvent(final UploadRetryEvent event) {
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int position = event.getPosition();
                    hasRetriedUpload = true;
                    MyApplication.getUploadFailedList().get(position).setState(2);
                    if (adapter != null) {
                        if (uploadAddedToAdapter) {
                            adapter.getItem(position).setState(2);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                        }
                    } else {
                        Log.e("JDOE", "adapter == null");
                    }
                } catch (Exception e) {

                }
            }
        }, 500);
    }

}
