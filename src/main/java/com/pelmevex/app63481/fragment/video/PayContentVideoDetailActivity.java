/*
 * Shows one paid-content video with its title, counts and description, followed by a paged list of
 * comments. It is started by the static launchers, which pass the video id and can also pass a
 * playback position and a return callback. init binds the views, builds the list adapter, wires
 * footer clicks and scroll paging to getData, and then requests the first page. The first response
 * fills the player, the header and the comment sections and installs the share handlers; later
 * responses only append comments, using the cursor from the previous response. Likes, replies,
 * sharing and a delayed experience request each make their own separate calls.
 */
package com.pelmevex.app63481.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app63481.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app63481.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.VideoApiService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadHelper;

import network.ApiClient;

import callback.ApiCallback;

import image.ImageLoader;
import image.ImageOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import session.UserSession;

import com.pelmevex.app63481.wedgit.dialog.ShareDialog;

import listener.NoDoubleClickListener;

/**
 * Setup runs in the overridden init, which receives the saved-state bundle. mLoadingView and
 * mContext come from BaseActivity, and setAppTheme is overridden to do nothing.
 */
public class PayContentVideoDetailActivity extends BaseActivity {
    /*
     * 视频ID
     * */
    public String videoId;
    /**
     * Set in handleVideoEntity from the first page's head item and null until then, so a back
     * press before the first response hands null to the callback.
     */
    public ContentPayVideoInfo videoInfo;//视频详情
    public TextView titleView;//标题
    public TextView viewCountView;//观看人数
    public TextView introView;//简介
    public TextView commentCountView;//评论数量
    public TextView bottomCommentCountView;//底部评论数量
    public TextView praiseCountView;//点赞数量

    public ContentPayVideoPlayView playVideoView;//视频播放view
    public WebViewPlayView webPlayView;//视频播放view
    public LinearLayout commentLayout;//评论按钮
    public LinearLayout praiseLayout;//点赞按钮

    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    public RLinearLayout commentLayoutIcon;

    public RelativeLayout commentIconLayout;

    public RImageView avatarView;

    public RelativeLayout shareLayout;


    /**
     * Set true at the start of getData and cleared in onAfter; it is reported to the scroll loader
     * through isLoading().
     */
    public boolean isLoading = false;
    /**
     * Cleared when a response carries no feed items; the scroll loader reads it through
     * hasMoreData().
     */
    public boolean hasMoreData = true;
    /**
     * Sent with every request; "0" asks for the start. Each successful response replaces it, and
     * footer state 1109 resets it together with page.
     */
    public String cursors = "0";
    /**
     * Read from the intent. onBackPressed delivers videoInfo to the static listener only when this
     * is true.
     */
    public boolean needCallBack = false;
    /**
     * While this is 1, the next response takes the first-page path (video, head items, section
     * titles). It is incremented only when a response has feed items; for example, a first page
     * with comments makes it 2, and later responses only append.
     */
    public int page = 1;

    /**
     * Read from the intent with a default of 0 and copied into videoInfo before the info is handed
     * to the native player.
     */
    public long currentProgress;//当前播放位置

    /**
     * The listener is an object rather than an intent extra, so the five-argument launcher stores
     * it in this static field shared by all instances. A second launch overwrites it, and
     * onBackPressed nulls it after one delivery.
     */
    public static GetDataListener<ContentPayVideoInfo> callBack;
    /**
     * The tinted liked icon, built lazily on the first liked refresh and reused for both praise
     * icons.
     */
    public Drawable praiseDrawable;

    /**
     * Replaced by a new dialog on every showReplyView call.
     */
    public VideoCommentView commentView;


    /**
     * Share data from the first page's ext block. The share handlers are installed only when it is
     * non-null, which is the only way showShareDialog gets called.
     */
    public ForumPlateShareEntity shareEntity;
    /**
     * Built on the first share with type 8 and reused for later shares.
     */
    public ShareDialog shareDialog;

    /**
     * Kept so onDestroy can cancel it; it stays null when the user was not logged in at setup.
     */
    public Runnable addExpRunnable;


