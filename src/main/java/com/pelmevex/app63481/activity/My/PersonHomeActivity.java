/*
 * Shows a user's profile page. init() reads the target uid from a deep-link URI or from intent
 * extras, then getData() asks UserService.userinfo for the profile and fills three areas: a header
 * RecyclerView adapter, a tabbed ViewPager of per-tab fragments and a floating greeting/gift area.
 * Accounts that are not users get an embedded web fragment instead. Follow, unfollow, blacklist,
 * remove-fan and greeting actions each enqueue a request whose callbacks update shared fields such
 * as followState, inBlacklist and homeData, patch the cached header entity and post bus events so
 * other screens can sync. init() must run before getData() because it sets uidString and creates
 * the headerAdapter that the response handler writes to; a scroll listener fades the title bar and
 * swaps the top follow/chat button as the header scrolls away.
 */
package com.pelmevex.app63481.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import userevent.UserInfoEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app63481.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app63481.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.pelmevex.app63481.fragment.person.AlbumFragment;
import com.pelmevex.app63481.fragment.person.BlendFragment;
import com.pelmevex.app63481.fragment.person.DataListFragment;
import com.pelmevex.app63481.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog;
import com.pelmevex.app63481.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app63481.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.qianfanyun.base.util.TaskRewardUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareActionCallback;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.OnTabSelectListener;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlender;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import image.ImageLoader;
import image.ImageOptions;

import host.HostConfig;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;

import config.AppConstants;

import blacklist.BlacklistService;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import event.ActiveFollowStateEvent;
import event.FollowEvent;
import event.FollowStateEvent;
import event.HomeFollowEvent;
import event.ListRefreshEvent;
import event.NameChangeEvent;
import event.RefreshEvent;

import session.UserSession;

import statusbar.StatusBarUtils;

import dialog.ConfirmDialog;
import dialog.DialogFactory;

import callback.ApiCallback;

import im.ImMessageSender;

import userevent.RemarkChangeEvent;

/**
 * The fields hold both the ButterKnife-bound views and the profile state from the last response;
 * most state fields are public and are rewritten by network callbacks and bus event handlers, so
 * their values depend on which of those has run most recently.
 */
public class PersonHomeActivity extends BaseActivity {

    /**
     * Used as the log tag and as the tag given to PaiGreetDialog; onEvent(PaiGreetEvent) acts only
     * on events carrying this exact tag, which routes greetings picked in this screen's dialog
     * back here.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();;
    public static final String BLACK_LIST_KEY = "BLACK_LIST";

    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    /**
     * The logged-in user's uid, captured once in init(); it is compared with targetUid to hide
     * actions that make no sense on one's own page, such as the greeting/gift area and the top
     * follow button.
     */
    public int myUid;
    public int userType;
    /**
     * Holds its default 0 until a profile response supplies the user id, either in onSuc or in the
     * blocked-user branch of onOtherRet; follow, gift, chat, greeting and share calls all send
     * this value, so they depend on a response having arrived.
     */
    public int targetUid;
    public String nickname;
    public String userAvatar;
    public String hxId;
    public UserHeaderDelegateAdapter headerAdapter;
    public VirtualLayoutManager layoutManager;
    public CompanyActivityEntity.DataEntity homeData;
    /**
     * Replaced wholesale by applyExtItem from the response; the server list may be null, which
     * setupViewPager turns into an empty list and showHeadSections treats as "no tabs".
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityPagerAdapter pagerAdapter;
    public String remarkName;
    public ConfirmDialog confirmDialog;
    public ProgressDialog followDialog;

    /**
     * 1 means the current user follows the target and 0 means they do not; updateFollowState sends
     * exactly these two values. The field feeds the share dialog options, the AlbumFragment
     * arguments, the scroll-driven top button and the deferred header update.
     */
    public int followState;

    /**
     * 1 when the target follows the current user; it turns on the remove-fan entry in the share
     * dialog and is echoed in the list sync events.
     */
    public int beFollowed;
    public ShareDialog shareDialog;
    /**
     * The uid string sent to the server; init() stores "0" when no uid was found, and init(Bundle)
     * skips loading and shows the empty state for an empty or "0" value.
     */
    public String uidString = "";
    /**
     * 是否被对方拉黑
     */
    public int inHerBlacklist = 0;
    /**
     * 是否在我的黑名单
     */
    public int inBlacklist;
    public ProgressDialog blacklistDialog;
    public BlacklistService blacklistService;
    public ProgressDialog hiDialog;
    public GiftDialog giftDialog;
    /**
     * True while the greeting and gift icons are expanded out of the action button; every action
     * tap collapses it again.
     */
    public boolean actionsExpanded = false;

    public PaiGreetDialog sayHiDialog;
    public boolean needsRefresh = false;
    public boolean isFromActive24 = false;
    public boolean isFromTotalActive = false;

