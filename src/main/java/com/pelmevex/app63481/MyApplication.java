/*
 * Starts the app process and then keeps process-wide state that screens read and write through
 * static fields and accessors. onCreate first loads the site constants from resources. It then
 * wires library hooks (event bus, router, emoji rules, network error handling), opens the database
 * and registers lifecycle callbacks that tell foreground from background. SDKs, IM and analytics
 * wait in lateInit until privacy consent has been stored. The lifecycle callbacks, the IM
 * listeners and the static helpers share the forum list, the checkingToken flag, the conflict flag
 * in AppConfig and preference keys such as new_foreground_time and bg_msg_notify.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.os.Debug;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DelegateAdapterWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import chat.ChatStateManager;
import chat.ImLoginManager;
import chat.MessageSendHandler;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.Chat.AlertDialog;
import com.pelmevex.app63481.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app63481.activity.Chat.BaiduMapActivity;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.Chat.ChatFriendActivity;
import com.pelmevex.app63481.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app63481.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app63481.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app63481.activity.Chat.MessageLikeActivity;
import com.pelmevex.app63481.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app63481.activity.DebugInfoActivity;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity;
import com.pelmevex.app63481.activity.Forum.ForumSearchActivity;
import com.pelmevex.app63481.activity.Forum.RankListActivity;
import com.pelmevex.app63481.activity.Forum.SystemPostActivity;
import com.pelmevex.app63481.activity.GiftListActivity;
import com.pelmevex.app63481.activity.GuideActivity;
import com.pelmevex.app63481.activity.HomeSpecialTopicActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.MyDraftActivity;
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app63481.activity.My.PersonDetailActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.My.PopularityListActivity;
import com.pelmevex.app63481.activity.My.SelectContactsActivity;
import com.pelmevex.app63481.activity.My.SetBakNameActivity;
import com.pelmevex.app63481.activity.My.UploadFileDetailActivity;
import com.pelmevex.app63481.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app63481.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app63481.activity.My.wallet.PayActivity;
import com.pelmevex.app63481.activity.Pai.MapHelper;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app63481.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app63481.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.activity.Pai.PaiTagActivity;
import com.pelmevex.app63481.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.activity.Pai.VideoPlayActivity;
import com.pelmevex.app63481.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.VideoFullScreenActivity;
import com.pelmevex.app63481.activity.circle.CircleMemberActivity;
import com.pelmevex.app63481.activity.expression.ExpressionSortActivity;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app63481.activity.live.StartLiveActivity;
import com.pelmevex.app63481.activity.photo.CaptureActivity;
import com.pelmevex.app63481.activity.photo.NewCropImageActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app63481.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app63481.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app63481.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app63481.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app63481.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app63481.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app63481.activity.weather.SearchCityActivity;
import com.pelmevex.app63481.activity.weather.WeatherDetailActivity;
import com.pelmevex.app63481.base.retrofit.NetErrorHandler;
import com.pelmevex.app63481.entity.chat.MyGroupEntity;
import com.pelmevex.app63481.entity.chat.ResultContactsEntity;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app63481.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app63481.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.AffairDialogUtils;
import com.pelmevex.app63481.util.AppBuildInfo;
import com.pelmevex.app63481.util.AppInfoUtils;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.BackgroundTimer;
import com.pelmevex.app63481.util.LoadingDialog;
import com.pelmevex.app63481.util.ThirdPartyInitializer;
import com.pelmevex.app63481.util.log.ImLogRecorder;
import com.pelmevex.app63481.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app63481.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.module.ForumPlateTopAdapterCreator;
import com.qianfanyun.base.retrofit.RetrofitTemp;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.router.OnJumpListener;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.BaseUtilsInitializer;
import com.qianfanyun.base.util.ChatUtils;
import com.qianfanyun.base.util.DefaultBus;
import com.qianfanyun.base.util.DeviceUtils;
import com.qianfanyun.base.util.DisplayRulesProxy;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.ScreenAdaptUtils;
import com.qianfanyun.base.util.SecretKeyUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.DebugMode;
import com.qianfanyun.base.wedgit.QfRefreshHeader;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ProcessUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import config.AppConstants;

import content.ContentSdkManager;

import database.DbInitializer;
import database.DbManager;

import de.greenrobot.event.EventBus;

import event.ShowFullAdEvent;

import floatview.FloatViewManager;

import io.reactivex.rxjava3.functions.Consumer;

import image.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lifecycle.ActivityTracker;

import logupload.LogUploadManager;

import map.MapSdkManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import network.ApiClient;

import novel.NovelSdkManager;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

import router.JumpRegistry;
import router.QfRouter;

import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import sdk.EmptySdk;
import sdk.SdkProvider;

import session.UserSession;

import startup.StartupInitializer;

import statusbar.StatusBarUtils;

import tongdun.TongdunUtils;

/**
 * Android creates one instance per process before any activity. onCreate stores it in instance, so
 * getInstance returns null only before that point.
 */
public class MyApplication extends Application {
    public final static String TAG = "MyApplication";
    /**
     * Marks an int cache as unset. hasSearchCache starts at this value, and while it holds, the
     * no-arg setIsHasSearch() falls back to preferences.
     */
    public final static int NO_VALUE = -1;
    /**
     * 全局唯一的EventBus
     */
    public static EventBus bus;
    /**
     * 存放所有的一、二级版块
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
    /**
     * app上下文
     */
    public static Context mContext;
    public static String cachedText;
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;
    /**
     * Filled by addId and read by getHxId. The key is the id passed as HxId and the value is the
     * matching user id; unknown keys read as "".
     */
    public static final Map<String, String> hxIdMap = new HashMap();//环信id对应本系统id
    /**
     * Holds a per-id flag set through setCustomDialogState. getDialogState reports false for any
     * id that was never stored.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap();
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;
    /**
     * Stays -1 (NO_VALUE) until setIsHasSearch(int) runs. While unset, the no-arg setIsHasSearch()
     * reads the stored preference on every call.
     */
    public static int hasSearchCache = -1;
    public static String init_avatar_path;         //没有裁剪的头像图片路径
    public static String sync_avatar_path;         //裁剪同步的头像图片路径
    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    /**
     * Starts at 1. addchannelAuth increments it under the class lock before returning it, so the
     * first call returns 2.
     */
    public static int channelAuthCount = 1;//子频道权限
    public static int queryDotState = 0;//小红点状态
    public static boolean hasColumnEdit = false;
    public static boolean pushStatus = false;//当前push开关状态
    public static String pushErrStr = "";//状态出错时要显示的内容
    public static String thirdPushToken = null;//三方推送的token
    public static String thirdPushTokenErr = null;//三方推送状态错误的文本
    public static List<TagsData> mTags = new ArrayList<>();
    /**
     * getForumPTList recreates this list if the field was set to null, so callers of that getter
     * never receive null.
     */
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();
    public static boolean checkingToken;
    public static Context umAuthContext;
    public static List<String> imagPathInPhone = new ArrayList<>();
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();
    public static String rewardTxt;
    /**
     * When false, the next onActivityStarted skips the foreground handling (notification cancel,
     * config check, start ad) once and sets this back to true.
     */
    public static boolean showAd = true;
    /**
     * When false, the next switch to background on the listed sites skips the toast once and sets
     * this back to true.
     */
    public static boolean showHackHint = true;
    /**
     * Counts activities that are started but not yet stopped; 0 means the app is in the
     * background. onActivityStarted reads it before incrementing, so the step from 0 to 1 marks a
     * return to the foreground.
     */
    public int activityCount = 0;