    /**
     * Launches with only the id, so the playback position defaults to 0 and no callback is
     * delivered on back.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * The callback is stored statically before the activity starts; it is used only if
     * needCallBack is true.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, GetDataListener<ContentPayVideoInfo> callback) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        callBack = callback;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_video_view);
        // The guard keeps a repeated init from registering the same subscriber twice; the
        // subscription is what lets onEvent receive reply events.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);

        needCallBack = getIntent().getBooleanExtra("needCallBack", false);

        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        introView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentLayout = findViewById(R.id.ll_comment);
        praiseLayout = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayoutIcon = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);

        avatarView = findViewById(R.id.iv_avatar);

        ImageLoader.INSTANCE.loadImage(avatarView, UserSession.getInstance().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).size(200, 200).circleCrop(true).build());

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A zero change duration stops item changes, such as notifyDataSetChanged after a reply,
        // from playing the default cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled pool and the virtual layout manager, and
        // it receives the video id.
        adapter = new PayContentVideoDetailAdapter(PayContentVideoDetailActivity.this, recyclerView.getRecycledViewPool(), virtualLayoutManager,videoId);
        recyclerView.setAdapter(adapter);
        adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106 (the state showLoadError sets after a later-page failure) refetches with
                // page and cursor unchanged; 1109 restarts from the first page; 1108 (set when the
                // first page had no comments) opens the reply composer.
                if (state == 1106) {
                    getData();
                } else if (state == 1109) {
                    // Resetting page and cursor before clearing makes the next response take the
                    // first-page path again, which rebuilds the video header and all sections.
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showRefreshing();
                } else if (state == 1108) {
                    showBottomReplyView();
                }
            }
        });

        // Paging fires with no preload offset and preload disabled. getMoreData sets footer state
        // 1103 before fetching, and the isLoading and hasMoreData flags gate each call.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public void getMoreData() {
                adapter.setFooterState(1103);
                getData();
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }
        }));

        commentLayoutIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();

            }
        });

        // This icon only scrolls the list to the comments, while commentLayoutIcon opens the
        // composer.
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });

        // The full-screen loader stays up until the first response or failure. The experience
        // timer starts right after the first request is sent.
        mLoadingView.showLoading(true);
        getData();

        scheduleAddExp();
    }

    @Override
    public void onBackPressed() {
        // While the native player is visible and in landscape, back only forces portrait on the
        // top activity and leaves fullscreen; the activity stays open.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()) {
            //先处理全屏关闭
            ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullScreen();
        } else {
            // After finishing, the loaded info, including any like state changed here, goes to the
            // launcher's listener once, and the field is then cleared.
            super.onBackPressed();
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        // Which branch runs depends on page; cursors tells the server where to continue.
        isLoading = true;
        ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> callBack = new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    // The first head item carries the video. It is parsed, shown, and removed from
                    // the list so the adapter does not render it as a row; the remaining head
                    // items are added.
                    List<ModuleItemEntity> data1Holes = data.getData().getHead();
                    if (data1Holes.size() > 0) {
                        ModuleItemEntity moduleItemEntity = data1Holes.get(0);
                        InfoFlowVideoEntity infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowVideoEntity.class);
                        handleVideoEntity(infoFlowEntity);

                        data1Holes.remove(0);//去掉视频，不给添加
                    }
                    adapter.addData(data1Holes);

                    List<ModuleItemEntity> praiseList = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                    if (praiseList != null && praiseList.size() > 0) {
                        ModuleItemEntity titleModelEntity = new ModuleItemEntity();
                        titleModelEntity.setLine(0);
                        titleModelEntity.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "热门评论";
                        titleModelEntity.setData(infoFlowTitleModelEntity);
                        praiseList.add(0, titleModelEntity);

                        adapter.addData(praiseList);
                    }

                    List<ModuleItemEntity> feed = data.getData().getFeed();
                    // Example: a first page with 10 feed items adds 11 rows (title plus 10), sets
                    // page to 2 and the footer to 1104. With no feed, the footer becomes 1108 and
                    // paging stops.
                    if (feed != null && feed.size() > 0) {
                        ModuleItemEntity titleModelEntity = new ModuleItemEntity();
                        titleModelEntity.setLine(0);
                        titleModelEntity.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "全部评论";
                        titleModelEntity.setData(infoFlowTitleModelEntity);
                        feed.add(0, titleModelEntity);

                        adapter.addData(feed);
                        page++;
                        hasMoreData = true;
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1108);
                        hasMoreData = false;
                    }

                    // The share icons on both players and the bottom share button are wired only
                    // when share data arrived.
                    if (data.getData().getExt() != null) {
                        shareEntity = data.getData().getExt().getShare();
                        if (null != shareEntity) {
                            playVideoView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }

                } else {
                    // Later pages append feed items without a title. An empty page sets footer
                    // 1105 and stops scroll paging; page stays the same.
                    List<ModuleItemEntity> data1Holes = data.getData().getFeed();
                    if (data1Holes.size() > 0) {
                        adapter.addData(data1Holes);
                        hasMoreData = true;
                        page++;
                    } else {
                        hasMoreData = false;
                        adapter.setFooterState(1105);
                    }
                }
                // The cursor is stored after every successful response, including empty ones.
                cursors = data.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ex) {
                // Both transport failures and non-success results go to showLoadError with their
                // code.
                showLoadError(ex);
            }



            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int code) {

                showLoadError(code);
            }

            @Override
            public void onAfter() {
                isLoading = false;
            }
        };

        // The request carries the video id and the current cursor; the response is handled by the
        // callback above.
        ApiClient.getInstance().create(VideoApiService.class).view(videoId, cursors).enqueue(callBack);
    }

    /**
     * Round-trips the raw object through a fastjson string to turn a JSONObject into the requested
     * class. Anything that is not a JSONObject fails the cast and yields null; T is an unchecked
     * cast chosen by the caller.
     */
    public static <T> T getInfoFlowEntity(Object object, Class cls) {
        try {
            JSONObject jsonObject = (JSONObject) object;
            return (T) JSON.parseObject(jsonObject.toJSONString(), cls);
        } catch (ClassCastException e) {
            return null;
        }

    }

