/*
 * Renders a profile page for a user whose home page is hidden by privacy, from a built-in JSON
 * payload instead of a server reply. init(Bundle) binds views; the private init() reads intent
 * extras, registers for bus events and wires the header RecyclerView; getData() then parses the
 * payload and feeds it through applyExtData, applyHomeData and applyHomeLayout. Those methods fill
 * shared fields (tabs, privacy values, share data, account kind, blacklist flags) that later steps
 * read. With the built-in payload there are no tabs and a head entry of type 140, so the page
 * shows the message panel and scrolling is turned off. Bus events, the share dialog's blacklist
 * actions and the scroll listener update the title bar, header adapter and blacklist state
 * afterwards.
 */
package com.pelmevex.app63481.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.pelmevex.app63481.fragment.person.AlbumFragment;
import com.pelmevex.app63481.fragment.person.BlendFragment;
import com.pelmevex.app63481.fragment.person.DataListFragment;
import com.pelmevex.app63481.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog;
import com.pelmevex.app63481.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app63481.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlender;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;

import blacklist.BlacklistService;

import callback.ApiCallback;

import dialog.ConfirmDialog;
import dialog.DialogFactory;

import event.RefreshEvent;
import event.ReloadEvent;
import event.NameChangeEvent;

import im.ImMessageSender;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import session.UserSession;

import statusbar.StatusBarUtils;

