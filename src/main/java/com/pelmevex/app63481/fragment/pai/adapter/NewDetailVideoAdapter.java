/*
 * Drives a vertically paged short-video feed: each item in one adapter-owned list becomes either a
 * video row (player area, author, caption, like/comment/share/reward controls) or a native-ad row.
 * getItemViewType reads the entity's type to choose the holder, onBindViewHolder fills it, and
 * onViewAttachedToWindow finishes the work that needs measured views or a live screen: video
 * margins, follow-button state and ad loading. Follow and like actions change the row and write
 * the new state back into the shared entity, so a later rebind shows it. A follow or like
 * interrupted by a login screen is recorded in flags that the host reads through
 * isFollowLoginPending/isLikeLoginPending and clears with resetFlags.
 */
package com.pelmevex.app63481.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.RankListActivity;
import com.pelmevex.app63481.activity.Forum.SystemPostActivity;
import com.pelmevex.app63481.activity.GiftListActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.MapHelper;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app63481.entity.live.userBean;
import com.pelmevex.app63481.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.webviewlibrary.WebPermissionUtils;
import com.pelmevex.app63481.wedgit.VideoGestureListener;
import com.pelmevex.app63481.wedgit.VideoLikeView;
import com.pelmevex.app63481.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app63481.wedgit.video.ExpandTextView;
import com.pelmevex.app63481.wedgit.video.JsCommentListView;
import com.pelmevex.app63481.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.pelmevex.app63481.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app63481.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.gdt.GDTNativeADUnifiedListener;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.util.PostStateSync;
import com.qianfanyun.base.util.SystemBarUtils;
import com.qianfanyun.base.util.SystemUiUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ColorBlender;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import session.UserSession;
import arith.ArithUtil;
import gdtad.GdtAdManager;
import dialog.DialogFactory;
import helper.ThumbsUpHelper;
import callback.ApiCallback;
import network.ApiClient;
import image.ImageLoader;
import listener.NoDoubleClickListener;
import statistics.StatisticsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, toasts, resource lookups and starting activities from every click
     * handler bound below.
     */
    private Context context;
    /**
     * Backing list for every position the RecyclerView asks about. Each mutator below pairs its
     * change with the matching notify call, so the list and the displayed rows stay in step.
     */
    private List<PaiNewDetailEntity> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Only its visibility is read, once per VideoViewHolder construction, to pick the left margin
     * of pileLayout (44dp when gone, 105dp otherwise).
     */
    private CircleTaskProgress taskProgress;
    /**
     * Its measured size drives the tall-screen test and the cover sizing. It is also the view
     * whose message queue defers layout work until rows are measured.
     */
    private RecyclerView recyclerView;
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * One instance shared by the spacer view of every VideoViewHolder. Its height is fixed at
     * construction to twice the status bar height, so a status bar of 72px gives a 144px spacer.
     */
    private LinearLayout.LayoutParams spaceLayoutParams;
    /**
     * Set only through setPublishFailed and never cleared in this adapter. The interceptor overlay
     * reads it at click time to choose which toast to show.
     */
    private boolean publishFailed = false;
    /**
     * Created lazily by showProgress and reused for every follow/unfollow request.
     * dismissProgressDialog tolerates it never having been created.
     */
    private ProgressDialog progressDialog;
    /**
     * Set when a follow tap had to send the user to login first. The host reads it through
     * isFollowLoginPending and clears it with resetFlags.
     */
    private boolean followLoginPending = false;
    /**
     * Set when a like tap (not a double tap) had to send the user to login first. It is cleared
     * only by resetFlags.
     */
    private boolean likeLoginPending = false;
    private GestureDetector gestureDetector;
    /**
     * Tinted liked icon built on the first bind of a liked item and reused by bindLikeButton
     * afterwards. doLike and requestLike build their own tinted drawables instead of reading this
     * cache.
     */
    private Drawable likedIcon;
    /**
     * These three hold whichever reply composer showReplyDialog opened last; each call replaces
     * them.
     */
    private VideoCommentView commentView;
    private JsReplyView replyView;
    private ReplyConfig replyConfig;
    /**
     * Supplied by the host through setClickListener. bindShareClick attaches this same instance to
     * the share button of every row, and it stays null until the setter runs.
     */
    private View.OnClickListener clickListener;
    /**
     * Forwarded to JsCommentListView when the comment list is web-based.
     */
    private String pageSource;
    /**
     * Forwarded to VideoCommentListView.showComments when the comment list is native.
     */
    private int replySource;

    /**
     * Stores the collaborators and computes the shared spacer height once from the given
     * activity's status bar. The callback is used for entering full screen and for reporting ad
     * load failures.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, FullScreenCallback callback) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        spaceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.height = SystemBarUtils.getStatusBarHeight(activity) * 2;
    }

    /**
     * Receives full-screen entry and ad-failure events. The full-screen path checks it for null
     * before calling.
     */
    private FullScreenCallback callback;

    /**
     * onFullScreen runs before the row's body is moved into the activity content view.
     * onAdLoadFail receives the adapter position recorded when the ad row was bound.
     */
    public interface FullScreenCallback {
        void onFullScreen();
        void onAdLoadFail(int position);
    }

    public void setPublishFailed() {
        this.publishFailed = true;
    }

    /**
     * Clears both login-pending flags after the host has acted on them.
     */
    public void resetFlags() {
        this.followLoginPending = false;
        this.likeLoginPending = false;
    }

    /**
     * Negative positions are ignored, so the -1 returned by findPositionByTargetId can be passed
     * in directly.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes only the first item whose target id matches; when there is no match nothing changes
     * and no notify is sent.
     */
    public void deletePai(int targetId) {
        int position = findPositionByTargetId(targetId);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads the flag that the full-screen icon sets and the shrink icon clears.
     */
    public boolean isFullVideo(int position) {
        return items.get(position).isFullVideo();
    }

    /**
     * In full-screen mode the container's bottom margin is forced to 0 so the video fills the
     * screen. Otherwise the margin equals the bottom bar height on tall screens or tablets and 0
     * elsewhere. Layout params are only reapplied when the margin actually changes, which avoids
     * an extra layout pass. Needs bottomContainer already measured, which is why it runs posted
     * from onViewAttachedToWindow, and needs at least one attachment for the cover.
     */
    private void updateVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.isFullVideo()) {
            DensityUtils.getScreenWidth(activity);
            DensityUtils.getScreenHeight(activity);

            ViewGroup.MarginLayoutParams  layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            int bottomMargin = 0;
            // Keep the video above the bottom bar on tall screens
            if (isTallVideo() || DensityUtils.isPad(context)) {
                bottomMargin =  holder.bottomContainer.getHeight();
            }
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                holder.videoContainer.setLayoutParams(layoutParams);
            }
            // The cover is sized to the area left above the margin. For a 1080x2400 list with a
            // 150px bottom bar, the ratio 2.22 counts as tall, so the margin is 150 and the cover
            // gets 1080x2250.
            loadCover(holder, entity.getAttaches().get(0), recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
        }
    }

    /**
     * Picks the cover scale type from the first attachment's proportions and then loads its
     * thumbnail. Tablets and landscape or square videos always use FIT_CENTER. Portrait videos are
     * scaled to screen width and compared with the screen height minus 85dp.
     */
    private void loadCover(VideoViewHolder holder, CommonAttachEntity entity, int width, int height) {
        if (DensityUtils.isPad(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (entity.getWidth() >= entity.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int screenWidth = DensityUtils.getScreenWidth(activity);
                int screenHeight = DensityUtils.getScreenHeight(activity);
                int verticalPadding = DensityUtils.dp2px(context, 85);
                int availableHeight = screenHeight - verticalPadding;
                double heightCashe;
                // Scale factor from video width to screen width. Example: a 1080px screen and a
                // 720x1280 video give 1.5, so the scaled height is 1920.
                heightCashe = ArithUtil.INSTANCE.div(screenWidth, entity.getWidth(), 1);
                // Continuing the example at density 3: 1920 + 96 (32dp) = 2016, compared with 2340
                // - 255 (85dp) = 2085 on a 2340px-high screen, so the video fits and uses
                // FIT_CENTER. A 720x1600 video scales to 2400 + 96, which is larger than 2085, so
                // it is cropped with CENTER_CROP instead.
                if (Double.valueOf(entity.getHeight() * heightCashe) + DensityUtils.dp2px(context, 32) < availableHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // Skips the image load once the activity is destroyed. The string concatenation turns
            // a null thumb URL into the text "null" rather than passing null.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.load(holder.coverImage, entity.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Defers updateVideoLayout to a later pass of the RecyclerView's message queue so that
     * bottomContainer and the list have real sizes. The entity is captured at call time, not
     * reread from the holder.
     */
    private void postVideoLayoutUpdate(VideoViewHolder holder, PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(holder, entity);
            }
        });
    }

    /**
     * Used for items whose target id is not positive, which onBindViewHolder treats as still being
     * published. Making the ViewStub visible inflates it on first use and fires this listener,
     * which attaches the click handler to the inflated view. Later setVisibility calls on the stub
     * act on the inflated view. The handler reads publishFailed at click time, so calling
     * setPublishFailed after inflation still changes which toast appears.
     */
    private void setupInterceptorStub(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener((stub, inflated) -> {
            inflated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publishFailed) {
                        Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Treats the list as tall when height/width is at least 2. For example, 1080x2160 gives
     * exactly 2.0, which is tall, while 1080x1920 gives 1.78, which is not. With float division, a
     * zero width before layout gives Infinity (tall) or, if the height is also 0, NaN (not tall).
     */
    private boolean isTallVideo() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        return ((float) height / width) >= 2.0f;
    }


    /**
     * Clears the container first so that repeated attaches do not stack ad views. The ad root is
     * revealed only when loading succeeds. On failure, the position stored at bind time is handed
     * to the host callback.
     */
    private void loadGdtAd(GdtViewHolder holder, String androidAdId, int position) {
        holder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadNativeADUnifiedVideoAd(context, androidAdId, holder.adContainer, new GDTNativeADUnifiedListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void loadSucess() {
                holder.rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void loadFail() {
                callback.onAdLoadFail(position);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Holds the ad entity and the position written in onBindViewHolder. Both are read back in
     * onViewAttachedToWindow, where the ad is actually loaded.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout adContainer;
        private FrameLayout rootView;
        private GdtAdEntity adEntity;
        private int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            rootView = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }

    }

    /**
     * Fills the caption and author area. bindFollowButton runs here and again on every attach.
     */
    private void bindItemContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAiMark(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * Creates a fresh LeaderboardAdapter for this row and stores it in the adapter-wide
     * rewardAdapter field, which bindRewardAvatars then writes into. The two calls must stay
     * together for the same row. The horizontal layout is reversed, so entries are laid out
     * starting from the end side.
     */
    private void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        int rewardNum;
        // The count comes from reward_str: an empty string gives 0, a parseable number such as
        // "12" gives 12, and a non-integer string makes parseInt throw, so the count falls back to
        // the size of the reward list (0 when the list is null).
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                rewardNum = Integer.parseInt(entity.getReward_str());
            } else {
                rewardNum = 0;
            }
        } catch (Exception e) {
            rewardNum = entity.getReward_list() == null ? 0 : entity.getReward_list().size();
        }
        bindRewardAvatars(entity.getReward_list(), rewardNum);
        // The "more" action depends on reward_mode: mode 1 opens RankListActivity with the target
        // id, a type and a RewardDataEntity; mode 2 opens GiftListActivity for a result with
        // request code 564; any other mode does nothing. In both cases target type 1 maps to 1 and
        // every other target type maps to 2.
        rewardAdapter.setOnClickMore(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity dataEntity = new RewardDataEntity();
                    dataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        dataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        dataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    dataEntity.setTargetLink("");
                    dataEntity.setTargetTid(entity.getTarget_id());
                    dataEntity.setTargetSource(0);
                    dataEntity.setNeedUrl(true);
                    intent.putExtra("data", dataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Shows the gift icon only for reward modes 1 and 2 and hides it for any other mode. Both
     * click paths check login first and refuse to reward the author's own post. Neither path sets
     * a login-pending flag.
     */
    private void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_reward);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        final CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == UserSession.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            //打赏  跳转到打赏视图
                            RewardDataEntity dataEntity = new RewardDataEntity();
                            dataEntity.setToUid(author.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                dataEntity.setTargetType(1);
                            } else {
                                dataEntity.setTargetType(2);
                            }
                            dataEntity.setTargetLink("");
                            dataEntity.setTargetTid(entity.getTarget_id());
                            dataEntity.setTargetSource(0);
                            dataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", dataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_gift);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        if (UserSession.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog dialog = new GiftDialog();
                            GiftSourceEntity sourceEntity = new GiftSourceEntity();
                            sourceEntity.setTargetId(entity.getTarget_id());
                            sourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                sourceEntity.setType(1);
                            } else {
                                sourceEntity.setType(2);
                            }
                            dialog.showGiftDialog(fragmentManager, sourceEntity);
                        }
                        //赠送礼物功能
                    } else {
                        AppNavigator.goToLogin(context);
                    }
                }
            });
        } else {
            holder.giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first tag is shown. A null or empty tag list hides the topic row.
     */
    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() == null || entity.getTags().size() <= 0) {
            holder.topicLayout.setVisibility(View.GONE);
        } else {
            TopicEntity.DataEntity dataEntity = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText(dataEntity.getName() + "");
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openDirect(context, dataEntity.getDirect(), false);
                }
            });
        }
    }


    /**
     * Hides the IP text when it is empty or null and shows it otherwise.
     */
    private void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ipLocation = entity.getIp_location();
        if (TextUtils.isEmpty(ipLocation)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ipLocation);
        }
    }

    private void bindAuthor(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.usernameView.setText("@" + entity.getAuthor().getUsername());
        holder.usernameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openDirect(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * The button is hidden when is_followed is -1 or 1 or when the author is the current user.
     * Because this runs again on every attach, a row whose author was followed here shows the
     * "followed" label set by showFollowState until it is next attached, and then the button is
     * hidden. Follow changes made from another row of the same author appear only on rebind or
     * re-attach, since toggleFollow updates entities without notifying.
     */
    private void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1
                || entity.getAuthor().getIs_followed() == 1
                || entity.getAuthor().getUser_id() == UserSession.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        AppNavigator.goToLogin(context);
                        followLoginPending = true;
                    }
                }
            });
        }
    }


    /**
     * Points at the adapter of whichever row was bound most recently, not at a per-row adapter.
     */
    private LeaderboardAdapter rewardAdapter;

    /**
     * Any non-zero has_package value shows the icon; 0 hides it.
     */
    public void bindRedPacket(@NonNull VideoViewHolder holder, int redPacket) {
        if (redPacket != 0) {
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketIcon.setVisibility(View.GONE);
        }
    }

    private void bindShareClick(VideoViewHolder holder) {
        holder.shareButton.setOnClickListener(clickListener);
    }

    /**
     * Builds at most three avatar entries from the front of the list, then appends one entry whose
     * fields are all null, and passes the total num through unchanged. Example: five rewarders
     * give three avatars plus the null entry, which is four entries in all. A null or empty list
     * leaves rewardAdapter with the empty data it was created with.
     */
    public void bindRewardAvatars(List<CommonUserEntity> rewardDataEntityList, int num) {
        if (rewardDataEntityList != null && rewardDataEntityList.size() > 0) {
            int listSize = rewardDataEntityList.size();
            if (rewardDataEntityList.size() > 3) {
                listSize = 3;
            }
            List<userBean> children = new ArrayList<>();
            for (int i = 0; i < listSize; i++) {
                CommonUserEntity bean = rewardDataEntityList.get(i);
                userBean data = new userBean(bean.getUser_id(), bean.getUser_id(),
                        bean.getAvatar(), null, null,
                        null, null, null, null, null, null);
                children.add(data);
            }
            userBean data = new userBean(null, null,
                    null, null, null,
                    null, null, null, null, null, null);
            children.add(data);
            rewardAdapter.setData(children, num);
        }
    }

    /**
     * The whole link row depends on link_url being non-empty. The icon appears only when its own
     * URL is present, and the text is set even when it is null.
     */
    private void bindLinkView(VideoViewHolder holder, PaiNewDetailEntity entity) {
        final String linkUrl = entity.getLink_url();
        String linkCover = entity.getLink_icon();
        String linkName = entity.getLink_text();
        if (TextUtils.isEmpty(linkUrl)) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.navigate(context, linkUrl, null);
                }
            });
            if (!TextUtils.isEmpty(linkCover)) {
                holder.linkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(holder.linkIcon, linkCover);
            } else {
                holder.linkIcon.setVisibility(View.GONE);
            }
            holder.linkText.setText(linkName);
        }
    }

    /**
     * The comment hint always opens the reply composer. The reply icon opens either a native
     * comment list (no reply_url) or a web-based one (reply_url present). Both lists, on a
     * successful reply, add 1 to the entity's reply_num and refresh the label, so the count
     * survives rebinding.
     */
    private void bindCommentButton(@NonNull VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.commentHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(holder, entity, false);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    VideoCommentListView commentListView = new VideoCommentListView();
                    // The native list is kept on the holder so that onViewDetachedFromWindow can
                    // drop it.
                    holder.commentListView = commentListView;
                    holder.commentListView.setOnReplyCallback(new VideoCommentListView.OnReplyCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity data) {
                            int replyNum = entity.getReply_num() + 1;
                            holder.setCommentCount(replyNum + "");
                            entity.setReply_num(replyNum);
                        }
                    });
                    holder.commentListView.showComments(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(),
                            replySource, entity.getContent(), entity.getReply_anonymous_type(),
                            entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    // Only the web-based path is guarded against fast repeated taps.
                    if (!ClickUtils.isFastClick()) {
                        JsCommentListView bottomSheetDialogFragment = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), pageSource, entity.getReply_url());
                        bottomSheetDialogFragment.setForumId(entity.getForum_id());
                        LogUtils.d("小视频帖子实体" + JSON.toJSONString(entity));
                        bottomSheetDialogFragment.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int replyNum = entity.getReply_num() + 1;
                                holder.setCommentCount(replyNum + "");
                                entity.setReply_num(replyNum);
                                return null;
                            }
                        });
                        bottomSheetDialogFragment.showComments();
                    }
                }
            }
        });
        // The label comes from the entity's count. A count of 0 shows the placeholder text instead
        // of the number; see setCommentCount.
        holder.setCommentCount(entity.getReply_num() + "");
    }

    private void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Chooses the liked or unliked icon from is_liked. A liked item reuses the cached tinted
        // icon.
        if (entity.getIs_liked() == 1) {
            if (likedIcon == null) {
                likedIcon = DrawableUtils.tint(
                        ContextCompat.getDrawable(context, R.mipmap.video_zan),
                        ConfigHelper.getColorMainInt(context)
                );
            }
            holder.likeIcon.setImageDrawable(likedIcon);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeCount(entity.getLike_num() + "");
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickable is turned off before anything else so repeated taps are ignored. It is
                // restored immediately on a fast click or a redirect to login, and otherwise in
                // requestLike's onAfter once the request finishes.
                holder.likeIcon.setClickable(false);
                if (UserSession.getInstance().isLogin()) {
                    if (!ClickUtils.isFastClick()) {
                        doLike(entity, holder, false);
                    } else {
                        holder.likeIcon.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeIcon.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });
        // The likeEnable flag sets the visibility of both the like pair and, below, the reply
        // pair. INVISIBLE keeps their space in the layout.
        if (!entity.likeEnable()) {
            holder.likeIcon.setVisibility(View.INVISIBLE);
            holder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeCountText.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
        }
        if (!entity.likeEnable()) {
            holder.replyIcon.setVisibility(View.INVISIBLE);
            holder.replyCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.replyCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null location hides the chip. The tap opens the map at the stored latitude and longitude
     * with an empty result listener.
     */
    private void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationView.setVisibility(View.GONE);
        } else {
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationView.setText(entity.getLocation().getString() + "");
            holder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapHelper.showLocation(context, entity.getLocation().getLat() + "", entity.getLocation().getLng() + "",
                            entity.getLocation().getString(), true, "", new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Rebuilt on every bind. The speed label is reset to hidden first, and gestures are wired only
     * when the item has attachments. Returning true from onDown makes onTouch consume ACTION_DOWN,
     * which is what lets the view receive the rest of the gesture.
     */
    private void bindDoubleTapGesture(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            GestureDetector gestureDetector = new GestureDetector(context, new VideoGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(@Nullable MotionEvent e) {
                    super.onLongPress(e);
                    // Speed is changed on the shared PlayMedia3Util player. The touch listener
                    // below restores 1.0 on finger release, and only while the speed label is
                    // visible.
                    PlayMedia3Util.INSTANCE.setSpeed(2.0f);
                    holder.speedLayout.setVisibility(View.VISIBLE);
                    holder.speedText.setText("2.0X");
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap always plays the heart animation centred on the touch point for
                    // a logged-in user. It only ever likes, never unlikes: doLike runs when
                    // is_liked is 0 and likeIcon is enabled, that is, when no like request is in
                    // flight.
                    if (entity.likeEnable()) {
                        if (holder.likeHintStub != null) {
                            holder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserSession.getInstance().isLogin()) {
                            holder.videoLikeView.setX(e.getX() - holder.videoLikeView.getWidth() / 2);
                            holder.videoLikeView.setY(e.getY() - holder.videoLikeView.getHeight() / 2);
                            holder.videoLikeView.playLikeAnimation();
                            if (entity.getIs_liked() == 0 && holder.likeIcon.isEnabled()) {
                                doLike(entity, holder, false);
                            }
                        } else {
                            AppNavigator.goToLogin(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Play state is read from the fragment's static isPlaying flag. The play icon
                    // is shown while paused and hidden while playing.
                    if (NewDetailVideoFragment.isPlaying) {
                        PlayMedia3Util.INSTANCE.pause();
                        holder.playIcon.setVisibility(View.VISIBLE);
                    } else {
                        PlayMedia3Util.INSTANCE.resume();
                        holder.playIcon.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Releasing the finger after a long press restores normal speed
                    if (holder.speedLayout.getVisibility() == View.VISIBLE &&
                            event.getAction() == MotionEvent.ACTION_UP) {
                        PlayMedia3Util.INSTANCE.setSpeed(1.0f);
                        holder.speedLayout.setVisibility(View.GONE);
                    }
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Sends type 1 (follow) when is_followed is 0 and type 0 (unfollow) otherwise, with the button
     * disabled and a progress dialog shown. The UI and entity change only when the server returns
     * ret 0. Other return codes and failures just re-enable the button and dismiss the dialog in
     * onAfter.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int type = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            type = 1;
            showProgress("关注中...");
        } else {
            showProgress("取关中...");
        }
        ApiClient.getInstance().create(UserService.class).followUser(entity.getAuthor().getUser_id() + "", type)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.showFollowState(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.showFollowState(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // Apply the new follow state to every item by the same author
                    int uid = entity.getAuthor().getUser_id();
                    for (int i = 0; i < items.size(); i++) {
                        PaiNewDetailEntity item = items.get(i);
                        if (item.getAuthor() != null && item.getAuthor().getUser_id() == uid) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                item.getAuthor().setIs_followed(1);
                            } else {
                                item.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Does nothing for items without a positive target id, which are still being published. The
     * count captured here, before any change, is what requestLike restores on failure. The icon is
     * disabled until requestLike finishes, and the visual toggle happens when the click animation
     * ends.
     */
    public void doLike(PaiNewDetailEntity entity, VideoViewHolder holder, boolean isNotifyDataSet) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        final String likeNum = entity.getLike_num() + "";
        holder.likeIcon.setEnabled(false);
        int isLikeBeforeClick = entity.getIs_liked();
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        set.setTarget(holder.likeIcon);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // Flips the count by one and clamps it at 0. Example: a liked item with 10
                    // likes becomes 9 and is_liked becomes 0; an unliked item with 0 likes becomes
                    // 1. An is_liked value other than 0 or 1 leaves both count and state
                    // unchanged.
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int currentLikeNum = entity.getLike_num();
                        if (isLikeBeforeClick == 1) {
                            currentLikeNum -= 1;
                        } else if (isLikeBeforeClick == 0) {
                            currentLikeNum += 1;
                        }
                        if (currentLikeNum < 0) {
                            currentLikeNum = 0;
                        }
                        entity.setLike_num(currentLikeNum);
                        holder.setLikeCount(currentLikeNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLikeBeforeClick == 1) {
                    holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLikeBeforeClick == 0) {
                    holder.likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                // Called after is_liked has already been flipped. The boolean passed here arrives
                // in requestLike as isLike.
                requestLike(entity, holder, likeNum, isNotifyDataSet);
            }
        });

    }

    /**
     * isLikeBeforeClick is read after doLike flipped is_liked, so here it holds the state being
     * requested (1 for like, 0 for unlike). Forum posts (target type 1) go through ForumService
     * and everything else through PaiService. On success, the new state is pushed to other screens
     * via PostStateSync and logged, with code 1 for like and 2 for unlike in both branches.
     */
    private void requestLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeNum, boolean isLike) {
        int isLikeBeforeClick = entity.getIs_liked();
        holder.likeIcon.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            //帖子点赞
            ApiClient.getInstance().create(ForumService.class).requestPingForum(isLikeBeforeClick, entity.getAuthor().getUser_id() + "", entity.getTarget_id() + "", entity.getContent() + "", 3)
                    .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (entity.getTarget_type() == 1) {
                        PostStateSync.syncLike(entity.getTarget_id(), isLikeBeforeClick == 1);
                    } else {
                        if (isLike) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNum + "");
                                int currentLikeNum = Integer.parseInt(likeNum);
                                if (currentLikeNum < 0) {
                                    currentLikeNum = 0;
                                }
                                entity.setLike_num(currentLikeNum);
                            }
                        } else {
                            PostStateSync.syncLike(entity.getTarget_id(), isLikeBeforeClick == 1);
                        }
                    }
                    if (isLikeBeforeClick == 1) {
                        //喜欢
                        StatisticsLogger.getInstance().thumbsUpLogV2(String.valueOf(UserSession.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()),
                                entity.getContent(),
                                1,
                                "6");
                    } else {
                        //不喜欢
                        StatisticsLogger.getInstance().thumbsUpLogV2(String.valueOf(UserSession.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()),
                                entity.getContent(),
                                2,
                                "6");
                    }
                    // Only a successful like, not an unlike, passes its result to ThumbsUpHelper.
                    if (isLikeBeforeClick == 1) {
                        ThumbsUpHelper.handleResult(data.getData());
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    holder.setLikeCount(likeNum + "");
                    int currentLikeNum = Integer.parseInt(likeNum);
                    if (currentLikeNum < 0) {
                        currentLikeNum = 0;
                    }
                    entity.setLike_num(currentLikeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                    // A network failure takes the same rollback path with null data.
                    onOtherRet(null, errorType);
                }

                @Override
                public void onAfter() {
                    // Both enabled and clickable are restored, undoing what bindLikeButton and
                    // doLike each turned off.
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }
            });
        } else {
            // is_like is the requested state (1 like, 0 take the like back).
            ApiClient.getInstance().create(PaiService.class).requestPaiLike(entity.getTarget_id() + "", isLikeBeforeClick, 1)
                    .enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PostStateSync.syncLike(entity.getTarget_id(), isLikeBeforeClick == 1);
                    } else {
                        if (isLike) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNum + "");
                                int currentLikeNum = Integer.parseInt(likeNum);
                                if (currentLikeNum < 0) {
                                    currentLikeNum = 0;
                                }
                                entity.setLike_num(currentLikeNum);
                            }
                        } else {
                            PostStateSync.syncLike(entity.getTarget_id(), isLikeBeforeClick == 1);
                        }
                    }
                    if (isLikeBeforeClick == 0) {
                        //喜欢
                        StatisticsLogger.getInstance().thumbsUpLogV2(String.valueOf(UserSession.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()),
                                entity.getContent(),
                                2,
                                "6");
                    } else {
                        //不喜欢
                        StatisticsLogger.getInstance().thumbsUpLogV2(String.valueOf(UserSession.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()),
                                entity.getContent(),
                                1,
                                "6");
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    holder.setLikeCount(likeNum + "");
                    int currentLikeNum = Integer.parseInt(likeNum);
                    if (currentLikeNum < 0) {
                        currentLikeNum = 0;
                    }
                    entity.setLike_num(currentLikeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                    onOtherRet(null, errorType);
                }

                @Override
                public void onAfter() {
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }
            });
        }
    }


    /**
     * Empty content hides the caption. Otherwise the rich text is built from the content, tags and
     * author and handed to ExpandTextView together with a 290dp value and the stored expand state.
     */
    private void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setContent(NumberValidator.buildContent(context, holder.contentView, entity.getContent() + "", true, entity.getTags(), entity.getFrom(), 1,
                    entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DensityUtils.dp2px(context, 290), entity.isExpand(), entity.getTarget_type() == 2);
            holder.contentView.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onShrink(ExpandTextView expandTextView) {
                    // For target type 2 the expand or shrink state is kept in the entity so that a
                    // recycled row restores it. For other types, expanding opens the full thread
                    // instead of growing in place.
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }

                @Override
                public void onExpand(ExpandTextView expandTextView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        // Any open SystemPostActivity is closed before the thread link is opened.
                        // For target id 42 the link is
                        // "<app_name_pinyin>://thread/?tid=42&replyid=0".
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        ActivityLauncher.openDirect(context,
                                context.getString(R.string.app_name_pinyin) + "://thread/" + "?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }
            });
            if (entity.getTarget_type() == 1) {
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        ActivityLauncher.openDirect(context,
                                context.getString(R.string.app_name_pinyin) + "://thread/" + "?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }
        }
    }

    private void bindAiMark(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The label is shown only when an AI mark exists and its mark_id is positive.
        if (entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0) {
            holder.aiHintText.setVisibility(View.VISIBLE);
            holder.aiHintText.setText(entity.getAi_mark().getMark());
        } else {
            holder.aiHintText.setVisibility(View.GONE);
        }
    }

    private void bindAvatar(@NonNull VideoViewHolder holder, PaiNewDetailEntity entity) {
        AvatarLoader.INSTANCE.load(holder.avatarView, entity.getAuthor().getAvatar() + "");
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openDirect(context, entity.getAuthor().getDirect(), false);
            }
        });
    }


    /**
     * Binds the action column: comments, likes, share and the red-packet icon.
     */
    private void bindActions(@NonNull VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindCommentButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareClick(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    public PaiNewDetailEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * Linear scan that returns the first matching index, or -1 when nothing matches.
     */
    public int findPositionByTargetId(int targetId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any exception, such as a bad index or a null author, is printed and turned into an empty
     * string.
     */
    public String getAuthorDirect(int targetPosition) {
        try {
            return items.get(targetPosition).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Height of the first attachment, or 0 when there are no attachments. getPlayUrl and
     * getItemWidth below follow the same rule, returning "" and 0 respectively.
     */
    public int getItemHeight(int position) {
        List<CommonAttachEntity> attachesDTOList = items.get(position).getAttaches();
        if (attachesDTOList == null || attachesDTOList.size() == 0) {
            return 0;
        }
        return attachesDTOList.get(0).getHeight();
    }

    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attachesDTOList = items.get(position).getAttaches();
        if (attachesDTOList == null || attachesDTOList.size() == 0) {
            return "";
        }
        return attachesDTOList.get(0).getPlay_url();
    }

    public int getItemWidth(int position) {
        List<CommonAttachEntity> attachesDTOList = items.get(position).getAttaches();
        if (attachesDTOList == null || attachesDTOList.size() == 0) {
            return 0;
        }
        return attachesDTOList.get(0).getWidth();
    }

    /**
     * Caches every view of a video row. The entity stored by setEntity is what
     * onViewAttachedToWindow and the full-screen handlers read back, since they run outside
     * onBindViewHolder.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rewardList;
        private View spaceView;
        private ConstraintLayout outerLayout;
        private ConstraintLayout bodyLayout;
        private ConstraintLayout decorLayout;
        private FrameLayout videoContainer;
        private ExoRenderView videoView;
        private ProgressBar loadingBar;
        private TextView durationText;
        private ImageView coverImage;
        private ImageView fullscreenIcon;
        private ImageView tinyIcon;
        private ImageView playIcon;
        private ImageView avatarView;
        private TextView shareText;
        private TextView usernameView;
        private ImageView giftIcon;
        private ImageView likeIcon;
        private TextView likeCountText;
        private ImageView replyIcon;
        private TextView replyCountText;
        private RelativeLayout shareButton;
        private ExpandTextView contentView;
        private RTextView locationView;
        private VariableStateButton followButton;
        private VariableStateButton followBgButton;
        private TextView commentHint;
        private TextView ipText;
        private LinearLayout topicLayout;
        private TextView topicText;
        private RelativeLayout bottomLayout;
        private LinearLayout optionLayout;
        private ImageView redPacketIcon;
        private LinearLayout pileLayout;
        private VideoCommentListView commentListView;
        private VideoLikeView videoLikeView;
        private ViewStub likeHintStub;
        private ViewStub scrollHintStub;
        private LinearLayout infoLayout;
        private AppCompatSeekBar seekBar;
        private RelativeLayout bottomContainer;
        private ViewStub interceptorStub;
        private LinearLayout linkLayout;
        private ImageView linkIcon;
        private TextView linkText;
        private LinearLayout speedLayout;
        private TextView speedText;
        private TextView aiHintText;
        private PaiNewDetailEntity entity;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerLayout = itemView.findViewById(R.id.out_parent);
            bodyLayout = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while this player view is on screen.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareButton = itemView.findViewById(R.id.imv_share);
            locationView = itemView.findViewById(R.id.tv_location);
            contentView = itemView.findViewById(R.id.tv_content);
            avatarView = itemView.findViewById(R.id.ca_avatar);
            usernameView = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            playIcon = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            fullscreenIcon = itemView.findViewById(R.id.iv_full_look);
            tinyIcon = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            // Uses the same id as bottomLayout, so both fields reference the same view.
            bottomContainer = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHint = itemView.findViewById(R.id.ll_say_something);
            // Uses the configured comment hint when there is one, and the default string resource
            // otherwise.
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getCommentHint())) {
                commentHint.setText(R.string.video_comment_hint);
            } else {
                commentHint.setText(BaseSettingUtils.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder shares this one params object, so all spacers have the same height.
            spaceView.setLayoutParams(spaceLayoutParams);
            // The margin is fixed when the holder is created. A later change to taskProgress
            // visibility does not affect holders that already exist.
            ConstraintLayout.LayoutParams pileParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                pileParams.leftMargin = DensityUtils.dp2px(context, 44);
            } else {
                pileParams.leftMargin = DensityUtils.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(pileParams);
            linkLayout = itemView.findViewById(R.id.ll_video_link);
            linkIcon = itemView.findViewById(R.id.imv_video_link);
            linkText = itemView.findViewById(R.id.tv_video_link);
            aiHintText = itemView.findViewById(R.id.tv_ai_hint);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Status 1 shows the followed label on the main colour at 60% alpha together with the
         * background button; any other status shows the follow label on the plain main colour.
         * Passing needClick false, as toggleFollow does with null entity and holder, keeps the
         * click listener that is already attached.
         */
        public void showFollowState(int status, boolean needClick, final PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (status == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorBlender.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (needClick) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            AppNavigator.goToLogin(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        /**
         * Shows the number as given unless it parses to 0 or does not parse at all; in those cases
         * the placeholder label appears. Example: "11" shows 11, while "0" and "abc" both show the
         * placeholder.
         */
        public void setLikeCount(String likeNum) {
            try {
                int num = Integer.parseInt(likeNum);
                if (num == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText(likeNum + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCountText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount, using the comment placeholder.
         */
        public void setCommentCount(String commentNum) {
            try {
                int num = Integer.parseInt(commentNum);
                if (num == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText(commentNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCountText.setText("评论");
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so outside changes to it bypass the notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return items;
    }

    /**
     * Appends and notifies the inserted range from the old size. With 5 existing items and 3 new
     * ones, positions 5 to 7 are reported as inserted.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Copies the given list into the backing list and refreshes every row.
     */
    public void setData(List<PaiNewDetailEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reduces the feed to this one entity and refreshes every row.
     */
    public void replaceData(PaiNewDetailEntity paiNewDetailEntity) {
        items.clear();
        items.add(paiNewDetailEntity);
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setReplySource(int replySource) {
        this.replySource = replySource;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The entity's own type picks the row kind. A null item falls back to 127, the video row type.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && items.get(position) != null) {
            return items.get(position).getType();
        } else {
            return 127;
        }
    }

    /**
     * Type 127 builds a video row and 501 an ad row; any other type yields null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 127) {
            return new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
        } else if (viewType == 501) {
            return new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
        } else {
            return null;
        }
    }


    /**
     * For video rows: sets the stored entity, shows the publishing overlay and hides the decor
     * layer when the target id is not positive, then binds gestures, actions, caption, reward
     * controls and link. Share controls appear only when status is 1. The full-screen icon appears
     * only when the first attachment is wider than it is tall.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final PaiNewDetailEntity entity = items.get(position);
            videoViewHolder.setEntity(entity);
            if (entity.getTarget_id() <= 0) {
                setupInterceptorStub(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            bindDoubleTapGesture(videoViewHolder, entity);
            bindActions(videoViewHolder, entity);
            bindItemContent(videoViewHolder, entity);
            bindRewardButton(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
            bindLinkView(videoViewHolder, entity);
            if (entity.getStatus() == 1) {
                videoViewHolder.shareButton.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareButton.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            if (entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoViewHolder.fullscreenIcon.setVisibility(View.VISIBLE);
                    videoViewHolder.fullscreenIcon.setOnClickListener(new NoDoubleClickListener() {
                        // Enters full screen: hides system bars, forces landscape and moves
                        // bodyLayout from the row into the activity's content view. The view must
                        // be removed from outerLayout first because a view can have only one
                        // parent. The tiny icon reverses every step and moves bodyLayout back.
                        @Override
                        public void onNoDoubleClick(View view) {
                            if (callback != null) {
                                callback.onFullScreen();
                            }
                            entity.setFullVideo(true);
                            SystemUiUtils.setStatusBarVisible(ActivityUtils.getTopActivity(), false);
                            SystemUiUtils.setNavigationBarVisible(ActivityUtils.getTopActivity(), false);
                            ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            // Move the video body into the activity content to show it full screen
                            ViewGroup content = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                            videoViewHolder.outerLayout.removeView(videoViewHolder.bodyLayout);
                            content.addView(videoViewHolder.bodyLayout);
                            videoViewHolder.tinyIcon.setVisibility(View.VISIBLE);
                            videoViewHolder.infoLayout.setVisibility(View.GONE);
                            videoViewHolder.optionLayout.setVisibility(View.GONE);
                            videoViewHolder.bottomLayout.setVisibility(View.GONE);
                            videoViewHolder.fullscreenIcon.setVisibility(View.GONE);
                            videoViewHolder.tinyIcon.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    entity.setFullVideo(false);
                                    videoViewHolder.tinyIcon.setVisibility(View.GONE);
                                    videoViewHolder.infoLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.optionLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.fullscreenIcon.setVisibility(View.VISIBLE);
                                    SystemUiUtils.setStatusBarVisible(ActivityUtils.getTopActivity(), true);
                                    SystemUiUtils.setNavigationBarVisible(ActivityUtils.getTopActivity(), true);
                                    ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    ViewGroup content = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                                    content.removeView(videoViewHolder.bodyLayout);
                                    videoViewHolder.outerLayout.addView(videoViewHolder.bodyLayout);
                                    updateVideoLayout(videoViewHolder, videoViewHolder.entity);
                                }
                            });
                            // With isFullVideo now true, this sets the container's bottom margin
                            // to 0.
                            updateVideoLayout(videoViewHolder, videoViewHolder.entity);
                        }
                    });
                } else {
                    videoViewHolder.fullscreenIcon.setVisibility(View.GONE);
                }
            } else {
                videoViewHolder.fullscreenIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            // Only stores the ad entity and position; loading waits until the row is attached.
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            gdtViewHolder.setAdEntity(items.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * Re-applies the follow button state and, when attachments exist, schedules the margin and
     * cover update for after measurement. Ad rows start loading their ad here, every time they are
     * attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollowButton(videoViewHolder, videoViewHolder.entity);
            if (videoViewHolder.entity.getAttaches() != null && videoViewHolder.entity.getAttaches().size() != 0) {
                postVideoLayoutUpdate(videoViewHolder, videoViewHolder.entity);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            loadGdtAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }


    /**
     * Drops the native comment list reference for video rows. Detaching an ad row pauses video ads
     * through the shared GdtAdManager instance.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().videoAdPause();
        }
    }

    /**
     * Calling setVisibility on a ViewStub that has already been inflated hides the inflated
     * overlay. On a stub that was never inflated, it just keeps the stub hidden.
     */
    private void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses one dialog and replaces its message on each call, so follow and unfollow share it.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Not logged in leads to login. A face-auth limit stops the method early. Without a reply_url
     * a native VideoCommentView composer opens; otherwise a JsReplyView opens, configured through
     * ReplyConfig. Both paths add 1 to reply_num on success, and only the native path also syncs
     * the reply through PostStateSync. The only caller in this adapter passes needRefresh as
     * false.
     */
    private void showReplyDialog(VideoViewHolder holder, PaiNewDetailEntity entity, boolean needRefresh) {
        if (UserSession.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.showReply(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), needRefresh,
                        VideoCommentView.anonymousType(entity.getReply_anonymous_type()));
                commentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setCommentCount(replyNum + "");
                        entity.setReply_num(replyNum);
                        PostStateSync.syncReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyView.showReply(fragmentManager, replyConfig, WebPermissionUtils.get(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", entity.getAuthor().getUid() + "", "0", entity.getContent(), null);
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity data) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setCommentCount(replyNum + "");
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            AppNavigator.goToLogin(context);
        }
    }
}