    public final void handleVideoEntity(InfoFlowVideoEntity infoFlowVideoEntity) {
        // Only the first item is used. With no items, nothing is shown and the comment and praise
        // buttons get no listeners.
        if (infoFlowVideoEntity.getItems().size() > 0) {
            videoInfo = infoFlowVideoEntity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);//记录当前播放位置
            // An empty url shows the native player fed with the info and id; a non-empty url shows
            // the web view loaded with that url. Only one of the two is made visible.
            if(StringUtils.isEmpty(videoInfo.getUrl())){
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.setVideoData(videoInfo,videoId);
            }else {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            }
            titleView.setText(videoInfo.getTitle());
            // A count of "0" shows the label "播放" instead; "125" would show 125.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText("" + videoInfo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            introView.setText(videoInfo.getDescription());

            showCommentCount(videoInfo.getReply_num());

            updateLikeState(videoInfo);

            // These listeners are installed only after loading because praising needs the loaded
            // videoInfo.
            commentLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    handlePraise(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    handlePraise(videoInfo);
                }
            });
        }
    }


    /**
     * The parameter shadows the field. Sends ping with 0 and the numeric video id; on success it
     * marks the item liked, takes the server's like count and refreshes both icons. The failure
     * callbacks are empty, so the UI stays unchanged on failure.
     */
    public final void handlePraise(ContentPayVideoInfo videoInfo) {

        ApiCallback<BaseEntity<PraiseResult>> callBack = new ApiCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onSuc(BaseEntity<PraiseResult> data) {
                videoInfo.setIs_like(true);
                videoInfo.setLike_num(data.getData().getLike_num());
                updateLikeState(videoInfo);

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable throwable, int ex) {

            }



            @Override
            public void onOtherRet(BaseEntity<PraiseResult> ret, int code) {

            }

            @Override
            public void onAfter() {

            }
        };

        ApiClient.getInstance().create(VideoApiService.class).ping(0, Integer.valueOf(videoId)).enqueue(callBack);
    }

    /**
     * On the first page this shows full-screen failure with a retry that reloads (page is still
     * 1). Otherwise it sets footer 1106, whose click refetches the same page and cursor.
     * Exceptions are printed and swallowed.
     */
    public final void showLoadError(int ex) {
        try {
            if (page == 1) {
                mLoadingView.showFailed(ex);
                mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCommentCount(String reply_num) {
        // A count of "0" shows the label "评论" on top and leaves the bottom counter blank; any
        // other value appears in both. This runs on load and after each reply, using the server's
        // count.
        if (!reply_num.equals("0")) {
            commentCountView.setText("" + reply_num);
            bottomCommentCountView.setText("" + reply_num);
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    public final void updateLikeState(ContentPayVideoInfo videoInfo) {
        // Liked: both icons get the cached theme-tinted drawable and the count uses the theme's
        // main color. Not liked: the plain icon and #222222.
        if (videoInfo.getIs_like()) {
            //已点赞
            if (praiseDrawable == null) {
                praiseDrawable = DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }

        // A like count of "0" shows the label "点赞" instead of a number.
        if (!videoInfo.getLike_num().equals("0")) {
            praiseCountView.setText("" + videoInfo.getLike_num());
        } else {
            praiseCountView.setText("点赞");
        }
    }

    //登录后15秒增加经验
    public final void scheduleAddExp() {
        // Returning early leaves addExpRunnable null, so nothing is scheduled for guests.
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        addExpRunnable = new Runnable() {
            @Override
            public void run() {
                ApiCallback<BaseEntity<Void>> callback = new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ex) {

                    }



                    @Override
                    public void onOtherRet(BaseEntity<Void> ret, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                };
                // The video id string is parsed to an int; every outcome of this request is
                // ignored.
                ApiClient.getInstance().create(VideoApiService.class).addExp(Integer.valueOf(videoId)).enqueue(callback);
            }
        };
        // 15000 ms is the 15-second delay; the runnable runs through ThreadHelper.
        ThreadHelper.getInstance().postDelayed(addExpRunnable, 15000L);
    }

    @Override
    public void onDestroy() {

        // Removing the pending runnable means leaving within 15 seconds sends no experience
        // request.
        ThreadHelper.getInstance().removeCallbacks(addExpRunnable);


        super.onDestroy();
    }


    /**
     * Only events whose side id matches this video's numeric id and whose type is "comment" open
     * the composer, aimed at the event's reply id and user name.
     */
    public void onEvent(ReplyInfoEvent event) {
        if(event.getSideId() == Integer.valueOf(videoId)){
            if ("comment".equals(event.getType())) {
                showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
            }
        }
    }
    public void showBottomReplyView() {
        // Logged-in users reply to the video itself with reply id 0 and the name "楼主"; a reply id
        // of 0 is what makes the success handler add a top-level comment. Guests go to login.
        if (UserSession.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AppNavigator.goToLogin(mContext);
        }
    }

    public void showReplyView(final int entityId , int reply_id,String reply_name) {
        // When the face-auth limit check for 1 is true, no dialog opens.
        if (FaceAuthLimitUtil.Companion.isLimited(1)) {
            return;
        }

        commentView = new VideoCommentView();
        commentView.setType(1);
        commentView.showReply(getSupportFragmentManager(), entityId, reply_id, reply_name, "", false, 0);
        commentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A nested reply finds the comment adapter whose entity id matches and increments
                // its reply-count string. The new reply is appended only while fewer than 3 are
                // shown: with 2 shown it is added, with 3 only the count rises.
                if (reply_id > 0) {
                    List<VideoCommentAdapter> commentAdapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter videoCommentAdapter : commentAdapters) {
                        PaiReplyEntity paiReplyEntity = videoCommentAdapter.getReplyEntity();
                        if (paiReplyEntity.getId() == reply_id) {
                            List<PaiReplyEntity> replyEntities = paiReplyEntity.getItems();
                            paiReplyEntity.setReply_num((Integer.valueOf(paiReplyEntity.getReply_num()) + 1) + "");
                            if (replyEntities.size() < 3) {
                                PaiReplyEntity paiReplyEntity1 = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets "[图片]" appended to its content
                                // unless the marker is already there.
                                if (paiReplyEntity1.getAttaches() != null && paiReplyEntity1.getAttaches().size() > 0) {
                                    if (!paiReplyEntity1.getContent().contains("[图片]")) {
                                        paiReplyEntity1.setContent(paiReplyEntity1.getContent() + "[图片]");
                                    }
                                }
                                replyEntities.add(paiReplyEntity1);
                            }
                            videoCommentAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // A top-level reply goes through addReply. If the footer still shows 1108 from
                    // an empty first page, it switches to 1105.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }

                // Both counters take the total reply count returned by the server.
                showCommentCount(paiReplyCallBackEntity.getReply_num());

                return Unit.INSTANCE;
            }
        });
    }

    public void showShareDialog() {
        if (null == shareDialog) {
            shareDialog = (new ShareDialog.Builder(mContext, 8)).build();
        }

        // Each call builds a fresh share payload from the stored share data, with the video id as
        // a string and type 8. The local share entity reuses the same url.
        ShareEntity shareEntity1 = new ShareEntity("" + videoId, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(),
                shareEntity.getImage(), 8, 0, 0, 1, shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.showShare(shareEntity1,  localShareEntity, null);
    }


}