import userevent.RemarkChangeEvent;

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Holds PersonHomeActivity's simple name, not this class's, so onEvent(PaiGreetEvent) acts on
     * events tagged with that name.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    public static final String USER_ID = "uid";
    public static final String BLACK_LIST = "BLACK_LIST";
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Stays at its default 0 with the built-in payload, because its ext.user is null and getData
     * never assigns it; every request and intent built here targets this value.
     */
    public int userId;
    public String hxId;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    public ShareDialog shareDialog;
    public String avatarUrl;
    public int isUser;

    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;

    public String username;
    public String remarkName;
    public CompanyActivityEntity.DataEntity homeData;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Replaced wholesale by applyExtData, so setupTabs may see null and guards against it.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public boolean needsRefresh = false;
    public int followStatus;
    public int beFollowed;
    public ProgressDialog progressDialog;
    public ProgressDialog waitingDialog;
    public String enterType;
    public int serviceAccount;
    public String toastMessage = "";
    public ProgressDialog loadingDialog;
    public String actionLabel = "";
    public PaiGreetDialog greetDialog;
    public ConfirmDialog confirmDialog;
    public int inBlacklist;
    public int inHerBlacklist = 0;
    public int genear;
    public int myUid;
    /**
     * Set only by an album result; once true, applyHomeData returns before touching the tabs or
     * message panel, and no code here resets it.
     */
    public boolean needsReload = false;
    public ResultHolder<ResultUserCheckRelationEntity> relationHolder;
    public int joinMeet;
    public boolean loaded = false;
    public boolean isFromActive24 = false;
    public boolean isFromTotalActive = false;
    public boolean isFromZanActive = false;
    public int activePosition = -1;
    /**
     * Stay -1 until applyExtData copies them from home_page_privacy, which is 0 for both in the
     * built-in payload; they are passed to AlbumFragment.
     */
    public int privacyWho = -1;
    public int privacyHowLong = -1;
    public String uidString = "";
    public String avatar = "";
    public BlacklistService blacklistService;
    public PopupWindow popupWindow;
    public View popupView;
    public GiftDialog giftDialog;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.rl_title)
    LinearLayout rl_title;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.icon_more)
    ImageView icon_more;


    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before init(), which reads topSpace, rv_header and ll_sayhi, and
        // init() must run before getData(), which needs headerAdapter.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        // getData() can turn scrolling off again when there are no tabs, so this true is only the
        // starting state.
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        // The share button starts hidden, although onClick still handles it and showShareDialog
        // can run from it.
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_ALBUM_CODE reloads; getData() then runs with needsReload
        // set, so the header is refreshed but the tab area is left as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                needsReload = true;
                getData(); // 获取主页信息
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    private void getData() {
        // 匿名主页使用内置的数据
        String json = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        // Parsing this constant with fastjson gives the same entity on every call, so getData()
        // can be re-run on events without a network round trip.
        CompanyActivityEntity resultEntity = JSON.parseObject(json, CompanyActivityEntity.class);
        homeData = resultEntity.getData();
        CompanyActivityEntity.ExtItemEntity ext = homeData.getExt();
        try {
            // The built-in payload has user set to null, so userId and hxId are not assigned here
            // and keep their previous values.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user is 1 in the built-in payload, so the first branch runs: the header adapter gets
        // the data, then ext fields are copied before applyHomeData reads tabs and applyHomeLayout
        // reads isUser.
        if(homeData.getExt().getIs_user() == 1){
            headerAdapter.setData(homeData);
            applyExtData(ext);
            applyHomeData(homeData);
            applyHomeLayout(isUser);
        }else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(homeData.getExt().getShare().getUrl(),"",true));
        }

        try {
            // A logged-off account hides the say-hi bar; init() already hid it, so this only
            // matters if something else showed it.
            if (homeData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // username and avatar here come from the intent extras, because applyExtData only
        // overwrites username when ext.user is present.
        headerAdapter.setUsername(username);
        headerAdapter.setAvatar(avatar);
        headerAdapter.refreshHeader();
    }


    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        // A single handler serves both bound clicks by comparing the view id.
        int i = view.getId();
        if (i == R.id.rl_share) {
            showShareDialog();
        } else if (i == R.id.rl_finish) {
            onBackPressed();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init(); without it the bus would keep delivering events
        // to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(RemarkChangeEvent event) {
        remarkName = event.getRemarkName();
        // A non-empty remark is shown wrapped in full-width parentheses, for example "Ann" becomes
        // "（Ann）"; an empty or null one hides the label and clears its text.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(GiftResultEvent event) {
        // Tabs are rebuilt on every gift result, but the page data is reloaded only when
        // getIsSuccess() is 1.
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(ReloadEvent event) {
        setupTabs();
        getData();
    }

    public void onEvent(RefreshEvent event) {
        headerAdapter.refresh();
    }

    public void onEvent(NameChangeEvent event) {
        tv_title_username.setText(event.getName());
        headerAdapter.setUsername(event.getName());
    }

    public void onEvent(PaiGreetEvent event) {
        // Any open greeting dialog is closed first, even when the event's tag does not match and
        // no greeting is sent.
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Posts the greeting through MeetService.sayHi asynchronously; failures and other return codes
     * are ignored, so the user gets no feedback for them.
     */
    public final void sendGreeting(int to_uid, int id) {
        ApiClient.getInstance().create(MeetService.class).sayHi(to_uid, id, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> chatEntity) {
                PaiChatEntity.PaiChatData data = chatEntity.getData();
                // The returned message is forwarded over IM only when it is non-null and
                // non-empty; the send result callbacks take no action.
                if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.sendMessage(data, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NotNull QfMessage qfMessage) {

                        }

                        @Override
                        public void sendFailure(@NotNull QfMessage qfMessage, int code, @NotNull String message) {

                        }
                    });
                }

                // The success toast appears for every successful reply, whether or not an IM
                // message was sent.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable cause, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void init() {
        // The isRegistered check keeps a second init() call from registering this activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        username = getIntent().getStringExtra("username");
        // Appending "" turns a missing extra into the text "null", so avatar is never a null
        // reference.
        avatar = getIntent().getStringExtra("avatar") + "";
        genear = getIntent().getIntExtra("genear", 0);
        String action = getIntent().getAction();
        isFromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        isFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        isFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserSession.getInstance().getUid();

        // uid starts null, so the empty check always replaces it with "0" and uidString ends up
        // "0".
        String uid = null;
        if (StringUtils.isEmpty(uid)) {
            uid = "0";
        }
        // The spacer is resized to the status bar height so content below it clears a translucent
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        uidString = uid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares rv_header's recycled view pool and the VirtualLayoutManager,
        // which must also be set on the RecyclerView below for its modules to lay out.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration makes header refreshes redraw without the default cross-fade.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getModules()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        loadingDialog = DialogFactory.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);


        setUniversalTitle(tv_title_username);
    }


    /**
     * Converts a raw fastjson JSONObject into the requested class by serialising and re-parsing
     * it; a value of any other type causes a ClassCastException and yields null, and only that
     * exception is caught.
     */
    private <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            String data = ((JSONObject) object).toJSONString();
            return (T) JSON.parseObject(data, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }


    /**
     * Copies ext fields into the activity's fields that setupTabs, showShareDialog and the scroll
     * listener read later; a null ext leaves every field untouched.
     */
    public final void applyExtData(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            followStatus = ext.getIs_follow();
            beFollowed = ext.getIs_be_followed();
            serviceAccount = ext.getIs_service_account();
            isUser = ext.getIs_user();
            // Name, avatar and remark are taken only when ext.user exists; updateTitleAlpha(0)
            // then sets the title text fully transparent until scrolling raises it.
            if (ext.getUser() != null) {
                username = ext.getUser().getUsername();
                avatarUrl = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(username);
                updateTitleAlpha(0);
            }
            joinMeet = ext.getIs_join_meet();
            // home_page_privacy is dereferenced without a null check, so the payload must always
            // carry it.
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();
            privacyHowLong = privacyEntity.getUser_list_how_long();
            privacyWho = privacyEntity.getUser_list_who();
            shareBean = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            //isUser 为1时为个人帐号，否则为企业帐号
            if(isUser == 1){
                // Personal accounts get a black root and dark status bar styling; others get white
                // with light styling, matching the icon tints chosen in applyIconTint.
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setDarkStatusBar(AnonymousPersonHomeActivity.this);
            }else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setLightStatusBar(AnonymousPersonHomeActivity.this);

            }


        }
    }


    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;

    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    public int dataListIndex = -1;

    /**
     * Builds one fragment per known tab type: 1, 4 and 5 give a BlendFragment with that type, 2 an
     * album, 3 a data list, 6 a web view; any other type adds no fragment.
     */
    public final void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }

        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getType() == 1) {
                BlendFragment blendFragment = BlendFragment.newInstance(userId, 1);
                fragments.add(blendFragment);
            } else if (tabs.get(i).getType() == 4) {
                BlendFragment blendFragment = BlendFragment.newInstance(userId, 4);
                fragments.add(blendFragment);
            } else if (tabs.get(i).getType() == 5) {
                BlendFragment blendFragment = BlendFragment.newInstance(userId, 5);
                fragments.add(blendFragment);
            } else if (tabs.get(i).getType() == 2) {
                AlbumFragment albumFragment = AlbumFragment.newInstance(userId, privacyWho, privacyHowLong, followStatus, beFollowed);
                fragments.add(albumFragment);
            } else if (tabs.get(i).getType() == 3) {
                // Records where the data list tab sits so the "enter_jiayou" entry can jump to it;
                // with several type-3 tabs the last index wins.
                DataListFragment dataListFragment = DataListFragment.newInstance(userId);
                dataListIndex = i;
                fragments.add(dataListFragment);
            } else if (tabs.get(i).getType() == 6) {
                SystemWebViewFragment webViewFragment = SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true);
                fragments.add(webViewFragment);
            }
        }

        // A new adapter is created on every call, so the tab event handlers rebuild the whole
        // pager each time.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeping up to three pages on each side alive avoids rebuilding the neighbouring tab
        // fragments on swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // Each fragment must implement ScrollableContainer, since the cast here and in
            // onPageSelected would fail otherwise; the selected page's list drives the header
            // collapse.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The jump runs after the pager and strip are set up, overriding the first-page selection.
        if ("enter_jiayou".equals(enterType) && dataListIndex != -1) {
            mViewPager.setCurrentItem(dataListIndex);
        }

    }


    public final void showShareDialog() {
        // Without share data the dialog cannot be built, so a loading toast is shown; the built-in
        // payload has share set to null, so this path is taken.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String shareTitle = shareBean.getTitle();
        // An empty share title falls back to a personal or company wording chosen by isUser.
        if (StringUtils.isEmpty(shareTitle)) {
            if (isUser == 1) {
                shareTitle = username + "的个人主页，快来关注吧";
            } else {
                shareTitle = username + "的企业主页，快来关注吧";
            }
        }

        String shareContent = shareBean.getContent();
        if (StringUtils.isEmpty(shareContent)) {
            shareContent = getString(R.string.share_default_content);
        }
        String shareUrl = shareBean.getUrl();
        String sharePic = shareBean.getPic();
        // The dialog is built once and reused, so its user flags reflect userId and followStatus
        // at first use; for example a logged-in uid 5 viewing userId 0 gives other-user true and
        // followed true only when followStatus is 1.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setOtherUser(UserSession.getInstance().getUid() != userId)
                    .setFollowedOtherUser(!(UserSession.getInstance().getUid() == userId || followStatus != 1))
                    .setNotCurrentUser(userId != myUid)
                    .build();

        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), shareTitle, shareUrl, shareContent, sharePic, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isUser);
        // The boolean argument marks the target as already blacklisted when inBlacklist is 1,
        // which the dialog can use to offer add or remove.
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, 2, userId + "", inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 is used for personal accounts and 2 for company accounts, following the
        // isUser meaning noted in applyExtData.
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);

        }
        localShareEntity.setReportUid(userId);
        shareDialog.showShare(shareEntity, localShareEntity, null);
        // The listener is replaced on every show, so it always refers to the latest userId and
        // username.
        shareDialog.setOnShareActionListener(new ShareActionListener() {
            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                if (!UserSession.getInstance().isLogin()) {
                    openLogin();
                } else {
                    // The confirm dialog is created once, but both button listeners are re-set
                    // each time so the confirm action uses the current userId.
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo(username, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (!UserSession.getInstance().isLogin()) {
                    openLogin();
                } else {
                    // Removing from the blacklist skips the confirmation step used for adding.
                    updateBlacklist(1, String.valueOf(userId));
                }
            }
        });
    }

    /**
     * type 0 adds the user to the blacklist and 1 removes them; any other value leaves actionLabel
     * and the loading message as they were from the previous call.
     */
    public final void updateBlacklist(final int type, String userId) {
        if (blacklistService == null) {
            blacklistService = new BlacklistService();
        }
        if (type == 1) {
            actionLabel = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            actionLabel = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        // The share button is disabled while the request runs and re-enabled in onAfter, which
        // blocks duplicate requests from it.
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistService.setBlacklist(String.valueOf(type), userId, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                // onAfter shows whatever toastMessage holds, so it has to run after onSuc, onFail
                // or onOtherRet has set it; if none did, the previous message, initially empty, is
                // shown.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                // The server's text is shown as is; prepending "" turns a null text into "null".
                toastMessage = "" + response.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int code) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onSuc(BaseEntity<Void> response) {
                try {
                    // Only a successful add clears the dialog's blacklist flag; a successful
                    // removal changes no dialog state.
                    if (type == 0 && shareDialog != null) {
                        shareDialog.setBlacklistFlag(false);
                    }
                    toastMessage = actionLabel + "成功";
                } catch (Exception e) {
                    toastMessage = actionLabel + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    public final void openPersonInfo() {
        if (UserSession.getInstance().isLogin()) {
            // Users with joinMeet 1 go to the edit screen with type 3; others go to the detail
            // screen; logged-out users are sent to login.
            if (joinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            openLogin();
        }
    }

    public final void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            // The uid is passed as a string, so 0 becomes "0".
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    public final void showGiftDialog() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // The gift source uses type 4 with userId as both receiver and target.
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGiftDialog(getSupportFragmentManager(), giftSourceEntity);
            // Clearing the field after showing means the next call creates a fresh GiftDialog.
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    /**
     * v is an alpha from 0 (invisible) to 1 (opaque) applied to both title labels; the texts are
     * re-set from username and remarkName on every call, so event updates made directly to the
     * views are overwritten here.
     */
    public final void updateTitleAlpha(float v) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        ColorBlender colorBlender = ColorBlender.INSTANCE;
        tv_title_bakname.setTextColor(colorBlender.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), v));
        tv_title_username.setTextColor(colorBlender.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), v));
    }

    public final void applyHomeLayout(int isUser) {
        if (isUser == 1) {
            applyIconTint(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // For personal accounts the toolbar height is 43dp plus the status bar; for example at
            // 3x density with a 72px status bar that is 129 + 72 = 201px, the height the header
            // collapses to.
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            // Company accounts get an opaque white bar with a divider and grey icons, and the
            // toolbar height is not changed.
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyIconTint(isUser);
        }
    }

    /**
     * Value 1 tints the back and share icons white for the dark personal header; any other value
     * tints them grey 666666 for a white bar.
     */
    public final void applyIconTint(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));

        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));

        }
    }

    /**
     * Finds the first head entry of type 140 and reads it as a NoDataEntity, which supplies the
     * message panel's image and text when there are no tabs.
     */
    public final void applyHomeData(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> headEntities = data.getHead();
        NoDataEntity errorEntity = null;
        if (headEntities != null && headEntities.size() > 0) {
            for (int i = 0; i < headEntities.size(); i++) {
                ModuleItemEntity entity = headEntities.get(i);
                if (entity.getType() == 140) {
                    errorEntity = getInfoFlowEntity(entity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // The type-140 lookup above still runs during a reload, but its result is unused because
        // the method stops here.
        if (needsReload)
            return;
        // No tabs hides the pager and shows the message panel; with the built-in payload tabs is
        // empty, so this branch runs.
        if (tabs == null || tabs.size() <= 0) {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ll_blacklist.setVisibility(View.VISIBLE);
            if (errorEntity != null) {
                onBlacklistShown();

                // NoDataEntity.getImg maps the entry's type to an image resource; the built-in
                // entry carries type 404.
                iv_black_msg.setImageResource(NoDataEntity.getImg(errorEntity.getType()));
                tv_black_msg.setText(errorEntity.getText());
            } else {
                ll_sayhi.setVisibility(View.GONE);
            }
            // Scrolling is turned off because there is no tab content to scroll into.
            scrollableLayout.setCanScroll(false);
        } else {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_blacklist.setVisibility(View.GONE);
            // With tabs present the pager is rebuilt from the current tabs field, filled earlier
            // by applyExtData.
            setupTabs();
            onBlacklistShown();
        }
    }

    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.space_company)
    View topSpace;

    public final void onBlacklistShown() {
    }

    /**
     * Reads the say-hi setting from the app config; any exception in the lookup, including a
     * missing link in the chain, leaves the result at 0.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * The scroll listener fades the title bar in as the header collapses; how this works depends
     * on isUser as set by applyExtData.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Personal accounts scale by the full scroll range: currentY 150 of maxY 300 gives
                // alpha 0.5, a half-opaque white bar and title, white icons and no divider.
                if (isUser == 1) {
                    // 根据滑动比例逐渐显示白色标题栏
                    float alpha = ((float) currentY) / ((float) maxY);
                    rl_title.setBackgroundColor(ColorBlender.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    // Only the exact end of the range, alpha 1.0, shows the divider and switches
                    // to grey icons for the now white bar.
                    if (alpha == 1.0f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        applyIconTint(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        applyIconTint(1);
                    }

                } else {
                    // Company accounts fade over the first 200px, for example currentY 100 gives
                    // alpha 0.5; past 200 no update runs, so the last value below 200 remains.
                    if (currentY <= 200) {
                        float alpha = ((float) currentY) / 200;
                        updateTitleAlpha(alpha);
                    }
                }
            }
        });
    }

    /**
     * The PERSON_HOME extra tells the login screen it was opened from a home page.
     */
    private void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }
}