    /**
     * Time of the last config update in ms. When the app returns to the foreground more than three
     * hours after it, onActivityStarted sends the user to StartActivity to refresh the config.
     */
    public static long mConfigLastUpdateTime = 0;
    /**
     * While true, a return to the foreground never triggers the three-hour config refresh; only
     * the start ad is considered.
     */
    public static boolean mIsConfigFirstConfig = true;

    public static boolean playVideoAnyway = false;//是否后台播放视频
    /**
     * Set as the very first step of onCreate.
     */
    private static MyApplication instance;
    /**
     * Final and never replaced. removemSeletedImg clears it in place, so references handed out
     * earlier stay current.
     */
    private static final List<String> mSeletedImg = new ArrayList<>();
    /**
     * Final and never replaced; callers fill and clear the returned list directly.
     */
    private static final List<String> allImageList = new ArrayList<>();
    private int hasaffair;
    private Activity currentActivity;
    private GoldLevelEntity goldLevelEntity;
    /**
     * Kept only in memory, so it is null again after the process restarts.
     */
    private static String wap_token;
    private static String third_app_token;

    /**
     * Replaces the contents of the shared list in place, so code that holds getParentForumsList()
     * sees the new data. The list is created in onCreate, so a call before then throws
     * NullPointerException.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList) {
        parentForumsList.clear();
        parentForumsList.addAll(parentForumList);
    }

    /**
     * 设置版块收藏，更新全局存储版块列表
     *
     * @param forumPlateId 版块id
     * @param isCollection 收藏状态
     **/
    public static void followForumPlate(String forumPlateId, int isCollection) {
        // Any exception during the scan, such as a null fid on a subforum, is caught and printed,
        // and the remaining entries are left unchanged.
        try {
            // Locks on the class, the same lock addchannelAuth uses, so two follow updates never
            // scan at once. addAllForumData does not take this lock.
            synchronized (MyApplication.class) {
                //通过版块id，找到全局的版块列表中关注的项目，并设置为收藏或者取消收藏
                for (ResultAllForumEntity.DataEntity.ForumsEntity outForumsEntity : parentForumsList) {
                    // Only subforums are searched. A top-level entry whose own fid matches is
                    // never updated.
                    if (outForumsEntity.getSubforum() == null || outForumsEntity.getSubforum().size() == 0) {
                        continue;
                    }

                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forumsEntity : outForumsEntity.getSubforum()) {
                        // Compares the subforum's fid with equals, so a null fid throws and ends
                        // up in the catch below.
                        if (forumsEntity.getFid().equals(forumPlateId)) {
                            forumsEntity.setIsfavor(isCollection);
                            LogUtils.e("MyApplication_" + "followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                            // Stops at the first match. A plate listed under two parents changes
                            // only under the first one.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one shared ContactsDataEntity object. An existing object has its fixed and list
     * contents cleared and refilled, so holders of the old reference see the new data. A null
     * argument drops the object instead.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsData) {
        if (contactsData != null) {
            if (contactsDataEntity != null) {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }

                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            } else {
                // The addAll calls below need getFixed() and getList() of this new entity to
                // return collections.
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsDataEntity.getFixed().addAll(contactsData.getFixed());
            contactsDataEntity.getList().addAll(contactsData.getList());
        } else {
            contactsDataEntity = null;
        }
    }

    /**
     * Creates the bus on the first call. initEventBus routes DefaultBus posts and registrations
     * here, so every part of the app shares this one instance.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    /**
     * Skips an empty id or value, so blank entries never enter the map. A repeated HxId overwrites
     * the user id stored before.
     */
    public static void addId(String HxId, String UserId) {
        if (!StringUtils.isEmpty(HxId) && !StringUtils.isEmpty(UserId) && hxIdMap != null) {
            hxIdMap.put(HxId, UserId);
        }
    }

    /**
     * Returns the value that addId stored for this key, or "" when the key is empty or unknown.
     */
    public static String getHxId(String HxId) {
        if (!StringUtils.isEmpty(HxId) && hxIdMap.containsKey(HxId)) {
            return hxIdMap.get(HxId);
        }
        return "";
    }

    /**
     * Unknown or empty ids read as false, so a dialog counts as not shown until
     * setCustomDialogState records it.
     */
    public static boolean getDialogState(String HxId) {
        if (!StringUtils.isEmpty(HxId) && dialogStateMap.containsKey(HxId)) {
            return dialogStateMap.get(HxId);
        } else {
            return false;
        }
    }

    public static void setCustomDialogState(String HxId, boolean isCustomDialogShow) {

        // Empty ids are ignored, so they never get a state.
        if (StringUtils.isEmpty(HxId)) {
            return;
        }
        if (null != dialogStateMap) {
            dialogStateMap.put(HxId, isCustomDialogShow);
        }
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> entityList) {
        groupEntityList = entityList;
    }

    /**
     * 设置待填充至九宫格的图片路径
     *
     * @param imagePaths 填充路径
     */
    public static void setImagPathInPhone(List<String> imagePaths) {
        imagPathInPhone = imagePaths;
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Reads the integer resource on every call. It goes through mContext, which is set in
     * onCreate, so a call before then throws.
     */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /**
     * Sets the conflict flag, which onActivityResumed also checks to relaunch MainTabActivity on
     * later resumes. It then clears local account data and opens MainTabActivity above the task.
     */
    public final void restartToMain() {
        Intent intent = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppConfig.setConflict(true);
        // Local data is wiped only when the chat table has rows. With an empty table, the session
        // is left as it is.
        if (DbManager.getChatDao().loadAll().size() > 0) {
            // 退出账号，删除本地数据库数据
            AccountUtil.deleteLocalData(UserSession.getInstance().getUid());
            // 重置用户session
            UserSession.getInstance().clear();
            //清空列表版块信息
            getParentForumsList().clear();
        }
        // Starting from the top activity keeps the launch in the visible task. The fallback to the
        // application context works because FLAG_ACTIVITY_NEW_TASK is set above.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().startActivity(intent);
        } else {
            ActivityUtils.getContext().startActivity(intent);
        }
    }

    /**
     * Caches the id in preferences under "umid". On a miss it asks the SDK and stores only a
     * non-empty result, so an unavailable id returns "" and is retried on the next call.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getString("umid", ""))) {
            return AppPreferences.getInstance().getString("umid", "");
        } else {
            String umidString = UMConfigure.getUMIDString(mContext);
            if (TextUtils.isEmpty(umidString)) {
                return "";
            }
            AppPreferences.getInstance().putString("umid", umidString);
            return umidString;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Picks the key resource that matches the lbs_type string. Any other type leaves the key empty
     * and still calls initSdk with it. Init failures are logged and swallowed, so lateInit carries
     * on.
     */
    public void initMapSdk() {
        String api_key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("gaode 初始化");
            api_key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("百度 初始化");
            api_key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("huawei 初始化");
            api_key = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            MapSdkManager.getInstance().initSdk(getApplicationContext(), api_key, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtils.d("地图初始化异常");
        }
    }

    /**
     * Runs once per process before any activity. The steps are ordered because later ones read
     * what earlier ones set up. Only Resources.NotFoundException is caught around them, so any
     * other exception aborts start-up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // Push counts as on when the preference has never been written.
            pushStatus = AppPreferences.getInstance().getBoolean("open_umeng_push", true);
            // Must run first: later steps read AppConstants.userAgent for the image headers and
            // AppConstants.siteId for the safeguard check after the try.
            AppConstants.init(getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResourceUtils.getString(R.string.package_name),
                    ResourceUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceUtils.getString(R.string.forum_key),
                    ResourceUtils.getString(R.string.upload_key),
                    ResourceUtils.getString(R.string.app_private_key_left),
                    ResourceUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id), AppBuildInfo.getBuildFlag(), AppBuildInfo.getBuildChannel());
            // MMKV must be initialized before MMKV.defaultMMKV() is read for the base function
            // mode further down.
            MMKV.initialize(this);
            BaseUtilsInitializer.init();
            AutoSize.initCompatMultiProcess(this);
            //初始化隐私政策开关
            BaseSettingUtils.isAgreePrivacyPolicy = AppPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy",false);
            LogUploadManager.getInstance().init(this);
            initRxErrorHandler();
            initRouter();
            initForumPlateAdapter();
            initEventBus();
            registerForumPlateJump();
            initDisplayRules();
            initRetrofit();
            // mContext is assigned only after the init calls above, so code run during those calls
            // cannot use mContext or the static helpers that read it.
            mContext = this;
            // Created empty here. addAllForumData and followForumPlate rely on it being non-null.
            parentForumsList = new ArrayList<>();
            mContext = this;
            //这里是开启线程池=。=
            Executor executor = Executors.newFixedThreadPool(4);
            ActivityUtils.init(this);
            //appConfig使用base模式
            AppConfig.baseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            // Database setup has to come before migrateDatabase, which reads through DbManager.
            DbInitializer.init(this);
            migrateDatabase();
            LoadingDialog.init();
            initNoop();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            //本地全局图片加载参数配置
            ImageLoader.INSTANCE.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            //初始化图片加载用到http请求的header
            Map<String, String> map = new HashMap<>();
            // Spaces are stripped from the user agent before it is sent as the header of image
            // requests.
            map.put("User-Agent", AppConstants.userAgent.replaceAll(" ", ""));
            ImageLoader.INSTANCE.setHeaders(map);
            // Logger setup runs off the main thread, so log calls made right after this may run
            // before its adapter is added.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    initLogger();
                }
            });

            // These callbacks track foreground and background through activityCount. They drive
            // the start ad, the config refresh, IM login and pending notification jumps.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Matches by class name string, so no compile-time reference to that class is
                    // needed.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarUtils.setStatusBar(activity);
                    }
                    new StringBuilder().append("onActivityCreated==>").append(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    new StringBuilder().append("onActivityDestroyed==>").append(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    new StringBuilder().append("onActivityPaused==>").append(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    new StringBuilder().append("onActivityResumed==>").append(activity);
                    // Resets the background timer counter on every resume.
                    BackgroundTimer.count = 0;
                    ChatStateManager.INSTANCE.onResume();
                    // The floating view is not resumed while StartLiveActivity is on top.
                    if (!QfRouter.isActivityOf(ActivityUtils.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        FloatViewManager.INSTANCE.onResume(MyApplication.mContext);
                    }
                    // While the conflict flag set by restartToMain stays true, every resume sends
                    // the user back to MainTabActivity.
                    if (AppConfig.isConflict()) {
                        LogUtils.print("onActivityResumed:isConflict");
                        Intent main = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityUtils.getTopActivity() != null) {
                            ActivityUtils.getTopActivity().startActivity(main);
                        } else {
                            ActivityUtils.getContext().startActivity(main);
                        }
                    }
                    if (activity.getIntent() != null) {
                        // A notification payload passed in the intent is saved to preferences and
                        // blanked in the intent, so it is handled once even if the activity
                        // resumes again.
                        String msg = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(msg)) {
                            lastBgNotifyTime = System.currentTimeMillis();
                            AppPreferences.getInstance().putString(("bg_msg_notify"), msg);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    // StartActivity is skipped, so the jump waits for the next screen. The payload
                    // is used only within three minutes (1000*60*3 = 180000 ms) of its arrival,
                    // and then cleared along with the timestamp. With lastBgNotifyTime at 0, the
                    // difference is the whole clock value and nothing happens.
                    if (!(ActivityUtils.getTopActivity() instanceof StartActivity)) {
                        if (System.currentTimeMillis() - lastBgNotifyTime < 1000 * 60 * 3) {
                            AppNavigator.start(activity, ActivityLauncher.parseIntent(activity, "" + AppPreferences.getInstance().getString("bg_msg_notify", null), null));
                            AppPreferences.getInstance().putString(("bg_msg_notify"), null);
                            lastBgNotifyTime = 0;
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public void onActivityStarted(Activity activity) {
                    ActivityTracker.getInstance().onStarted(activity);
                    ChatStateManager.INSTANCE.onStart();
                    new StringBuilder().append("onActivityStarted==>").append(activity);
                    // A false showAd suppresses this one foreground pass and is re-armed in the
                    // else branch.
                    if (showAd) {
                        if (activityCount == 0) { // APP 从后台 切换到前台
                            // 取消所有未取消的通知
                            HashSet hashSet = AppPreferences.getInstance().getStringSet("msgId", null);
                            // Ids of shown notifications are kept as strings in the "msgId" set.
                            // Each is parsed back to the int id used to cancel it, so a
                            // non-numeric entry throws NumberFormatException.
                            if (hashSet != null && hashSet.size() > 0) {
                                NotificationManager NotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                Iterator<String> it = hashSet.iterator();
                                while (it.hasNext()) {
                                    String str = it.next();
                                    NotificationManager.cancel(Integer.parseInt(str));
                                }
                            }
                            ChatUtils.onAppForeground();
                            LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            if (!mIsConfigFirstConfig) {
                                // 3 * 60 * 60 * 1000 = 10800000 ms, which is three hours. Example:
                                // last update at t, a return at t + 4 h opens StartActivity with
                                // update_config, while a return at t + 2 h falls through to
                                // showStartAd.
                                if (System.currentTimeMillis() - mConfigLastUpdateTime > 3 * 60 * 60 * 1000
                                        && !(activity instanceof StartActivity)) {
                                    LogUtils.print("跳转启动页更新配置");
                                    Intent intent = new Intent(activity, StartActivity.class);
                                    intent.putExtra("update_config", true);
                                    activity.startActivity(intent);
                                } else {
                                    showStartAd(activity);
                                }
                            } else {
                                showStartAd(activity);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // The auth web page gets fitsSystemWindows on its content root and a new
                    // insets pass, so its layout sits below the status bar set right after. For
                    // the login auth activity, setLayout(-1, -1) is MATCH_PARENT in both
                    // directions, so it fills the window.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup mContentView = ((ViewGroup) getDecorView(activity).findViewById(android.R.id.content));
                        mContentView.getChildAt(0).setFitsSystemWindows(true);
                        mContentView.getChildAt(0).requestApplyInsets();
                        StatusBarUtils.setStatusBar(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // 修改运营商弹窗大小
                        activity.getWindow().setLayout(-1, -1);
                        // Holds the latest login auth activity; it is overwritten each time one
                        // starts.
                        umAuthContext = activity;
                    }
                    if (!(activity instanceof StartActivity)) {
                        ImLoginManager manager = ImLoginManager.INSTANCE;
                        // IM login runs when the manager reports it is needed or a chat screen
                        // opens. It runs only for a logged-in user and never while the token check
                        // from onOtherDeviceLogin is in progress.
                        if ((manager.needLogin() || activity instanceof ChatActivity) && UserSession.getInstance().isLogin() && !isCheckingToken()) {
                            manager.login();
                        }
                    }
                    // Incremented last, so the count == 0 check above sees the value from before
                    // this activity.
                    activityCount = activityCount + 1;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    new StringBuilder().append("onActivityStopped==>").append(activity);
                    ActivityTracker.getInstance().onStopped(activity);
                    // Reaching 0 means no activity is started any more, that is, the app went to
                    // the background.
                    activityCount = activityCount - 1;
                    if (activityCount == 0) {
                        int siteId = activity.getResources().getInteger(R.integer.site_id);
                        // Only these site ids show the background toast.
                        if (siteId == 534 || siteId == 575 || siteId == 3765 || siteId == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResourceUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        // Despite its key name, new_foreground_time below records when the app
                        // left the foreground. showStartAd measures the time away from it.
                        LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        // 记录切到后台的时间
                        AppPreferences.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }
            });
            // Before each activity is adapted, ScreenAdaptUtils adjusts it and font scale is
            // excluded, so the system font size does not change AutoSize's scaling.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    ScreenAdaptUtils.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });

            try {
                // Uses reflection on the platform's private static window size; 100 * 1024 * 1024
                // = 104857600 bytes. If the field is missing or inaccessible, the exception is
                // printed and the default size stays.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The safeguard runs only for this fixed list of site ids. It sits outside the try, so it
        // is checked even if resource loading failed above.
        if (AppConstants.siteId == 797 || AppConstants.siteId == 6 ||
                AppConstants.siteId == 3438 || AppConstants.siteId == 2245 || AppConstants.siteId == 5029) {
            startSafeGuard();
        }
        // lateInit is skipped until privacy consent is stored. It also returns early outside the
        // main process.
        if (BaseSettingUtils.isAgreePrivacyPolicy) {
            lateInit();
        }
    }

    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application info.
        return (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Does nothing; onCreate calls it once.
     */
    public final void initNoop() {
    }

    /**
     * On a debuggable build the process exits at once. Otherwise a background thread checks every
     * 100 ms for a connected debugger or a non-zero TracerPid and exits the process when it finds
     * either. An immediate tracer check follows, so start-up does not wait for the first tick.
     */
    public final void startSafeGuard() {
        if (!isDebuggable()) {
            // 启动定时检测线程（每隔100ms检测一次）
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Loops for the life of the process. An interrupt is printed and the loop
                    // continues.
                    while (true) {
                        try {
                            Thread.sleep(100);

                            if (Debug.isDebuggerConnected()) {
                                System.exit(0);
                            }

                            if (checkTracer(MyApplication.this)) {
                                System.exit(0);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, "SafeGuardThread").start();

            //开始检测
            if (isTracerAttached()) {
                System.exit(0);
            }
        } else {
            System.exit(0);
        }
    }

    public final boolean isTracerAttached() {
        // This process's kernel status file has a line like "TracerPid:\t0". Splitting it on ":"
        // gives two parts, and the trimmed second part is the tracing process id, which is 0 when
        // there is none.
        String procStatus = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(procStatus);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;

            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] split = line.split(":");
                    if (split.length == 2) {
                        int status = Integer.parseInt(split[1].trim());
                        // Any non-zero pid means a tracer is attached. A line that does not split
                        // into exactly two parts is ignored.
                        if (status != 0) {
                            return true;
                        }
                    }
                }
            }

            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read or parse errors count as no tracer.
        return false;
    }

    /**
     * Installs a global RxJava error handler that only prints. Without one, errors that cannot
     * reach a subscriber go to the thread's uncaught exception handler and usually end the
     * process.
     */
    public final void initRxErrorHandler() {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtils.print("myapplication onTerminate");
    }


    @Override
    public void onTrimMemory(int level) {
        LogUtils.print("myapplication onTrimMemory");
        super.onTrimMemory(level);

    }

    /**
     * Works like restartToMain, but it does not set the conflict flag, adds the account_removed
     * extra and always launches from the application context.
     */
    public final void restartAfterAccountRemoved() {
        Intent intent = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);

        if (DbManager.getChatDao().loadAll().size() > 0) {
            // 退出账号，删除本地数据库数据
            AccountUtil.deleteLocalData(UserSession.getInstance().getUid());
            // 重置用户session
            UserSession.getInstance().clear();
            //清空列表版块信息
            getParentForumsList().clear();
        }
        ActivityUtils.getContext().startActivity(intent);
    }

    /**
     * Bridges DefaultBus, which library modules use, to the single bus from getBus, so posts from
     * either side reach the same subscribers. Must run before any module posts through DefaultBus.
     */
    public final void initEventBus() {
        DefaultBus.INSTANCE.setEventBusListener(new DefaultBus.EventBusListener() {
            @Override
            public void post(@NonNull Object event) {
                getBus().post(event);
            }

            @Override
            public void register(@NonNull Object subscriber) {
                getBus().register(subscriber);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                getBus().unregister(subscriber);
            }

            @Override
            public void postSticky(@org.jetbrains.annotations.NotNull Object event) {
                getBus().postSticky(event);
            }
        });
    }

    /**
     * Lets the base module build and fill forum plate header adapters without depending on this
     * app's adapter class. cleanData and addData cast back to ForumPlateTopDelegateAdapter, so an
     * adapter that createAdapter did not make throws ClassCastException.
     */
    public final void initForumPlateAdapter() {
        ForumPlateTopAdapterCreator.INSTANCE.setDelegate(new ForumPlateTopAdapterCreator.ForumPlateTopDelegate() {
            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(data);
            }

            @Override
            public @NonNull DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool pool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, pool, layoutManager);
                // The wrapper carries the adapter together with its module list.
                return new DelegateAdapterWrapper(adapter, adapter.getModules());
            }

        });
    }

