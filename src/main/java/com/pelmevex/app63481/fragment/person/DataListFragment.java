/*
 * Shows one user's profile data tab. init calls initViews, which builds the lists and adapters and
 * then requests the profile for the uid stored by newInstance. A successful response copies the
 * status codes into fields, and refreshTipsStatus turns them into maskStatus and tipsStatus. The
 * photo strip, section visibility, auth groups and detail rows are then set from those two values.
 * Taps on photos and tv_more go through handlePhotoClick, which recomputes the statuses and either
 * opens a photo viewer or shows a dialog that can open another screen. The fragment registers on
 * the application bus in onCreate and unregisters in onDestroy; LoginEvent and RefreshInfoEvent
 * reload the profile, and voice playback uses one MediaPlayer field that is released on
 * completion, pause and destroy.
 */
package com.pelmevex.app63481.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app63481.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app63481.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app63481.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app63481.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app63481.fragment.adapter.LikerListAdapter;
import com.pelmevex.app63481.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app63481.wedgit.ThreeItemDialog;
import com.pelmevex.app63481.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import callback.ApiCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import session.UserSession;

import api.MeetService;

import retrofit2.Call;

import event.RefreshInfoEvent;
import event.ReviewStatusEvent;

import message.TypeMessageEvent;

/**
 *   个人中心-资料-tab
 *
 */
