/*
 * Shows one forum thread as server-rendered HTML inside a WebView and links that page to native
 * controls. The thread id comes from a view link or from intent extras. The current sort, order,
 * filter, reply and page values are sent with each detail request, and the returned HTML is loaded
 * against the base URL. Page script feeds state back as events on the application bus, and the
 * onEvent overloads copy it into fields such as forumId, reply count, like state and collect
 * state. Native actions (like, collect, follow, reply, reward, share, page change) call APIs or
 * open screens, then report results to the page by running its javascript functions. forumId stays
 * 0 until the page reports its parameters, and most actions refuse to run until then.
 */
package com.pelmevex.app63481.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.api.PostDetailApi;
import com.pelmevex.app63481.api.UserApi;
import com.pelmevex.app63481.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app63481.activity.Forum.adapter.PostFragmentAdapter;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.activity.ReportActivity;
import config.AppConfig;
import host.HostConfig;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.event.PostSortEvent;
import com.pelmevex.app63481.event.RewardJumpEvent;
import com.pelmevex.app63481.event.js.ClientParamsEvent;
import com.pelmevex.app63481.event.forum.ClosePostEvent;
import com.pelmevex.app63481.event.js.CommentUserEvent;
import com.pelmevex.app63481.event.js.FollowUserEvent;
import com.pelmevex.app63481.event.forum.ForumReplySuccessEvent;
import com.pelmevex.app63481.event.forum.HidePostActionsEvent;
import com.pelmevex.app63481.event.js.LikeRequestEvent;
import com.pelmevex.app63481.event.js.PageChangeEvent;
import com.pelmevex.app63481.event.js.PostPageCountEvent;
import com.pelmevex.app63481.event.js.RankListEvent;
import com.pelmevex.app63481.event.forum.ReplyAuthorEvent;
import com.pelmevex.app63481.event.js.ReportRequestEvent;
import com.pelmevex.app63481.event.js.FollowResultEvent;
import com.pelmevex.app63481.event.js.IgnoredEvent;
import com.pelmevex.app63481.event.js.JsCallbackEvent;
import com.pelmevex.app63481.event.js.OpenOutsideToggleEvent;
import com.pelmevex.app63481.event.js.OpenShareEvent;
import com.pelmevex.app63481.event.js.RefreshPostEvent;
import com.pelmevex.app63481.event.js.ShareFailedEvent;
import com.pelmevex.app63481.event.js.ShareInfoEvent;
import com.pelmevex.app63481.event.js.ShareSuccessEvent;
import com.pelmevex.app63481.event.js.ShareVisibilityEvent;
import com.pelmevex.app63481.event.js.ShareableToggleEvent;
import com.pelmevex.app63481.event.pay.PaymentResultEvent;
import com.pelmevex.app63481.event.reward.RewardRequestEvent;
import com.pelmevex.app63481.event.reward.RewardResultEvent;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.ViewHistoryItemEntity;
import com.pelmevex.app63481.entity.forum.ForumShareEntity;
import com.pelmevex.app63481.entity.forum.ForumViewStateEntity;
import com.pelmevex.app63481.entity.forum.PostStringEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.pelmevex.app63481.js.InjectedWapChromeClient;
import com.pelmevex.app63481.js.JsCallback;
import com.pelmevex.app63481.js.JsWapCallback;
import com.pelmevex.app63481.js.QfWapH5JsScope;
import com.pelmevex.app63481.js.QfWapJsScope;
import com.pelmevex.app63481.scanner.util.ImageCodec;
import com.pelmevex.app63481.service.ForumViewStateService;
import com.pelmevex.app63481.ui.emoji.EmojiInfo;
import com.pelmevex.app63481.util.StringUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.CacheFileUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.ConfigManager;
import com.pelmevex.app63481.util.ShareHelper;
import com.pelmevex.app63481.wedgit.share.ShareDialog;
import com.pelmevex.app63481.wedgit.dialog.PhotoDialog;
import com.pelmevex.app63481.wedgit.dialog.RewardDialog;
import com.pelmevex.app63481.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app63481.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app63481.wedgit.dialog.ImageActionDialog;
import com.qianfan.DisplayRules;
import okhttp3.Request;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Page state lives in plain instance fields that the WebView clients, click listeners and onEvent
 * handlers all read and overwrite, so a change made in one path is seen by the next request or
 * script call built in another.
 */
public class PostActivity extends BaseActivity {
    /**
     * Request code whose result reloads the album adapter from the application's selected-image
     * list; code 720 is handled the same way in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Static, so it is created lazily by the first loadPostData call and then reused by every
     * PostActivity instance in the process.
     */
    private static PostDetailApi<PostStringEntity> postDetailApi;

    private StaggeredGridLayoutManager layoutManager;

    private PostAlbumAdapter albumAdapter;

    /**
     * Set when the intent names a reply (reply_id neither empty nor "0"); onPageFinished then
     * scrolls down once and clears it.
     */
    private boolean scrollToReply = false;

    /**
     * Thread id as text. When it is empty or null, the views and the WebView are never set up.
     * Several paths call Integer.parseInt or Integer.valueOf on it, so a numeric value is
     * expected.
     */
    private String tid = null;

    /**
     * Stays 0 until a ClientParamsEvent for this thread arrives; the reply, like and share
     * handlers treat 0 as not loaded yet and show a wait toast instead of acting.
     */
    private int forumId;
    /**
     * Author id from the page parameters; sent with likes and follows, and used as replyId and
     * r_Id when replying to the author.
     */
    private int authorId;
    private String threadTitle;

    private UserApi<SimpleReplyEntity> commentApi = new UserApi<SimpleReplyEntity>();

    private ForumFavorRequest<SimpleReplyEntity> likeApi = new ForumFavorRequest<SimpleReplyEntity>();
    /**
     * Guard shared by likePost and the follow handler. It is set in onBefore and cleared in
     * onAfter, so while one of those requests is in flight a new like or follow is skipped.
     */
    private boolean isRequesting = false;

    private boolean isReplyToComment = true; // 是否回复的评论还是楼主 true回复评论 false回复楼主
    private String replyTargetId = "";// 回复目标的id
    /**
     * 1 means already liked (button disabled, tinted icon) and 0 means not liked; it is read only
     * when ClientParamsEvent arrives.
     */
    private int likeState;
    private int collectState; // 1 已收藏 0 未收藏

    /**
     * Reply the detail request targets; "0" means none. Picking a page from the page selector puts
     * it back to "0".
     */
    private String replyId = "0";

    private String pendingReplyText = "";

    /**
     * Built by the first showShareDialog call and reused afterwards; only its collect state is
     * updated later, through setIsCollect.
     */
    private ForumShareEntity shareEntity;
    private boolean isSharing = false;
    private boolean isFromExternalLink = false;
    private boolean scrollToComment = false;

    private String shareLink;
    private String shareImageUrl;
    private String shareContent;
    private ShareDialog shareDialog;

    /**
     * Only the first loadPostData call shows the full-screen loading view. Later reloads rely on
     * the pull-to-refresh header and the progress bar.
     */
    private boolean isFirstLoad = true;
    /**
     * Lets onPageFinished apply the saved scroll offset once per activity; later reloads do not
     * restore it again.
     */
    private boolean needRestoreScroll = true;
    /**
     * Kept in step by onPageStarted and onPageFinished along with the share button's enabled
     * state.
     */
    private boolean isPageFinished = false;// 网页是否加载完成