    /**
     * Routes emoji lookups from the base module to DisplayRules, and picture path lookups to the
     * expression data manager.
     */
    public final void initDisplayRules() {
        // 表情展示规则代理类
        DisplayRulesProxy.setProxyListener(new DisplayRulesProxy.DisplayRulesProxyListener() {
            @Override
            public @NonNull List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @Override
            public @NonNull Emojicon getEmojiFromName(@NonNull String name) {
                return DisplayRules.getEmojiFromName(name);
            }


            @Override
            public @NonNull Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @Override
            public @NonNull String getPicPathFromName(@NonNull String name) {
                // Scans every classification and expression in order. The first name match wins,
                // and an unknown name gives "" rather than null.
                for (ExpressionClassification type : ExpressionDataManager.getInstance().getClassifications()) {
                    for (EveryExpression data : type.allExpression) {
                        if (data.getName().equals(name)) {
                            return data.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }


    public static void setInit_avatar_path(String path) {
        init_avatar_path = path;
    }


    public static void setSync_avatar_path(String path) {
        sync_avatar_path = path;
    }


    /**
     * 是否有搜索栏（未设置为-1）
     */
    public static int setIsHasSearch() {

        // Despite its name, this reads a value: the cache when it is set, otherwise the stored
        // "hasSearch" preference with 0 as the default. Reading the preference does not fill the
        // cache.
        if (MyApplication.hasSearchCache == MyApplication.NO_VALUE) {
            return AppPreferences.getInstance().getInt("hasSearch", 0);//从SharedPreferences获取该值
        }

        return MyApplication.hasSearchCache;
    }

    /**
     * Updates the memory cache and the preference together, so later reads skip preferences.
     */
    public static void setIsHasSearch(int hasSearchInteger) {
        MyApplication.hasSearchCache = hasSearchInteger;
        AppPreferences.getInstance().putInt("hasSearch", MyApplication.hasSearchCache);
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static void setVideoFile(List<FileEntity> videoList) {
        mVideoFilePathList = videoList;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int dotState) {
        queryDotState = dotState;
    }

    /**
     * 获取一二级版块
     *
     * @return list, 一级版块+二级版块, 合在一起的list
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * 获取频道权限
     */
    public static int addchannelAuth() {
        // The class lock makes the increment and the read one step, so two callers never get the
        // same number.
        synchronized (MyApplication.class) {
            channelAuthCount++;
            return channelAuthCount;
        }
    }

    //判断栏目是否拖动排序
    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    //改变栏目排序状态
    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    //获取发布图文列表
    public static List<AddImgTextEntity> getForumPTList() {
        // Recreates the list when the field was set to null, so callers always get a list.
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }
    }

    /**
     * True while onOtherDeviceLogin checks the token. onActivityStarted skips IM login until
     * onAfter clears it.
     */
    public static boolean isCheckingToken() {
        return checkingToken;
    }

    public static void setCheckingToken(boolean checkingToken) {
        MyApplication.checkingToken = checkingToken;
    }

    /**
     * Same null handling as getForumPTList.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    /**
     * The running application object, set in onCreate.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /** Whether a user is logged in (the stored session). */
    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }

    /** The logged-in user's id, 0 when logged out. */
    public int getUid() {
        return UserSession.getInstance().getUid();
    }

    public String getUserName() {
        return UserSession.getInstance().getUserName();
    }

    /** The logged-in user's data, or null when logged out. */
    public UserDataEntity getUserDataEntity() {
        return UserSession.getInstance().getUserData();
    }

    /** Whether the logged-in user is a site administrator. */
    public boolean getIsAdmin() {
        return UserSession.getInstance().isAdmin();
    }

    /** The affair flag of the last publish result (0 none). */
    public int getHasaffair() {
        return hasaffair;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    /** The site's base settings. */
    public BaseSettingUtils getBaseSettingEntity() {
        return BaseSettingUtils.getInstance();
    }

    /** Paths of the images chosen for the post being written. */
    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    /**
     * Clears in place; the list object stays the same.
     */
    public static void removemSeletedImg() {
        mSeletedImg.clear();
    }

    /** Urls of all images of the post being written, in order (for the preview). */
    public static List<String> getAllImageList() {
        return allImageList;
    }

    /** The install's device id. */
    public static String getAppDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    /** The active connection's type name ("WIFI", "MOBILE", ...), or "" when offline. */
    public static String getNetworkType() {
        // Goes through mContext, so onCreate must have run first.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /** Stores the user as the logged-in one; null logs out (forgets the stored user). */
    public void setUserDataEntity(UserDataEntity userDataEntity) {
        // Null clears the whole session, not just the user data.
        if (userDataEntity == null) {
            UserSession.getInstance().clear();
        } else {
            UserSession.getInstance().updateUserData(userDataEntity);
        }
    }

    /** Sets the logged-in user's id; 0 logs out. */
    public void setUid(int uid) {
        // Negative ids log out too, not only 0.
        if (uid <= 0) {
            UserSession.getInstance().clear();
        } else {
            UserSession.getInstance().setUid(uid);
        }
    }

    public void setUserName(String userName) {
        // Ignored when logged out, so setting a name cannot create a session.
        if (isLogin()) {
            UserSession.getInstance().setUserName(userName);
        }
    }

    /**
     * Login follows the stored user's id (see setUid/setUserDataEntity); false logs out.
     */
    public void setIsLogin(boolean isLogin) {
        // Passing true does nothing; login comes only from setting a uid or user data.
        if (!isLogin) {
            UserSession.getInstance().clear();
        }
    }

    /** The activity in the foreground (set by BaseActivity on resume, cleared on destroy). */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /** Reacts to a server return code as a failed request with it would (no message, no path). */
    public void dealwith_ret(int ret) {
        NetErrorHandler.handleRet(ret, "", "");
    }

    /** The Umeng push agent of the app. */
    public PushAgent getmPushAgent() {
        return PushAgent.getInstance(this);
    }

    /** The user's gold level, or null until it is known. */
    public GoldLevelEntity getGoldLevelEntity() {
        return goldLevelEntity;
    }

    public void setGoldLevelEntity(GoldLevelEntity goldLevelEntity) {
        this.goldLevelEntity = goldLevelEntity;
    }

    /** The device's Android id. */
    public static String getAndroidId() {
        // Reads through mContext, so onCreate must have run first.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Token of the web (wap) login, sent as a cookie to the site's pages; null when none. */
    public static String getWap_token() {
        return wap_token;
    }

    public static void setWap_token(String wapToken) {
        wap_token = wapToken;
    }

    /** Token of a third-party app login, sent as a cookie to the site's pages; null when none. */
    public static String getThird_app_token() {
        return third_app_token;
    }

    public static void setThird_app_token(String thirdAppToken) {
        third_app_token = thirdAppToken;
    }

    /** The user's gold (wealth) level: u_level_num is the level number as text. */
    public static class GoldLevelEntity {
        private String u_level_num;

        public String getU_level_num() {
            return u_level_num;
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    public final ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) (activity).getWindow().getDecorView();
    }


    /**
     * Static wrapper that the safeguard thread uses to run the tracer check on the given instance.
     */
    public static boolean checkTracer(MyApplication application) {
        return application.isTracerAttached();
    }

    public final void registerForumPlateJump() {
        // Registers the plate screen with the jump registry under its simple class name.
        JumpRegistry.INSTANCE.register(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * The work is posted to the main thread, so no activity needs to be on the stack.
     */
    public final void logout() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountUtil.logout(new AccountUtil.LogoutCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String err) {
                        // A failed logout only shows a toast.
                        Toast.makeText(ActivityUtils.getContext(), "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        // LoginActivity opens only when some activity is on the stack; otherwise
                        // the session ends with no screen change.
                        if (ActivityUtils.getActivityStackSize() > 0) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.getTopActivity().startActivity(intent);
                        }
                    }
                });
            }
        });

    }

    public final void initLogger() {
        // Logging is set up only in debug mode. The adapter also rechecks DebugMode on every call,
        // so switching it off later silences the output.
        if (DebugMode.isEnabled()) {
            LogUtils.enableLog();
            // Prints two stack method lines, skips one frame and hides the thread. Lines go out
            // through LogTagRotator under the QF Log tag.
            PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new LogTagRotator())
                    .tag("QF Log")// 自定义 tag
                    .build();
            Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(logConfig) {
                @Override
                public boolean isLoggable(int logLevel, @Nullable String tag) {
                    return DebugMode.isEnabled();
                }
            });
        }
    }

    /**
     * Writes each log line to logcat with a one-digit prefix on the tag that changes from line to
     * line.
     */
    public class LogTagRotator implements LogStrategy {

        public int lastIndex;

        @Override
        public void log(int level, String tag, String msg) {
            // The tag becomes the digit followed by the given tag, for example "3QF Log".
            Log.println(level, nextTag() + tag, msg);
        }

        // 随机生成一位数字前缀，且与上一次不同
        public final String nextTag() {
            // Math.random() * 10 truncates to 0..9. A digit that repeats the last one is moved up
            // by one, with wrap-around: a last 9 and a new 9 give 0. lastIndex starts at 0, so the
            // first tag is never "0".
            int index = (int) (Math.random() * 10);
            if (index == lastIndex) {
                index = (index + 1) % 10;
            }
            lastIndex = index;
            return String.valueOf(index);
        }
    }

    /**
     * Moves conversation rows from the old chat table to the current one. After the move the old
     * table is empty, so later starts only log that no data exists.
     */
    public final void migrateDatabase() {
        long start = System.currentTimeMillis();
        List oldConversationList = DbManager.getOldChatDao().loadAll();
        if (oldConversationList != null && !oldConversationList.isEmpty()) {
            LogUtils.e("updateSql", "数据存在，正在迁移");
            // The rows are already in memory, so the old table can be emptied before the insert.
            DbManager.getOldChatDao().deleteAll();
            LogUtils.e("updateSql", "" + oldConversationList.size());
            DbManager.getChatDao().insertAll(oldConversationList);
        } else {
            LogUtils.e("updateSql", "数据不存在");
        }
        new StringBuilder().append("updateSql spend-->").append(System.currentTimeMillis() - start);
    }

    /**
     * Time when a notification payload arrived on resume; 0 means none is pending.
     * onActivityResumed reads and clears it.
     */
    public long lastBgNotifyTime = 0;

    /**
     * Wires up IM in three steps. A message listener handles chat and command messages. The IM
     * core is initialized with an account provider that reads the live session. An event listener
     * records connection events to the IM log and reacts to login and token events.
     */
    public final void initIm() {
        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onMessageReceived(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {
                // Messages sent by the current account are not treated as received. Only others go
                // to the chat state manager, and chat type 1 messages get further handling.
                if (!qfMessage.getFrom().equals(UserSession.getInstance().getAccount())) {
                    ChatStateManager.INSTANCE.onMessageReceived(qfMessage);
                    if (qfMessage.getChat_type() == 1) {
                        ChatUtils.handleChatMessage(qfMessage, mContext);
                    }
                }
                // Checked separately from the sender test above, and only when a special account
                // is configured.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getSpecialAccount()) &&
                        qfMessage.getFrom().equals(BaseSettingUtils.getInstance().getSpecialAccount())) {
                    ChatUtils.onSpecialAccountMessage();
                }

            }

            @Override
            public void onMessageRead(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {
            }

            @Override
            public void onMessageReCall(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {

            }

            @Override
            public void onUnReadMessageCountChanged() {
            }

            @Override
            public void onCmdMessageReceived(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {
                // Command messages carry an action string; an empty one is ignored.
                String action = qfMessage.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "userinfo":
                        String username = qfMessage.getStringExt("username");
                        String faceurl = qfMessage.getStringExt("faceurl");
                        String phone = qfMessage.getStringExt("phone");
                        String sign = qfMessage.getStringExt("sign");
                        int gender = qfMessage.getIntExt("gender");
                        String birthday = qfMessage.getStringExt("birthday");
                        String email = qfMessage.getStringExt("email");
                        // A fresh entity that holds only the fields sent is passed to
                        // updateUserData.
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setAvatar(faceurl);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthday);
                        userDataEntity.setEmail(email);
                        UserSession.getInstance().updateUserData(userDataEntity);
                        // The refresh event is posted on the main thread through the top activity.
                        // With no activity shown, it is not posted.
                        if (ActivityUtils.getTopActivity() != null) {
                            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        break;
                    case "logout":
                        //退出账号
                        String tips = qfMessage.getStringExt("text");
                        // The tip toast and the logout are both queued on the top activity's UI
                        // thread, so the toast comes first. logout also posts to the main looper
                        // itself, so the branch without an activity works as well.
                        if (!TextUtils.isEmpty(tips) && ActivityUtils.getTopActivity() != null) {
                            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ActivityUtils.getTopActivity(), tips, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        if (ActivityUtils.getTopActivity() != null) {
                            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logout();
                                }
                            });
                        } else {
                            logout();
                        }
                        break;
                    case "affair":
                        String exts = qfMessage.getStringExt("data");
                        if (!TextUtils.isEmpty(exts)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(exts);
                            int hasaffair = obj.getInteger("hasaffair");
                            String affair = obj.getString("affair");
                            long expire_at = obj.getLong("expire_at");//单位秒
                            // expire_at is in seconds, so the current time is taken in seconds
                            // too. Example: expire_at 1700 with now 1699 shows the dialog, while
                            // now 1701 drops it.
                            long timeMillis = System.currentTimeMillis() / 1000;
                            //过期的通知不展示
                            if (timeMillis <= expire_at && !TextUtils.isEmpty(affair)) {
                                AffairEntity affairEntity = JSON.parseObject(affair, AffairEntity.class);
                                AffairDialogUtils.showAffair(hasaffair, affairEntity);
                            }
                        }
                        // 继续处理消息中的module
                    case "module":
                        // An affair message falls through to here, so a module sent with it is
                        // also applied.
                        if (qfMessage.containsKey("module")) {
                            try {
                                // The module JSON has a "data" string that is parsed into a module
                                // item and posted as an update. Bad JSON is printed and skipped.
                                JSONObject jo = qfMessage.getJsonObjectExt("module");
                                if (jo != null && jo.has("data")) {
                                    String data = jo.getString("data");
                                    ModuleItemEntity moduleItemEntity = JSON.parseObject(data, ModuleItemEntity.class);
                                    if (moduleItemEntity != null) {
                                        getBus().post(new UpdateModuleEvent(moduleItemEntity));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "uploadlog":
                        // Only sets a flag; the log upload manager decides when to send.
                        LogUploadManager.getInstance().setNeedUpload(true);
                        break;
                }
            }
        });
        // For one specific package name, the "im_host" MMKV value can override the IM host and
        // defaults to the first chat_api entry. Other packages always use that first entry, so
        // chat_api needs at least one item.
        boolean isZLTX = ResourceUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String imHost = getResources().getStringArray(R.array.chat_api)[0];
        if (isZLTX) {
            String defaultHost = getResources().getStringArray(R.array.chat_api)[0];
            imHost = "" + MMKV.defaultMMKV().decodeString("im_host", defaultHost);
        }
        // The provider reads UserSession on every call, so the IM core sees the current account
        // after login changes. The app key is the fixed prefix plus the site id.
        ImCore.INSTANCE.init(this, imHost, "qianfan_" + getResources().getInteger(R.integer.site_id), new ImCore.AccountProvider() {
            @Override
            public String getUid() {
                return "" + UserSession.getInstance().getUid();
            }

            @Override
            public @NonNull String getAccount() {
                return UserSession.getInstance().getAccount();
            }

            @Override
            public @NonNull String getPassword() {
                return UserSession.getInstance().getPassword();
            }

            @Override
            public @NonNull String getUsername() {
                return UserSession.getInstance().getUsername();
            }

            @Override
            public @NonNull String getFaceUrl() {
                return UserSession.getInstance().getAvatar();
            }
        }, false);
        // Most events below are only recorded with a label to the IM log. Send success, login
        // success, other-device login, mute update and token invalid also act on app state.
        ImCore.INSTANCE.addEventListener(new ImCore.ImEventListener() {
            @Override
            public void onMessageSend(@NonNull String s) {
                String str = "event:onMessageSend\ntext:" + s;
                ImLogRecorder.INSTANCE.record(str, "发送消息");
            }

            @Override
            public void onMessageSendSuccess(@NonNull QfMessage qfMessage, @NonNull String s) {
                // Send success is handed to the send handler instead of being logged here.
                MessageSendHandler.INSTANCE.onSendSuccess(qfMessage, s);
            }

            @Override
            public void onMessageSendFailure(int code, @org.jetbrains.annotations.NotNull String text) {
                String str = "event:onMessageSendFailure\ncode:" + code + "\nreason:" + text;
                ImLogRecorder.INSTANCE.record(str, "消息发送失败");
            }

            @Override
            public void onMessageMarkRead(@NonNull QfMessage qfMessage) {
            }

            @Override
            public void onReceiveMessageParseFailure(@NonNull String s, @NonNull String s1) {
                String str = "event:onMessageParseFailure\nreason:" + s + "\ntext:" + s1;
                ImLogRecorder.INSTANCE.record(str, "消息解析失败");
            }

            @Override
            public void onSendToken(@org.jetbrains.annotations.NotNull String token) {
                // Only the event name is recorded; the token itself is not written to the log.
                String str = "event:onSendToken";
                ImLogRecorder.INSTANCE.record(str, "发送token");
            }

            @Override
            public void onMessage(@org.jetbrains.annotations.NotNull String text) {
                String str = "event:onMessage\ntext:" + text;
                ImLogRecorder.INSTANCE.record(str, "收到消息");
            }

            @Override
            public void onOpen(@org.jetbrains.annotations.NotNull Response response) {
                String str = "event:onOpen\nresponse:" + response;
                ImLogRecorder.INSTANCE.record(str, "连接开启");
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull Throwable t, @org.jetbrains.annotations.Nullable Response response) {
                // Only the throwable's message is recorded, not the response.
                String str = "event:onFailure\nreason:" + t.getMessage();
                ImLogRecorder.INSTANCE.record(str, "连接报错");
            }

            @Override
            public void onClosing(int code, @org.jetbrains.annotations.NotNull String reason) {
                String str = "event:onClosing\ncode:" + code + "\nreason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "连接正在关闭");
            }

            @Override
            public void onClosed(int code, @org.jetbrains.annotations.NotNull String reason) {
                String str = "event:onClosed\ncode:" + code + "\nreason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "连接关闭");
            }

            @Override
            public void onLoginSuccess() {
                // Chat lists reload once the IM connection has logged in.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String str = "event:onLoginSuccess";
                ImLogRecorder.INSTANCE.record(str, "登录成功");
            }


            @Override
            public void onLoginFailure(@org.jetbrains.annotations.NotNull String reason) {
            }

            @Override
            public void onOtherDeviceLogin(int code, @org.jetbrains.annotations.NotNull String reason) {
                String str = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                // Blocks IM login from onActivityStarted until the token check finishes. onAfter
                // clears the flag whatever the outcome.
                setCheckingToken(true);
                ApiClient.getInstance().create(UserService.class).getToken(DeviceUtils.INSTANCE.getDeviceId()).compose(RxMainScheduler.getTransformer()).
                        compose(RxIoScheduler.getTransformer()).subscribe(new RxSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess" +
                                "\nLogin_status:" + userInfoEntity.getLogin_status();
                        ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                        // When login_status is 1, IM is verified and logged in again. Any other
                        // value goes through restartToMain, which also sets the conflict flag.
                        if (userInfoEntity.getLogin_status() == 1) {
                            // 登录IM
                            ImAccountVerifier.INSTANCE.verify();
                            ImLoginManager.INSTANCE.login();
                        } else {
                            restartToMain();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after both success and failure.
                        setCheckingToken(false);
                    }

                    @Override
                    public void onFail(Throwable e, int errorType) {
                        String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail" +
                                "\nhttpCode:" + errorType;
                        ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserInfoEntity> baseEntity, int ret) {
                        String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet" + "\nret:" + ret;
                        ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                    }
                });
            }

            @Override
            public void onMuteUpdate() {
                // Mute changes refresh the unread badge.
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onConversationInitLocalStart() {
                String str = "event:onConversationInitLocalStart\nstartTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(str, "初始化会话消息");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String str = "event:onConversationInitLocalEnd\nendTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(str, "初始化会话消息");
            }

            @Override
            public void onTokenInvalid(int code, @org.jetbrains.annotations.NotNull String reason) {
                String str = "event:onTokenInvalid\ncode:" + code + "\nreason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "token失效");
                // Code 404 is only logged; any other code checks the token with the server.
                if (code != 404) {
                    ApiClient.getInstance().create(UserService.class).getToken(DeviceUtils.INSTANCE.getDeviceId()).compose(RxMainScheduler.getTransformer()).
                            compose(RxIoScheduler.getTransformer()).subscribe(new RxSubscriber<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity userInfoEntity) {
                            String str = "event:onTokenInvalid，通过验证当前登录状态,onSuccess" +
                                    "\nLogin_status:" + userInfoEntity.getLogin_status();
                            ImLogRecorder.INSTANCE.record(str, "token失效");
                            if (userInfoEntity.getLogin_status() == 1) {
                                // 登录IM
                                ImAccountVerifier.INSTANCE.verify();
                                ImLoginManager.INSTANCE.login();
                            } else {
                                // Unlike the other-device path, a lost session here goes through
                                // restartAfterAccountRemoved, which does not set the conflict
                                // flag.
                                restartAfterAccountRemoved();
                            }
                        }

                        @Override
                        public void onAfter() {
                            setCheckingToken(false);
                        }

                        @Override
                        public void onFail(Throwable e, int errorType) {
                            String str = "event:onTokenInvalid，通过验证当前登录状态,onFail" +
                                    "\nhttpCode:" + errorType;
                            ImLogRecorder.INSTANCE.record(str, "token失效");
                        }

                        @Override
                        public void onOtherRet(BaseEntity<UserInfoEntity> baseEntity, int ret) {
                            String str = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet" +
                                    "\nret:" + ret;
                            ImLogRecorder.INSTANCE.record(str, "token失效");
                        }
                    });
                }
            }

            @Override
            public void onGetTokenFailure(@org.jetbrains.annotations.NotNull String code, @org.jetbrains.annotations.NotNull String message, @org.jetbrains.annotations.NotNull String url) {
                String str = "event:onGetTokenFailure\nreason:" + code + "\n" + message + "\n" + url;
                ImLogRecorder.INSTANCE.record(str, "");
            }
        });
    }

    /**
     * Maps router enum values to concrete activity or fragment classes, so library modules can
     * open app screens without importing them.
     */
    public final void initRouter() {
        //用于跳转activity
        QfRouter.setOnJumpListener(new OnJumpListener() {

            @Override
            public Class onGetClass(QfRouterClass qfRouterClass) {
                switch (qfRouterClass) {
                    case Login:
                        return LoginActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                }
                // Values with no case give null, so the router gets no class for them.
                return null;
            }

            @Override
            public Intent onGetIntent(@NonNull Context context, String target, Bundle extras) {
                // Builds the intent with the application context instead of the one passed in.
                return ActivityLauncher.parseIntent(mContext, target, extras);
            }

            @Override
            public void onJump(@NonNull Context context, String webUrl, int secondType, int systemWebViewType) {
                ActivityLauncher.jumpWithType(context, webUrl, secondType, systemWebViewType);
            }

            @Override
            public int onJump(@NonNull Context context, String nodeId, @Nullable Boolean isVerify) {
                return ActivityLauncher.jumpToNode(context, nodeId, isVerify);
            }

            @Override
            public void startWithCallBackForNavigate(@NonNull Context context, @Nullable String lat, @Nullable String lng, @Nullable String address, boolean isStartActivity, @NonNull String mapStyle, @NonNull GetDataListener<MapAddressResultData> getDataListener) {
                MapHelper.showLocation(context, lat, lng, address, isStartActivity, mapStyle, getDataListener);
            }

            @Override
            public void toTypeIntent(@NonNull Context context, int waterType, @NonNull String watermarkName, @NonNull String watermarkUrl, String waterLink, int commentId,
                                     @NonNull String blockType) {
                ActivityLauncher.toTypeIntent(context, waterType, watermarkName, watermarkUrl, waterLink, commentId, blockType);
            }
        });
    }


    /**
     * Sends network return codes to NetErrorHandler and failed calls to the failure report.
     */
    public final void initRetrofit() {
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void netErrorHandler(int ret, String msg, @NonNull String message) {
                NetErrorHandler.handleRet(ret, msg, message);
            }

            @Override
            public void handleFailure(@NonNull String api, @NonNull String className) {
                AppInfoUtils.reportFailure(api, className);
            }
        });
    }