public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {
    /**
     * Scroll container returned by getScrollableView and queried by canScrollVertically, so the
     * enclosing scroll layout can tell whether this tab still has room to scroll.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    // 交友信息
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    /**
     * Tag i takes LABEL_BACKGROUNDS[i % 4] and LABEL_COLORS[i % 4] in loadUserInfo, so both arrays
     * must stay four long and in matching order; for example the fifth tag (i = 4) reuses the
     * first background and the first colour.
     */
    public static final int[] LABEL_BACKGROUNDS = new int[]{R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] LABEL_COLORS = new int[]{R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165,
            R.color.color_ff961b};
    /**
     * Single-button dialog shared by the notice cases in handlePhotoClick; its second-item
     * listener is set again each time it is shown.
     */
    public ThreeItemDialog tipDialog;
    public int spareIndex;
    public int spareCount;
    /**
     * Backing list of photoAdapter. loadUserInfo clears it and refills it with the returned photos
     * followed by empty entries up to photos_num, so it can be longer than attachList.
     */
    public ArrayList<PhotoInfoEntity> photoList;
    /**
     * Backing list of likerAdapter; messageHandler refreshes that adapter when a message with what
     * == 1 arrives.
     */
    public List<MakeFriendsData.Liker> likerList;
    public LikerListAdapter likerAdapter;
    /**
     * Copied from is_friend on each successful load; refreshTipsStatus and loadUserInfo compare it
     * with 0, 1 and 2.
     */
    public int isFriend;
    public boolean spareFlag;

    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.line_constellation)
    View lineConstellation;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    // 语音
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    // 交友
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    // 照片
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    public HorizontalPhotoAdapter photoAdapter;

    /**
     * Inflated at most once, by fillDetailFields. After inflation the stub leaves the hierarchy
     * and its parent becomes null, and that check prevents a second inflate.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;// 更多中详细信息的布局
    /**
     * Keeps the inflated detail layout so that later calls to fillDetailFields reuse it instead of
     * the spent stub.
     */
    private View infoView;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;

    /**
     * joinStatus, joinStatusMe and privacyStatus hold the raw codes from each successful load;
     * their effect here comes only from the branch order in refreshTipsStatus.
     */
    public int joinStatus;
    public int joinStatusMe;
    public int privacyStatus;

    // 我的资料审核状态 0:审核中 2:未通过
    public int reviewStatusMe = -1;

    // 交友资料状态数据
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    // 用户提示框
    public Custom2btnDialog twoButtonDialog;

    // 语音控制
    public MediaPlayer mediaPlayer;
    /**
     * Frame animation taken from btn_play_anim's background in playAudio. It is stopped on
     * completion, pause and destroy, and each of these also restores the static icon.
     */
    public AnimationDrawable audioAnimation;
    /**
     * True when the auth groups were placed in vs_auth_info rather than vs_auth_jiaoyou;
     * loadUserInfo uses it to decide whether to hide lineConstellation.
     */
    public boolean authInInfo;
    /**
     * Points at the rv_auth list inside whichever container received the auth layout;
     * showAuthGroups needs it assigned before it is called.
     */
    public RecyclerView authRecyclerView;

    // vip
    public Boolean adminNeedVip;
    /**
     * Set together with adminNeedVip from each successful load: 1 gives true and anything else
     * false. refreshTipsStatus unboxes these flags, so they must be assigned before it runs.
     */
    public Boolean meetVip;
    // 标签
    public PersonLevelAdapter levelAdapter;
    /**
     * One layout manager instance, attached by showAuthGroups to whichever auth RecyclerView is
     * current.
     */
    public AutoLineFeedLayoutManager autoLayoutManager;
    // 蒙层状态
    public int maskStatus;

    // 点击时的提示类型 0:查看大图 1:对方私密 2:仅好友可看 3:资料未完善 4:未登录 5:无提示 6:需开通会员
    public int tipsStatus = -1;

    /**
     * Read from the session in onCreate; compared with userId to detect that the viewer is looking
     * at their own profile.
     */
    public int myUid;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    public int userId;// 本页面的userId

    /**
     * Last successful profile response; playAudio reads the audio URL from it.
     */
    public MakeFriendsData makeFriendsData;
    /**
     * Viewer entries, one per returned photo, built in the same order as the first entries of
     * photoList. handlePhotoClick passes this list to PhotoSeeAndSaveActivity, so a strip position
     * past the returned photos has no entry here.
     */
    public ArrayList<AttachesEntity> attachList;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. For what == 1 it refreshes likerAdapter and passes the bundle's
     * "COUNT" int to loadPaiFriends; any other message is ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                likerAdapter.notifyDataSetChanged();
                int liker_num = bundle.getInt("COUNT");
                loadPaiFriends(liker_num);
            }
        }
    };

    /**
     * Layout that the base fragment inflates for this tab.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Left empty; loading starts from init and from the bus events instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void applyModule(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    /**
     * Returns svRoot so that the base class scrolls the same view that canScrollVertically checks.
     */
    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * Follows the Android convention: a negative direction asks about scrolling up and a positive
     * one about scrolling down.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void init() {
        // The loading state is cleared in loadUserInfo's onSuc or replaced by the failure view in
        // onFail, so it must be shown before initViews sends the request.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initViews();
    }

    private void initViews() {
        // Lists and adapters are created before loadUserInfo so that its callback finds them.
        // setPhotoClickListener runs last because it needs photoAdapter.
        attachList = new ArrayList<>();
        tipDialog = new ThreeItemDialog(mContext);
        twoButtonDialog = new Custom2btnDialog(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(mContext, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likerList = new ArrayList<>();
        likerAdapter = new LikerListAdapter(mContext, likerList);
        // Starts with no data; showAuthGroups fills it when the response contains auth groups.
        levelAdapter = new PersonLevelAdapter(mContext, null );
        autoLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        setPhotoClickListener();
    }
    @Override
    public void scrollToTop() {

    }
    /**
     * 工厂方法获取DataListFragment的实例。
     *
     * @return DataListFragment实例对象
     */
    public static DataListFragment newInstance(int uid) {
        // onCreate reads the uid back under the same "uid" key.
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEvent methods receive LoginEvent and RefreshInfoEvent; onDestroy
        // matches it with unregister.
        MyApplication.getBus().register(this);
        myUid = UserSession.getInstance().getUid();
        // Without arguments userId stays 0, and the request is then sent for that id.
        if (getArguments() != null) {
            // 该页面用户userId
            userId = getArguments().getInt("uid");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        prepareLoad();
        super.onActivityCreated(savedInstanceState);
    }

    private void playAudio() {
        // 开启语音播放动画
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        // Releases any player left from an earlier tap, so at most one player exists at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        // 重置状态
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 添入数据源
            mediaPlayer.setDataSource(mContext, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // 使用异步的prepare方法
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // When the data source fails, the animation and icon are reset and the player is
            // released and cleared, so the next tap starts over.
            e.printStackTrace();
            audioAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // 这个是异步准备监听
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Checks the field rather than mp, so a player that onPause or onDestroy released
                // and cleared during preparation is not started.
                if (mediaPlayer != null) {
                    // 播放
                    mediaPlayer.start();
                }
            }
        });
        // 这个文件播放完之后的监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing and clearing the field lets onClick treat the next tap as a fresh
                // start; btn_play_anim is null-checked before the icon is restored.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                // 停掉帧动画
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Login state changes which photos may be viewed, so the viewer list is emptied before the
     * reload.
     */
    public void onEvent(LoginEvent v) {
        if (attachList != null) {
            attachList.clear();
        }
        loadUserInfo();
    }
    /**
     * Reloads the profile so that changed data and statuses are drawn again.
     */
    public void onEvent(RefreshInfoEvent v) {
        loadUserInfo();
    }

    /**
     * 获取用户资料
     */
    private void loadUserInfo() {
        // Sends the profile request for userId. onSuc acts only when ret is 0 and data is
        // non-null. It copies the status codes, sets both VIP flags and runs refreshTipsStatus. It
        // then lays out the sections by tipsStatus: 5 hides them, 6 shows only the photos and
        // tv_more, and any other value shows every section that has content. Last it fills the
        // basic and detail fields.
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(userId).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> data) {
                // Dismissed for every successful response, including a non-zero ret, which
                // otherwise leaves the page unchanged.
                mLoadingView.dismissLoadingView();
                if (data.getRet() == 0) {
                    makeFriendsData = data.getData();
                    new StringBuilder().append("").append(String.valueOf(data.getData()));
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // The viewer's own review status is broadcast on the bus for other
                        // subscribers.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        List<UserTagEntity.GroupsBean> groups = null;
                        // Only 1 counts as true; any other value gives false.
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            meetVip = true;
                        } else {
                            meetVip = false;
                        }
                        // Must run after the fields above are assigned and before the tipsStatus
                        // checks below, which depend on its result.
                        refreshTipsStatus();
                        if (null != makeFriendsData.getAuths()) {
                            groups = makeFriendsData.getAuths().getGroups();
                        }
                        // When joinStatus is 0 or 2, or isFriend is 2, the info block is hidden
                        // and the auth groups go into vs_auth_info; otherwise they go into
                        // vs_auth_jiaoyou.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            // 认证
                            if (null != groups && groups.size() > 0) {
                                // The auth layout is inflated only when rv_auth is not yet
                                // present, so repeated loads do not stack copies in the container.
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_info.addView(view);
                                }
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                // The other container is hidden so that the groups appear in one
                                // place; showAuthGroups decides the visibility of the chosen
                                // container.
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            // 认证
                            if (null != groups && groups.size() > 0) {
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_jiaoyou.addView(view);
                                }
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // In this placement the top divider and the bottom gradient are
                                // hidden.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        }
                        // Both lists are emptied before refilling, so repeated loads do not
                        // duplicate entries.
                        if (photoList != null) {
                            photoList.clear();
                        }
                        if (attachList != null) {
                            attachList.clear();
                        }
                        // Code 5 hides every profile section below.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {
                            // This local list shadows the field, which is why the field is reached
                            // through DataListFragment.this.
                            List<PhotoInfoEntity> photoList = makeFriendsData.getPhotos();
                            if (photoList != null && photoList.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // Shows the total photos_num, which can exceed the number of
                                // photos returned.
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photoList.size(); i++) {
                                    AttachesEntity photo = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                    // Each returned photo carries the current maskStatus into the
                                    // adapter's data.
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    photo.setUrl(photoInfoEntity.getUrl());
                                    photo.setBig_url(photoInfoEntity.getBig_url());
                                    photo.setWidth(photoInfoEntity.getWidth());
                                    photo.setHeight(photoInfoEntity.getHeight());
                                    photo.setVideo_url(photoInfoEntity.getVideo_url());
                                    attachList.add(photo);
                                }
                                DataListFragment.this.photoList.addAll(photoList);
                                // 添加占位符
                                try {
                                    // Pads the strip with empty entries up to photos_num. For
                                    // example, photos_num 9 with 3 photos returned adds 9 - 3 = 6
                                    // entries. The loop bound uses the local list, which does not
                                    // change inside the loop.
                                    if (makeFriendsData.getPhotos_num()>photoList.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num()-photoList.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            DataListFragment.this.photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);

                            // Code 6 keeps tv_more visible, so a tap on it reaches the code-6
                            // dialog in handlePhotoClick.
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            // Other codes show each section that has content; the photo steps
                            // repeat those of code 6.
                            List<PhotoInfoEntity> photoList = makeFriendsData.getPhotos();
                            if (photoList != null && photoList.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                if (attachList == null) {
                                    attachList = new ArrayList<>();
                                }
                                if (DataListFragment.this.photoList == null) {
                                    DataListFragment.this.photoList = new ArrayList<>();
                                }
                                for (int i = 0; i < photoList.size(); i++) {
                                    AttachesEntity photo = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    photo.setUrl(photoInfoEntity.getUrl());
                                    photo.setBig_url(photoInfoEntity.getBig_url());
                                    photo.setWidth(photoInfoEntity.getWidth());
                                    photo.setHeight(photoInfoEntity.getHeight());
                                    photo.setVideo_url(photoInfoEntity.getVideo_url());
                                    attachList.add(photo);
                                }
                                DataListFragment.this.photoList.addAll(photoList);
                                // 添加占位符
                                try {
                                    if (makeFriendsData.getPhotos_num()>photoList.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num()-photoList.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            DataListFragment.this.photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(mContext, DataListFragment.this.photoList);
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            // An empty declaration hides its text, its row and both dividers.
                            if (com.wangjing.utilslibrary.StringUtils.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }
                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            // The voice row, container and divider are shown only when the audio
                            // URL is non-empty, which is the URL playAudio plays.
                            if (com.wangjing.utilslibrary.StringUtils.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                // For example, attach_time 12 shows "12''", and setAudioWidth
                                // makes the bar 11 × 2 = 22dp wider than the 78dp base, giving
                                // 100dp.
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                setAudioWidth(audio.getAttach_time());
                            }
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tagsData = makeFriendsData.getTags().get(i);
                                    tagsData.setTextColor(LABEL_COLORS[i % 4]);
                                    tagsData.setBackground(LABEL_BACKGROUNDS[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        // 对方的交友资料信息
                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                        // The basic fields are filled whatever tipsStatus is.
                        if (null != userInfo) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // An age of exactly "0岁" hides the age row and its divider; any other
                            // text is shown as returned.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());
                            // tv_more is hidden when the sections are hidden or when joinStatus is
                            // 0 or 2.
                            if (tipsStatus == 5 ||
                                    joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            if (null != userInfoStatus) {
                                // The constellation row follows its visibility flag, and 1 shows
                                // it; with no flag object the row keeps its current visibility.
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Only maskStatus 3 fills the detail rows, and doing so also hides
                            // tv_more.
                            if (maskStatus == 3) {
                                fillDetailFields(userInfo);
                            }
                        }
                        // With tv_more gone and a non-empty auth list in vs_auth_info,
                        // lineConstellation is hidden.
                        if (tv_more.getVisibility() == View.GONE && authInInfo && levelAdapter.getItemCount()>0){
                            lineConstellation.setVisibility(View.GONE);
                        }
                        // 广播距离信息
                        String dis = makeFriendsData.getDistance();
                        // A non-empty distance is posted on the bus as a TypeMessageEvent of type
                        // 3.
                        if (!com.wangjing.utilslibrary.StringUtils.isEmpty(dis)){
                            TypeMessageEvent bus = new TypeMessageEvent();
                            bus.setType(3);
                            bus.setContent(dis);
                            MyApplication.getBus().post(bus);
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                // The failure view shows the error code; tapping it shows loading again and
                // repeats the request.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadUserInfo();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public final void showAuthGroups(List<UserTagEntity.GroupsBean> groups, View vs_auth) {
        // Binds the shared layout manager and levelAdapter to authRecyclerView, which the caller
        // must have set. vs_auth is shown only if setData leaves at least one item, so an empty
        // group list hides the container.
        authRecyclerView.setLayoutManager(autoLayoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        if (levelAdapter.getItemCount() > 0){
            vs_auth.setVisibility(View.VISIBLE);

        } else {
            vs_auth.setVisibility(View.GONE);
        }
    }
    public final void fillDetailFields(final MakeFriendsData.UserInfo userInfo) {
        // tv_more is hidden first because the detail rows take its place.
        tv_more.setVisibility(View.GONE);
        try {
            // 获取资料将隐藏的控件显示出来
            if (vs_info.getParent() != null) {
                // inflate() removes the stub, so getParent() is null on later calls and infoView
                // is reused.
                infoView = vs_info.inflate();
            }
            View inflateView = infoView;
            // 身高
            RelativeLayout rl_stature = inflateView.findViewById(R.id.rl_stature);
            TextView tv_stature = inflateView.findViewById(R.id.tv_stature);
            // Height is shown whenever it is non-empty; unlike the rows below, it has no
            // visibility flag.
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            // 体重
            RelativeLayout rl_weight = inflateView.findViewById(R.id.rl_weight);
            TextView tv_weight = inflateView.findViewById(R.id.tv_weight);
            // This row and the rows after it are hidden when the value is empty or its flag in
            // userInfoStatus is 0; with no userInfoStatus, only emptiness is checked.
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getWeight()) || (userInfoStatus != null && userInfoStatus.getWeight() == 0)) {
                rl_weight.setVisibility(View.GONE);
            } else {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(userInfo.getWeight());
            }
            // 学历
            RelativeLayout rl_education = inflateView.findViewById(R.id.rl_education);
            TextView tv_education = inflateView.findViewById(R.id.tv_education);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getEducation()) || (userInfoStatus != null && userInfoStatus.getEducation() == 0)) {
                rl_education.setVisibility(View.GONE);
            } else {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(userInfo.getEducation());
            }
            // 职业
            RelativeLayout rl_profession = inflateView.findViewById(R.id.rl_profession);
            TextView tv_profession = inflateView.findViewById(R.id.tv_profession);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getJob()) || (userInfoStatus != null && userInfoStatus.getJob() == 0)) {
                rl_profession.setVisibility(View.GONE);
            } else {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(userInfo.getJob());
            }
            // 收入
            RelativeLayout rl_income = inflateView.findViewById(R.id.rl_income);
            TextView tv_income = inflateView.findViewById(R.id.tv_income);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getIncome()) || (userInfoStatus != null && userInfoStatus.getIncome() == 0)) {
                rl_income.setVisibility(View.GONE);
            } else {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(userInfo.getIncome());
            }
            // 住房
            RelativeLayout rl_addr = inflateView.findViewById(R.id.rl_addr);
            TextView tv_addr = inflateView.findViewById(R.id.tv_addr);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getHouse())|| (userInfoStatus != null && userInfoStatus.getHouse() == 0)) {
                rl_addr.setVisibility(View.GONE);
            } else {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(userInfo.getHouse());
            }
            // 车辆
            RelativeLayout rl_car = inflateView.findViewById(R.id.rl_car);
            TextView tv_car = inflateView.findViewById(R.id.tv_car);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getCar())|| (userInfoStatus != null && userInfoStatus.getCar() == 0)) {
                rl_car.setVisibility(View.GONE);
            } else {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(userInfo.getCar());
            }
            // 婚恋状态
            RelativeLayout rl_feeling = inflateView.findViewById(R.id.rl_feeling);
            TextView tv_feeling = inflateView.findViewById(R.id.tv_feeling);
            if (com.wangjing.utilslibrary.StringUtils.isEmpty(userInfo.getMarital_status())|| (userInfoStatus != null && userInfoStatus.getMarital_status() == 0)) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao: {
                // isPlaying is false while the clip is still preparing, so a tap at that time
                // reaches playAudio, which releases that player and starts again.
                boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
                if (isPlaying) {
                    LogUtils.d("正在播放");
                    return;
                }
                playAudio();
                break;
            }
            case R.id.tv_more: {
                try {
                    // -1 sends the tap into the non-zero branch of handlePhotoClick, so tv_more
                    // gets the same dialogs as a tap on a later photo.
                    handlePhotoClick(-1);
                } catch (Exception e) {

                }
                break;
            }
            case R.id.rl_photo : {
                // Opens the photo list screen with the whole padded photoList, including the empty
                // entries, plus the current statuses.
                Intent intent = new Intent(mContext, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me",reviewStatusMe);
                startActivity(intent);
            }
            default: {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation and playback before unregistering from the bus.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        // Playback and animation stop and are released whenever the fragment pauses, so audio does
        // not continue off screen; the next tap creates a new player.
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 设置语音长度宽度
     */
    private void setAudioWidth(int timeStr) {
        // 获取下语音框长度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        // Width starts at 78dp for a value of 1 and grows 2dp per unit, capped at 60. For example,
        // 10 gives 9 × 2 + 78 = 96dp, any value from 60 up gives 120 + 78 = 198dp, and 0 gives
        // 76dp.
        if (timeStr < 60) {
            params.width = (timeStr - 1) * DensityUtils.dp2px(mContext, 2) + DensityUtils.dp2px(mContext, 78);
        } else {
            params.width = DensityUtils.dp2px(mContext, 2) * 60 + DensityUtils.dp2px(mContext, 78);
        }
        ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * 设置点击图片点击监听
     */
    private void setPhotoClickListener() {
        // Forwards the tapped adapter position to handlePhotoClick.
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                handlePhotoClick(position);
            }
        });
    }

    /**
     * 处理图片点击事件
     * @param position 点击的位置，-1 表示点击更多
     */
    private void handlePhotoClick(int position) {
        // Statuses are recomputed on every tap, so a login or data change since the last load is
        // taken into account.
        refreshTipsStatus();
        // The first photo opens the viewer whatever tipsStatus is. With maskStatus 3 the whole
        // attachList is passed; otherwise only its first entry is passed, so attachList must not
        // be empty. For example, maskStatus 1 with 5 photos sends a one-item list opened at
        // position 0.
        if (position == 0) {
            ArrayList<AttachesEntity> clickList = new ArrayList<>();
            if (maskStatus != 3) {
                clickList.add(attachList.get(0));
            } else {
                clickList.addAll(attachList);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", clickList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        } else {
            // 我的资料未通过或审核中
            if ( maskStatus==1&&reviewStatusMe != -1) {
                // This check applies only when maskStatus is 1 and the viewer's review status is
                // known, since -1 skips it. Status 2 offers the editor, opened with type 2, and
                // status 0 shows a waiting notice; either case returns before the tipsStatus
                // dialogs.
                if (reviewStatusMe ==2){
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！","去更新","取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            //是企业的话就提示不能编辑资料
                            if (BaseSettingUtils.getInstance().getEnterpriseType() == 1) {
                                // Enterprise type 1 gets a toast instead of the profile editor.
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                        }
                        }
                    });
                    return;
                }else if (reviewStatusMe == 0){
                    tipDialog.showTwoItems("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Code 0 opens the viewer over the whole attachList at the tapped position, and a tap
            // on tv_more passes -1 here. Code 5 and values not listed below do nothing.
            if (tipsStatus == 0) {
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", attachList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);

            } else if (tipsStatus == 1) {
                // Codes 1 and 2 show a one-button notice; the listener is set again each time
                // because tipDialog is shared.
                tipDialog.showTwoItems("对不起，该用户设置了隐私", "知道了");
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
            } else if (tipsStatus == 2) {
                tipDialog.showTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
            } else if (tipsStatus == 3) {
                // Codes 3, 4 and 6 reuse twoButtonDialog, so each case sets both button listeners
                // again, replacing the actions of the case shown before.
                twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！","去完善","取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        //是企业的话就提示不能编辑资料
                        if (BaseSettingUtils.getInstance().getEnterpriseType() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else if (tipsStatus == 4) {
                twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~" ,"立即登录","取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (tipsStatus == 6) {
                twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！" ,"去开通","取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public final void refreshTipsStatus() {
        // In each block the first matching branch wins, and some branches set only one of
        // tipsStatus and maskStatus, leaving the other at its previous value. Example: logged in,
        // not VIP mode, joinStatus 1, joinStatusMe 1, privacyStatus 1, isFriend 0, reviewStatusMe
        // 1 and another user's uid pass every earlier test and stop at the privacyStatus 1,
        // isFriend 0 branch, giving maskStatus 1 and tipsStatus 2.
        if(!adminNeedVip){
            if(UserSession.getInstance().isLogin()){
                //登录
                if((joinStatus==2 || joinStatus==0) &&joinStatusMe != 2){
                    // joinStatus 0 or 2 gives code 5 unless joinStatusMe is 2; maskStatus is left
                    // unchanged.
                    tipsStatus = 5;
                } else if(joinStatusMe==0 || joinStatusMe==2){
                    // joinStatusMe 0 or 2 leads to code 3 with maskStatus 2.
                    maskStatus = 2;
                    tipsStatus = 3;
                } else if(myUid!=userId && (reviewStatusMe==0 || reviewStatusMe==2)){
                    //我的资料在未通过或审核中
                    maskStatus = 1;
                } else if(myUid==userId){
                    //本人
                    maskStatus = 3;
                    // The viewer's own profile never matches the review branch above, which needs
                    // a different uid, so it always reaches this branch and gets full visibility.
                    tipsStatus = 0;
                } else if (joinStatus == 0|| joinStatus == 2|| isFriend == 2) {
                    maskStatus = 1;
                    tipsStatus = 5;
                } else if ((joinStatusMe==1||joinStatusMe==2)&&joinStatus==1 && privacyStatus == 2) {
                    maskStatus = 1;
                    tipsStatus = 1;
                } else if ((joinStatusMe==1||joinStatusMe==2) && joinStatus==1 && privacyStatus == 1 && isFriend == 0) {
                    maskStatus = 1;
                    tipsStatus = 2;
                } else if ((joinStatusMe==1||joinStatusMe==2)&&joinStatus==1 && privacyStatus == 0) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if ((joinStatusMe==1||joinStatusMe==2) && joinStatus==1 && privacyStatus == 1 && isFriend == 1) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (joinStatusMe==0 ||joinStatusMe==2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                }
            }else {
                //未登录
                if(joinStatus ==2){
                    tipsStatus = 5;
                }else {
                    maskStatus = 1;
                    tipsStatus = 4;
                    // Logged-out viewers have reviewStatusMe reset to -1, so the review dialogs in
                    // handlePhotoClick are skipped.
                    reviewStatusMe=-1;
                }
            }
        }else {
            //vip模式
            if(UserSession.getInstance().isLogin()){
                //登录
                if((joinStatus ==2 || joinStatus==0) && joinStatusMe != 2 ){
                    tipsStatus = 5;
                }else if(joinStatusMe ==0 || joinStatusMe ==2 ){
                    maskStatus = 2;
                    tipsStatus = 3;
                }else if(meetVip){
                    //VIP
                    maskStatus = 3;
                    // In VIP mode, a viewer with meetVip or the profile owner gets full
                    // visibility; any other logged-in viewer falls to maskStatus 1 with code 6.
                    tipsStatus = 0;
                }else if(myUid==userId){
                    // 查看自己
                    maskStatus = 3;
                    tipsStatus = 0;
                }else {
                    maskStatus = 1;
                    tipsStatus = 6;
                }
            }else {
                //未登录
                if(joinStatus ==2){
                    tipsStatus = 5;
                }else {
                    // The logged-out case matches the non-VIP block but leaves reviewStatusMe
                    // unchanged.
                    maskStatus = 1;
                    tipsStatus = 4;
                }
            }

        }
    }


    public final void loadPaiFriends(int listSize){
        // Sends a chooseMeet request for userId with listSize as the third argument, which
        // messageHandler takes from its "COUNT" value; none of the callbacks change any field.
        ApiClient.getInstance().create(MeetService.class).chooseMeet(userId, 1, listSize, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }



    /**
     * Scroll listener whose two callbacks do nothing.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
}
