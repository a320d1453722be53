/*
 * Runs the forum post editor: a list of editable content items sits under a title header in a
 * RecyclerView, and a toolbar edits the cover, music, summary, visibility range, location,
 * mentions, topics and emoji. Each static nav method puts a ForumPublishPageParmer extra on the
 * intent. Its forumPublishEnterFrom value of 3, 2 or 4 makes init build PublishForumPageData from
 * the server, from a saved draft, or from scratch. Init then fetches the forum's
 * PublishInitConfig, stores it in the ForumPublishDataManager singleton and calls updataUi. Every
 * handler reads and writes the shared publishForumPageData, which is null until loading sets it.
 * Back press goes through checkInputPublishContent, which may save a local draft before finishing.
 */
package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Flowable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app63481.activity.My.SelectContactsActivity;
import com.pelmevex.app63481.activity.Pai.MapAddressHelper;
import com.pelmevex.app63481.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app63481.newforum.adapter.AddImageAdapter;
import com.pelmevex.app63481.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app63481.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app63481.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app63481.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app63481.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app63481.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.QfConstant;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import event.ForumSelectedEvent;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import com.wangjing.utilslibrary.KeyboardUtils;
import db.SongCacheHelper;

public class NewForumPublishActivity extends BaseActivity {
    /**
     * Created on the first updataUi call and reused afterwards; it stays null while the page data
     * is loading, so callbacks that reach it before then have no list to write into.
     */
    private ForumPublishAdapter adapter;
    /**
     * Lives in the header view inflated by initHeardView, so it exists only after the adapter has
     * been created.
     */
    private EditText et_title;

    private TextView zhifu_tip_message;
    /**
     * 控件
     */
    private View heardView;
    private RelativeLayout topTip;

    /**
     * Points at the same list as publishForumPageData.items_data. The adapter and the drag
     * callback receive this list, so edits and reorders land directly in the page data that is
     * previewed and saved.
     */
    private List<ForumItemEntity> forumItemEntities;

    private boolean isShowExpression = false;//表情
    private View line;

    /**
     * Stays -1 unless the page opened from a draft, where init sets it to that draft's id;
     * insertIntoMyDraft passes it unchanged to SongCacheHelper.insertDraft.
     */
    Long draftId = -1L;
    /**
     * 数据
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Read from the "pageParmer" intent extra in init. Its forumPublishEnterFrom picks the load
     * path: 3 uses forumId, 2 uses myDraftEntity, and 4 uses fid plus an optional list of picked
     * files.
     */
    private ForumPublishPageParmer pageParmer;
    private boolean isWebviewPublishForum = false;//目前没用到
    /**
     * Kept in a field so finishForumPublishActivity can dismiss it before the activity finishes.
     */
    private Custom2btnDialog dialog;

    private RecyclerView typeRecycleView;
    TypesBeanAdapter typesBeanAdapter;

    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;

    /**
     * Decides whether leaving needs a save prompt. Only items of type 7 with non-empty content set
     * the flag. For example, items [text "", text "hi"] set it, so the dialog is shown; with only
     * empty text items the activity finishes at once.
     */
    private void checkInputPublishContent() {//检测是否有填写的内容，若有，则提醒保存至草稿
        boolean isNeedNotTip = false;
        try {

            // If loading never completed, publishForumPageData is still null, and the exception
            // thrown here is caught below, which simply finishes.
            for (ForumItemEntity item : publishForumPageData.items_data) {
                if (item.getItemType() == 7) {
                    if (!StringUtils.isEmpty(item.content)) {
                        isNeedNotTip = true;
                    }

                    if (item.getItemType() != 7) {
                        isNeedNotTip = true;//目前只支持text
                    }
                }
            }

            if (isNeedNotTip) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In draft mode both buttons first delete the stored draft record; on OK,
                        // insertIntoMyDraft then writes the current state again with the same
                        // draftId.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            SongCacheHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            SongCacheHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        }catch (Exception e){
            // Any failure while building the prompt still lets the user leave, but through plain
            // finish(), which skips the keyboard-listener unregister and the main-screen check.
            finish();
        }
    }