    public final void initTongdun(String tongdunPartnerCode) {
        TongdunUtils.init(mContext, tongdunPartnerCode);
    }

    /**
     * Second start-up stage after privacy consent. Only the main process continues, so other
     * processes skip every SDK below.
     */
    public void lateInit() {
        if (!ProcessUtils.isMainProcess(MyApplication.mContext)) {
            return;
        }
        AppConstants.initAfterPrivacy();

        StartupInitializer.init(this);

        ThirdPartyInitializer.init(getApplicationContext(), false);

        initMapSdk();

        // The ad SDK init is skipped when the provider returns EmptySdk.
        if (!(SdkProvider.get() instanceof EmptySdk)) {
            SdkProvider.get()
                    .sdkInitV2(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area),
                            getString(R.string.versionName), AppInfoUtils.getChannelName(mContext), String.valueOf(ActivityLauncher.getUserId()));
        }
        GDTUtils.init(mContext, mContext.getString(R.string.gdt_appid));
        //初始化IM
        initIm();
        //技术性埋点sdk集成
        initBuryPoint();

        // The resource only decides whether init runs; the code actually passed is
        // TongdunUtils.partnerCode.
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(TongdunUtils.partnerCode);
        }
        //云内容介入


        try {
            // cloud_content_open picks the content SDKs: 1 starts the novel SDK, 2 the content SDK
            // and any other positive value both. A value of 0 or less, or an empty
            // SDK_CSJ_Setting.json asset, skips them. Example: 3 starts the content SDK and then
            // the novel SDK.
            int open = getResources().getInteger(R.integer.cloud_content_open);
            String json = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (open > 0 && !TextUtils.isEmpty(json)) {
                //获取appid和siteid
                JSONObject jsonObject = new JSONObject(json);
                // app_id and site_id are read from the "init" object. A missing key throws
                // JSONException into the catch below, which also skips the refresh header setup
                // that follows.
                JSONObject optJson = jsonObject.getJSONObject("init");
                String appId = optJson.getString("app_id");
                String siteId = optJson.getString("site_id");
                if (open == 1) {
                    NovelSdkManager.getInstance().initNovelSDK(this, appId, BaseSettingUtils.isAgreePrivacyPolicy, siteId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else if (open == 2) {
                    ContentSdkManager.getInstance().initSDK(this, appId, BaseSettingUtils.isAgreePrivacyPolicy, siteId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else {
                    ContentSdkManager.getInstance().initSDK(this, appId, BaseSettingUtils.isAgreePrivacyPolicy, siteId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                    NovelSdkManager.getInstance().initNovelSDK(this, appId, BaseSettingUtils.isAgreePrivacyPolicy, siteId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                }
            }

            // Every SmartRefreshLayout gets QfRefreshHeader with a 1000 ms rebound unless it sets
            // its own header.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initBuryPoint() {
        // The uid is read at init time as a string; when logged out it is "0".
        String qf_secret_key = SecretKeyUtils.getSecretKey();

        BuryPointManager.getInstance().init(mContext, ResourceUtils.getString(R.string.site_hostname), UserSession.getInstance().getUid() + "", DeviceUtils.INSTANCE.getDeviceId(), ResourceUtils.getString(R.string.versionName), qf_secret_key);
    }

    /**
     * Shows the start ad again after a long enough absence. A start ad must be stored, the reopen
     * switch must be 1 and the time since the app last went to the background must exceed the
     * interval given in seconds. Example: with an interval of 30 and 45 s away, 45000 > 30000, so
     * the ad shows.
     */
    public final void showStartAd(Activity activity) {
        // With no background time stored, the default 0 makes elapsed the whole clock value, which
        // passes the interval check.
        long elapsed = System.currentTimeMillis() - AppPreferences.getInstance().getLong("new_foreground_time", 0L);
        if (AppPreferences.getInstance().getString("start_ad", null) != null && BaseSettingUtils.getInstance().getReopenAdSwitch() == 1
                && elapsed > BaseSettingUtils.getInstance().getReopenAdInterval() * 1000) {
            // Set in both branches. If the special topic screen is on top, it shows the ad itself
            // through ShowFullAdEvent; otherwise StartActivity opens with again_open_ad and no
            // transition animation.
            HomeSpecialTopicActivity.needShowFullAd = true;
            if (ActivityUtils.getTopActivity().getClass().getSimpleName()
                    .equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
                return;
            }
            Intent intent = new Intent(activity, StartActivity.class);
            intent.putExtra("again_open_ad", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }
}