    private int sortType = 0;// 排序类型
    /**
     * Sent with every detail request. resetPageState and a filter of 1 both put it back to 2.
     */
    private int orderType = 2;
    private int filterType = 0;// 过滤类型 1 只看楼主
    private int currentPage = 1;// 当前页数
    private int totalPages = 1;// 总共的页数
    /**
     * Passed from the point extra straight into the detail request.
     */
    private int pointValue = 0;
    /**
     * Stored by a RewardResultEvent and compared in PaymentResultEvent to decide whether a payment
     * belongs to this reward.
     */
    private int rewardId;
    private float rewardAmount;
    private String rewardText;
    /**
     * Shared by collect and follow requests; callers set the message before the request shows it.
     */
    private ProgressDialog progressDialog;
    private String commentContent;
    private PageJumpDialog pageJumpDialog;
    /**
     * File-chooser answer the page is waiting for. It must be answered once, with null when
     * nothing was chosen, and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * When true, dismissing the photo dialog answers the pending chooser with null. The camera and
     * gallery choices set it false, so dismissing the dialog does not cancel the result that
     * onActivityResult will deliver.
     */
    private boolean needClearCallback = true;

    /**
     * Callback from the latest ShareInfoEvent. Share results and platform errors are reported
     * through it with "1" or "0".
     */
    private JsWapCallback jsWapCallback;
    /**
     * When false, share success goes to the page's global QF.shareCallback instead, and share
     * failures are not reported at all.
     */
    private boolean hasShareCallback;
    private ImageActionDialog imageActionDialog;

    /**
     * Set when the comment button asks the page to jump to its replies. While true,
     * onProgressChanged no longer updates the progress bar or the bottom bar.
     */
    private boolean isJumpingToReply = false;

    /**
     * Callback from the latest JsCallbackEvent, used for follow results and reward errors; those
     * handlers expect such an event to have arrived first.
     */
    private JsWapCallback jsCallback;
    private RewardDialog rewardDialog;

    private PostFragmentAdapter pagerAdapter;