    public int isServiceAccount;
    public boolean isGoToMain = false;
    public PopupWindow unfollowPopup;
    public View unfollowView;
    public ProgressDialog mDialog;
    /**
     * Shared by the updateBlacklistState callbacks: the action label is chosen before the request,
     * the result callbacks store the final text in resultMessage, and onAfter toasts whatever text
     * is stored at that moment.
     */
    public String actionLabel = "";
    public String resultMessage = "";
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * An album screen returning RESULT_OK with this request code makes the profile reload in
     * refresh mode.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public String topAvatar;
    /**
     * Index of the type-3 data-list tab, or -1 when there is none; it lets the "enter_jiayou"
     * entry open that tab directly.
     */
    public int dataListIndex = -1;
    /**
     * Null until a response or the blocked-user share path supplies it; shareProfileDialog refuses
     * to open while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    /**
     * Privacy settings from home_page_privacy; -1 until loaded. They are forwarded to
     * AlbumFragment and copied into both kinds of follow-sync event.
     */
    public int privacyWho = -1;
    public int privacyHowLong = -1;
    public String enterType;
    /**
     * Row position in the list that opened this page, from the "active_position" extra (default
     * -1); follow-sync events carry it back so that list can update the right row.
     */
    public int activePosition = -1;
    public int isJoinMeet;
    public boolean isFromZanActive = false;
    public boolean isVip = false;
    /**
     * Cleared only on the blocked-user share path, and read only when the share dialog is first
     * built.
     */
    public boolean showShareCheck = true;
    /**
     * Set after a follow change so the scroll listener pushes followState into the header adapter
     * the next time the scroll offset is below 300, then cleared.
     */
    public boolean scrollHeaderPending = false;
    public ResultHolder<ResultUserCheckRelationEntity> userCheckHolder;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before the private init() runs, because it resizes topSpace and
        // attaches the adapter to rv_header.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        // Calls the private no-argument overload that parses the intent; it is not a recursive
        // call.
        this.init();
        scrollableLayout.setCanScroll(true);
        // A uid of "123" starts the loading view and fetches the profile; an empty string or "0"
        // goes straight to the empty state with no request.
        if (!TextUtils.isEmpty(uidString) && !uidString.equals("0")) {
            mLoadingView.showLoading(false);
            this.getData(false);
        } else {
            mLoadingView.showEmpty(false);
        }
        // The scroll listener is attached last; it reads homeData in a try block, so scrolling
        // before data arrives just falls into that catch.
        setListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // getData(true) re-binds the header and its derived state but skips tab setup in
            // showHeadSections, so the existing ViewPager and its fragments are kept.
            if (requestCode == REQUEST_ALBUM_CODE) {
                needsRefresh = true;
                getData(true);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @OnClick({R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share})
    public void onClick(View v) {
        // The ids handled here must match the @OnClick list above; any other id falls through to
        // the empty default case.
        switch (v.getId()) {
            case R.id.rl_finish:
                PersonHomeActivity.this.onBackPressed();
                break;
            case R.id.bt_care_top:
                // The top button's action is picked from its current text, which the scroll
                // listener and updateFollowState set: "关注" (follow) starts a follow and "聊天"
                // (chat) opens the chat screen, while any other text does nothing.
                if ("关注".equals(btTopFollow.getText())) {
                    followUser();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.rl_share:
                shareProfileDialog();
                break;
            case R.id.iv_sayhi_company:
                // Picking the greeting or the gift collapses the expanded icons first, so the area
                // is closed when the dialog opens.
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            case R.id.iv_active_company:
                // Works as a toggle. When expanding, each icon is shown on its own terms: the
                // greeting when the config's say_hi is 1, the gift unless gift_closed is 1; with
                // say_hi 0 and gift_closed 1, expanding shows nothing.
                if (actionsExpanded) {
                    actionsExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    actionsExpanded = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (BaseSettingUtils.getInstance().getGiftClosed() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * followStatus 1 follows and 0 unfollows. The top button is disabled and the progress dialog
     * shown until onAfter, which runs the fan-count patch, while onSuc records the new state and
     * notifies other screens. Callers set the dialog message before calling.
     */
    public final void updateFollowState(final int followStatus) {

        btTopFollow.setEnabled(false);
        // Dismissing first means show() always starts from a hidden dialog, even if an earlier
        // request left it on screen.
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }

        ApiClient.getInstance().create(UserService.class)
                .followUser(targetUid + "", followStatus)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        btTopFollow.setEnabled(true);

                        if (followDialog != null) {
                            if (followDialog.isShowing()) {
                                followDialog.dismiss();
                            }
                        }

                        try {
                            // The first top module's data is a fastjson object. It is turned into
                            // a PersonHeadItemEntity, the fan count is moved by one and the result
                            // is written back; for example fans "10" becomes "9" for followStatus
                            // 0 and "11" for 1. A non-numeric count or an empty top list throws
                            // and is caught here, leaving the header as it was.
                            List<ModuleItemEntity> list = homeData.getTop();
                            ModuleItemEntity top = homeData.getTop().get(0);
                            PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(top.getData(), PersonHeadItemEntity.class);
                            int fans = Integer.parseInt(personHeadItemEntity.getFans());

                            //更新对应的fans数量
                            personHeadItemEntity.setFans((followStatus == 0 ? (fans - 1) + "" : (fans + 1) + ""));
                            // The entity is serialized and parsed back so the module data stays a
                            // JSONObject; storing the entity itself would make later
                            // getInfoFlowEntity casts fail and return null.
                            top.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                            list.set(0, top);
                            homeData.setTop(list);

                            headerAdapter.setData(homeData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {

                        // Only ret 0 counts as success; other values leave followState, the button
                        // and the share dialog unchanged.
                        if (result.getRet() == 0) {
                            //更新分享弹窗
                            if (null != shareDialog) {
                                shareDialog.setFollowed(followStatus == 1);
                            }
                            followState = followStatus;
                            // The header's own follow widget is not updated here; the scroll
                            // listener applies followState once the view is near the top.
                            scrollHeaderPending = true;
                            MyApplication.getBus().post(new FollowEvent(String.valueOf(targetUid), followStatus, false));
                            // At most one list-sync event is posted: the zan-active source takes
                            // precedence over the 24-hour and total active sources, and a page
                            // opened from none of them posts neither.
                            if (isFromZanActive) {
                                HomeFollowEvent homeFollowEvent = new HomeFollowEvent();
                                homeFollowEvent.setPosition(activePosition);
                                homeFollowEvent.setFollowState(followStatus);
                                homeFollowEvent.setFromZanActive(isFromZanActive);
                                homeFollowEvent.setBeFollowed(beFollowed);
                                homeFollowEvent.setUserListHowLong(privacyHowLong);
                                homeFollowEvent.setUserListWho(privacyWho);
                                MyApplication.getBus().post(homeFollowEvent);
                            } else if (isFromActive24 || isFromTotalActive) {
                                ActiveFollowStateEvent actionEvent = new ActiveFollowStateEvent();
                                actionEvent.setPosition(activePosition);
                                actionEvent.setFrom24Active(isFromActive24);
                                actionEvent.setFromTotalActive(isFromTotalActive);
                                actionEvent.setFollowState(followStatus);
                                actionEvent.setBeFollowed(beFollowed);
                                actionEvent.setUserListHowLong(privacyHowLong);
                                actionEvent.setUserListWho(privacyWho);
                                MyApplication.getBus().post(actionEvent);
                            }

                            // A successful follow turns the button into a chat button and reports
                            // task 2; an unfollow leaves the text alone, since the scroll listener
                            // resets it when the bar is next fully shown.
                            if (followStatus == 1) {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                TaskRewardUtils.INSTANCE.reportTask(mContext, 2);
                            }
                            // Posted for every successful change, whatever screen opened this
                            // page.
                            MyApplication.getBus().post(new FollowStateEvent(targetUid, followStatus));
                        }
                    }
                });

    }

    /**
     * Asks the server to drop the target as a follower of the current user, using the
     * three-argument followUser overload with 2 and targetUid. Success only toasts and posts
     * UpdateMyFollowEvent; beFollowed and the share dialog's remove-fan option are not changed
     * here.
     */
    public final void removeFans() {

        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            // The message is set on every call because the same dialog is shared with the follow
            // and unfollow flows, which set their own text.
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }

        ApiClient.getInstance().create(UserService.class)
                .followUser(UserSession.getInstance().getUid() + "", 2, targetUid)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        if (followDialog != null) {
                            if (followDialog.isShowing()) {
                                followDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new UpdateMyFollowEvent());
                    }
                });

    }

    /**
     * actionId 0 adds the user to the blacklist and 1 removes them; the label and dialog message
     * chosen here are later used by the callbacks. blacklistDialog is created in init(), so this
     * must not run before it.
     */
    private void updateBlacklistState(int actionId, final String uid) {

        if (blacklistService == null) {
            blacklistService = new BlacklistService();
        }
        if (actionId == 1) {
            actionLabel = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (actionId == 0) {
            actionLabel = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }

        // The share button stays unclickable until onAfter, so no second share sheet, and no
        // second blacklist request, can start while this one is running.
        rl_share.setClickable(false);
        blacklistDialog.show();

        blacklistService.setBlacklist(String.valueOf(actionId), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

                if (null != blacklistDialog) {
                    if (blacklistDialog.isShowing()) {
                        blacklistDialog.dismiss();
                    }
                }
                if (null != rl_share) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                // Network failure stores the generic request-failed string for onAfter to toast.
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int errorCode) {
                // A non-success ret stores the server's own text, so the toast shows the server's
                // reason.
                resultMessage = "" + result.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {

                // Adding to the blacklist also marks the share dialog as not followed. inBlacklist
                // is then set to match the action, so the next share sheet offers the opposite
                // action; an exception here switches the toast to the failure label instead.
                try {
                    // 0 -> 转移进黑名单
                    // 1 -> 移出黑名单
                    if (actionId == 1) {

                    } else if (actionId == 0) {
                        if (null != shareDialog) {
                            shareDialog.setFollowed(false);
                        }
                    }

                    resultMessage = actionLabel + "成功";
                    if (actionId == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    resultMessage = actionLabel + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs a login. The gift source uses type 4 and the target uid as both recipient and target
     * id, and the field is cleared after showing, so each tap builds a new GiftDialog.
     */
    private void openGift() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(targetUid);
            giftSourceEntity.setTargetId(targetUid);
            giftDialog.showGiftDialog(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    /**
     * Chat is opened with the uid as a string plus the nickname and avatar from the last response,
     * which are null if no response has arrived yet.
     */
    private void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", targetUid + "");
            intent.putExtra("nickname", nickname);
            intent.putExtra("headimagename", userAvatar);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * The PERSON_HOME extra tells the login screen which screen started it; the screen is started
     * through mContext rather than the activity itself.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * The spinner dialog is created once and reused. A non-empty greeting list opens
     * PaiGreetDialog tagged with TAG, so the chosen greeting comes back through
     * onEvent(PaiGreetEvent); an empty or missing list toasts the server text instead.
     */
    private void getHiData() {
        if (hiDialog == null) {
            hiDialog = DialogFactory.createProgressDialog(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiDialog.setMessage("正在加载中...");
        }
        // After the lazy creation above this check always passes.
        if (hiDialog != null) {
            hiDialog.show();
        }
        ApiClient.getInstance().create(MeetService.class)
                .getHiList(targetUid)
                .enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onAfter() {
                        if (null != hiDialog) {
                            if (hiDialog.isShowing()) {
                                hiDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> result, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> result) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            if (sayHiDialog == null) {
                                sayHiDialog = new PaiGreetDialog(mContext, TAG);
                            }
                            sayHiDialog.showGreetDialog(targetUid, result.getData(), userAvatar, nickname, isVip);
                        } else {
                            Toast.makeText(mContext, "" + result.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The targetUid parameter shadows the field, so the uid carried by the greeting event is used.
     * On success any non-empty message in the response is handed to the IM sender with a listener
     * that ignores the outcome, and the success toast shows even when the response has no data.
     */
    private void sendGreeting(int targetUid, int choosetextid) {
        ApiClient.getInstance().create(MeetService.class)
                .sayHi(targetUid, choosetextid, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> result, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> result) {
                        PaiChatEntity.PaiChatData chatData = result.getData();
                        if (null != chatData) {
                            if (null != chatData.getMessage() && chatData.getMessage().length() > 0) {
                                ImCore.ImSendMessageStatusListener listener = new ImCore.ImSendMessageStatusListener() {
                                    @Override
                                    public void sendSuccess(@NotNull QfMessage message) {
                                    }

                                    @Override
                                    public void sendFailure(@NotNull QfMessage message, int sendFailureCode, @NotNull String errorMsg) {

                                    }
                                };
                                ImMessageSender.INSTANCE.sendMessage(chatData, listener);
                            }
                        }
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Needs a login and refuses early when the target has blacklisted the viewer. followDialog is
     * created in initUnfollowPopup during init(), so the message can be set without a null check.
     */
    public final void followUser() {
        if (UserSession.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                updateFollowState(1);
            }
        } else {
            goToLogin();
        }

    }

    public void onEvent(PaiGreetEvent event) {
        LogUtils.e(TAG, "PaiGreetEvent");
        // Only greetings from this screen's dialog are sent; events whose tag differs are logged
        // and ignored.
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }


    /**
     * Copies the server flags into the shared fields; a null ext changes nothing. userType 1 gets
     * a black root with a light status bar and any other type a white root with a dark status bar,
     * matching the title styles set in applyTitleLayout.
     */
    private void applyExtItem(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            followState = extItemEntity.getIs_follow();
            beFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();

            userType = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                nickname = extItemEntity.getUser().getUsername();
                userAvatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(nickname);
                // Starts the title text fully transparent; the scroll listener fades it in later.
                updateTitleAlpha(0.0F);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            // The privacy entity is read without a null check, so a response without
            // home_page_privacy throws here.
            privacyHowLong = privacyEntity.getUser_list_how_long();
            privacyWho = privacyEntity.getUser_list_who();
            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();

            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightStatusBar(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkStatusBar(this);
            }
        }
    }

    /**
     * Builds one fragment per tab according to its type (1, 4 and 5 are BlendFragment variants, 2
     * album, 3 data list, 6 web page); types outside 1–6 add no fragment. Every fragment placed
     * here must implement ScrollableHelper.ScrollableContainer, because the casts below assume it.
     */
    private void setupViewPager() {

        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(targetUid, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(targetUid, privacyWho, privacyHowLong, followState, beFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(targetUid));
                    // Records the data-list tab's position; if several tabs have type 3, the last
                    // one wins.
                    dataListIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(targetUid, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(targetUid, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        if (fragments.size() > 0) {
            // The first fragment becomes the scroll target of the ScrollableLayout, matching
            // setCurrentItem(0) above.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // TAB_STYLE 3 and 2 get their own indicator styles; any other value keeps the tab layout's
        // defaults.
        if (AppConstants.TAB_STYLE == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        if (AppConstants.TAB_STYLE == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Keeps the ScrollableLayout's scroll target in step with the visible tab, so the
                // header collapses with the list the user is looking at.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(i));
            }

            @Override
            public void onTabReselect(int index) {
            }

            @Override
            public void onDoubleClick(int position) {
            }

            @Override
            public void onTabPublish(int index) {
            }
        });

        // The "enter_jiayou" entry opens the data-list tab if there is one; otherwise the first
        // tab stays selected.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListIndex != -1) {
                mViewPager.setCurrentItem(dataListIndex);
            }
        }
    }

    public void onEvent(RemarkChangeEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            // The remark is shown in full-width parentheses after the name; an empty remark clears
            // and hides it. The header adapter is updated either way.
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the bus registration done in init(), so no events reach the destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UserInfoEvent pushEvent) {
        // Passes the changed key and value straight to the header adapter; no field of this
        // activity is updated.
        headerAdapter.updateUserInfo(pushEvent.getKey(), pushEvent.getValue());
    }

    public void onEvent(ListRefreshEvent event) {
        // Passes the event's data straight to the header adapter's list refresh.
        headerAdapter.refreshList(event.getData());
    }

    public void onEvent(GiftResultEvent event) {
        //送礼物成功后
        if (event.getIsSuccess() == 1) {
            getData(true);
        }
    }

    public void onEvent(FollowEvent event) {

        // Only events flagged as needing an update are applied. The steps mirror the success path
        // of updateFollowState, but a follow hides the top button instead of turning it into chat,
        // and the header entity also gets its is_followed flag set.
        if (event.isNeedUpdate()) {

            int state = event.getFollowState();
            //更新分享弹窗
            if (null != shareDialog) {
                shareDialog.setFollowed(state == 1);
            }
            followState = state;
            if (isFromZanActive) {
                HomeFollowEvent homeFollowEvent = new HomeFollowEvent();
                homeFollowEvent.setPosition(activePosition);
                homeFollowEvent.setFollowState(followState);
                homeFollowEvent.setFromZanActive(isFromZanActive);
                homeFollowEvent.setBeFollowed(beFollowed);
                homeFollowEvent.setUserListHowLong(privacyHowLong);
                homeFollowEvent.setUserListWho(privacyWho);
                MyApplication.getBus().post(homeFollowEvent);
            } else if (isFromActive24 || isFromTotalActive) {
                ActiveFollowStateEvent actionEvent = new ActiveFollowStateEvent();
                actionEvent.setPosition(activePosition);
                actionEvent.setFrom24Active(isFromActive24);
                actionEvent.setFromTotalActive(isFromTotalActive);
                actionEvent.setFollowState(followState);
                actionEvent.setBeFollowed(beFollowed);
                actionEvent.setUserListHowLong(privacyHowLong);
                actionEvent.setUserListWho(privacyWho);
                MyApplication.getBus().post(actionEvent);
            }
            if (state == 1) {
                btTopFollow.setVisibility(View.GONE);
                TaskRewardUtils.INSTANCE.reportTask(mContext, 2);
            }
            MyApplication.getBus().post(new FollowStateEvent(targetUid, state));
            try {
                List<ModuleItemEntity> list = homeData.getTop();
                ModuleItemEntity top = homeData.getTop().get(0);
                PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(top.getData(), PersonHeadItemEntity.class);
                int fans = Integer.parseInt(personHeadItemEntity.getFans());

                //更新对应的fans数量
                personHeadItemEntity.setFans((state == 0 ? (fans - 1) + "" : (fans + 1) + ""));
                //更新对应的follow状态
                personHeadItemEntity.getUser().setIs_followed(state);
                top.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                list.set(0, top);
                homeData.setTop(list);
                headerAdapter.setData(homeData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public void onEvent(NameChangeEvent pushEvent) {
        tv_title_username.setText(pushEvent.getName());
        headerAdapter.updateUserName(pushEvent.getName());
    }

    public void onEvent(RefreshEvent popupEvent) {
        headerAdapter.refresh();
    }

    private void init() {
        // The check keeps a second registration from happening if init() runs again on the same
        // instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String uid = "0";
        // Deep links (ACTION_VIEW) take the uid from the "uid" query parameter. Without it, a
        // logged-in viewer sees their own page, while a logged-out one is sent to login and this
        // activity finishes. Any exception while parsing resets the uid to "0".
        if (Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
            try {
                Uri uri = this.getIntent().getData();

                if (uri != null) {
                    uid = uri.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserSession.getInstance().isLogin()) {
                            uid = UserSession.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            this.finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    if (isTaskRoot()) {  //判断当前activity是不是所在任务栈的根
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                uid = "0";
            }
        } else {
            // Ordinary launches read the "uid" string extra only when extras exist, so the default
            // "0" stays when there are none.
            if (null != this.getIntent()) {
                if (null != this.getIntent().getExtras()) {
                    uid = this.getIntent().getStringExtra("uid");
                }
                isGoToMain = this.getIntent().getBooleanExtra("isGoToMain", false);
                enterType = this.getIntent().getStringExtra("enter_type");
            }
        }
        // These source flags and the row position are read for both kinds of launch and decide
        // which list-sync event a follow change posts.
        isFromActive24 = this.getIntent().getBooleanExtra("enter_from_24_active", false);
        isFromTotalActive = this.getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = this.getIntent().getIntExtra("active_position", -1);
        isFromZanActive = this.getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserSession.getInstance().getUid();
        // A null or empty uid becomes "0", which init(Bundle) treats as "no user".
        uidString = StringUtils.isEmpty(uid) ? "0" : uid;

        // set header height
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        // The spacer takes the status bar height so the title content sits below the status bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        layoutManager = new VirtualLayoutManager(this);
        // The header adapter gets the RecyclerView's view pool, the virtual layout manager and the
        // ScrollableLayout, the same layout the scroll listener watches.
        headerAdapter = new UserHeaderDelegateAdapter(PersonHomeActivity.this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        if (null != rv_header.getItemAnimator()) {
            // A change duration of 0 makes items re-bound after setData update at once instead of
            // animating.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider decoration is built from the adapter's module list, so it must be created
        // after the adapter.
        ModuleDivider moduleDivider = new ModuleDivider(mContext, headerAdapter.getModules());
        rv_header.addItemDecoration(moduleDivider);
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // targetUid has not been filled from a response at this point; getData repeats the
        // visibility decision once the profile is known.
        if (myUid == targetUid) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }

        // Created here because updateBlacklistState uses it without a null check.
        blacklistDialog = DialogFactory.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);

        // Also creates followDialog, which followUser and updateFollowState depend on.
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);

    }

    private void setListener() {
        // y is the current scroll offset and maxY the largest possible offset. When y drops below
        // 300 after a follow change, the pending followState is pushed into the header exactly
        // once.
        scrollableLayout.setOnScrollListener((y, maxY) -> {
            if (y < 300 && scrollHeaderPending) {
                // 修复头部的关注状态
                scrollHeaderPending = false;
                headerAdapter.updateFollowState(followState);
            }

            if (userType == 1) {
                // For userType 1 the bar's white background and the title fade in together; y 150
                // with maxY 300 gives alpha 0.5. Only a full collapse (alpha exactly 1) shows the
                // avatar, the follow/chat button and the divider and switches to grey icons.
                float alpha = (float) y / maxY;
                rl_title.setBackgroundColor(ColorBlender.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                updateTitleAlpha(alpha);
                if (alpha == 1) {
                    StatusBarUtils.setDarkStatusBar(PersonHomeActivity.this);
                    ivTopAvatar.setVisibility(View.VISIBLE);
                    try {
                        // The button shows only for other users whose account is not logged off,
                        // with its text taken from followState. Before data arrives homeData is
                        // null; the exception is caught and the button keeps its previous state.
                        if (myUid != targetUid && homeData.getExt().getIs_logoff() == 0) {
                            if (followState == 0) {
                                btTopFollow.setText("关注");
                                btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                            } else {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                            }
                            btTopFollow.setVisibility(View.VISIBLE);
                        } else {
                            btTopFollow.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    divider_bottom.setVisibility(View.VISIBLE);
                    applyIconTint(0);
                } else {
                    StatusBarUtils.setLightStatusBar(PersonHomeActivity.this);
                    ivTopAvatar.setVisibility(View.GONE);
                    btTopFollow.setVisibility(View.GONE);
                    divider_bottom.setVisibility(View.GONE);
                    applyIconTint(1);
                }
            } else {
                // Other account types fade only the title text over the first 200 pixels: y 100
                // gives 0.5. Past 200 the alpha is no longer updated, so it keeps its last value.
                if (y <= 200) {
                    updateTitleAlpha(
                            (float) y / 200);
                }
            }
        });
    }


    /**
     * 执行关注相关
     */
    public final void initUnfollowPopup() {
        // Builds the unfollow popup, whose whole inflated view is the trigger. A tap by a
        // logged-in user sets the progress message, dismisses the popup and sends
        // updateFollowState(0); a logged-out user is sent to login. The popup is focusable and
        // gets a transparent background drawable.
        if (followDialog == null) {
            followDialog = DialogFactory.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        // 设置背景色，
        unfollowPopup.setBackgroundDrawable(dw);
        unfollowView.setOnClickListener(v -> {
            if (UserSession.getInstance().isLogin()) {
                followDialog.setMessage("正在取消关注...");
                unfollowPopup.dismiss();
                updateFollowState(0);
            } else {
                goToLogin();
            }
        });
    }

    /**
     * 要不要显示活动入口
     * 打招呼和送礼物全部隐藏的时候要隐藏
     */
    public final void updateActiveVisibility() {
        // The area shows when at least one action is available: say_hi 1, or gift_closed anything
        // but 1. Example: say_hi 0 with gift_closed 1 hides it; say_hi 0 with gift_closed 0 shows
        // it.
        if (getSayHi(mContext) == 1 || BaseSettingUtils.getInstance().getGiftClosed() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the loading view and fetches the profile for uidString. isRefresh is passed on to
     * showHeadSections, where true keeps the existing tabs. Each failure path offers only a tap
     * that closes the activity.
     */
    private void getData(boolean isRefresh) {
        mLoadingView.startLoading();

        ApiClient.getInstance().create(UserService.class).userinfo("" + uidString).enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errorCode);
                    mLoadingView.setOnFailedClickListener(v -> PersonHomeActivity.this.finish(), 0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> result, int errorCode) {
                if (mLoadingView != null) {
                    // Error code 10006 with data present switches to the blocked-user view, built
                    // from the fields copied into userType, inBlacklist, targetUid, nickname and
                    // beFollowed. Any other code shows the server text as a failure.
                    if (10006 == errorCode && result.getData() != null) {
                        userType = 1;
                        int isFollow = result.getData().getIs_follow();
                        inBlacklist = result.getData().getIn_blacklist();
                        targetUid = result.getData().getUser_id();
                        nickname = result.getData().getUsername();
                        beFollowed = result.getData().getIs_be_followed();
                        mLoadingView.showBlockedUser("" + targetUid, isFollow == 1, false, true, result.getText());
                        mLoadingView.setOnBackClickListener(v -> PersonHomeActivity.this.finish());
                        // The blocked view has no share bean from the server, so one is built from
                        // BASE_URL plus the profile path and the target uid, and the share-check
                        // option is turned off for this sheet.
                        mLoadingView.getShareIv().setOnClickListener(v -> {
                            shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                            String url = HostConfig.BASE_URL + "wap-view/homepage/profile/" + targetUid;
                            shareBean.setDirect(url);
                            shareBean.setUrl(url);
                            showShareCheck = false;
                            // If the response gave user id 0, the uid is parsed from uidString so
                            // the share and report entries still carry a real id.
                            if (targetUid == 0) {
                                targetUid = Integer.parseInt(uidString);
                            }
                            shareProfileDialog();
                        });
                    } else {
                        mLoadingView.showFailedText(false, result.getText());
                    }
                    mLoadingView.setOnFailedClickListener(v -> PersonHomeActivity.this.finish(), 0);
                }
            }

            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> result) {
                // Null data shows the no-data view and leaves homeData unchanged.
                if (result.getData() != null) {
                    //解析头部数据和tabs
                    homeData = result.getData();
                    CompanyActivityEntity.ExtItemEntity extItemEntity = result.getData().getExt();
                    try {
                        // The uid from the response replaces whatever was requested, so later
                        // actions use the server's id. A null hx id is stored as an empty string.
                        if (extItemEntity.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = extItemEntity.getUser();
                            targetUid = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (result.getData().getExt().getIs_user() == 1) {
                        // The order matters: applyExtItem sets tabs and userType, which
                        // showHeadSections and applyTitleLayout then read.
                        headerAdapter.setData(result.getData());
                        applyExtItem(extItemEntity);
                        showHeadSections(result.getData(), isRefresh);
                        applyTitleLayout(userType);
                        // The avatar and vip flag come from the first top module; isVip is later
                        // passed to the greeting dialog.
                        PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(homeData.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        topAvatar = personHeadItemEntity.getUser().getAvatar();
                        isVip = personHeadItemEntity.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, topAvatar,
                                    ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                                            .error(R.mipmap.icon_default_avatar).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Gender 0, or viewing one's own page, hides the action area; gender 1
                        // uses the boy icon and any other non-zero value the girl icon. This
                        // overrides what showHeadSections decided just before.
                        if (personHeadItemEntity.getUser().getGender() != 0 && myUid != targetUid) {
                            activeView.setVisibility(View.VISIBLE);
                            if (personHeadItemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {
                        // Accounts that are not users get the share URL loaded in a web fragment
                        // inside the shop container instead of the native header and tabs.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(result.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    try {
                        // Runs last so a logged-off account always ends with the action area
                        // hidden, whatever the earlier branches chose.
                        if (result.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoading();
                } else {
                    mLoadingView.showNoData();
                }
            }

        });
    }

    /**
     * The data must be a fastjson JSONObject; it is re-serialized and parsed into clazz. Data of
     * any other type gives null through the ClassCastException, while null data throws a
     * NullPointerException, which is not caught here.
     */
    private <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Finds the first head module of type 140 and parses it as the no-data message. On a first
     * load, tabs build the ViewPager; no tabs show the message panel and lock scrolling. A refresh
     * changes nothing here, so the pager built earlier stays.
     */
    public final void showHeadSections(CompanyActivityEntity.DataEntity data, boolean isRefresh) {
        //显示header部分
        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> head = data.getHead();
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity top = head.get(i);
                if (top.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(top.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (!isRefresh) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUid == targetUid) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                setupViewPager();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // The action area is shown by config only when a message entity exists; without
                // one the panel keeps its layout defaults and the area is hidden.
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                // With no tabs there is no scroll target for the ScrollableLayout, so scrolling is
                // turned off.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Reads say_hi from the global icon chat config. Any missing level or exception gives 0, which
     * callers treat as greeting disabled. The parameter shadows the activity's mContext field.
     */
    public int getSayHi(Context mContext) {
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 1 tints both icons white for the transparent bar over the header; any other value tints them
     * grey (color_666666) for the white bar. Only the tint changes, the drawables are the same.
     */
    private void applyIconTint(int alpha) {
        if (alpha == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }


    /**
     * Called on every relevant scroll event, so it re-applies the remark and the nickname each
     * time before fading both texts from color_333333; 0 is fully transparent and 1 fully opaque.
     */
    private void updateTitleAlpha(float alphaF) {
        //判空
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(nickname);
        tv_title_bakname.setTextColor(ColorBlender.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alphaF));
        tv_title_username.setTextColor(ColorBlender.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alphaF));
    }

    private void applyTitleLayout(int type) {
        // Only type 1 tells the ScrollableLayout how tall the overlaid toolbar is.
        if (type == 1) {
            applyIconTint(type);
            // userType 1 starts with a transparent bar and other types with opaque white. The
            // toolbar height is 43dp plus the status bar.
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyIconTint(type);
        }
    }

    private void shareProfileDialog() {
        // Before any response there is no share data, so a loading toast is shown instead of the
        // sheet.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no nickname the title uses "uid:" plus uidString, for example "uid:123"; an empty
        // server title then falls back to a personal or company wording chosen by userType.
        String nickname = TextUtils.isEmpty(PersonHomeActivity.this.nickname) ? "uid:" + uidString : PersonHomeActivity.this.nickname;
        String title = shareBean.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = nickname + "的个人主页，快来关注吧";
            } else {
                title = nickname + "的企业主页，快来关注吧";
            }
        }
        String content = shareBean.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareBean.getUrl();
        String image = shareBean.getPic();
        // The dialog is built only once, so its option flags (blacklist, unfollow, report, author,
        // remove fan, share check) reflect the state at first opening; later changes reach it only
        // through setFollowed.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(UserSession.getInstance().getUid() != targetUid)
                    .setShowUnfollow(UserSession.getInstance().getUid() != targetUid && followState == 1)
                    .setShowReport(targetUid != myUid)
                    .setShowAuthor(BaseSettingUtils.getInstance().getAuthorSwitch() == 1)
                    .setShowRemoveFans(beFollowed == 1)
                    .setShowShareCheck(showShareCheck)
                    .build();
        }
        // The share uses the target uid as its id together with the bean's direct link; the same
        // nickname and avatar go along for the share card.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(targetUid), title, url, content, image, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(nickname);
        shareEntity.setUserAvatar(userAvatar);
        shareEntity.setIsUser(userType);
        // The local entity carries whether the target is in the viewer's blacklist, plus the
        // remark and nickname the dialog shows.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(targetUid), inBlacklist == 1, remarkName, nickname, null);
        localShareEntity.setReportBelongId(targetUid);
        // Reports use type 1 for user pages and 2 for any other account.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(targetUid);
        if (BaseSettingUtils.getInstance().getAuthorSwitch() == 1) {
            localShareEntity.setAuthorId(targetUid);
        }
        shareDialog.showShare(shareEntity, localShareEntity, null);
        // The listener is replaced on every opening, so the callbacks always see the current
        // activity state.
        shareDialog.setOnShareActionListener(new ShareActionCallback() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (UserSession.getInstance().isLogin()) {
                    // Adding to the blacklist goes through a reused confirm dialog that shows the
                    // nickname, or uidString when there is none; only the confirm button sends the
                    // request.
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo(PersonHomeActivity.this.nickname == null ? uidString : PersonHomeActivity.this.nickname, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklistState(0, targetUid + "");
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (UserSession.getInstance().isLogin()) {
                    // Removal from the blacklist needs a login but asks for no confirmation.
                    updateBlacklistState(1, targetUid + "");
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                // Removing a fan is sent without a login check or confirmation.
                removeFans();
            }
        });


    }
}