    /**
     * The single exit path used by the prompt buttons and the no-content case. It dismisses the
     * dialog so no window outlives the activity, and unregisters the keyboard listener added in
     * initView.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }


    // When isGoToMain is set and this is the only activity left, it starts MainTabActivity with
    // NEW_TASK so closing the editor does not leave the task empty.
    if (isGoToMain && ActivityUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        finish();
    }

    /**
     * The order matters. Views must be bound before initView touches them, and the bus
     * registration here is paired with the unregister in onDestroy. The loading view stays up
     * until updataUi dismisses it or a failure callback replaces it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        // Mode 3 chains two requests. publishInfoRx returns the page data for forumId, then
        // publishInitRx fetches the config for that data's target_fid. Only the final config
        // reaches the main-thread subscriber.
        if (3 == pageParmer.forumPublishEnterFrom) {
            ApiClient.getInstance().createService(ForumService.class)
                    .publishInfoRx(0, pageParmer.forumId)
                    .compose(RxIoScheduler.transformer())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // The field is assigned inside the flatMap, before the second request
                            // runs, so onSuccess below can read it. If the config request fails,
                            // the data is kept but the page shows the failure view.
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;//这个赋完值以后，页面就有初始的数据了
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().createService(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1).compose(RxIoScheduler.transformer());
                        }
                    }).compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // updataUi reads show_range from this singleton, so the config must be stored
                    // before that call.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    // The forum name and theme types from the config replace whatever the page
                    // data carried.
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // Mode 4 builds the post locally for pageParmer.fid with target_type 0 and a single
            // text item (type 7). That item is given an empty attaches list so later attachment
            // adds and the cover scan do not meet null.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity item = new ForumItemEntity();//初始化一个文字的item
            item.setType(7);
            item.attaches = new ArrayList<>();
            forumItemEntities.add(item);
            ApiClient.getInstance().createService(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.transformer()).compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    // media chosen in the album become the first pictures of the text item
                    if (pageParmer.list != null) {
                        for (FileEntity file : pageParmer.list) {
                            item.attaches.add(AddImageAdapter.toAttach(file));
                        }
                    }
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // Mode 2 restores the post from the JSON that insertIntoMyDraft stored with
            // JSON.toJSONString. The config is not part of that JSON, so it is fetched again for
            // the draft's forum.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().createService(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.transformer()).compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int code) {
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    /**
     * 对外导航方法
     */
    public static void navToActivityWithTid(Context context, int forumId) {
        // Each nav method returns without opening the editor when FaceAuthLimitUtil reports a
        // limit. Otherwise it passes a Serializable ForumPublishPageParmer that init reads back
        // under the same "pageParmer" key.
        if(FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(0))return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = forumId;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityFromDraft(Context context, NewDraftEntity newDraftEntity) {
        if(FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(0))return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 2: the draft entity travels inside the extra, and init parses its publish JSON.
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        if(FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(0))return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // Mode 4: only the fid is set, so init starts an empty post for that forum.
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 事件订阅
     */
    public void onEvent(ForumSelectedEvent event) {
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().createService(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.transformer()).compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;

                    // Once the new config arrives, its forum_type and forum_name overwrite the
                    // values just copied from the event.
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int code) {
                }

                @Override
                public void onAfter() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does not call super, so back never closes the page directly; it always goes through the
     * draft prompt.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Any view attached to this window supplies a usable token; the RecyclerView is used because
     * it always exists after binding.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    @OnClick({R.id.tv_cancel, R.id.iv_fengmian, R.id.tv_choose_watch_limit, R.id.iv_yingyue, R.id.iv_zaiyao, R.id.tv_choose_address,
            R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.iv_delete_address, R.id.tv_forum_preview, R.id.publish_forum_title, R.id.iv_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears all three location fields, so the page data carries no location, and restores
            // the placeholder label "显示位置".
            case R.id.iv_delete_address:
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes; otherwise the toast
                // shows the reason from unablePublishTip, called with the same argument.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }

                break;
            case R.id.tv_choose_address:
                // The picker starts at the current coordinates. In the callback the coordinates
                // are always copied, but a returned name equal to the placeholder label is treated
                // as no address, so address is cleared and the delete icon hidden.
                MapAddressHelper.chooseAddress(this, publishForumPageData.latitude, publishForumPageData.longitude, QfConstant.MapLocation.Source.FORUM, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData datas) {
                        publishForumPageData.latitude = datas.latitude;
                        publishForumPageData.longitude = datas.lontitude;
                        tv_choose_address.setText(datas.poi_name);
                        if ("显示位置".equals(datas.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = datas.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.iv_fengmian:
                // Gathers the attachments of every item, in list order and skipping null or empty
                // lists, as cover candidates. The chosen covers and show_type go back into the
                // page data, and updataUi shows the selected cover icon whenever show_type is not
                // -1.
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity entity : forumItemEntities) {
                    if (entity.attaches != null && entity.attaches.size() != 0) {
                        attaches.addAll(entity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, attaches, publishForumPageData.title, (coverAttaches, showType) -> {
                    publishForumPageData.attaches = coverAttaches;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                // A non-empty music url opens the chooser in edit mode. The callback keeps the
                // same music object and replaces only its url, so updataUi switches the icon.
                boolean isEdit = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isEdit, publishForumPageData.music, Position.FORUM, song -> {
                    publishForumPageData.music.url = song.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // Same pattern for the summary: a non-empty summary means edit mode, and the
                // result replaces the summary and refreshes the icon.
                boolean isEdits = !StringUtils.isEmpty(publishForumPageData.summary);
                SummaryActivity.Instance.navToActivity(mContext, isEdits, publishForumPageData.summary, additional -> {
                    publishForumPageData.summary = additional;
                    updataUi();
                });

                break;
            case R.id.tv_choose_watch_limit:
                // After a range is chosen, the label is set right away; updataUi then also shows
                // the payment tip when the range is "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, showRange -> {
                    publishForumPageData.show_range = showRange;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.iv_at:
                hideKeyboard();
                // These static selections are shared with the contact picker; clearing them first
                // keeps earlier picks from carrying into this selection.
                BaseSettingUtils.selectedContacts.clear();
                BaseSettingUtils.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> datas) {
                        // A null result means nothing was chosen. Otherwise each contact is
                        // inserted through the adapter, which skips the loop body while the
                        // adapter does not exist yet.
                        if (datas == null) {
                            return;
                        }
                        for (ContactsDetailEntity data : datas) {
                            if (adapter != null) {
                                adapter.addAtPerson(data);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity topicEntity) {
                        adapter.addTopic(topicEntity);
                    }
                });

                break;
            case R.id.iv_emoje:
                // Showing the emoji panel also hides the keyboard. The soft-input listener in
                // initView hides the panel whenever the keyboard opens, so the two never overlap.
                isShowExpression=!isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initView() {
        // The forum title stays hidden until updataUi runs after a successful load.
        publishForumTitle.setVisibility(View.GONE);
        // Each emoji picked in the panel is handed to the adapter, which inserts it into the item
        // being edited.
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.d(""+emojicon.getEmojiStr());
                adapter.addEmojicon(emojicon);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is showing.
                if (height > 0){
                    expression_view.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Called only once, from the first updataUi, so the header views and the title watcher are
     * created a single time.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is written straight into the page data, so preview and draft saving
                // see the current title without reading the view. The setText in updataUi also
                // passes through here with the same value.
                publishForumPageData.title = editable.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        return heardView;
    }

    /**
     * Shared refresh after any load or edit. The first call wires the adapter, the header and an
     * ItemTouchHelper whose PostItemTouchCallback holds the same item list, for drag reordering.
     * Later calls only notify the adapter, then bring the header and toolbar icons in line with
     * publishForumPageData.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter,forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Range "3" shows the payment tip. The loop looks up the config entry of that type and
        // checks its need_cash value.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean item : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (item.type.equals("3")) {
                    if (!StringUtils.isEmpty(item.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }

                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover has been chosen; any other value shows the selected
        // cover icon.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        et_title.setText(publishForumPageData.title);
        // When the forum config has theme types, each type whose id equals target_sid is marked
        // selected. For example, target_sid 5 with type ids 3 and 5 marks only 5. A fresh
        // TypesBeanAdapter is attached on every refresh, and a tap writes the chosen id back to
        // target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) { //服务器如果没有配置则一条横线都不显示
            line.setVisibility(View.VISIBLE);
            for (TypesBean bean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == bean.getTypeid()) {
                    bean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer datas) {
                    publishForumPageData.target_sid = datas;
                }
            }));
        } else {
            line.setVisibility(View.GONE);
        }
        // The title hint depends on the global forum-title hint setting, where 1 selects
        // forum_title_hint.
        if (BaseSettingUtils.getInstance().getForumTitleHintType() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }


    /**
     * Saves the whole post locally as a draft. The list preview uses the first type-7 item only:
     * its plain text, plus the type and url of its first attachment when one exists. The full page
     * data is stored as JSON, which init parses back in mode 2.
     */
    private void insertIntoMyDraft() {

        String text = "";
        String img_url = "";
        int img_type = 0;
        for (ForumItemEntity item : publishForumPageData.items_data) {
            if (item.getItemType() == 7) {
                text = item.contentWithOutHtml;
                if (item.attaches.size() > 0) {
                    img_type = item.attaches.get(0).getType();
                    img_url = item.attaches.get(0).getUrl();
                }
                // Stops at the first text item, so later text items never replace the preview.
                break;
            }
        }

        // Passes draftId (the opened draft's id, or -1), the current user's uid, the forum id as a
        // string and the serialized post. The returned id is only logged.
        Long result = SongCacheHelper.insertDraft(draftId, publishForumPageData.target_id,
                String.valueOf(UserSession.getInstance().getUid()),//uid
                publishForumPageData.title, text, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name,
                img_type, img_url, JSON.toJSONString(publishForumPageData), 2);
        LogUtils.d("插入返回的resultId" + result);
    }


}