    @Override
    protected void initBeforeCreate() {
        // requestWindowFeature only works before a content view is set, and setContentView happens
        // later in initData, so the window is prepared here.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除手机窗口顶部信息栏（系统自带的）

        // The hardware-acceleration flag is requested only from API 11, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setContentView(R.layout.activity_post);
        // ButterKnife fills every @BindView field right after the layout is set, so those views
        // are usable from here on. webView and likeImage are looked up by hand in initViews
        // instead.
        ButterKnife.bind(this);
        rewardDialog = new RewardDialog();
        // The image dialog is created early because the WebView long-press handler uses it.
        imageActionDialog = new ImageActionDialog(context);
        // A view intent, such as an opened link, carries the thread id as a tid query parameter
        // and marks the visit as external. Back and close then open the main tab screen before
        // finishing.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    isFromExternalLink = true;
                    tid = uri.getQueryParameter("tid") == null ? "" : uri.getQueryParameter("tid");
                } catch (Exception e) {
                    e.printStackTrace();
                    tid = "";
                }
            }

        } else {
            try {
                // Normal launches read tid, reply_id, target_page, point and toComment from the
                // extras. If a read throws, for example when there are no extras, the exception is
                // only logged: fields read before the failure keep their new values and the rest
                // keep their defaults.
                tid = "" + getIntent().getExtras().getString("tid", "");// 得到帖子的tid
                replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                // Point value taken from the point extra; it is passed on unchanged to the detail
                // request.
                pointValue = getIntent().getExtras().getInt("point", 0);
                scrollToComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.debug("reply_id", "" + replyId);

                if (StringUtils.isEmpty(replyId) || replyId.equals("0")) {
                    scrollToReply = false;
                } else {
                    scrollToReply = true;
                }
                LogUtil.debug("reply_id", "reply_id==>" + replyId);
                // isGoToMain lets an in-app launch behave like an external one on back and close.
                isFromExternalLink = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ShareSDK is initialized on the UI thread for external launches; initViews initializes it
        // again for every launch that has a tid.
        if (isFromExternalLink) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareSDK.initSDK(PostActivity.this);
                }
            });
        }

        // Without a tid the screen stays unbuilt: initViews and initWebView are skipped, so
        // webView stays null and the bus registration never happens for this instance.
        if (StringUtils.isEmpty(tid)) {
            Toast.makeText(context, "tid不能为空或者null", Toast.LENGTH_SHORT).show();
        } else {
            initViews();
            initWebView();
        }
        // The photo dialog is prepared even when tid is missing.
        clearCurrentActivity();
    }

    /**
     * Creates the photo dialog used by onShowFileChooser and ties its three choices to the pending
     * filePathCallback. Camera and gallery start activities whose results onActivityResult turns
     * into URIs; cancel answers null at once.
     */
    private void clearCurrentActivity() {
        photoDialog = new PhotoDialog(context);
        photoDialog.setListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onCamera(View view) {
                needClearCallback = false;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The temp file path is saved under temppath because the camera writes its image
                // there and onActivityResult for request 3 reads the path back from ConfigManager.
                File file = CacheFileUtils.getTempFile(PostActivity.this);
                String newPath = file.getAbsolutePath();
                ConfigManager.putString("temppath", newPath);
                Uri uri = Uri.fromFile(new File(newPath));   // newPath为拍照图片路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 3 marks a camera result in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 3);
                photoDialog.dismiss();
            }


            @Override
            public void onGallery(View view) {
                needClearCallback = false;
                // The gallery choice also turns off the dismiss-time null answer, since
                // onActivityResult will answer instead.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");//选择图片
                // Request code 2 marks a gallery result; the returned data string becomes the
                // chosen URI.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2);
                photoDialog.dismiss();
            }

            @Override
            public void onCancel(View view) {
                // The callback is answered right here, so the dismiss listener must not answer it
                // a second time.
                needClearCallback = false;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                photoDialog.dismiss();

            }
        });
        // Covers dismissal by back press or an outside touch: if no choice button ran,
        // needClearCallback is still true and the page receives null, so it can ask again later.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("setOnDismissListener", "isNeedToSetNull:" + needClearCallback);
                if (filePathCallback != null && needClearCallback) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    private PhotoDialog photoDialog;


    /**
     * Configures the WebView, installs the page client, chrome client and long-press handler, and
     * then starts the first detail request. It needs initViews to have run first, because that is
     * where webView is looked up.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        LogUtil.debug("initWebview", "系统UA==》" + webSettings.getUserAgentString());
        LogUtil.debug("initWebview", "设置的UA==》" + AppConfig.USER_AGENT);
        // The app user agent is appended after the system one with a semicolon, so a system string
        // S becomes S, then ";", then AppConfig.USER_AGENT.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + AppConfig.USER_AGENT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultFontSize(16);
        // File access, zoom controls, wide viewport and overview mode are turned on. Multiple
        // windows are off, so window-open requests go through onCreateWindow in the chrome client.
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load go to the network, even though app cache, database and DOM
        // storage are enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        new Bundle();
        // The drawing cache stays enabled so the share paths can take webView.getDrawingCache() as
        // a snapshot bitmap.
        webView.getView().setDrawingCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links under HostConfig.BASE_URL stay in this WebView. Any other link is handed
                // to the system as ACTION_VIEW, and a failure to start it is only logged.
                // Returning true in both cases means the WebView never follows a link by itself.
                if (url != null && url.startsWith("" + HostConfig.BASE_URL)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
            }

            @Override
            public void onDetectedBlankScreen(String s, int i) {
                super.onDetectedBlankScreen(s, i);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the request, so a page with a certificate problem does not
                // load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(final WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                try {
                    // Share is disabled while a page loads and enabled again in onPageFinished, so
                    // the share dialog is not opened mid-load.
                    isPageFinished = false;
                    if (null != icon_share) {
                        icon_share.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onPageFinished(final WebView webView, String url) {
                super.onPageFinished(webView, url);
                try {
                    // Both page calls run 300 ms after the finish callback. The second one checks
                    // typeof first, so a page without QFH5ready raises no script error.
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:tell_client_params()");
                        }
                    }, 300);

                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                        }
                    }, 300);
                    // Ends the pull-to-refresh animation; onProgressChanged does the same when
                    // progress reaches 100.
                    rotate_header_web_view_frame.refreshComplete();
                    isPageFinished = true;
                    icon_share.setEnabled(true);
                    if (scrollToReply) {
                        try {
                            // Scrolls down by a large fixed offset toward the end of the page.
                            // This happens once, because the flag is cleared right after.
                            webView.getView().scrollBy(0, 1000000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        scrollToReply = false;
                    }


                    // Set by the toComment extra or the comment button; 300 ms later the page's
                    // client_view_reply is called, once.
                    if (scrollToComment) {
                        scrollToComment = false;
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PostActivity.this.webView.loadUrl("javascript:client_view_reply();");
                            }
                        }, 300);

                    }

                    // Reads the offset saved for this tid by saveScrollPosition (0 when none is
                    // stored) and applies it only on the first finished page. For example, a
                    // thread left at 2400 px reopens scrolled down by 2400 px.
                    int scrollY = getSavedScrollY();

                    LogUtil.log("webview scrollY:" + scrollY);
                    if (needRestoreScroll) {

                        webView.getView().scrollBy(0, scrollY);
                        needRestoreScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Installs the chrome client that exposes QFWap and QFH5 to page script through the given
        // scope classes. It also handles file choosing, fullscreen custom views, alerts and
        // progress.
        webView.setWebChromeClient(new PostChromeClient("QFWap", QfWapJsScope.class, "QFH5", QfWapH5JsScope.class));


        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits open the image action dialog with the image URL. Returning false
                // leaves the long press to the default handling as well.
                WebView.HitTestResult result = webView.getHitTestResult();
                LogUtil.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());

                switch (result.getType()) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                        imageActionDialog.showForUrl(result.getExtra());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // The first detail request starts only after all clients are installed, so the returned
        // HTML loads into a fully set-up WebView.
        loadPostData();

    }

    /**
     * Fetches the thread HTML for the current tid, sort, order, filter, reply id, page and point
     * values and loads it into the WebView. Every reload (refresh, page jump, sort or filter
     * change) goes through here, so callers choose what is shown by setting those fields before
     * calling.
     */
    private void loadPostData() {
        try {
            // Logged-out users send an empty token.
            String loginToken = "";
            if (MyApplication.getInstance().isLogin()) {
                loginToken = MyApplication.getInstance().getUserDataEntity().getLogin_token();
            }
            if (postDetailApi == null) {
                postDetailApi = new PostDetailApi<PostStringEntity>();
            }
            if (isFirstLoad) {
                if (loadingView != null){
                    // The loading view may not exist in every layout, so each use is null-checked.
                    loadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Admin status is sent as "1" or "0".
            int isAdmin = MyApplication.getInstance().getIsAdmin() ? 1 : 0;

            // Arguments go as strings built with "" +. The channel id comes from DisplayUtils
            // using AppConfig.CHANNEL_KEY, and the network type from MyApplication.
            postDetailApi.request("" + tid, "" + MyApplication.getInstance().getUid(), loginToken, MyApplication.getAppDeviceId(), "2", "" + DisplayUtils.getChannelId(context, AppConfig.CHANNEL_KEY), AppConfig.USER_AGENT, "" + MyApplication.getNetworkType(), "210", AppConfig.APP_KEY, "" + sortType, "" + orderType, "" + filterType, "" + replyId, "" + currentPage, "" + pointValue, "" + isAdmin, new ResponseCallback<PostStringEntity>() {
                @Override
                public void onResponse(PostStringEntity entity) {
                    if (loadingView != null){
                        loadingView.dismissLoadingView();
                    }

                    // Only ret 0 with non-empty HTML replaces the page; any other result just
                    // hides the loading view and keeps the previous content. The HTML is loaded
                    // with BASE_URL as its base, so relative links resolve there and pass the
                    // same-host check in shouldOverrideUrlLoading.
                    if (entity.getRet() == 0) {
                        if (!TextUtils.isEmpty(entity.getData().getData())) {
                            webView.loadDataWithBaseURL("" + HostConfig.BASE_URL, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }

                        LogUtil.debug("onResponse", "" + entity.getData().getData());
                    }


                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                    // On a network error the loading view switches to its failed state, and a tap
                    // retries the request with whatever field values hold at that moment.
                    if (loadingView != null){
                        loadingView.dismissLoadingView();
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPostData();
                            }
                        });
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Looked up by id in initViews rather than bound, and null until then; several handlers check
     * it before use.
     */
    WebView webView;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.tvPage)
    TextView tvPage;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout rotate_header_web_view_frame;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;

    private PageSelectDialog pageSelectDialog;

    @BindView(R.id.linBottom)
    LinearLayout linBottom;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    @BindView(R.id.rlCollect)
    RelativeLayout rlCollect;

    /**
     * Same view as imvLike, looked up separately in initViews; the like animation and the icon
     * changes use this reference.
     */
    ImageView likeImage;

    /**
     * Builds the toolbar, pull-to-refresh header, page dialogs and click listeners, registers for
     * bus events and creates the shared progress dialog. It runs only when a tid exists, and
     * always before initWebView.
     */
    private void initViews() {
        setSlidrCanBack();
        webView = findViewById(R.id.webview);
        likeImage = findViewById(R.id.imv_like);
        setSupportActionBar(toolbar);

        pageSelectDialog = new PageSelectDialog(context);
        pageJumpDialog = new PageJumpDialog(context);

        // fitsSystemWindows on the root keeps the content clear of the status bar area.
        rel_root.setFitsSystemWindows(true);

        toolbar.setContentInsetsAbsolute(0, 0);

        final StoreHouseHeader header = new StoreHouseHeader(this);
        // The refresh header draws the post_string resource text, with 20 dp of padding above and
        // below.
        header.setPadding(0, DisplayUtils.dpToPx(this, 20), 0, DisplayUtils.dpToPx(this, 20));
        header.initWithString(DisplayUtils.getString(R.string.post_string));
        rotate_header_web_view_frame.setDurationToCloseHeader(500);
        rotate_header_web_view_frame.setHeaderView(header);
        rotate_header_web_view_frame.addPtrUIHandler(header);
        // The header's last-update time is tracked per this activity object.
        rotate_header_web_view_frame.setLastUpdateTimeRelateObject(this);
        rotate_header_web_view_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A refresh may start only when the page is within 1 px of its top, so dragging in
                // the middle of a page scrolls the content instead.
                return webView.getView().getScrollY() <= 1;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                ll_bottom.setVisibility(View.VISIBLE);
                // The scroll offset is saved before the fields are reset and the page reloads from
                // page 1 with the default sort and filter.
                saveScrollPosition();
                resetPageState();
                loadPostData();

            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the page selector under the toolbar with the total page count and the
                // current page.
                pageSelectDialog.show(totalPages, currentPage, toolbar);
            }
        });

        pageSelectDialog.setListener(new PageSelectDialog.PageSelectListener() {
            @Override
            public void onDismiss() {
                // Dismissal fades out the dim cover and turns the page label's arrow back down;
                // onShow does the reverse.
                cover.startAnimation(pageSelectDialog.getExitAnimation(context));
                cover.setVisibility(View.GONE);

                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageSelectDialog.getEnterAnimation(context));

                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int page) {
                // Picking a page drops the target reply, so the request asks for that page alone
                // rather than for a reply.
                currentPage = page;
                replyId = "0";
                loadPostData();
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state at click time picks both the message and the value sent: a collected
                // thread (1) sends 0 to uncollect, anything else sends 1 to collect. collectPost
                // shows the same progressDialog.
                if (collectState == 1) {
                    progressDialog.setMessage("正在取消收藏...");
                    collectPost(Integer.parseInt(tid), 0);
                } else {
                    progressDialog.setMessage("正在收藏...");
                    collectPost(Integer.parseInt(tid), 1);
                }

            }
        });
        pagerAdapter = new PostFragmentAdapter(getSupportFragmentManager());
        // From here on, bus events reach the onEvent methods; onDestroy unregisters.
        MyApplication.getBus().register(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        try {
            // If ShareSDK fails to initialize, the screen closes.
            ShareSDK.initSDK(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        initPostListeners();
        initBottomListeners();
    }

    /**
     * Refuses while forumId is 0. Otherwise it builds the share entity and dialog once, from the
     * current title, link, text, image and a snapshot of the WebView's drawing cache. Later calls
     * reuse them, so share fields changed after the first call do not reach the entity; only the
     * collect state is copied in later.
     */
    public void showShareDialog() {
        if (forumId == 0) {
            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            if (shareEntity == null) {
                // Each value is prefixed with "", so a missing title or link turns into the text
                // "null" in the entity.
                shareEntity = new ForumShareEntity(tid, "" + threadTitle, "" + shareLink, "" + shareContent, "" + shareImageUrl, 0);
                LogUtil.debug("PostActivity", "" + shareEntity);
                shareEntity.setBitmap(webView.getDrawingCache());
                shareEntity.setIsCollect(collectState);

                shareEntity.setAuthorId(authorId);
                shareDialog = new ShareDialog(context, shareEntity);
                shareDialog.setListener(new ShareDialog.ShareDialogListener() {
                    @Override
                    public void onRefresh() {
                        // Unlike pull-to-refresh, the fields are reset before the scroll is saved.
                        // Both orders save the same offset, because the reset does not touch the
                        // WebView.
                        resetPageState();
                        saveScrollPosition();
                        loadPostData();
                    }

                    @Override
                    public void onSortChanged(int sort) {
                        // A sort change keeps the current filter and order but goes back to page
                        // 1.
                        sortType = sort;
                        currentPage = 1;
                        loadPostData();
                    }

                    @Override
                    public void onFilterChanged(int filter) {
                        filterType = filter;
                        // Filter 1 forces order 2 before reloading from page 1; other filters keep
                        // the current order.
                        if (filterType == 1) {
                            orderType = 2;
                        }
                        currentPage = 1;
                        loadPostData();
                    }

                    @Override
                    public void onShowPageJump() {
                        // 显示分页跳转的dialog
                        pageJumpDialog.getInput().setText(null);
                        // For example, on page 2 of 5 the label reads 当前2/5页.
                        String pageDes = "当前" + currentPage + "/" + totalPages + "页";
                        pageJumpDialog.getPageLabel().setText(pageDes);
                        pageJumpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示时弹出键盘
                        pageJumpDialog.show();
                    }

                    @Override
                    public void onCollectChanged(int collectState) {
                        // The dialog's new state is copied into the activity field, the entity and
                        // the bottom icon, which is tinted when the value is 1.
                        PostActivity.this.collectState = collectState;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(collectState);
                        }
                        if (PostActivity.this.collectState == 1) {
                            imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                        } else {
                            imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(context, R.color.color_666666)));
                        }
                    }
                });
            }
            shareDialog.show();
        }
    }

    private void initPostListeners() {
        layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // The album adapter is reloaded in onActivityResult and cleared after each reply event.
        albumAdapter = new PostAlbumAdapter(this);


        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no target reply, the page is asked to jump to its first reply in place.
                // With a target reply, a fresh PostActivity opens for the same tid with toComment
                // set; it loads without reply_id and calls client_view_reply once its page
                // finishes.
                if (TextUtils.isEmpty(replyId) || replyId.equals("0")) {
                    // 跳转落在评论区第一条回帖
                    if (webView != null) {
                        scrollToComment = true;
                        // isJumpingToReply stops onProgressChanged from updating the progress and
                        // bottom bars during this in-page jump.
                        isJumpingToReply = true;
                        webView.loadUrl("javascript:client_view_reply();");

                    }
                } else {
                    if (webView != null) {
                        Intent intent = new Intent(PostActivity.this, PostActivity.class);
                        intent.putExtra("tid", "" + tid);
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }


            }
        });
    }

    private void initBottomListeners() {
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the previous tap are ignored.
                if (!isFastDoubleClick()) {
                    if (MyApplication.getInstance().isLogin()) {
                        if (forumId == 0) {
                            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        } else {
                            // isReplyToComment false makes the next ForumReplySuccessEvent send
                            // reply id "0" to the page.
                            isReplyToComment = false;
                            // DisplayUtils.checkPermission(context, 3) must pass before the editor
                            // opens. A reply to the author sends p_id "0" and the author id as
                            // both replyId and r_Id.
                            if (DisplayUtils.checkPermission(context, 3)) {

                                Intent intent = new Intent(PostActivity.this, PostPublicActivity.class);
                                intent.putExtra("t_id", tid);
                                intent.putExtra("p_id", "0");
                                intent.putExtra("fid", "" + forumId);
                                intent.putExtra("replyId", Integer.toString(authorId));
                                intent.putExtra("r_Id", Integer.toString(authorId));
                                intent.putExtra("r_Name", "楼主");
                                intent.putExtra("threadtitle", "" + threadTitle);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Logged-out users go to login instead; the reply is not resumed
                        // afterwards.
                        Intent intent = new Intent(PostActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });

        rl_forum_detail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLikeAction false sends a successful like to client_ping_thread instead of a
                // page callback.
                isLikeAction = false;
                if (MyApplication.getInstance().isLogin()) {
                    if (forumId == 0) {
                        Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    } else {

                        // The button is disabled for the whole animation, and the like request is
                        // sent only when the animation ends, so taps during the animation do
                        // nothing.
                        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
                        set.setTarget(likeImage);
                        set.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                rl_forum_detail_like.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                try {
                                    rl_forum_detail_like.setEnabled(true);
                                    // The icon shows liked before any response arrives; likePost
                                    // puts the unliked icon back if the server refuses.
                                    likeImage.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                                    likePost(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        set.start();

                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = pageJumpDialog.getInput().getText().toString();

                // Blank input is refused. Non-numeric input leaves page at 0, which fails the
                // range check. For example, with 3 pages both "4" and "abc" are refused, while "2"
                // loads page 2.
                if (StringUtils.isEmpty(input.trim())) {
                    Toast.makeText(PostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int page = 0;
                    try {
                        page = Integer.valueOf(input);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (page < 1 || page > totalPages) {
                        Toast.makeText(PostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    } else {
                        // replyId is left as it is, so a page jump keeps any target reply that is
                        // still set.
                        currentPage = page;
                        hideKeyboard();
                        pageJumpDialog.dismiss();
                        // 请求回帖评论数据
                        loadPostData();
                    }
                }
            }
        });

        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                pageJumpDialog.dismiss();
            }
        });

    }


    /**
     * Positions the reply and like count badges over the top right of their icons after the next
     * layout pass, when widths are known. Each listener removes itself, so it runs once per call.
     * Example: an icon whose right edge is at 300 px and a 44 px wide badge give x = 300 - 20 =
     * 280.
     */
    private void layoutReplyBadges() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                // Integer division lifts the badge by a quarter of its height, so a 22 px badge
                // moves up 5 px.
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtil.log("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());

                // The like badge copies the reply badge's y so that both sit at the same height.
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * 重置分页数据
     */
    private void resetPageState() {
        // Puts sort, order, filter and paging back to their defaults (page 1 of 1, order 2) and
        // pushes the sort and filter to the share dialog if one exists; callers reload afterwards.
        currentPage = 1;
        sortType = 0;
        orderType = 2;
        filterType = 0;
        currentPage = 1;
        totalPages = 1;

        if (shareDialog != null) {
            shareDialog.updateSort(sortType, filterType);
        }
    }

    /**
     * Time of the last tap checked by isFastDoubleClick; 0 before the first one.
     */
    long lastClickTime = 0;

    /**
     * Records the time of every call, even rejected ones, so taps that keep coming less than a
     * second apart stay blocked. Example: taps at T, T+800 and T+1900 ms return false, true (800
     * ms gap) and false (1100 ms gap). The first tap compares against 0 and returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the album for codes 520 and 720. Then, if a page file chooser is waiting, it
        // answers it: RESULT_OK with code 3 gives the camera file's content URI, code 2 gives the
        // picked data string as a URI, and anything else, including a cancelled pick, gives null.
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                albumAdapter.setData(MyApplication.getmSeletedImg());
                break;
            case 720:
                albumAdapter.setData(MyApplication.getmSeletedImg());
                break;
            default:
                break;
        }


        if (null == filePathCallback) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 3) {
                    String filePath = ConfigManager.getString("temppath", "");
                    // An empty saved path means no camera file was prepared, so the answer stays
                    // null.
                    if (!filePath.equals("")) {
                        results = new Uri[]{getImageContentUri(context, new File(filePath))};
                    }
                } else if (requestCode == 2) {
                    // A gallery result without data leaves the answer null.
                    if (data != null) {
                        String dataString = data.getDataString();
                        if (!dataString.equals("")) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            // Answered once and cleared, so the next chooser starts fresh.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Turns a file path into a MediaStore image URI. A row whose _data matches gives its _ID
     * appended to the external images base, so id 57 gives that base with /57 appended. With no
     * row, an existing file is inserted and the new row's URI is returned; a missing file gives
     * null.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media._ID},"_data=? ",new String[]{filePath},null);
        if(cursor !=null && cursor.moveToFirst()){
            int  id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // The cursor is closed on every branch before returning.
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        }else{
            if(cursor != null){
                cursor.close();
            }
            if(imageFile.exists()){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA,filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }else{
                return null;
           }
       }
   }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method is not active. Otherwise it hides the keyboard from
        // the focused view's window, or from the page jump input's window when nothing has focus;
        // a focused view without a window token is left alone.
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(pageJumpDialog.getInput().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                // External launches open the main tab screen in a new task before finishing;
                // onBackPressed does the same.
                if (isFromExternalLink) {
                    Intent intent = new Intent(this, MainTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as the write-comment button but without its double-tap guard: login first, then
     * the wait toast while forumId is 0, then the permission check before the editor opens
     * addressed to the author.
     */
    public void onEvent(ReplyAuthorEvent event) {
        // 处理回复
        if (MyApplication.getInstance().isLogin()) {
            isReplyToComment = false;
            if (forumId == 0) {
                Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            } else {
                if (DisplayUtils.checkPermission(context, 3)) {

                    Intent intent = new Intent(this, PostPublicActivity.class);
                    intent.putExtra("t_id", tid);
                    intent.putExtra("p_id", "0");
                    intent.putExtra("fid", "" + forumId);
                    intent.putExtra("replyId", Integer.toString(authorId));
                    intent.putExtra("r_Id", Integer.toString(authorId));
                    intent.putExtra("r_Name", "楼主");
                    intent.putExtra("threadtitle", "" + threadTitle);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void onEvent(ClientParamsEvent event) {
        LogUtil.debug("onEvent", "收到了Client_get_paramsEvent");
        // Parameters are accepted only for the thread this screen shows. They are copied into the
        // fields the other handlers rely on (forumId, authorId, title, like and collect state,
        // share data, reply count), and a history row is saved. forumId becoming non-zero is what
        // unlocks the reply, like and share actions.
        if (tid.equals("" + event.getTid())) {
            tid = "" + event.getTid();
            forumId = event.getForumId();
            authorId = event.getAuthorId();
            threadTitle = event.getThreadTitle();
            likeState = event.getLikeState();
            collectState = event.getCollectState();
            shareLink = event.getShareLink();
            shareImageUrl = event.getShareImageUrl();
            shareContent = event.getShareContent();
            // Kept as text; later reply events parse it and write it back one higher.
            replyCount = "" + event.getReplyCount();

            saveViewHistory(event);
            // When jumping to comments, the reply badge is left alone and the flag is cleared
            // here, so whichever of this handler and onPageFinished sees it first uses it up.
            // Otherwise the badge shows the count, and it is hidden when the count is empty or
            // "0".
            if (scrollToComment) {
                scrollToComment = false;
            } else {
                if (!TextUtils.isEmpty(replyCount) && !replyCount.equals("0")) {
                    tv_reply_num.setVisibility(View.VISIBLE);
                    tv_reply_num.setText("" + replyCount);
                    layoutReplyBadges();
                } else {
                    tv_reply_num.setVisibility(View.INVISIBLE);
                }
            }

            // 设置总页数
            totalPages = reportUserStatus(Integer.parseInt(replyCount));
            LogUtil.debug("Client_get_paramsEvent", "totalPages" + "==>" + totalPages);
            // 按钮显示状态
            if (likeState == 1) {
                // An already liked thread shows the tinted icon and a disabled button; state 0
                // enables it again; other values leave the button as it is.
                rl_forum_detail_like.setEnabled(false);
                likeImage.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));

            } else if (likeState == 0) {
                rl_forum_detail_like.setEnabled(true);
                likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
            }
            // The page label is refreshed with the count just computed; for example, 25 replies on
            // page 1 show 1/3.
            updatePageText(totalPages, currentPage);

            // Collect becomes visible here, even if an earlier HidePostActionsEvent or
            // ShareVisibilityEvent hid it.
            rlCollect.setVisibility(View.VISIBLE);
            if (collectState == 1) {
                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
            } else {
                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(context, R.color.color_666666)));
            }
        }


    }

    /**
     * 根据回复数，来计算总页数
     */
    private int reportUserStatus(int replyNum) {
        // Ten replies per page, rounded up, and never fewer than one page. Examples: 0 gives 1, 20
        // gives 2, 25 gives 2 + 1 = 3.
        int pageCount;
        if (replyNum == 0) {
            pageCount = 1;
        } else {
            pageCount = replyNum / 10;
            if (replyNum % 10 > 0) {
                // 如果有零头，应该再加一页来显示
                pageCount++;
            }
        }
        return pageCount;
    }

    /**
     * 更改当前的页数
     */
    private void updatePageText(int totalPages, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        // The format is current/total, for example 2/5.
        tvPage.setText(currentPage + "/" + totalPages);
        tvPage.setVisibility(View.VISIBLE);
    }

    public void onEvent(FollowResultEvent event) {
        // Reports the followed id to the page through the callback saved from JsCallbackEvent,
        // with code 1; a callback failure is only logged.
        JSONObject json = new JSONObject();
        json.put("id", Integer.valueOf(event.getId()));
        try {
            jsCallback.apply(1, json);
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    /**
     * H5 已经渲染完，总页数为多少
     */
    public void onEvent(PostPageCountEvent event) {
        try {
            // The page's own total replaces the count derived from the reply number. The like
            // badge is shown and positioned only when the like count is not zero.
            totalPages = event.getTotalPages();
            LogUtil.log("Client_get_totalpageEvent" + "========>" + "totalPages:" + event.getTotalPages());

            if (event.getLikeCount() == 0) {
               post_zan_num.setVisibility(View.GONE);
            } else {
                post_zan_num.setVisibility(View.VISIBLE);
                post_zan_num.setText("" + event.getLikeCount());
                layoutReplyBadges();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 忽略不操作的事件
     */
    public void onEvent(IgnoredEvent event) {

    }


    /**
     * 触发h5的打赏回调
     */
    private void triggerRewardJump() {
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * Stores a history row of type 1 for the current user, with the thread id, title and reply
     * count; the like count is stored as -1. The reply count must parse as an int; otherwise the
     * exception leaves the ClientParamsEvent handler before the rest of it runs.
     */
    private void saveViewHistory(ClientParamsEvent event) {
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();

        viewHistoryItemEntity.setUid(MyApplication.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(event.getTid());
        viewHistoryItemEntity.setContent(event.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(Integer.parseInt(event.getReplyCount()));
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);

        viewHistoryItemEntity.save();
    }

    public void onEvent(LikeRequestEvent event) {
        // A like asked for by the page answers through the page's callback instead of
        // client_ping_thread.
        isLikeAction = true;
        likePost(event.getCallback());

    }


    public void onEvent(RewardJumpEvent event) {
        // Hands the reward jump back to the page's client_reward_jump function.
        triggerRewardJump();
    }

    private boolean isLikeAction = false;

    /**
     * Sends the like for this thread unless another like or follow request is in flight. On
     * success it disables the button, raises the shown like count by one and tells the page who
     * liked, through the given callback when the page started the like, or through
     * client_ping_thread when the button did. On refusal it puts back the unliked icon, shows the
     * server text and enables the button again.
     */
    private void likePost(final JsCallback callback) {
        if (!isRequesting) {
            likeApi.request("" + authorId, "" + tid, threadTitle, 3, new ResponseCallback<SimpleReplyEntity>() {
                @Override
                public void onResponse(SimpleReplyEntity entity) {
                    super.onResponse(entity);
                    try {
                        if (entity.getRet() == 0) {
                            // 点赞成功 禁用点赞按钮，修改为点赞样式
                            rl_forum_detail_like.setEnabled(false);

                            final String uid = "" + MyApplication.getInstance().getUid();
                            final String username = "" + MyApplication.getInstance().getUserName();
                            final String headImg = "" + MyApplication.getInstance().getUserDataEntity().getFaceurl();
                            // The new count comes from the badge text, not from the server: an
                            // empty badge counts as 0, so "" becomes 1 and "7" becomes 8.
                            int likeNum = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                            likeNum++;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(String.valueOf(likeNum));
                            layoutReplyBadges();
                            if (isLikeAction) {
                                try {
                                    likeImage.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));

                                    // The page callback is used only on the isLikeAction path,
                                    // where LikeRequestEvent supplied it.
                                    callback.apply(uid, username, headImg);

                                } catch (JsCallback.JsCallbackException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The name and avatar pass through jsString, so quotes in them
                                // stay inside the script's string literals; uid goes in unquoted.
                                webView.loadUrl("javascript:client_ping_thread(" + uid + "," + jsString(username) + "," + jsString(headImg) + ")");
                            }

                        } else {
                            // Refusal restores the unliked icon that the button animation had
                            // already replaced.
                            likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                            String errmsg = entity.getText();
                            Toast.makeText(PostActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                            rl_forum_detail_like.setEnabled(true);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.debug("requestPingForum", "点赞：" + e.toString());
                    }
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    try {
                        isRequesting = true;
                        // The button stays disabled from the start of the request; only the
                        // refusal and error paths enable it again.
                        rl_forum_detail_like.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    try {
                        isRequesting = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                    try {
                        if (rl_forum_detail_like != null) {
                            // A network error re-enables the button but leaves the liked icon set
                            // by the animation.
                            rl_forum_detail_like.setEnabled(true);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    public void onEvent(final FollowUserEvent event) {
        // Inverts the state the page reports: follow state 1 sends action 0, anything else sends
        // 1. It is skipped while another request runs, and on success the page callback receives
        // the action that was sent.
        final int action = event.getFollowState() == 1 ? 0 : 1;
        if (!isRequesting) {
            commentApi.request("" + authorId, action, new ResponseCallback<SimpleReplyEntity>() {
                @Override
                public void onResponse(SimpleReplyEntity entity) {
                    super.onResponse(entity);
                    if (entity.getRet() == 0) {
                        try {
                            event.getCallback().apply(action);
                        } catch (JsCallback.JsCallbackException e) {
                            e.printStackTrace();
                        }
                        if (action == 1) {

                            Toast.makeText(PostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String errmsg = entity.getText();
                        Toast.makeText(PostActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    try {
                        isRequesting = true;
                        if (action == 1) {
                            progressDialog.setMessage("正在关注用户...");
                        } else if (action == 0) {
                            progressDialog.setMessage("正在取消关注用户...");
                        }
                        // The shared progressDialog is shown for the request and dismissed in
                        // onAfter.
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    try {
                        isRequesting = false;
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                }
            });
        }
    }

    /**
     * Text set from ClientParamsEvent and raised after each reply event. It is parsed with
     * Integer.parseInt, so it must hold digits before a reply event arrives; otherwise the reply
     * handler stops at the parse.
     */
    private String replyCount;

    /**
     * 监听回帖事件
     */
    public void onEvent(ForumReplySuccessEvent event) {
        // Echoes a posted reply into the page without reloading. The reply id is the commented
        // post for a comment reply and "0" for a reply to the author; emoji codes become inline
        // images; the reply badge and page count grow by one.
        try {
            String replyId = isReplyToComment ? replyTargetId : "0";

            commentContent = "" + event.getContent();
            // Matches codes such as [s:12]; each one that maps to a known emoji is replaced by a
            // 24x24 base64 PNG img tag. Line breaks are stripped only when such a replacement
            // happens, so text without known emoji keeps them.
            String patternStr = "\\[s:([0-9]+)\\]";
            //设置正则表达式
            Pattern pattern = Pattern.compile(patternStr);
            //用正则表达式进行匹配
            Matcher matcher = pattern.matcher(commentContent);
            while (matcher.find()) {
                String x = matcher.group();
                EmojiInfo emoji = DisplayRules.getEmojiFromName(x);
                if (emoji != null) {

                    int resId = emoji.getResId();
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
                    String base64Emoji = ImageCodec.encodeToBase64(bmp);

                    String imgStr = "<img src='data:image/png;base64," + base64Emoji + "' width='24' height='24' />";
                    commentContent = commentContent.replace(x, imgStr).replace("\n", "").replace("\r", "");
                }
            }

            String url = "javascript:client_comment_user(" + jsString(replyId) + "," + jsString(MyApplication.getInstance().getUserDataEntity().getFaceurl()) + "," + jsString(MyApplication.getInstance().getUserName()) + "," + jsString(commentContent) + ")";
            LogUtil.debug("ForumReplySuccessEvent", "url: " + url);
            // Example: replyCount "19" becomes "20" and the page count stays at
            // reportUserStatus(20) = 2; one more reply makes it 3.
            int replyCountTemp = Integer.parseInt(replyCount) + 1;
            replyCount = "" + replyCountTemp;
            tv_reply_num.setText(String.valueOf(replyCountTemp));
            tv_reply_num.setVisibility(View.VISIBLE);
            layoutReplyBadges();
            totalPages = reportUserStatus(replyCountTemp);
            updatePageText(totalPages, currentPage);

            // Runs the page's client_comment_user with the id, avatar, name and content, each
            // quoted by jsString; the returned value is only logged.
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.debug("onReceiveValue", "s==>" + s);
                }
            });
            // The toast depends on the event's ret, but the page update above happens regardless.
            if (event.getRet() == 0) {
                Toast.makeText(context, "回帖成功", Toast.LENGTH_LONG).show();
            }
            // The shared selected-image list and the album adapter are cleared after every reply
            // event.
            MyApplication.getmSeletedImg().clear();
            albumAdapter.clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReportRequestEvent event) {
        // Opens the report screen for a user in this thread with belong_type 1 and type 2; tid
        // goes through Integer.valueOf, so it must be numeric.
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("user_id", Integer.valueOf(event.getUserId()));
            intent.putExtra("belong_type", 1);
            intent.putExtra("type", 2);
            intent.putExtra("belong_id", Integer.valueOf(tid));
            intent.putExtra("extend_id", Integer.valueOf(event.getExtendId()));
            startActivity(intent);
        }


    }

    public void onEvent(PageChangeEvent event) {
        // Pages above totalPages are ignored, but the label is rewritten either way; with 3 pages,
        // page 5 leaves currentPage as it was.
        if (event.getPage() <= totalPages) {
            currentPage = event.getPage();
        }
        tvPage.setText(currentPage + "/" + totalPages);
    }

    public void onEvent(CommentUserEvent event) {
        // Opens the editor addressed to one reply and remembers that post id, so the next
        // ForumReplySuccessEvent sends it as the reply id. Both fields change only after the
        // permission check passes.
        if (forumId == 0) {
            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            if (DisplayUtils.checkPermission(context, 3)) {
                Intent intent = new Intent(this, PostPublicActivity.class);
                intent.putExtra("t_id", tid);
                intent.putExtra("p_id", "" + event.getPostId());
                intent.putExtra("fid", "" + forumId);
                intent.putExtra("replyId", Integer.toString(authorId));
                // Reply target id, name and hint name come from the page event, while replyId
                // still carries the author id.
                intent.putExtra("r_Id", event.getReplyId());
                intent.putExtra("r_Name", event.getReplyName());
                intent.putExtra("r_hint_Name", event.getHintName());
                intent.putExtra("threadtitle", threadTitle);
                startActivity(intent);
                isReplyToComment = true;
                replyTargetId = event.getPostId();
            }
        }
    }

    public void onEvent(RankListEvent event) {
        LogUtil.info("zhangsan", "postActivity rewardlist");
        event.getRankType();
        event.getRankId();
        String typeHeader = event.getHeaderText();
        // Opens the rank list for this thread with type 1 and the header text from the page; an
        // empty tid is sent as 0.
        Intent intent = new Intent(this, RankListActivity.class);
        intent.putExtra("tid", StringUtils.isEmpty(tid) ? 0 : Integer.valueOf(tid));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", typeHeader);
        startActivity(intent);

    }

    public void onEvent(RefreshPostEvent event) {
        // A refresh asked for by the page resets paging and reloads without saving the scroll
        // offset, unlike pull-to-refresh.
        resetPageState();
        loadPostData();


    }

    public void onEvent(OpenShareEvent event) {
        LogUtil.debug("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareSDK.initSDK(context);
        // Shares straight to the platform the page names. Codes 1 to 5 each call a different
        // ShareHelper method with the current share fields and a WebView snapshot; any other code
        // reports an error to the page's share callback with "0".
        ShareHelper helper = new ShareHelper(context, "" + tid, "" + threadTitle, "" + shareLink, "" + shareContent, "" + shareImageUrl, 3);
        helper.setBitmap(webView.getDrawingCache());
        switch (event.getPlatform()) {
            case 1:
                helper.shareToWechat();
                break;
            case 2:
                helper.shareToWechatMoments();
                break;
            case 3:
                helper.shareToQq();
                break;
            case 4:
                helper.shareToQzone();
                break;
            case 5:
                helper.shareToWeibo();
                break;
            default:
                try {
                    JSONObject json = new JSONObject();
                    json.put("error", "" + "分享平台错误，platforum:0不存在");
                    jsWapCallback.apply("0", json);
                } catch (JsWapCallback.JsCallbackException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    public void onEvent(ShareInfoEvent event) {
        // Replaces the share fields and callback with the page's values. Each value is prefixed
        // with "", so a null turns into the text "null". A share dialog built earlier keeps its
        // own entity.
        jsWapCallback = event.getCallback();
        threadTitle = "" + event.getThreadTitle();
        shareLink = "" + event.getShareLink();
        shareImageUrl = "" + event.getShareImageUrl();
        shareContent = "" + event.getShareContent();
        hasShareCallback = event.getHasCallback();

        LogUtil.debug("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + threadTitle + "; shareLink : "
                + shareLink + ": sahreimg: " + shareImageUrl + "; sharecontent: " + shareContent);
    }

    public void onEvent(ShareSuccessEvent event) {
        // Success goes to the stored callback with code 1 and the share type, or, when the page
        // gave no callback, to its global QF.shareCallback function.
        try {
            LogUtil.debug("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getType());
            JSONObject json = new JSONObject();
            json.put("type", Integer.valueOf(event.getType()));
            if (hasShareCallback) {
                jsWapCallback.apply("1", json);
            } else {
                webView.loadUrl("javascript:QF.shareCallback(" + event.getType() + ")");
            }
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ShareFailedEvent event) {
        // Failures reach the page only through a stored callback; without one they are just
        // logged.
        try {
            LogUtil.debug("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
            JSONObject json = new JSONObject();
            json.put("error", "" + event.getFailedReason());
            if (hasShareCallback) {
                jsWapCallback.apply("0", json);
            }
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ShareVisibilityEvent event) {
        // Only type 2 requests are acted on; hide 1 hides both the share and collect buttons, and
        // any other value shows them.
        if (event.getType() == 2) {
            if (event.getHide() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(ShareableToggleEvent event) {
        LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Returns early before the first showShareDialog call, because the dialog is created
        // there.
        if (shareDialog == null) {
            return;
        }
        if (event.getHide() == 1) {
            LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>hide");
            shareDialog.hideSharable();
        } else {
            LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>show");
            shareDialog.showSharable();
        }
    }

    public void onEvent(OpenOutsideToggleEvent event) {
        LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHide());
        // Toggles the share dialog's outside-open entry: hide 1 hides it, other values show it.
        if (event.getHide() == 1) {
            LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            shareDialog.hideOutsideOpen();
        } else {
            LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            shareDialog.showOutsideOpen();
        }
    }

    public void onEvent(HidePostActionsEvent event) {
        // Hides share, collect and the whole bottom bar. ClientParamsEvent and
        // ShareVisibilityEvent can show collect again, ShareVisibilityEvent can show share, and
        // pull-to-refresh shows the bottom bar.
        icon_share.setVisibility(View.GONE);
        rlCollect.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
    }

    public void onEvent(ClosePostEvent event) {
        // Type 1 opens the main tab screen in a new task first; every type finishes this activity.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(JsCallbackEvent event) {
        // Only the latest callback is kept; follow results and reward errors are sent through it.
        jsCallback = event.getCallback();
    }

    public void onEvent(RewardResultEvent event) {
        // Only status 1 is handled. Result type 1 with action 4 tells the page about a finished
        // reward at once, passing marker 1 and the amount. Action 3 stores the id, amount and text
        // until a matching PaymentResultEvent arrives. Result type 2 sends the error text to the
        // page callback with code 2.
        if (event.getStatus() == 1) {
            if (event.getResultType() == 1) {
                if (event.getAction() == 4) {
                    try {

                        String rewardText = event.getRewardEntity().getContent();
                        // An empty reward text ends up as "" before the script call is built.
                        if (StringUtils.isEmpty(rewardText)) {
                            rewardText = event.getRewardEntity().getContent();
                            if (StringUtils.isEmpty(rewardText)) {
                                rewardText = "";
                            }
                        }
                        // The same local is reused for the whole script URL: uid, quoted name and
                        // avatar, marker 1, the amount and the quoted text.
                        rewardText = "javascript:client_reward_success(" + MyApplication.getInstance().getUid()
                                + "," + jsString(MyApplication.getInstance().getUserName())
                                + "," + jsString(MyApplication.getInstance().getUserDataEntity().getFaceurl())
                                + ",1," + event.getAmount()
                                + "," + jsString(rewardText) + ")";

                        LogUtil.debug("rewardSuccess", "url===>" + rewardText);

                        if (webView != null) {
                            webView.loadUrl(rewardText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (event.getAction() == 3) {
                    // These three values are what PaymentResultEvent later sends to the page when
                    // the payment id matches.
                    rewardId = event.getRewardId();
                    rewardAmount = event.getAmount();
                    rewardText = event.getRewardText();
                }
            } else if (event.getResultType() == 2) {
                try {
                    JSONObject data = new JSONObject();
                    JSONObject json = new JSONObject();
                    json.put("error", "" + event.getError());
                    data.put("data", json);
                    jsCallback.apply(2, json);
                } catch (JsWapCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onEvent(RewardRequestEvent event) {
        // Refuses a reward to oneself and sends logged-out users to login. Otherwise it packs the
        // page's reward options into a RewardDataEntity for RewardActivity, with target type 1,
        // source 0 and this thread as the target; gold and cash are open only when their flags
        // equal 1.
        if (event.getToUid() == MyApplication.getInstance().getUid()) {
            Toast.makeText(this, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
        } else {
            // 跳转打赏
            if (MyApplication.getInstance().isLogin()) {
                RewardDataEntity data = new RewardDataEntity();
                data.setFaceUrl(event.getFaceUrl());
                data.setDesc(event.getDesc());
                data.setToUid(event.getToUid());
                data.setTargetLink("");
                data.setUserName(event.getUserName());
                data.setTargetType(1);
                // tid is parsed with Integer.parseInt, so it must be numeric here.
                data.setTargetTid(Integer.parseInt(tid));
                data.setGoldStep(event.getGoldStep());
                data.setCashStep(event.getCashStep());
                data.setDefaultReply(event.getDefaultReply());
                data.setTargetSource(0);
                data.setOpenGold(event.getOpenGoldFlag() == 1);
                data.setOpenCash(event.getOpenCashFlag() == 1);

                Intent intent = new Intent(context, RewardActivity.class);
                intent.putExtra("data", data);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Chrome client that adds file choosing, fullscreen custom views, native alerts and progress
     * display on top of the script interfaces its superclass injects.
     */
    public class PostChromeClient extends InjectedWapChromeClient {
        /**
         * The fullscreen view being shown, the WebView it replaced and the callback that tells the
         * page fullscreen ended; onShowCustomView sets all three together.
         */
        View fullscreenView;
        View originalContent;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LogUtil.debug("onCreateWindow", "执行了onCreateWindow");
            // A window-open request is answered with this same WebView, so the new page loads in
            // place instead of in a second view.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setSupportMultipleWindows(false);
            view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);

            resultMsg.sendToTarget();
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        public PostChromeClient(String jsInterfaceName1, Class scopeClass1, String jsInterfaceName2, Class scopeClass2) {
            super(jsInterfaceName1, scopeClass1, jsInterfaceName2, scopeClass2);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Fullscreen content replaces the WebView in its parent; onHideCustomView swaps it
            // back, so the two calls have to come in pairs.
            WebView webView = findViewById(R.id.webview);
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            fullscreenView = view;
            originalContent = webView;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            if (customViewCallback != null) {
                // The page is told fullscreen has ended before the views are swapped back.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            if (fullscreenView != null) {
                ViewGroup parent = (ViewGroup) fullscreenView.getParent();
                parent.removeView(fullscreenView);
                parent.addView(originalContent);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older chooser entry: it opens a system picker for any file type under request code
            // 0, then defers to the superclass.
            Log.i("ChromeClient", "openFileChooser enter");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent,
                    "choose files"), 0);
            super.openFileChooser(uploadMsg, acceptType, capture);
        }


        @Override
        public void onProgressChanged(WebView view, int progress) {
            try {
                // The bar only ever shows 80, 90 or 100: progress up to 80 shows 80, up to 90
                // shows 90, and anything higher shows 100. At 100 the bar hides, the bottom bar
                // appears and the refresh ends. None of this happens during a reply jump.
                if (!isJumpingToReply) {
                    if (progressbar != null) {
                        if (progress <= 80) {
                            progressbar.setProgress(80);
                        } else if (progress <= 90) {
                            progressbar.setProgress(90);
                        } else {
                            progressbar.setProgress(100);
                        }
                    }

                    if (progress == 100) {
                        progressbar.setVisibility(View.GONE);
                        linBottom.setVisibility(View.VISIBLE);
                        rotate_header_web_view_frame.refreshComplete();
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }

                // At exactly 50 percent, tell_client_params is called 300 ms later; onPageFinished
                // calls it again, so it may run twice per load.
                if (progress == 50) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:tell_client_params()");
                        }
                    }, 300);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtil.debug("onShowFileChooser==>", "执行了");
            // A chooser that is still waiting gets null before the new one is stored, so each
            // callback is answered once. Returning true tells the WebView the app will answer,
            // which it does through the photo dialog and onActivityResult.
            if (PostActivity.this.filePathCallback != null) {
                PostActivity.this.filePathCallback.onReceiveValue(null);
            }
            PostActivity.this.filePathCallback = filePathCallback;
            // needClearCallback starts true, so dismissing the dialog without a choice answers
            // null.
            needClearCallback = true;
            photoDialog.show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, final JsResult jsResult) {
            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            LogUtil.debug("onJsAlert", "onJsAlert");
            // Alerts appear as a native dialog that cannot be cancelled, so the script resumes
            // only when the button confirms the result.
            AlertDialog.Builder b = new AlertDialog.Builder(PostActivity.this).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            b.setCancelable(false);
            b.create();
            b.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

    /**
     * 执行收藏帖子
     */
    private void collectPost(int tid, int fav) {
        // Sends fav (1 to collect, 0 to uncollect) for the thread. On success the state flips from
        // its current value rather than being set from fav, and the entity, dialog and icon
        // follow: state 0 becomes 1 with the tinted icon and a toast. A refusal shows the server
        // text and changes nothing.
        likeApi.request(tid, fav, new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity entity) {
                super.onResponse(entity);
                if (entity.getRet() == 0) {
                    if (collectState == 0) {
                        collectState = 1;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(1);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollect();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));

                        Toast.makeText(PostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        collectState = 0;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(0);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollect();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(context, R.color.color_666666)));

                        Toast.makeText(PostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    String errmsg = entity.getText();
                    Toast.makeText(PostActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The message set by the caller is shown while the request runs.
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progressDialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }
        });
    }

    @Override
    protected void onResume() {
        // JavaScript and script-opened windows are switched back on here after onStop turned them
        // off.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (webView != null) {
            // Turned off while the screen is not visible; onResume turns them on again.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // The scroll offset is saved while the WebView still exists. Then the bus registration
            // is dropped, the window views are removed and the WebView is destroyed. Any failure
            // is only logged, so super.onDestroy still runs.
            saveScrollPosition();
            MyApplication.removemSeletedImg();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }

            if (webView != null) {
                webView.destroy();
            }
            if (webView != null) {
                rel_root.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 保存滚动的位置到本地
     */
    private void saveScrollPosition() {
        // Stores webView.getWebScrollY() for this tid, updating the existing row or creating one
        // through ForumViewStateService; tid must parse as an int.
        ForumViewStateEntity entity = ForumViewStateService.getViewState(Integer.parseInt(tid));
        if (entity == null) {
            // 存储滚动的位置
            ForumViewStateService.saveViewState(Integer.parseInt(tid), webView.getWebScrollY(), 1);
        } else {
            entity.setScrollY(webView.getWebScrollY());
            entity.save();
        }
    }

    /**
     * 从数据库获取滚动到的位置的坐标
     */
    private int getSavedScrollY() {
        ForumViewStateEntity entity = ForumViewStateService.getViewState(Integer.parseInt(tid));
        // No stored row gives 0, which leaves the page where it starts.
        if (entity == null) {
            return 0;
        }
        return entity.getScrollY();
    }

    public void onEvent(PaymentResultEvent event) {
        // A payment counts only with result code 9000 and the reward id stored by
        // RewardResultEvent. It then sends client_reward_success with marker 2 and the stored
        // amount and text.
        if (event.getResultCode() == 9000 && rewardId == event.getRewardId()) {
            // 支付成功,需要通知h5
            String url = "javascript:client_reward_success(" + MyApplication.getInstance().getUid()
                    + "," + jsString(MyApplication.getInstance().getUserName())
                    + "," + jsString(MyApplication.getInstance().getUserDataEntity().getFaceurl())
                    + ",2," + rewardAmount
                    + "," + jsString(rewardText) + ")";

            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }


    /**
     * 将文本转换为 JavaScript 字符串字面量
     */
    private static String jsString(String value) {
        // fastjson writes a String as a double-quoted JSON literal, with quotes, backslashes and
        // control characters escaped, which is also a valid JavaScript string. A null becomes the
        // quoted text "null". Example: He said "hi" becomes "He said \"hi\"".
        return JSON.toJSONString("" + value);
    }

    public void onEvent(PostSortEvent event) {
        // Copies the page's sort, order and filter and updates the share dialog; no reload happens
        // here.
        this.sortType = event.getSortType();
        this.orderType = event.getOrderType();
        this.filterType = event.getFilterType();
        shareDialog.updateSort(sortType, filterType);
    }

    @Override
    public void onBackPressed() {

        // Mirrors the close button and skips the default back handling.
        if (isFromExternalLink) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
