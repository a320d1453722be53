/*
 * Turns the messages of one conversation into RecyclerView rows and wires up their taps,
 * long-press menus, media downloads and send-status views. The list comes from
 * ConversationManager. A MSG_REFRESH_LIST message on messageHandler runs loadMessages, which sorts
 * that list by send time, puts the meet-tips entry back, rebuilds the image list used by the photo
 * viewer and calls notifyDataSetChanged. getItemViewType maps each message to an int from its
 * type, direction and extension keys, onCreateViewHolder inflates a layout and holder for that
 * int, and onBindViewHolder picks a bind method by the holder's class. State shared between binds
 * includes messages, failedIds with each image's index, downloadTasks holding one
 * VoicePlayController per voice message, and the static appContext and selectTextHelpers that
 * every adapter instance sees.
 */
package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloadListener;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloader;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import config.AppConstants;
import database.MessageDatabase;
import dialog.DialogFactory;
import download.MessageFileDownloader;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import okhttp3.Call;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.StringUtils;
import image.ImageLoader;
import image.ImageOptions;
import fileutil.FileUtils2;
import session.UserSession;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app63481.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ViewUtils;
import fileprovider.FileProviderUtils;
import com.bumptech.glide.request.target.Target;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.pelmevex.app63481.util.LatLng;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.ImageUriLoader;
import com.wangjing.utilslibrary.ClickUtils;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import listener.NoDoubleClickListener;
import msgcheck.MessageChecker;
import com.pelmevex.app63481.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app63481.util.ChatTimeUtils;
import com.pelmevex.app63481.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.pelmevex.app63481.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.util.RedPacketHelper;
import java.util.Date;
import org.json.JSONArray;
import android.media.MediaPlayer;
import com.pelmevex.app63481.activity.Pai.MapHelper;
import com.pelmevex.app63481.activity.Pai.VideoPlayActivity;
import com.pelmevex.app63481.util.ChatMessageUtils;
import com.pelmevex.app63481.wedgit.dialog.DisplayTextDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;
import api.RetrofitManager;
import audio.AudioHelper;
import callback.ApiCallback;
import downloader.AudioDownloader;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import com.pelmevex.app63481.activity.Chat.ServiceDetailActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.wangjing.utilslibrary.ResourceUtils;
import limit.LimitedMessageUtils;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app63481.wedgit.MaxWidthRecyclerView;
import com.wangjing.utilslibrary.ContextUtils;
import sizeformat.FileSizeFormatter;
import date.DurationFormatter;
import android.widget.Button;
import com.pelmevex.app63481.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wangjing.utilslibrary.FastClickChecker;

/**
 * RecyclerView adapter for one chat screen. Each bind method casts the holder to the row type it
 * expects, fills it from the message's extension JSON, and sets click and long-press menus.
 * Holders are reused, so each bind sets every view it touches.
 *
 * RecyclerView adapter for one chat screen. Each bind method casts the holder to the type its view
 * type expects, so a view type must always be paired with the matching holder.
 *
 * Adapter for a chat screen: one row per QfMessage, with a separate holder and layout for each
 * message kind. Sent and received rows of the same kind use different holders.
 *
 * RecyclerView adapter for a chat screen. Each bind method casts the holder to the type that its
 * view type expects, so a view type must always be paired with the matching holder class.
 *
 * A RecyclerView adapter for the chat screen. It binds sent and received video and voice items and
 * builds their long-click menu entries as inner item classes.
 *
 * Adapter for the chat screen. Each nested holder caches the views of one row layout, so binding
 * code never searches the view tree again. Any view id missing from the inflated layout leaves its
 * field null, so a holder must only be built over the layout whose ids it looks up.
 *
 * Adapter for the chat list, with one ViewHolder class per message layout. Each holder finds and
 * keeps its child views once per inflated row, and none of them sets any content.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by every constructor call to the context passed in, which the constructor also casts to
     * AppCompatActivity. Because the field is static, the most recently built adapter decides it
     * for all instances. getContext(), toasts, dialogs and the nested holders' constructors all
     * read it.
     */
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";

    /**
     * View-type ids returned by getItemViewType. 0 and 1 are the received and sent plain-text
     * rows. They are also the fallback for any message that no more specific rule matches, and are
     * split only by direction.
     */
    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;

    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_OTHER_17 = 17;

    /**
     * Another name for the number 2, which onCreateViewHolder maps to the sent-picture row. Only
     * the int value matters to the switch there.
     */
    public static final int TYPE_PUSH_IMAGE = 2;

    /**
     * "what" codes handled by messageHandler: 0 reloads the list, 1 scrolls to the last row and 2
     * scrolls to msg.arg1. They share numbers with view-type constants, but they only travel
     * through the handler, so the overlap has no effect on rows.
     */
    public static final int MSG_REFRESH_LIST = 0;
    public static final int MSG_SCROLL_TO_LAST = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    /**
     * Numbered names whose values other constants and literals also use. getItemViewType and
     * onCreateViewHolder switch on plain ints, so for example 27 (system hints) and 40 (recalled
     * messages) are reached through literals, whichever name carries the same number.
     */
    public static final int TYPE_RESERVED_3 = 3;
    public static final int TYPE_RESERVED_4 = 4;
    public static final int TYPE_RESERVED_5 = 5;
    public static final int TYPE_RESERVED_6 = 6;
    public static final int TYPE_RESERVED_7 = 7;
    public static final int TYPE_RESERVED_8 = 8;
    public static final int TYPE_RESERVED_9 = 9;
    public static final int TYPE_RESERVED_10 = 10;
    public static final int TYPE_RESERVED_12 = 12;
    public static final int TYPE_RESERVED_13 = 13;
    public static final int TYPE_RESERVED_14 = 14;
    public static final int TYPE_RESERVED_15 = 15;
    public static final int TYPE_RESERVED_16 = 16;

    public static final int TYPE_RESERVED_18 = 18;
    public static final int TYPE_RESERVED_19 = 19;
    public static final int TYPE_RESERVED_20 = 20;
    public static final int TYPE_RESERVED_21 = 21;
    public static final int TYPE_RESERVED_22 = 22;
    public static final int TYPE_RESERVED_23 = 23;
    public static final int TYPE_RESERVED_24 = 24;
    public static final int TYPE_RESERVED_25 = 25;
    public static final int TYPE_RESERVED_26 = 26;
    public static final int TYPE_RESERVED_27 = 27;
    public static final int TYPE_RESERVED_28 = 28;
    public static final int TYPE_RESERVED_29 = 29;
    public static final int TYPE_RESERVED_30 = 30;
    public static final int TYPE_RESERVED_31 = 31;
    public static final int TYPE_RESERVED_32 = 32;
    public static final int TYPE_RESERVED_33 = 33;
    public static final int TYPE_RESERVED_34 = 34;
    public static final int TYPE_RESERVED_35 = 35;
    public static final int TYPE_RESERVED_36 = 36;
    public static final int TYPE_RESERVED_37 = 37;
    public static final int TYPE_RESERVED_38 = 38;
    public static final int TYPE_RESERVED_39 = 39;
    public static final int TYPE_RESERVED_40 = 40;
    /**
     * Returned for the inserted meet-tips entry, which getItemViewType checks before any other
     * rule. onCreateViewHolder builds a MeetTipsHolder for it from row_meet_tips.
     */
    public static final int VIEW_TYPE_TIPS = 41;
    public static final int TYPE_RESERVED_42 = 42;


    /**
     * The constructor's context cast to AppCompatActivity. It is used to start the video player,
     * to post send-progress updates to the main thread and to reach the fragment manager for
     * dialogs.
     */
    public final AppCompatActivity activity;
    /**
     * Conversation id. It is passed to ConversationManager with chatType. Greeting and encounter
     * rows also use it as the other user's uid when opening a profile, and handleBuyGift uses it
     * as the gift target.
     */
    public final String chatId;
    public final String chatTitle;
    /**
     * Avatar of the other side. bindAvatar(message, head) uses it for chat type 1 when it is not
     * empty, and bindEncounterReceived puts it on the row avatar. Otherwise each row shows the
     * message's own from_avatar extra.
     */
    public final String avatarUrl;
    public final String toUserName;
    /**
     * Current user's avatar. It is shown on every sent row through bindAvatar(imageView) and in
     * the my-side slot of both encounter cards.
     */
    public final String myAvatarUrl;
    public final String eid;
    /**
     * Static list of text-selection helpers, filled by showSelectableText's onLongClick callback.
     * clearTextSelections resets each entry, and a helper's onReset callback empties the list.
     * Being static, it is shared by every adapter instance.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public final LayoutInflater inflater;
    public final QfConversation conversation;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    /**
     * Last text picked in a selectable message. The selection listener writes it and
     * copySelectedText copies it. It starts empty, so copying before any selection puts an empty
     * string on the clipboard.
     */
    public String keyword = "";
    /**
     * Pixel sizes that the constructor derives from a 145dp base. computeImageSize uses
     * leftPadding as the base edge, maxImageWidth and maxImageHeight for wide images, and
     * rightPadding and bottomPadding as the height and minimum width of tall images.
     */
    public final float maxImageWidth, maxImageHeight, leftPadding, rightPadding, bottomPadding;

    /**
     * When true, addMeetTips inserts a meet-tips entry and removeMeetTips may take it out again.
     * It is set once from the constructor argument.
     */
    public boolean isRefreshing;
    /**
     * Index at which addMeetTips inserts the tips entry. The constructor sets it to the size of
     * the conversation's list at that moment, so the tips land after the messages that existed
     * when the screen opened.
     */
    public int selectedCount;
    /**
     * Rows the adapter shows. It starts empty and is replaced by the conversation's list each time
     * loadMessages runs, so the list shows nothing until a MSG_REFRESH_LIST message has been
     * handled.
     */
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * Created on the first saveVideo call and reused by later ones; its text is reset to 0% before
     * each download.
     */
    public ProgressDialog progressDialog;

    /**
     * Built on the first showResendDialog call and reused. Its button listeners are replaced on
     * every call, so they act on the latest message asked about.
     */
    public Custom2btnDialog confirmDialog;
    public String pendingText;
    /**
     * Handler passed in by the adapter's owner. sendRefreshMessage sends it what 2 and
     * reportRedPacket sends it what 4. The parameter is marked nullable, so those two calls need
     * the owner to supply one.
     */
    public final Handler handler;
    public String pendingQuote;


    /**
     * The context must be an AppCompatActivity because of the cast below. The order of steps
     * matters: the conversation is looked up and marked read, its list is measured into
     * selectedCount, and only then does addMeetTips run with that index.
     */
    public ChatActivityAdapter(Context context, String chatId,
                               String chatTitle,
                               String toUserName,
                               String avatarUrl,
                               String myAvatarUrl,
                               int chatType,
                               String eid,
                               @Nullable Handler handler,
                               ImCore.ImSendMessageStatusListener sendStatusListener,
                               boolean isRefreshing) {
        this.inflater = LayoutInflater.from(context);
        // Static assignment: every other adapter instance now sees this context through
        // getContext() as well.
        ChatActivityAdapter.appContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.chatTitle = chatTitle;
        this.avatarUrl = avatarUrl;
        this.myAvatarUrl = myAvatarUrl;
        this.handler = handler;
        this.toUserName = toUserName;
        this.eid = eid;
        // The lookup can return null. The null checks below and in loadMessages cover that case
        // and leave the chat empty.
        this.conversation = ConversationManager.INSTANCE.getConversation(chatId, chatType);
        this.isRefreshing = isRefreshing;
        if (conversation != null) {
            // Marks every message of the conversation read for the logged-in uid as soon as the
            // adapter exists, before any row is bound.
            conversation.markAllMessageRead(MessageDatabase.INSTANCE.getUid());
        }
        this.sendStatusListener = sendStatusListener;
        // Used by copySelectedText and the older popup's copy button, both of which skip copying
        // when this is null.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Worked example at a density of 2: leftPadding 290px, maxImageWidth 317.26px,
        // rightPadding 362.5px, maxImageHeight 126.9px and bottomPadding 145px. All five scale
        // from the same 145dp base, so their ratios are the same on every screen.
        float dip145 = 145;
        leftPadding = DensityUtils.dp2px(context, dip145);
        maxImageWidth = leftPadding * 1.094f;
        rightPadding = leftPadding * 1.25f;
        maxImageHeight = maxImageWidth / 2.5f;
        bottomPadding = rightPadding / 2.5f;
        // With no conversation or no list, selectedCount is 0 and the tips go into a local list
        // that the adapter never assigns to messages.
        List<QfMessage> list = conversation != null ? conversation.getMessageList() : null;
        if (null == list) {
            list = new ArrayList<>();
            selectedCount = 0;
        } else {
            selectedCount = list.size();
        }
        // The tips go into the list returned by getMessageList, not into messages, which is still
        // the empty initial list at this point.
        addMeetTips(list);
    }


    /**
     * Empties the shared list without resetting the helpers. clearTextSelections, by contrast,
     * resets them and keeps the list.
     */
    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    /**
     * Copies keyword, the text last reported by a selection helper, as a plain-text clip with no
     * label. The toast appears only when a clipboard service was found. The selection is cleared
     * whether or not anything was copied.
     */
    public final void copySelectedText() {
        // 将选择的文本复制到剪贴板
        if (clipboardManager != null) {
            // The leading "" + makes the clip hold the text null rather than a null reference if
            // keyword were ever null.
            ClipData clip = ClipData.newPlainText(null, "" + keyword);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }

        // 清除文本选中状态
        clearTextSelections();

    }


    /**
     * 删除消息
     */
    public final void deleteMessage(QfMessage message, int position) {
        // Removal is by index from the conversation's list, so position must be an index in that
        // list; the message is then deleted from the database. A null message skips both steps,
        // and only the refresh and scroll are queued. Any exception, such as a null conversation
        // or an index out of range, is printed and stops the remaining steps.
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                MessageDatabase.INSTANCE.deleteMessage(message);
            }
            messageHandler.sendEmptyMessage(MSG_REFRESH_LIST);

            // The target index is taken now, before the queued refresh has run. Both messages go
            // to the same queue in this order, so the reload is handled before the scroll.
            Message msg = messageHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
            msg.arg1 = getItemCount() - 1;
            messageHandler.sendMessage(msg);

            clearTextSelections();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存视频
     */
    public final void saveVideo(String url, String title) {
        // The target file is VIDEO_SAVE_PATH plus title plus .mp4. If that file already exists,
        // success is reported without downloading. Both callers build the title from the current
        // time in milliseconds, so each call normally gets a new name.
        String savePath = AppConstants.VIDEO_SAVE_PATH + title + ".mp4";
        File file = new File(savePath);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        // The download runs through the shared VideoDownloader, and its five callbacks drive the
        // progress dialog and the final toast.
        VideoDownloader.getInstance().download(url, new VideoDownloadListener() {

            @Override
            public void onStartDownload(Call call) {
                // Every callback moves to the main thread with runOnUiThread before touching the
                // dialog, whichever thread the downloader calls back on. The finishing check stops
                // the dialog from being shown over an activity that is closing.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength, boolean done) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percentage is current length over total length times 100, truncated to
                        // an int. For example, 2,500,000 of 10,000,000 bytes gives "25%".
                        progressDialog.setMessage("正在下载中" + (int) (1.0f * currentLength / totalLength * 100) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                // 下载成功，更新UI
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file at path is copied into the gallery. The dialog is
                        // dismissed and a toast shown on either outcome of that copy, so the
                        // spinner never outlives the save.
                        VideoSaver.saveVideoToGallery(appContext, path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFailure() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDownloadFailure(String e) {
                // 下载失败，更新UI
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the null check and the isShowing check protect the dismiss, because
                        // the dialog may not be on screen when the failure arrives.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }

    /**
     * 下载文件消息
     */

    public final void downloadMessageFile(QfMessage message, int position) {
        // Only a successful download refreshes the row, using the position captured when the call
        // was made. Start, progress and failure leave the row unchanged.
        MessageFileDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.NotNull String path) {
                notifyItemChanged(position);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull String msg) {
            }

            @Override
            public void onProgress(int progress) {

            }


        });
    }


    /**
     * 获取第一条消息
     */
    public QfMessage getFirstMessage() {
        // Throws IndexOutOfBoundsException when messages is empty, for example before the first
        // refresh has been handled.
        return messages.get(0);
    }

    public String getPendingQuote() {
        return pendingQuote;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Mutable width and height pair in pixels. Callers fill it with the image's natural size, and
     * computeImageSize overwrites it with the bubble size.
     */
    public class SizeHolder {
        public float width;
        public float height;
    }

    /**
     * Scales an image's natural size to bubble size. A zero side counts as leftPadding (L). Wide
     * images up to 2:1 get width L; wider ones get maxImageWidth, with maxImageHeight as a floor
     * on the height. Square and tall images below 2:1 get height L; taller ones get rightPadding
     * as the height, with bottomPadding as the minimum width. The same holder is changed and
     * returned, so callers may ignore the result.
     */
    public SizeHolder computeImageSize(SizeHolder holder) {
        float width = holder.width;
        float height = holder.height;
        // A missing dimension becomes L. A 0×0 image therefore goes through the square case and
        // ends up L×L.
        if (width == 0) width = leftPadding;
        if (height == 0) height = leftPadding;
        float ratio;
        if (width > height) {
            // Example with L = 290: a 400×300 image has ratio 1.33 and becomes 290×217.5. A
            // 1000×200 image has ratio 5, so its width is 317.26 and its height 63.45, which is
            // raised to the 126.9 floor.
            ratio = width / height;
            if (ratio <= 2) {
                height = leftPadding / ratio;
                width = leftPadding;
            } else {
                height = maxImageWidth / ratio;
                width = maxImageWidth;
                if (height < maxImageHeight) {
                    height = maxImageHeight;
                }
            }

        } else {
            // Square images take this branch with ratio 1, so 100×100 becomes 290×290. 300×400
            // becomes 217.5×290. 200×1000 has ratio 5, so its height is 362.5 and its width 72.5,
            // which is raised to the 145 minimum.
            ratio = height / width;
            // The wide branch keeps ratio 2 in its first case (<= 2), but here ratio 2 goes to the
            // second case (< 2). So 400×200 becomes 290×145, while 200×400 becomes 181.25×362.5.
            if (ratio < 2) {
                width = leftPadding / ratio;
                height = leftPadding;
            } else {
                width = rightPadding / ratio;
                height = rightPadding;
                if (width < bottomPadding) {
                    width = bottomPadding;
                }
            }

        }
        holder.height = height;
        holder.width = width;
        return holder;
    }

    /**
     * Called by QuoteItem after it has cleared text selections; it is set through
     * setQuoteListener.
     */
    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }
    public MessageQuoteListener quoteListener;
    /**
     * Receives the words of a tapped keyword-reply entry, delivered through notifyTextSelected.
     */
    public interface OnStringCallback {
        void onTextSelected(String text);
    }
    public OnStringCallback stringCallback;

    /**
     * Maps a voice message id to the VoicePlayController bound most recently for it. Both voice
     * bind methods write here, and bindReference reuses an entry to play a quoted voice through
     * its row's controller without downloading it again.
     */
    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();
    /**
     * Maps a voice message id to a received-voice holder; it is written in bindVoiceReceived.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> viewHolderMap = new HashMap<>();

    public VoicePlayController getVoicePlayController() {
        return listener;
    }

    /**
     * Controller supplied through setListener and returned by getVoicePlayController.
     */
    public VoicePlayController listener = null;


    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    /**
     * Image sources for the full-screen viewer in chat order, rebuilt by every loadMessages run.
     * It holds a remote URL for received or delivered images, a local path for sent images still
     * pending, and the icon of each showType-200 push. Each image message stores its index here
     * through setImagePosition, and openImagePreview reads that index.
     */
    public final List<String> failedIds = new ArrayList<>();
    /**
     * Received voice messages whose content is not yet marked listened. It is rebuilt by every
     * loadMessages run and stays null until the first run.
     */
    public List<QfMessage> unlistenedVoiceMessages;

    /**
     * Locks both the adapter and the list, so two threads cannot insert tips into the same list at
     * once. An entry equal to a fresh tips message, as QfMessage.equals decides, is removed first,
     * and then the tips go in at selectedCount. Example: loaded with 10 messages, selectedCount is
     * 10; after two more arrive, the old tips are removed and new ones go in at index 10, between
     * the first ten and the newer two. An index past the end throws, is printed, and leaves no
     * tips.
     */
    public final synchronized void addMeetTips(List<QfMessage> messages) {
        synchronized (messages) {
            try {
                if (isRefreshing) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    if (messages.contains(message)) {
                        messages.remove(message);
                    }
                    messages.add(selectedCount, message);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the adapter. Deletes, resends and voice send updates queue work here instead of
     * reloading inline, and the messages are handled in the order they were sent.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A reload reads the conversation's list afresh, so it also shows messages that
                // other code added to or removed from that list.
                case MSG_REFRESH_LIST:
                    loadMessages();
                    break;
                case MSG_SCROLL_TO_LAST:
                    try {
                        // Scrolling needs ChatActivity's layout manager, so under any other
                        // activity both scroll messages do nothing. An empty list is skipped
                        // because it has no last row to scroll to.
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            if (messages.size() > 0) {
                                layoutManager.scrollToPositionWithOffset(messages.size()-1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SCROLL_TO_POSITION:
                    try {
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            // scrollToPosition only brings the row into view; unlike the last-row
                            // case, no offset is given.
                            layoutManager.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds everything derived from the list. It clears the id lists, takes the conversation's
     * current list, sorts it by send time, marks it read unless the activity is destroyed, and
     * puts the tips back. Sorting happens before the loop, so the order of failedIds follows the
     * on-screen order and the viewer's pages match the chat.
     */
    private void loadMessages() {
        try {
            pendingIds.clear();
            failedIds.clear();
            unlistenedVoiceMessages = new ArrayList<>();
            if (conversation != null) {
                messages = conversation.getMessageList();
                sortMessages(messages);
                // Skipping the read mark on a destroyed activity means a refresh that arrives
                // after the screen has closed does not mark messages read.
                if (!activity.isDestroyed()) {
                    conversation.markAllMessageRead(MessageDatabase.INSTANCE.getUid());
                }
            }
            // The tips are added after sorting, so their position comes from selectedCount rather
            // than from a send time.
            addMeetTips(messages);
            for (QfMessage message : messages) {
                if (message.getType() == 2) {
                    QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                    // A received image, or a sent one whose send status is 2, is shown from its
                    // URL; a sent image in any other status still points at its local file.
                    // Example: a received image A followed by a pending sent image B gives
                    // failedIds [A's URL, B's local path], with positions 0 and 1.
                    boolean useThumbnail;
                    if (message.getDirect() == 0) {
                        useThumbnail = true;
                    } else {
                        if (message.getDirect() == 1 && message.getSend_status() == 2) {
                            useThumbnail = true;
                        } else {
                            useThumbnail = false;
                        }
                    }
                    failedIds.add(useThumbnail ? content.getUrl() : content.getLocal_path());
                    message.setImagePosition(failedIds.size() - 1);
                }


                if (message.getType() == 1) {
                    // Push messages with showType 200 contribute their icon, the same source that
                    // bindReceiveImageItem displays for them.
                    if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                        ServicePushImageEntity imgEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                        failedIds.add(imgEntity.getIcon());
                    }
                    message.setImagePosition(failedIds.size() - 1);
                }

                //init 语音
                if (message.getType() == 3 && message.getDirect() == 0) {
                    QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
                    if (!content.getListened()) {
                        unlistenedVoiceMessages.add(message);
                    }
                }
            }
            // One full reload of every row, after all per-message positions have been assigned.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loaded from whichever activity is on top when the adapter is built. Image rows use it as the
     * placeholder while a picture loads.
     */
    public final Drawable placeholderDrawable = ActivityUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Transparent placeholder for greeting pictures, so nothing grey shows before the image
     * arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

    public boolean isSelectMode = false;
    public int selectedPosition = -1;

    /**
     * Resets every collected helper. The list itself is emptied only through a helper's onReset
     * callback. An exception from any helper is printed and ends the loop.
     */
    public void clearTextSelections() {
        try {
            if (!selectTextHelpers.isEmpty()) {
                if (selectTextHelpers.size() > 0) {
                    for (SelectTextHelper helper : selectTextHelpers) {
                        helper.resetSelection();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when an avatar is long-pressed in a chat whose type is not 1. The sender's uid is
     * passed as action and the nickname as content.
     */
    public interface OnItemActionListener {
        void onResult(String action, String content);
    }

    /**
     * Chat type 1 hides the name; reportRedPacket treats that type as a single chat. In other
     * chats the sender's from_nickname extra is shown, and the view is made visible again for
     * reused holders. A null message leaves the view untouched.
     */
    public final void bindFromNickname(QfMessage message, TextView nameLabel) {
        if (message == null) return;
        if (message.getChat_type() == 1) {
            nameLabel.setVisibility(View.GONE);
            return;
        }
        nameLabel.setVisibility(View.VISIBLE);
        nameLabel.setText(message.getStringExt("from_nickname"));

    }

    /**
     * File rows: onCreateViewHolder builds SentFileViewHolder for 10 and ReceivedFileViewHolder
     * for 11.
     */
    public static final int TYPE_SENT_FILE = 10;

    public static final int PAGE_SIZE = 10;

    public OnItemActionListener onItemActionListener;
    /**
     * Group hint row, built as GroupNoticeAltViewHolder. getItemViewType returns it for group
     * messages (chat type 2) that have no from_uid or have group_notice 1.
     */
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;

    /**
     * True when the chat bubble style setting is 1.
     */
    public final boolean isCompactMode() {
        return BaseSettingUtils.getInstance().getChatBubbleStyle() == 1;
    }

    /**
     * Holder for view type 33, a received classify share, bound by bindClassifyViewHolder.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView classifyImage;
        public ImageView avatar;
        public TextView content;
        public LinearLayout classifyRow;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Reads the classify_info extra: text, image URL and redirect target, each empty when absent.
     * With an image URL the picture loads from that URL; without one, a local no-image drawable is
     * shown, in both cases with the grey placeholder. Tapping the row opens the redirect through
     * ActivityLauncher.openUrl. Long-press offers quote and delete. setType calls in this class
     * pass 1 on received rows and 2 on sent ones.
     */
    public final void bindClassifyViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ClassifyViewHolder viewHolder = (ClassifyViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.avatar);
            try {
                JSONObject jsonObject = null;
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                // Without a parsed object, the text, image and click listener are left as they
                // were.
                if (jsonObject != null) {
                    String content = jsonObject.has("classify_info_content") ? jsonObject.getString("classify_info_content") : "";
                    String icon = jsonObject.has("classify_info_image") ? jsonObject.getString("classify_info_image") : "";
                    String redirect_url = jsonObject.has("classify_info_direct") ? jsonObject.getString("classify_info_direct") : "";
                    // 设置文本内容
                    viewHolder.content.setText(content);

                    // 加载图片或者显示无图片资源
                    if (!TextUtils.isEmpty(icon)) {
                        ImageOptions options = ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build();
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, icon, options);
                    } else {
                        ImageOptions options = ImageOptions.Companion.builder().placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build();
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options);
                    }

                    final String finalRedirectUrl = redirect_url;

                    // 设置行点击监听：点击后跳转
                    viewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openUrl(getContext(), finalRedirectUrl, false
                            );
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 设置长按监听
            viewHolder.classifyRow.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext())
                                .setType(1)
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .showAt(viewHolder.classifyRow);
                        return true;
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent counterpart of bindClassifyViewHolder. It uses the same classify_info parsing and image
     * rule, adds read-state and send-progress views, and its long-press menu adds recall with type
     * 2.
     */
    public final void bindClassifyUserViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ClassifyUserViewHolder viewHolder = (ClassifyUserViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(viewHolder.avatar);
            updateReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);
            showSendProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
            JSONObject jsonObject = null;
            String redirect_url = "";
            String icon = "";
            String content = "";
            // 解析classify_info字段
            try {
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {
                    content = jsonObject.has("classify_info_content") ? jsonObject.getString("classify_info_content") : "";
                    icon = jsonObject.has("classify_info_image") ? jsonObject.getString("classify_info_image") : "";
                    redirect_url = jsonObject.has("classify_info_direct") ? jsonObject.getString("classify_info_direct") : "";
                    // 设置文本内容
                    viewHolder.content.setText(content);

                    // 加载图片或者显示无图片资源
                    if (!TextUtils.isEmpty(icon)) {
                        ImageOptions options = ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build();
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, icon, options);
                    } else {
                        ImageOptions options = ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).build();
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options);
                    }

                    final String finalRedirectUrl = redirect_url;

                    // 设置行点击监听：点击后跳转
                    viewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openUrl(getContext(), finalRedirectUrl, false
                            );
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Replaces the listener bindAvatar set a few steps earlier with one that opens the
            // same own-profile page.
            viewHolder.avatar.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                getContext().startActivity(intent);
            });
            // 设置长按监听
            viewHolder.classifyRow.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext())
                                .setType(2)
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .addItem(new RecallItem(message))
                                .showAt(viewHolder.classifyRow);
                        return true;
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received gift card. Card fields default to empty and type to 0 when missing; a JSONException
     * keeps whatever was read before it. Tapping the card opens its url. Type 1 also shows a
     * buy-gift button that opens the gift dialog through handleBuyGift, and any other type hides
     * that button. The bottom line and its divider show only when bottom has text.
     */
    public final void bindCardActionViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            CardActionViewHolder viewHolder = (CardActionViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.avatar);
            JSONObject jsonObject = null;
            String redirect_url = "";
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            int type = 0;
            // 解析card字段
            try {
                // If getJsonObjectExt returns null here, has() throws a NullPointerException. This
                // JSONException catch does not take it, so the outer catch ends the binding.
                jsonObject = message.getJsonObjectExt("card");
                icon = jsonObject.has("icon") ? jsonObject.getString("icon") : "";
                title = jsonObject.has("title") ? jsonObject.getString("title") : "";
                desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                right = jsonObject.has("right") ? jsonObject.getString("right") : "";
                bottom = jsonObject.has("bottom") ? jsonObject.getString("bottom") : "";
                redirect_url = jsonObject.has("url") ? jsonObject.getString("url") : "";
                type = jsonObject.has("type") ? jsonObject.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(viewHolder.cardIcon, icon,
                    ImageOptions.Companion.builder()
                            .placeholderRes(R.color.color_c3c3c3)
                            .errorRes(R.color.color_c3c3c3)
                            .build()
            );
            viewHolder.tvTitle.setText(title);
            viewHolder.tvDesc.setText(desc);
            viewHolder.tvRight.setText(right);
            // 设置第三行文本
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.tvBottom.setVisibility(View.VISIBLE);
                viewHolder.tvBottom.setText(bottom);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvBottom.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalRedirectUrl = redirect_url;

            // 设置行点击监听：点击后跳转
            viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openUrl(getContext(), finalRedirectUrl, false
                    );
                }
            });
            // The button's listener is set only for type 1. Hidden rows keep whatever listener the
            // button had, but it cannot be tapped while gone.
            if (type == 1) {
                viewHolder.buyGift.setVisibility(View.VISIBLE);
                viewHolder.buyGiftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBuyGift(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.buyGift.setVisibility(View.GONE);
            }
            // 设置长按监听
            viewHolder.cardLayout.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext())
                                .setType(1)
                                .addItem(new DeleteItem(message))
                                .showAt(viewHolder.cardLayout);
                        return true;
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getImagePosition() indexes into failedIds, the list of image URLs kept by the adapter. A
     * negative position, or an empty list, opens nothing. For example, with 3 URLs and position 1,
     * the viewer opens on the second image. The viewer is started from the static appContext, not
     * the activity.
     */
    public final void openImagePreview(String url, QfMessage message) {
        if (failedIds.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> list = new ArrayList<>();
            for (int index = 0; index < failedIds.size(); index++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = failedIds.get(index);
                list.add(entity);
            }
            if (list.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, list, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Sent gift card. It takes the same card fields as the received one and shows them in the
     * gift-named views: title in tvMsg, desc in tvGiftHot, right in tvGiftValue and bottom in
     * tvSendMore. There is no buy button, and long-press offers delete and recall.
     */
    public final void bindCardViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(viewHolder.ivUserHead);
            showSendProgress(position, viewHolder.pbSending, viewHolder.msgStatus);
            JSONObject jsonObject = null;
            String redirect_url = "";
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            // 解析card字段
            try {
                jsonObject = message.getJsonObjectExt("card");
                icon = jsonObject.has("icon") ? jsonObject.getString("icon") : "";
                title = jsonObject.has("title") ? jsonObject.getString("title") : "";
                desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                right = jsonObject.has("right") ? jsonObject.getString("right") : "";
                bottom = jsonObject.has("bottom") ? jsonObject.getString("bottom") : "";
                redirect_url = jsonObject.has("url") ? jsonObject.getString("url") : "";
                if (jsonObject.has("type")) {
                    jsonObject.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(viewHolder.ivSendPicture, icon,
                    ImageOptions.Companion.builder()
                            .errorRes(R.color.color_c3c3c3)
                            .placeholderRes(R.color.color_c3c3c3)
                            .build()
            );
            viewHolder.tvMsg.setText(title);
            viewHolder.tvGiftHot.setText(desc);
            viewHolder.tvGiftValue.setText(right);
            // 设置第三行文本
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.tvSendMore.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
                viewHolder.tvSendMore.setText(bottom);
            } else {
                viewHolder.tvSendMore.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalRedirectUrl = redirect_url;

            // 设置行点击监听：点击后跳转
            viewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openUrl(getContext(), finalRedirectUrl, false
                    );
                }
            });
            // 设置长按监听
            viewHolder.rowSentPic.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext())
                                .setType(2)
                                .addItem(new DeleteItem(message))
                                .addItem(new RecallItem(message))
                                .showAt(viewHolder.rowSentPic);
                        return true;
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received greeting, view type 20. The sayHi extra must hold age, distance, height, image and
     * msg; getString throws on a missing key, and the outer catch stops the binding there.
     * redirect_url is optional. The picture URL is normalised by FileUtils2.formatUrl and loaded
     * over a transparent placeholder.
     */
    public final void bindSayHiViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        ReceivedPictureViewHolder viewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.avatar);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "";
            String msg;
            String redirect_url;
            if (jsonObject != null) {
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                redirect_url = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            } else {
                redirect_url = "";
                msg = "";
            }
            // The failure image is a dedicated icon rather than the grey used elsewhere, so a
            // broken greeting picture still shows something recognisable.
            ImageLoader.INSTANCE.loadUrl(viewHolder.sayHiPicture, FileUtils2.formatUrl(image),
                    ImageOptions.Companion.builder()
                            .placeholderDrawable(transparentDrawable)
                            .errorRes(R.mipmap.icon_pai_friend_failure)
                            .build()
            );
            final String finalRedirectUrl = redirect_url;
            // 没有跳转地址时打开对方主页
            viewHolder.sayHiLayout.setOnClickListener(v -> {
                try {
                    // With no redirect, tapping the card opens the other user's profile (chatId)
                    // with enter_type enter_jiayou; otherwise the URL is opened.
                    if (StringUtils.isEmpty(finalRedirectUrl)) {
                        Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                        intent.putExtra("uid", chatId);
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext().startActivity(intent);
                    } else {
                        ActivityLauncher.openUrl(getContext(), finalRedirectUrl, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            viewHolder.avatar.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + chatId);
                getContext().startActivity(intent);
            });
            // The button only carries its row position as a tag; no listener is set on it here.
            viewHolder.sayHiButton.setTag(position);
            viewHolder.messageText.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Popup entry that hands its message to quoteListener.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {

            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clearTextSelections always runs first; the listener is notified only when one is
                    // set.
                    clearTextSelections();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Popup entry that asks the IM core to recall its message.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {

            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a conversation the recall does nothing; the core recalls single and
                    // group messages alike.
                    if(conversation!=null){
                        ImCore.INSTANCE.recallMessage(message);
                    }
                }
            };
        }
    }

    public boolean hasPendingQuote() {
        return pendingQuote != null;
    }
    /**
     * Reads the field once into a local, so the null check and the call see the same callback.
     */
    public final void notifyTextSelected(String text) {
        OnStringCallback callback = stringCallback;
        if (callback != null) {
            callback.onTextSelected(text);
        }
    }
    /**
     * Sends a read receipt for a chat-type-1 message whose status is not 2. onBindViewHolder calls
     * this on every bind of a received row, so the status check is the only thing that stops
     * repeats: a message whose status is still not 2 is receipted again each time its row is
     * bound.
     */
    public final void markMessageRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && (message.getChat_type() == 1)) {
            ImCore.INSTANCE.sendReadReceipt(message);
        }
    }
    /**
     * These names reuse the numbers of other view types: TYPE_TEXT and TYPE_SENT_PICTURE are both
     * 2, and TYPE_CLASSIFY and TYPE_RECEIVED_VOICE are both 7. onCreateViewHolder switches on the
     * number alone.
     */
    public static final int MAX_MESSAGE_COUNT = 37;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_IMAGE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;

    // 保存图片
    public class SaveImageItem implements ChatLongClickPopupWindow.Item {

        /**
         * URL or path handed to saveImage when the entry is tapped.
         */
        public final String content;

        public SaveImageItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImage(content);
                }
            };
        }
    }

    /**
     * Holder for view types 3 and 36, bound by bindReceiveImageItem, which also tags progressBar
     * with the row position.
     */
    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView ivReceivePicture;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ReceiveImageViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            ivReceivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
        }


    }

    /**
     * Holder for TYPE_GROUP_HINT (22), bound by bindGroupNoticeItem, which fills only the time and
     * the message content.
     */
    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public GroupNoticeAltViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.timestamp);
            noticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * 招呼消息
     */
    public final void bindSayHiItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentGreetViewHolder viewHolder = (SentGreetViewHolder) holder;
        try {
            bindTimestamp(viewHolder.timestamp, position);
            showSendProgress(position, viewHolder.progressBar, viewHolder.statusIcon);
            updateReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);

            String image;
            String redirectUrl = "";
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            if (sayHi != null) {
                // these fields are required; a missing one aborts the binding
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                if (sayHi.has("redirect_url")) {
                    redirectUrl = sayHi.getString("redirect_url");
                }
                // A null image becomes "" before it reaches FileUtils2.formatUrl.
                if (image == null) {
                    image = "";
                }
            } else {
                image = "";
            }
            // Sent greeting rows show the current user's avatar. Both an avatar tap and an
            // empty-redirect tap open the current user's own profile, unlike the received row,
            // which opens chatId's profile.
            AvatarUtils.INSTANCE.loadAvatar(viewHolder.avatar, Uri.parse("" + myAvatarUrl));
            ImageLoader.INSTANCE.loadUrl(viewHolder.picture, FileUtils2.formatUrl(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());

            String finalRedirectUrl = redirectUrl;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.getContext().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(ChatActivityAdapter.getContext(), finalRedirectUrl, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                    ChatActivityAdapter.getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void handleEmptyMessage(QfMessage message) {}

    /**
     * 群公告
     */
    public final void bindGroupNoticeItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Group hint: the raw message content is shown as it is, with no smiley or link
        // processing.
        try {
            GroupNoticeAltViewHolder viewHolder = (GroupNoticeAltViewHolder) holder;
            bindTimestamp(viewHolder.timeView, position);
            String content = message.getContent();
            viewHolder.noticeView.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coalesces refreshes: while a MSG_REFRESH_LIST is still queued, further calls add nothing. A
     * voice upload that reports progress 1, 2 and 3 before the queue drains causes one reload
     * instead of three.
     */
    public void scheduleRefresh() {
        if (messageHandler.hasMessages(MSG_REFRESH_LIST)) return;
        Message msg = messageHandler.obtainMessage(MSG_REFRESH_LIST);
        messageHandler.sendMessage(msg);
    }

    /**
     * 接收的图片
     */
    public final void bindReceiveImageItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Two view types share this method. For TYPE_RECEIVED_PICTURE, size and URLs come from the
        // image content, with the cover shown when present and the full URL otherwise. For
        // push-image type 36, the showData icon serves as both the thumbnail and the full image.
        ReceiveImageViewHolder vh = (ReceiveImageViewHolder) holder;
        try {
            bindTimestamp(vh.timeView, position);
            bindAvatar(message, vh.avatarView);
            bindFromNickname(message, vh.nameView);
            vh.progressBar.setTag(position);
            int width, height;
            String icon, url;
            if (getItemViewType(position) == TYPE_RECEIVED_PICTURE) {
                QfImageMessageContent contentObject = ((QfImageMessageContent) message.getContentObject());
                width = contentObject.getWidth();
                height = contentObject.getHeight();
                icon = contentObject.getCover();
                url = contentObject.getUrl();
                if (StringUtils.isEmpty(icon)) icon = url;
            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                icon = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();//原图代替图片
            }

            SizeHolder bitmapSize = new SizeHolder();
            bitmapSize.width = width;
            bitmapSize.height = height;

            // Layout params are replaced on every bind, so a reused holder takes the new image's
            // computed size.
            SizeHolder imageSize = computeImageSize(bitmapSize);
            RelativeLayout.LayoutParams lls = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            vh.ivReceivePicture.setLayoutParams(lls);
            Uri uri = Uri.parse("" + icon);
            // Rounded by 3 with the shared grey placeholder; a failed load leaves a grey block of
            // the computed size.
            ImageLoader.INSTANCE.loadUri(vh.ivReceivePicture, uri, ImageOptions.Companion.builder().roundCorner(3).placeholder(placeholderDrawable).error(R.color.color_c3c3c3).build());
            String imgUrl2 = url;
            vh.ivReceivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the viewer at the message's stored index in failedIds; the URL
                    // argument is passed along with it.
                    openImagePreview(imgUrl2, message);
                }
            });
            vh.ivReceivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Big-face stickers are recognised by "bigface" in the URL. Their menu is
                    // built in showMessageMenu after a server call, so it appears only once that
                    // call answers. Other images get save, quote and delete at once.
                    if (imgUrl2.contains("bigface")) {
                        showMessageMenu(vh.ivReceivePicture, imgUrl2, message);
                    } else {
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext())
                                .setType(1)
                                .addItem(new SaveImageItem(imgUrl2))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .show(vh.ivReceivePicture);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queues a reload and then a scroll to position. The scroll runs after the reload because both
     * go through messageHandler in that order.
     */
    public void postProgressUpdate(int position) {
        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_REFRESH_LIST));
        Message msg = messageHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
        msg.arg1 = position;
        messageHandler.sendMessage(msg);
    }

    /**
     * 自己发的图片
     */
    public final void bindSendImageItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // A sent image is drawn from its local file while that file exists, and otherwise from its
        // remote cover or URL. The local path reads only the image bounds to size the bubble; the
        // remote path uses the dimensions stored in the content. Both sides set a tap that opens
        // the viewer and a long-press menu with delete, quote and recall.
        try {
            SentPictureViewHolder vh = (SentPictureViewHolder) holder;
            bindTimestamp(vh.tvTime, position);
            bindAvatar(vh.sdvHead);
            updateReadStatus(vh.tvAck, vh.tvDelivered, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("\u56fe\u7247", "\u6587\u4ef6\u5b58\u5728");
                // only read the image bounds, the bitmap itself is not decoded
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                SizeHolder bitmapSize = new SizeHolder();
                bitmapSize.width = options.outWidth;
                bitmapSize.height = options.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + bitmapSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + bitmapSize.height);
                // A bound of 0 or less on either side means the file could not be read as an
                // image, so the fixed size below is used.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    bitmapSize = computeImageSize(bitmapSize);
                } else {
                    // Fixed 200-pixel square, used when the file exists but its size cannot be
                    // read.
                    bitmapSize.width = 200.0F;
                    bitmapSize.height = 200.0F;
                }
                vh.rlPicture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) bitmapSize.width, (int) bitmapSize.height);
                vh.ivSendPicture.setLayoutParams(params);
                // The local file is loaded through a URI built by FileProviderUtils rather than a
                // raw path.
                Uri uri = FileProviderUtils.getUriForPath(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(vh.ivSendPicture, uri, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).roundCorner(3).placeholder(placeholderDrawable).build());
                vh.ivSendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(localPath, message);
                    }
                });
                updateReadStatus(vh.tvAck, vh.tvDelivered, message);
            } else {
                String url = contentObject.getUrl();
                String cover = contentObject.getCover();
                // An empty cover falls back to the full image URL.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                SizeHolder bitmapSize = new SizeHolder();
                bitmapSize.width = contentObject.getWidth();
                bitmapSize.height = contentObject.getHeight();
                computeImageSize(bitmapSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) bitmapSize.width, (int) bitmapSize.height);
                vh.ivSendPicture.setLayoutParams(params);
                // Glide is called directly here so that onResourceReady can refresh the read-state
                // views once the picture has loaded. Returning false from both callbacks lets
                // Glide still set the image or error drawable itself.
                Glide.with(vh.ivSendPicture)
                        .load(Uri.parse(imageUrl))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                updateReadStatus(vh.tvAck, vh.tvDelivered, message);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
                                return false;
                            }
                        })
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(appContext, 3.0F))))
                        .into(vh.ivSendPicture);
                vh.ivSendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(url, message);
                    }
                });
            }
            vh.ivSendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext())
                            .addItem(new DeleteItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setType(2)
                            .show(vh.ivSendPicture);
                    return true;
                }
            });
            showSendProgress(position, vh.progressBar, vh.msgStatus);
            // Status 1 is the in-flight state: the percentage starts at "0%", and a send-status
            // listener on the message updates it. Each callback posts to the main thread because
            // it changes views. On success the spinner and label hide; on error the resend icon is
            // shown as well.
            if (message.getSend_status() == 1) {
                vh.tvPercentage.setVisibility(View.VISIBLE);
                vh.tvPercentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.progressBar.setVisibility(View.GONE);
                                vh.tvPercentage.setVisibility(View.GONE);
                                vh.msgStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.tvPercentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.progressBar.setVisibility(View.GONE);
                                vh.tvPercentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                // Any other status hides the percentage, so a reused holder does not show a stale
                // figure.
                vh.tvPercentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces: any pending refresh and scroll are removed before both are posted again with a 50
     * ms delay. A burst of calls less than 50 ms apart therefore ends in one reload followed by
     * one scroll to the end, and since both delays are equal and the refresh is posted first, it
     * runs first.
     */
    public void scheduleDelayedUpdates() {
        messageHandler.removeMessages(MSG_REFRESH_LIST);
        messageHandler.removeMessages(MSG_SCROLL_TO_LAST);
        messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIST, 50L);
        messageHandler.sendEmptyMessageDelayed(MSG_SCROLL_TO_LAST, 50L);
    }

    /**
     * showData holds a JSON array of keyword replies for this row's nested list. A null or empty
     * array leaves the nested adapter as it was. Tapping a keyword passes its words to
     * stringCallback through notifyTextSelected.
     */
    public final void bindKeywordReplyItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiverViewHolder viewHolder = (ReceiverViewHolder) holder;
        List<KeyWordReplyEntity> keyWordReply = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindFromNickname(message, viewHolder.receiveName);
        if (keyWordReply != null && keyWordReply.size() > 0) {
            viewHolder.keywordAdapter.setData(keyWordReply);
            viewHolder.keywordAdapter.setOnKeywordClickListener(words -> notifyTextSelected(words));
        }
    }

    /**
     * Takes the tips entry out of messages, matched by QfMessage equality against a fresh tips
     * message, and only when isRefreshing is set. The adapter is not notified, so the row
     * disappears on the next refresh.
     */
    public void removeMeetTips() {
        if (!isRefreshing) return;
        QfMessage targetMessage = new QfMessage();
        targetMessage.putExt("meet_tips", "tips");
        if (messages != null && messages.contains(targetMessage)) {
            messages.remove(targetMessage);
        }
    }

    /**
     * Shows the classify_temp extra, view type 34. Content and picture come from that object, and
     * a missing picture falls back to the no-image drawable through the loader's placeholder and
     * error settings.
     */
    public final void bindClassifyItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyInfoViewHolder viewHolder = (ClassifyInfoViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        JSONObject classify_temp = null;
        try {
            if (message.containsKey("classify_temp")) {
                classify_temp = message.getJsonObjectExt("classify_temp");
            }
            if (classify_temp != null) {
                String content, picture;
                if (classify_temp.has("classify_info_content")) {
                    content = classify_temp.getString("classify_info_content");
                } else {
                    content = "";
                }
                if (classify_temp.has("classify_info_image")) {
                    picture = classify_temp.getString("classify_info_image");
                } else {
                    picture = "";
                }
                if (classify_temp.has("classify_info_direct")) {
                    classify_temp.getString("classify_info_direct");
                }
                viewHolder.content.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(viewHolder.picture, picture, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());
                viewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ViewUtils filters double taps, so one tap posts one SendClassifyEvent on
                        // the application bus.
                        if (!ViewUtils.isFastDoubleClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重新发送消息，按消息类型交给对应的发送方法
     */
    public final void resendMessage(QfMessage message, int position) {
        // Setting status 1 first makes updateSendStatus show the spinner on the refreshed row,
        // since any status other than 2 and 3 takes its default branch. The listener given to the
        // constructor receives the outcome of the send.
        message.setSend_status(1);
        int type = message.getType();
        // Types 1 to 5 map to text, image, voice, video and location. For any other type no sender
        // is called, but the status change and the refresh still happen.
        if (type == 1) {
            ImCore.INSTANCE.getSender().sendText(conversation.getType(), message, sendStatusListener);
        } else if (type == 2) {
            ImCore.INSTANCE.getSender().sendImage(conversation.getType(), message, sendStatusListener);
        } else if (type == 3) {
            ImCore.INSTANCE.getSender().sendVoice(conversation.getType(), message, sendStatusListener);
        } else if (type == 4) {
            ImCore.INSTANCE.getSender().sendVideo(conversation.getType(), message, sendStatusListener);
        } else if (type == 5) {
            ImCore.INSTANCE.getSender().sendLocation(conversation.getType(), message, sendStatusListener);
        }
        postProgressUpdate(position);
    }
    /**
     * More names for numbers already in use. Only the values matter to onCreateViewHolder, so
     * TYPE_SENT_VIDEO and TYPE_RESERVED_8 pick the same row.
     */
    public static final int TYPE_RESERVED_2 = 2;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int VIEW_TYPE_FILE = 14;
    public static final int VIEW_TYPE_CARD = 15;
    public static final int VIEW_TYPE_RESERVED_16 = 16;

    /**
     * Popup entry that copies keyword, the current selection, through copySelectedText.
     */
    public class CopyItem implements ChatLongClickPopupWindow.Item{

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copySelectedText();
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }
    }

    /**
     * Holder for view type 5, bound by bindLocationReceived.
     */
    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public ImageView avatarView;
        public TextView locationView;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            locationView = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);

        }
    }

    /**
     * Shows the address, and opens the map on a tap through LocationClickListener. LatLng takes
     * latitude first, so getLat goes to latitude and getLng to longitude.
     */
    public final void bindLocationReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        LocationReceivedViewHolder viewHolder = (LocationReceivedViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.nameView);
        QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent) message.getContentObject();
        String address = qfLocationMessageContent.getAddress();
        double longitude = qfLocationMessageContent.getLng();
        double latitude = qfLocationMessageContent.getLat();
        viewHolder.locationView.setText(address);
        LatLng LatLng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(LatLng, address));
        //长按消息
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow
                        .with(getContext())
                        .setType(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }


    // Opens the map for a location message
    public class LocationClickListener implements View.OnClickListener {
        /**
         * Coordinates and address captured at bind time and sent to the map screen on tap.
         */
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // FastClickChecker drops a second tap that comes too soon, so one tap opens one map
            // screen. The coordinates go to MapHelper as decimal strings, latitude first, and the
            // result callback is left empty.
            if (FastClickChecker.isFastClick())
                return;
            MapHelper.showLocation(getContext(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    /**
     * Attaches a new SelectTextHelper to the message text on every bind. The helper selects all
     * when triggered and uses popup style 2, while this adapter supplies the menu in
     * onShowPopupWindow. A long-press adds the helper to the shared list so clearTextSelections
     * can reset it later, and onReset empties that list.
     */
    public void showSelectableText(final QfMessage message, final TextView txtContent, final int position, final boolean self) {
        try{
            final SelectTextHelper s2 = new SelectTextHelper.Builder(txtContent)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setCursorSize(12.0F)
                    .setCursorColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectAll(true)
                    .setLongPressSelect(false)
                    .setIgnoreClick(false)
                    .setDialogPop(false)
                    .setPopStyle(2)
                    .build();

            s2.setSelectListener(new SelectTextHelper.OnSelectListener() {

                @Override
                public void onTextSelected(@Nullable String content) {
                    // Stored for CopyItem. A null selection becomes the four letters "null"
                    // through the concatenation.
                    keyword = "" + content;
                }

                @Override
                public void onDismiss() {
                    LogUtils.log("====", "onDismiss--" + selectTextHelpers.size());
                }

                @Override
                public void onDismissCustomPop() {
                    LogUtils.log("====", "onDismissCustomPop--" + selectTextHelpers.size());
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.log("====", "onSelectAllShowCustomPop--" + selectTextHelpers.size());
                }

                @Override
                public void onShowPopupWindow() {
                    // Copy, quote and delete are offered for every message. Recall is added only
                    // for the user's own messages (self), which also switch the popup to type 2.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow
                            .with(getContext())
                            .setType(self ? 2 : 1)
                            .addItem(new CopyItem())
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message));
                    if (self) {
                        window.addItem(new RecallItem(message));
                    }
                    window.show(txtContent);
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtils.log("====", "onClickUrl--" + selectTextHelpers.size());
                }

                @Override
                public void onClick(@Nullable View view, @Nullable String content) {
                    LogUtils.log("====", "onClick--" + selectTextHelpers.size());
                }

                @Override
                public void onLongClick(@Nullable View view, SelectTextHelper helper) {
                    LogUtils.log("====", "onLongClick--" + selectTextHelpers.size());
                    selectTextHelpers.add(helper);
                }

                @Override
                public void onReset() {
                    LogUtils.log("====", "onReset--" + selectTextHelpers.size());
                    selectTextHelpers.clear();
                }

                @Override
                public void onScrolling() {
                    LogUtils.log("====", "onScrolling--" + selectTextHelpers.size());
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 绑定位置信息 发送类型
     */
    public final void bindLocationSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Sent counterpart of bindLocationReceived, with read-state and send-progress views; the
        // long-press menu adds recall.
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        updateReadStatus(viewHolder.ackText,viewHolder.deliveredText, message);
        QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent) message.getContentObject();
        String address = qfLocationMessageContent.getAddress();
        double longitude = qfLocationMessageContent.getLng();
        double latitude = qfLocationMessageContent.getLat();
        viewHolder.locationText.setText(address);
        LatLng LatLng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(LatLng, address));

        //长按消息
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow
                        .with(getContext())
                        .setType(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        showSendProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
    }

    /**
     * Voice bubble width from the clip length in seconds: 60dp up to 2 seconds, 60dp plus 2dp per
     * second from 3 to 60 seconds, and 180dp beyond. At 60 seconds the formula gives 60 + 120 =
     * 180dp, so the width does not jump at the cap. Example at density 2: 10 seconds gives 120 +
     * 10 × 4 = 160px.
     */
    public final void setBubbleWidth(int length, RelativeLayout bubble) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bubble.getLayoutParams();
        int width = DensityUtils.dp2px(appContext, 60.0F);
        int itemWidth = DensityUtils.dp2px(appContext, 2.0F);
        if(length > 2) {
            if(length <= 60) {
                width += length * itemWidth;
            } else {
                width = DensityUtils.dp2px(appContext, 180.0F);
            }
        }

        // The existing params object is changed and set back, keeping its other layout rules.
        params.width = width;
        bubble.setLayoutParams(params);
    }

    public final void showSendProgress(int position, ProgressBar progressBar, ImageView reSend) {
        updateSendStatus(position, progressBar, reSend);
    }

    public void setStringCallback(OnStringCallback stringCallback) {
        this.stringCallback = stringCallback;
    }

    /**
     * Mixed push, type 38: showData is a JSON array of items. Each item is stamped with the
     * message's service_message_id so that its clicks can be reported. The first item becomes the
     * top image. With a single item its title shows outside the image; with two or more it shows
     * inside, and items two onward fill the nested list. Clicks record a toutiaoClick with the
     * item id before opening the item's direct target.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        MixedTopViewHolder viewHolder = (MixedTopViewHolder) holder;

        List<ServicePushMixedEntity> showData = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestamp, position);
        String sms_id = message.getStringExt("service_message_id");

        for (ServicePushMixedEntity showDatum : showData) {
            showDatum.setService_message_id(sms_id);
        }

        if (showData.size() > 0) {
            final ServicePushMixedEntity first = showData.get(0);
            ImageLoader.INSTANCE.loadImage(viewHolder.topImage, first.getIcon(),
                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());

            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    ActivityLauncher.openUrl(getContext(), first.getDirect(), false);
                }
            });

            if (showData.size() == 1) {
                viewHolder.innerTitle.setVisibility(View.GONE);
                viewHolder.outerTitle.setVisibility(View.VISIBLE);
                viewHolder.outerTitle.setText(first.getTitle());
                viewHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());

                        ActivityLauncher.openUrl(getContext(), first.getDirect(), false);
                    }
                });

                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.outerTitle.setVisibility(View.GONE);
                viewHolder.innerTitle.setVisibility(View.VISIBLE);
                viewHolder.innerTitle.setText(first.getTitle());

                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of showData, so the nested adapter receives the same item
                // objects, which already carry the message id.
                viewHolder.getAdapter().setData(showData.subList(1, showData.size()));
            }
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    /**
     * Received mutual-match card. The encounter extra supplies age, distance and height, which
     * getString needs present, plus an optional nickname, avatar and redirect. The row avatar
     * shows avatarUrl, and the header pair shows myAvatarUrl and the sender's avatar.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPairViewHolder eHolder = (ReceivedPairViewHolder) holder;
            // The partner name falls back to toUserName when the encounter extra has no
            // from_nickname.
            String toName = toUserName;
            bindTimestamp(eHolder.timestamp, position);
            String age = "";
            String distance = "";
            String height = "";
            String toAvatar = message.getStringExt("from_avatar");
            String redirect_url = "";
            {
                JSONObject jsonObjectExt = message.getJsonObjectExt("encounter");
                if (jsonObjectExt != null) {
                    age = jsonObjectExt.getString("age");
                    distance = jsonObjectExt.getString("distance");
                    height = jsonObjectExt.getString("height");
                    toName = jsonObjectExt.has("from_nickname") ? jsonObjectExt.getString("from_nickname") : toName;
                    toAvatar = jsonObjectExt.has("from_avatar") ? jsonObjectExt.getString("from_avatar") : toAvatar;
                    redirect_url = jsonObjectExt.has("redirect_url") ? jsonObjectExt.getString("redirect_url") : "";
                    if (age == null) {
                        age = "";
                    }
                    if (height == null) {
                        height = "";
                    }

                }
            }
            ImageUriLoader.INSTANCE.load(eHolder.myHeader, Uri.parse("" + myAvatarUrl));
            ImageUriLoader.INSTANCE.load(eHolder.heHeader, Uri.parse("" + toAvatar));
            ImageUriLoader.INSTANCE.load(eHolder.avatar, Uri.parse("" + avatarUrl));

            eHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatId);
                    getContext().startActivity(intent);
                }
            });

            String finalRedirect_url = redirect_url;
            // With no redirect, a tap opens the other user's profile (chatId) with enter_type
            // enter_jiayou; with one, the URL is opened.
            eHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (com.wangjing.utilslibrary.StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(getContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Age and its divider hide when age is empty or is the zero-age text; otherwise both
            // show.
            if ("0岁".equals(age) || com.wangjing.utilslibrary.StringUtils.isEmpty(age)) {
                eHolder.age.setVisibility(View.GONE);
                eHolder.divider.setVisibility(View.GONE);
            } else {
                eHolder.age.setVisibility(View.VISIBLE);
                eHolder.divider.setVisibility(View.VISIBLE);
                eHolder.age.setText(age);
            }
            // The description is built as HTML, with the name passed through htmlEncode, so
            // characters such as < or & in a nickname show as text rather than markup.
            Spanned result = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + toName) + "</font></b> 互相喜欢了对方");
            eHolder.pairDescription.setText(result);
            eHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQuoteListener(MessageQuoteListener listener) {
        this.quoteListener = listener;
    }

    /**
     * Same layout as the received encounter, but both avatar and myHeader show myAvatarUrl, the
     * partner avatar comes from the to_avatar extra, and the partner name is toUserName.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPairViewHolder eHolder = (SentPairViewHolder) holder;
            bindTimestamp(eHolder.timestamp, position);
            updateReadStatus(eHolder.ackText,eHolder.deliveredText, message);
            showSendProgress(position, eHolder.sendingProgress, eHolder.statusIcon);
            String age = "";
            String distance = "";
            String height = "";
            String redirect_url = "";
            {
                JSONObject jsonObjectExt = message.getJsonObjectExt("encounter");
                if (jsonObjectExt != null) {
                    age = jsonObjectExt.getString("age");
                    distance = jsonObjectExt.getString("distance");
                    height = jsonObjectExt.getString("height");
                    redirect_url = jsonObjectExt.has("redirect_url") ? jsonObjectExt.getString("redirect_url") : "";
                    if (age == null) {
                        age = "";
                    }
                    if (height == null) {
                        height = "";
                    }
                }
            }
            String toAvatar = message.getStringExt("to_avatar");

            ImageUriLoader.INSTANCE.load(eHolder.avatar, Uri.parse("" + myAvatarUrl));
            ImageUriLoader.INSTANCE.load(eHolder.myHeader, Uri.parse("" + myAvatarUrl));
            ImageUriLoader.INSTANCE.load(eHolder.heHeader, Uri.parse("" + toAvatar));
            eHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext().startActivity(intent);
                }
            });
            String finalRedirect_url = redirect_url;
            // Even on the sent card, an empty redirect opens the other user's profile (chatId),
            // while the avatar opens the current user's own profile.
            eHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (com.wangjing.utilslibrary.StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(getContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            if ("0岁".equals(age) || com.wangjing.utilslibrary.StringUtils.isEmpty(age)) {
                eHolder.age.setVisibility(View.GONE);
                eHolder.divider.setVisibility(View.GONE);
            } else {
                eHolder.age.setVisibility(View.VISIBLE);
                eHolder.divider.setVisibility(View.VISIBLE);
                eHolder.age.setText(age);
            }
            Spanned result = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + toUserName) + "</font></b> 互相喜欢了对方");
            eHolder.pairDescription.setText(result);
            eHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPendingQuote(String quote) {
        this.pendingQuote = quote;
    }

    // Read state is shown only when enabled, for chat type 1 and for messages that were sent
    public final void updateReadStatus(TextView unreadView, TextView readView, QfMessage message) {
        if (BaseSettingUtils.getInstance().getReadReceiptSwitch() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            // Callers pass the ack view first and the delivered view second, so status 1 shows
            // delivered and any other status shows ack. INVISIBLE rather than GONE keeps each
            // label's space, so the bubble does not shift when the state changes.
            if (message.getStatus() != 1) {
                if (readView != null) {
                    readView.setVisibility(View.INVISIBLE);
                }
                if (unreadView != null) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (unreadView != null) {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
            if (readView != null) {
                readView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * 18 and 19 are the encounter rows. 31 and 32 are also the sent share-user and sent classify
     * rows under other names.
     */
    public static final int TYPE_SENT_IMAGE = 2;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_SENT_SHARE_INFO_SHOP = 31;
    public static final int TYPE_SENT_CLASSIFY_SHARE_INFO = 32;

    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> idList = new ArrayList<>();
    public final List<String> pathList = new ArrayList<>();

    /**
     * Holder for view type 40, which getItemViewType returns for message type -1; bound by
     * bindRecallViewHolder.
     */
    public class RecallHolder extends BaseView {
        public TextView time;
        public TextView recall;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            recall = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 27, messages with a sys_msg extra. It is inflated from
     * row_hint_red_packet and bound by bindGroupNoticeViewHolder.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            timestampText = itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Only the user's own messages (direction 1) change these views; received rows keep them as
     * inflated. Status 2 hides both the spinner and the retry icon. Status 3 shows the retry icon,
     * whose tap resends at once without the confirm dialog. Every other status, such as 1 while
     * sending, shows the spinner. The message is read from messages by position, so position must
     * be valid in that list.
     */
    public final void updateSendStatus(int position, final ProgressBar view, final ImageView status_img) {

        final QfMessage message = messages.get(position);

        if (1 == message.getDirect()) {

            int send_status = message.getSend_status();

            switch (send_status) {
                case 2:
                    view.setVisibility(View.GONE);
                    status_img.setVisibility(View.GONE);
                    break;
                case 3:
                    view.setVisibility(View.GONE);
                    status_img.setVisibility(View.VISIBLE);
                    status_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resendMessage(message, position);
                        }
                    });
                    break;
                default:
                    view.setVisibility(View.VISIBLE);
                    status_img.setVisibility(View.GONE);
                    break;

            }

        }

    }


    public void setListener(VoicePlayController listener) {
        this.listener = listener;
    }


    /**
     * The first row always shows its time. For later rows the previous row decides, so inserting
     * or deleting a row can change the label of the row below it. Labels come from ChatTimeUtils
     * applied to the millisecond send time.
     */
    public final void bindTime(TextView time, int position) {

        long timestamp = messages.get(position).getSend_time();

        if (position == 0) {
            time.setText(ChatTimeUtils.formatChatTime(new Date(timestamp)));
            time.setVisibility(View.VISIBLE);
        } else {
            QfMessage prevMsg = messages.get(position - 1);
            // the time is hidden when the previous message was sent close enough to this one
            if (prevMsg != null && date.DurationFormatter.isWithinInterval(timestamp, prevMsg.getSend_time())) {
                time.setVisibility(View.GONE);
            } else {
                time.setText(ChatTimeUtils.formatChatTime(new Date(timestamp)));
                time.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends what 2 to the handler passed to the constructor; its meaning is decided by that
     * handler's owner.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }


    /**
     * Static accessor for appContext, used by nested holders and click listeners. It returns
     * whichever context the most recently built adapter received.
     */
    public static Context getContext() {
        return appContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * The order of the checks decides the row: the meet-tips entry first, then anything
     * MessageChecker.isTextStyle accepts, then the message type. Types 2 to 5 map straight to
     * image, voice, video and location rows by direction, -1 maps to the recall row, and unlisted
     * types map to plain text. Only type 0 without sys_msg and type 1 fall through to the
     * extension-key rules below.
     */
    @Override
    public int getItemViewType(int position) {

        QfMessage item = messages.get(position);

        // onCreateViewHolder has no case for -1, so a null entry gets no holder.
        if (item == null) {
            return -1;
        }

        try{
            // Any non-empty meet_tips extra marks the tips row, matching the entry that
            // addMeetTips inserts.
            String meet_tips = item.getStringExt("meet_tips");
            if(!StringUtils.isEmpty(meet_tips)){
                return VIEW_TYPE_TIPS;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Checked before the type switch, so a message it accepts never reaches the extension-key
        // rules.
        if (MessageChecker.isTextStyle(item)) {
            if (item.getDirect() == 0) {
                return TYPE_RECEIVED_MESSAGE;
            } else {
                return TYPE_SENT_MESSAGE;
            }
        }



        switch (item.getType()) {
            case -1:
                return 40;
            case 0:
                if (item.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                // Direction 0 is received and any other value sent, here and in every rule below.
                return item.getDirect() == 0 ? TYPE_RECEIVED_PICTURE : TYPE_SENT_PICTURE;
            case 3:
                return item.getDirect() == 0 ? TYPE_RECEIVED_VOICE : TYPE_SENT_VOICE;
            case 4:
                return item.getDirect() == 0 ? TYPE_RECEIVED_VIDEO : TYPE_SENT_VIDEO;
            case 5:
                return item.getDirect() == 0 ? TYPE_RECEIVED_LOCATION : TYPE_SENT_LOCATION;
            default:
                return item.getDirect() == 0 ? TYPE_RECEIVED_MESSAGE : TYPE_SENT_MESSAGE;
        }

        // text messages: the type depends on their extension keys
        //如果是敏感词提示语
        if (item.containsKey("sensitive_hint")) {
            return 42;
        }

        //判断是否为发送红包
        if (item.containsKey("red_packet")) {
            if (item.getDirect() == 0) {
                return TYPE_RECEIVED_PACKET;
            } else {
                return TYPE_SENT_PACKET;
            }
        }

        // A message carrying several of these extras takes the first match in this order:
        // sensitive hint, red packet, card, greeting, encounter, system message.
        if (item.containsKey("card")) {
            if (item.getDirect() == 0) {
                return TYPE_RECEIVED_GIFT;
            } else {
                return TYPE_SENT_GIFT;
            }
        }

        // sayHi must be present and non-empty; an empty value falls through to the later rules.
        if (item.containsKey("sayHi")&&!TextUtils.isEmpty(item.getStringExt("sayHi"))) {
            {
                if (item.getDirect() == 0) {
                    return TYPE_RECEIVED_CMD_GREET;
                } else {
                    return 21;
                }
            }
        }
        if (item.containsKey("encounter")) {
            // encounter must parse to a non-empty JSON object; an empty object falls through.
            if (item.getJsonObjectExt("encounter") != null && item.getJsonObjectExt("encounter").length() > 0) {
                if (item.getDirect() == 0) {
                    return TYPE_RECEIVED_CMD_PAIR;
                } else {
                    return TYPE_SENT_CMD_PAIR;
                }
            }
        }

        if (item.containsKey("sys_msg")) {
            return 27;
        }

        // In a group chat (type 2), a message with no sender uid becomes a hint row. This check
        // runs before the showType and share rules.
        if(item.getChat_type() == 2 && TextUtils.isEmpty(item.getStringExt("from_uid"))){
            return TYPE_GROUP_HINT;
        }

        // Service push styles: 100 (text) and 200 (image) reuse the received text and picture
        // holders, while 101 (template), 201 (mixed list) and 300 (keyword reply) have their own
        // rows. Other showType values fall through.
        if (item.containsKey("showType")) {
            int showType = item.getIntExt("showType");
            if (showType == 100) {
                return TYPE_RECEIVED_MESSAGE_LEGACY;
            } else if (showType == 101) {
                return 37;
            } else if (showType == 200) {
                return TYPE_RECEIVED_PICTURE_LEGACY;
            } else if (showType == 201) {
                return 38;
            } else if (showType == 300) {
                return 39;
            }
        }

        // 分类信息临时显示的样式
        if (item.containsKey("classify_temp")) {
            return TYPE_LOCAL_CLASSIFY_INFO;
        }

        // 分类信息分享消息的样式
        if (item.containsKey("classify_info")) {
            if (item.getDirect() == 0) {
                return TYPE_RECV_CLASSIFY_ITEM;
            } else {
                return TYPE_SENT_CLASSIFY_ITEM;
            }
        }

        if (item.containsKey("shareInfo")) {
            // shareType 5 picks the user-card rows; any other value picks the general share rows.
            com.alibaba.fastjson.JSONObject jsonObject = item.getFastJsonObjectExt("shareInfo");
            Integer shareType = jsonObject.getInteger("shareType");
            if (shareType == 5) {
                if (item.getDirect() == 0) {
                    return TYPE_RECEIVED_CHAT_SHARE_USER;
                } else {
                    return TYPE_SENT_CHAT_SHARE_USER;
                }
            } else {
                if (item.getDirect() == 0) {
                    return TYPE_RECEIVED_CHAT_SHARE;
                } else {
                    return TYPE_SENT_CHAT_SHARE;
                }
            }
        }

        // A group message flagged group_notice 1 also becomes a hint row, but only after every
        // other extra has been checked.
        if(item.getChat_type() == 2 && item.getIntExt("group_notice") == 1){
            return TYPE_GROUP_HINT;
        }
        return item.getDirect() == 0 ? TYPE_RECEIVED_MESSAGE : TYPE_SENT_MESSAGE;
    }


    /**
     * System hint row. The text starts as the message content and is replaced by sys_msg's text
     * when that extra is present. sys_msg type 1 adds the red-packet icon on the left with 14px
     * padding, and type 0 clears any icon. Each entry of the redirct array turns its redirect_name
     * inside the text into a link to its URL, in color_15bfff.
     */
    public final void bindGroupNoticeViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(groupNoticeViewHolder.timestampText, position);
            String text = message.getContent();

            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject msg = message.getJsonObjectExt("sys_msg");
                    type = msg.getInt("type");
                    text = msg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (type == 0) {
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds
                // variant, so the bounds are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }
            SpannableStringBuilder ssb_content_builer = SmileUtils.getSmiledText(appContext, text, groupNoticeViewHolder.groupNoticeText, R.color.color_15bfff);
            JSONArray jsonArray = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonArray != null) {
                try {
                    List<ChatAdminDirectEntity> adminDirectEntityList = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity directEntity : adminDirectEntityList) {
                        NumberValidator.setRedirectSpan(appContext, groupNoticeViewHolder.groupNoticeText, ssb_content_builer, directEntity.getRedirect_name(), directEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The built text, with smileys and links, is set only after every redirect span has
            // been applied.
            groupNoticeViewHolder.groupNoticeText.setText(ssb_content_builer);
        } catch (Exception e) {
            //这里捕捉空指针
            e.printStackTrace();
        }
    }


    /**
     * Custom popup inflated from chat_popwindow_choose, whose first button depends on type. 1
     * copies the message content; 3 offers add-to-stickers for bigface URLs and save otherwise; 4
     * downloads and saves the video; 5 and 6 hide the button; 2 and any other type turn it into
     * cancel. Sent messages also get recall. Delete removes by position, as deleteMessage does.
     */
    public final void showMessagePopup(final View anchor, final String content, int type, final int position) {
        clearTextSelections();
        final QfMessage message = messages.get(position);

        final View popupView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        final TextView copyView = popupView.findViewById(R.id.tv_copy);
        final TextView deleteView = popupView.findViewById(R.id.tv_delete);
        final TextView addSmileView = popupView.findViewById(R.id.tv_add_smile);
        final View add_smile_divier = popupView.findViewById(R.id.add_smile_divier);
        addSmileView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
        final View divier = popupView.findViewById(R.id.divier);

        // The window is focusable and touchable outside and has a background, so a tap outside it
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // The anchor's screen position sets where the window is placed when it is shown at the
        // end.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        switch (type) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clip = clipboardManager;
                        if (clip != null) {
                            try {
                                if (message != null) {
                                    clip.setPrimaryClip(ClipData.newPlainText(null, message.getContent() + ""));
                                    Toast.makeText(copyView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                if (content.contains("bigface")) {
                    copyView.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    copyView.setText("添加到表情");
                    copyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collectExpression(content);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    copyView.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    copyView.setText("保存");
                    copyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(content);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // The message at position must hold video content for this cast to
                        // succeed.
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        String name = "qf_im_video_" + System.currentTimeMillis();
                        saveVideo(videoUrl, name);
                    }
                });
                break;
            case 5:
                copyView.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                copyView.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        final View dividerRecall = popupView.findViewById(R.id.divier_recall);
        final TextView recallView = popupView.findViewById(R.id.tv_recall);
        // Recall is offered only on the user's own messages; received ones hide it and its
        // divider.
        if (message.getDirect() == 1) {
            dividerRecall.setVisibility(View.VISIBLE);
            recallView.setVisibility(View.VISIBLE);
            recallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImCore.INSTANCE.recallMessage(message);
                    popupWindow.dismiss();
                }
            });
        } else {
            dividerRecall.setVisibility(View.GONE);
            recallView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Same removal by index as deleteMessage, followed by the same refresh and
                        // scroll to the end.
                        conversation.getMessageList().remove(position);
                        MessageDatabase.INSTANCE.deleteMessage(message);
                    }
                    messageHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                    Message msg = messageHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
                    msg.arg1 = getItemCount() - 1;
                    messageHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    /**
     * Received red packet. red_packet_status 2, 3 and 4 set the claimed, all-claimed and expired
     * labels on the faded tint color_cf3a3f_40. A missing status counts as 0 and, like any other
     * value, shows the open label on the full tint. Tapping reports through reportRedPacket, and
     * long-press offers only delete.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final ReceivePacketViewHolder holders = (ReceivePacketViewHolder) holder;
            bindTimestamp(holders.tvTimestamp, position);
            bindAvatar(message, holders.ivUserHead);
            bindFromNickname(message, holders.tvReceiveName);
            com.alibaba.fastjson.JSONObject red_packet = message.getFastJsonObjectExt("red_packet");
            final String msg = red_packet.getString("red_packet_msg");
            int status = 0;
            if (red_packet.containsKey("red_packet_status")) {
                status = red_packet.getIntValue("red_packet_status");
            }
            holders.tvMsg.setText(msg);
            switch (status) {
                case 2:
                    holders.tvStatus.setText("已领取");
                    holders.rowRecPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holders.tvStatus.setText("红包已领完");
                    holders.rowRecPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holders.tvStatus.setText("红包已失效");
                    holders.rowRecPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holders.tvStatus.setText("查看红包");
                    holders.rowRecPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            holders.rowRecPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportRedPacket(message);
                }
            });

            holders.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(1).addItem(new DeleteItem(message)).showAt(holders.rowRecPic);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * A recall of the user's own message shows the send_recall string; any other recall shows the
     * message content.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecallHolder recallHolder = (RecallHolder) holder;
        bindTimestamp(recallHolder.time, position);
        if (message.getDirect() == 1) {
            recallHolder.recall.setText(appContext.getString(R.string.send_recall));
        } else {
            String content = message.getContent();
            recallHolder.recall.setText(content);
        }
    }


    /**
     * Sends what 4 to the owner's handler before the fast-click check, so a filtered double tap
     * still reaches it. It then reads the red_packet extra, with id 0, empty texts and status 0 as
     * defaults, fills a ChatRedPacketEntity and opens it with RedPacketHelper. A missing extra
     * returns without a dialog, and a non-numeric uid stops it through the NumberFormatException
     * catch.
     */
    public final void reportRedPacket(QfMessage message) {
        handler.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }
        try {
            JSONObject redPacket = null;
            if (message.containsKey("red_packet")) {
                redPacket = message.getJsonObjectExt("red_packet");
            }
            if (redPacket == null) {
                return;
            }
            int pid = 0;
            if (redPacket.has("red_packet_id")) {
                pid = redPacket.getInt("red_packet_id");
            }
            String packetMsg = "";
            if (redPacket.has("red_packet_msg")) {
                packetMsg = redPacket.getString("red_packet_msg");
            }
            int status = 0;
            if (redPacket.has("red_packet_status")) {
                status = redPacket.getInt("red_packet_status");
            }
            String failureMsg = "";
            if (redPacket.has("red_packet_failure_msg")) {
                failureMsg = redPacket.getString("red_packet_failure_msg");
            }
            ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            chatRedPacketEntity.setEmMessageId(message.getId());
            // The eid given to the constructor travels with every packet the dialog opens.
            chatRedPacketEntity.setEid(eid);
            //设置红包发送对象
            if (message.getChat_type() == 1) {
                //单聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                // Direction 1 uses the current session's uid, name and avatar. A received packet
                // in a single chat uses the int parsed from ChatActivity.toUserUid, with
                // toUserName and avatarUrl.
                if (message.getDirect() == 1) {
                    //我发红包
                    chatRedPacketEntity.setUid(UserSession.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserSession.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(myAvatarUrl);
                } else {
                    //收到红包
                    chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    chatRedPacketEntity.setUserName(toUserName);
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                //群聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                // In a group, the sender of a received packet comes from the message's own
                // from_uid, from_nickname and from_avatar extras; from_uid must parse as an int.
                if (message.getDirect() == 1) {
                    //我发红包
                    chatRedPacketEntity.setUid(UserSession.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserSession.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(myAvatarUrl);
                } else {
                    //收到红包
                    chatRedPacketEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(message.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(pid);
            chatRedPacketEntity.setStatus(status);
            chatRedPacketEntity.setMsg(packetMsg);
            chatRedPacketEntity.setFailureMsg(failureMsg);
            RedPacketHelper.showRedPacket(chatRedPacketEntity);
            return;
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }
    }

    public static final int MSG_TYPE_IMAGE = 2;

    public static final int TYPE_RECEIVED_CMD_GREET = 20;

    public static final int VIEW_TYPE_RECEIVE_CARD = 21;

    public static final int TYPE_RECEIVED_GIFT = 23;
    public String targetId;
    public final Drawable cornerDrawable = ActivityUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    public boolean isLoading;

    /**
     * Asks the server whether the sticker is already collected before showing the menu. Status 0
     * adds an add-to-stickers entry ahead of quote, save and delete; any other status shows those
     * three without it. Null data, an error code or a network failure show no menu. emojiCode is
     * the image URL, used both as the sticker code and as the file to save.
     */
    public final void showMessageMenu(View contentView, String emojiCode, QfMessage message) {
        RetrofitManager.getInstance().create(SmileDataApi.class).collectStatus(emojiCode).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> ret) {
                List<EveryBigSmileExpression> mSmileEveryBigExpressions=new ArrayList<EveryBigSmileExpression>();

                if(ret.getData()!=null){
                if(ret.getData().getStatus()==0){
                    ChatLongClickPopupWindow.with(getContext())
                            .setOrientation(1)
                            .addItem(new AddEmojiItem(emojiCode))
                            .addItem(new QuoteItem(message))
                            .addItem(new SaveImageItem(emojiCode))
                            .addItem(new DeleteItem(message))
                            .show(contentView);
                }else{
                    ChatLongClickPopupWindow.with(getContext())
                            .setOrientation(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new SaveImageItem(emojiCode))
                            .addItem(new DeleteItem(message))
                            .show(contentView);
                }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> ret, int errCode) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errType) {

            }
        });
    }

    // 添加表情
    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {

        /**
         * Sticker URL handed to collectExpression when the entry is tapped.
         */
        public final String content;

        public AddEmojiItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectExpression(content);

                }
            };
        }
    }



    //绑定红包消息UI
    public final void bindRedPacketHolder(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Sent red packet, with the same status labels and tints as the received one and no
        // read-state views. The long-press menu offers delete and recall. Every exception that
        // reaches the outer catch is dropped without logging.
        try {
            final SentPacketViewHolder viewHolder = (SentPacketViewHolder) holder;
            //时间，是否显示
            this.bindTimestamp(viewHolder.tvTimestamp, position);
            //头像
            bindAvatar(viewHolder.ivUserHead);
            //是否显示消息发送状态
            this.showSendProgress(position, viewHolder.pbSending, viewHolder.msgStatus);
            //绑定数据
            String redPacketMsg = "";
            int redPacketStatus = 0;
            JSONObject extObj = null;
            try {
                if (message.containsKey("red_packet")) {
                    extObj = message.getJsonObjectExt("red_packet");
                }

                if (extObj.has("red_packet_msg"))
                    redPacketMsg = extObj.getString("red_packet_msg");
                if (extObj.has("red_packet_status"))
                    redPacketStatus = extObj.getInt("red_packet_status");

                LogUtils.debug("绑定红包状态 -->" + extObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without a red_packet extra the message and status stay at their defaults, empty text
            // and the open label.
            viewHolder.tvMsg.setText(redPacketMsg);
            switch (redPacketStatus) {
                case 2:
                    viewHolder.tvStatus.setText("已领取");
                    viewHolder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    viewHolder.tvStatus.setText("红包已领完");
                    viewHolder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    viewHolder.tvStatus.setText("红包已失效");
                    viewHolder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    viewHolder.tvStatus.setText("查看红包");
                    viewHolder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            //点击
            viewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportRedPacket(message);
                }
            });
            viewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext())
                            .setOrientation(2)
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reuses one dialog. The OK listener is replaced on every call and captures this message and
     * position, so it resends the one most recently asked about.
     */
    public final void showResendDialog(final QfMessage message, final int itemPosition) {
        if (confirmDialog == null) confirmDialog = new Custom2btnDialog(appContext);
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // 重发
                resendMessage(message, itemPosition);
            }
        });

        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }


    //绑定引用消息UI
    public final void bindReference(ViewGroup reference,QfMessage message) {
        // Shows a quoted message under the bubble when the reference_message extra is present;
        // that extra is a whole QfMessage in JSON, parsed with fastjson. The label is the quoted
        // sender's nickname, a full-width colon and a preview from ChatMessageUtils, with smileys
        // rendered. Without the extra the area is hidden, so a reused holder does not keep an old
        // quote.
        if(message.containsKey("reference_message")) {
            final QfMessage reference1 = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);

            reference.setVisibility(View.VISIBLE);
            TextView tvContent = reference.findViewById(R.id.tv_reference);
        String   content =  reference1.getStringExt("from_nickname") + "：" + ChatMessageUtils.getPreviewText(reference1);

            tvContent.setText(SmileUtils.getSmiledText(appContext, content, tvContent,R.color.color_15bfff));
                reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                           // A tap opens the quoted content by its type: 1 text or card, 2 image,
                           // 3 voice, 4 video, 5 location. Any other type does nothing.
                           int type = reference1.getType();
                        switch (type) {
                            case 1:
                                //类别信息
                                if (reference1.containsKey("classify_info")) {
                                    if (reference1.containsKey("classify_info")) {
                                        JSONObject classifyInfo = reference1.getJsonObjectExt("classify_info");
                                        if (classifyInfo == null) return;

                                        String classifyInfoContent = "";
                                        String classifyInfoImage = "";
                                        String classifyInfoDirect = "";
                                        try {
                                            if (classifyInfo.has("classify_info_content")) {
                                                classifyInfoContent = classifyInfo.getString("classify_info_content");
                                            }

                                            if (classifyInfo.has("classify_info_image")) {
                                                classifyInfoImage = classifyInfo.getString("classify_info_image");
                                            }
                                            if (classifyInfo.has("classify_info_direct")) {
                                                classifyInfoDirect = classifyInfo.getString("classify_info_direct");
                                            }
                                            ActivityLauncher.launch(getContext(), classifyInfoDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }else if(reference1.containsKey("shareInfo")) {
                                    if(reference1.getFastJsonObjectExt("shareInfo").getInteger("shareType")==5) {
                                        //分享信息
                                        if (reference1.containsKey("shareInfo")) {
                                            JSONObject shareInfo =reference1.getJsonObjectExt("shareInfo");
                                            try {
                                                String classifyInfoDirect = "";
                                                if (shareInfo.has("shareDirect")) {
                                                    classifyInfoDirect = shareInfo.getString("shareDirect");
                                                }
                                                ActivityLauncher.launch(getContext(), classifyInfoDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                    }else{
                                        //分享信息
                                        if (reference1.containsKey("shareInfo")) {
                                            JSONObject shareInfo = reference1.getJsonObjectExt("shareInfo");
                                            if (shareInfo == null) return;
                                            String shareTitle = "";
                                            String shareContent = "";
                                            String shareImageURL = "";
                                            String shareDirect = "";
                                            String shareURL = "";
                                            try {
                                                if (shareInfo.has("shareTitle")) {
                                                    shareTitle = shareInfo.getString("shareTitle");
                                                }

                                                if (shareInfo.has("shareContent")) {
                                                    shareContent = shareInfo.getString("shareContent");
                                                }
                                                if (shareInfo.has("shareImageURL")) {
                                                    shareImageURL = shareInfo.getString("shareImageURL");
                                                }
                                                if (shareInfo.has("shareDirect")) {
                                                    shareDirect = shareInfo.getString("shareDirect");
                                                }
                                                if (shareInfo.has("shareURL")) {
                                                    shareURL = shareInfo.getString("shareURL");
                                                }
                                                if (TextUtils.isEmpty(shareDirect)) {
                                                    shareDirect = shareURL;
                                                }
                                                TextUtils.isEmpty(shareContent);
                                                ActivityLauncher.launch(getContext(), shareDirect, false);

                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                    }
                                }else{
                                    DisplayTextDialog dialog = new DisplayTextDialog();
                                    dialog.setContent(reference1.getContent());
                                    dialog.show(activity.getSupportFragmentManager(), "");

                                }
                                break;
                            case 2:
                                QfImageMessageContent ext=  (QfImageMessageContent) reference1.getContentObject();
                                String imageUrl = ext.getUrl();
                                List<PhotoPreviewEntity> mPhotoList = new ArrayList<>();
                                PhotoPreviewEntity photoEntity = new PhotoPreviewEntity();
                                photoEntity.src = imageUrl;
                                mPhotoList.add(photoEntity);

                                // Only the quoted image is shown, as a one-page viewer at index 0,
                                // unlike openImagePreview, which opens the chat's whole image
                                // list.
                                PhotoSeeAndSaveChatActivity.navToActivity(getContext(), mPhotoList, 0, true);

                                break;
                            case 3:
                                // A quoted voice that already has a bound row plays through that
                                // row's controller. Otherwise the audio is downloaded and played
                                // in a new MediaPlayer, which is released when playback completes
                                // or when setup throws.
                                if (downloadTasks.containsKey(reference1.getId())) {
                                    VoicePlayController mPlayController = downloadTasks.get(reference1.getId());
                                    mPlayController.setPlaying(true);
                                    mPlayController.play();
                                }else{
                                    AudioDownloader.INSTANCE.download(reference1,new DownloadListener() {
                                        @Override
                                        public void onSuccess(@NonNull String result) {
                                            // The audio output is prepared on the top activity
                                            // before playback starts.
                                            AudioHelper.INSTANCE.prepareForPlayback(ActivityUtils.getTopActivity());
                                            MediaPlayer player = new MediaPlayer();
                                            try {
                                            player.setDataSource(result);
                                            player.prepare();
                                            player.start();
                                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        player.release();
                                                    }
                                                });
                                            } catch (IOException e) {
                                                player.release();
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onProgress(int percent) {
                                        }

                                        @Override
                                        public void onFailure(@NonNull String error) {
                                        }
                                    });
                                }



                                break;
                            case 5:
                                QfLocationMessageContent objectExt=  (QfLocationMessageContent) reference1.getContentObject();
                                String address = objectExt.getAddress();
                                double lon = objectExt.getLng();
                                double lat = objectExt.getLat();
                                MapHelper.showLocation(getContext(), "" + lat, "" + lon, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                                    @Override
                                    public void getData(MapAddressResultData mapAddressResultData) {

                                    }
                                });
                                break;
                            case 4:
                                QfVideoMessageContent objectExt2=  (QfVideoMessageContent) reference1.getContentObject();
                                // Same extras as a tap on a received video row: remote URL and
                                // cover, the original size, no long-press dialog and looping left
                                // on.
                                Intent intent = new Intent(activity, VideoPlayActivity.class);
                                intent.putExtra("video_path", objectExt2.getUrl());

                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", objectExt2.getCover());
                                intent.putExtra("width", objectExt2.getWidth());
                                intent.putExtra("height", objectExt2.getHeight());
                                intent.putExtra("no_loop", false);

                                activity.startActivity(intent);
                                break;
                            default:
                                break;

                        }
                }
            });
        } else {
            reference.setVisibility(View.GONE);
        }
    }

    // 按发送时间升序排列
    public void sortMessages(List<QfMessage> messageList) {
        // Ascending by send time. Collections.sort is stable, so messages with equal times keep
        // their order; for example, times 5, 3, 5' sort to 3, 5, 5'.
        Collections.sort(messageList, new Comparator<QfMessage>() {
            public int compare(QfMessage s1, QfMessage s2) {
                if (s1.getSend_time() > s2.getSend_time()) {
                    return 1;
                } else if (s1.getSend_time() == s2.getSend_time()) {
                    return 0;

                }
                return -1;
            }
        });
    }

    // 头像，点击进入个人主页
    public final void bindAvatar(ImageView imageView) {
        // Every row loads the same myAvatarUrl field. The "" + turns a null into the text "null"
        // before Uri.parse.
        ImageLoader.INSTANCE.load(imageView, Uri.parse("" + myAvatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * 收藏表情
     */
    public final void collectExpression(String smileCode) {
        // Posts the sticker to the collection service. Only success gives feedback, a short toast;
        // other results and failures are silent.
        RetrofitManager.getInstance().create(SmileDataApi.class).collect(smileCode).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> ret, int errCode) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errType) {

            }
        });
    }


    /**
     * Holder for view type 42, the sensitive-content hint.
     */
    public static class HintViewHolder extends BaseView {
        public TextView titleView;


        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);

            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    //绑定提示消息UI
    public final void bindSensitiveHint(final RecyclerView.ViewHolder holder, final int position,QfMessage message) {
        // The sensitive_hint extra is a JSON object whose title and des fields fill the two lines.
        final HintViewHolder hintViewHolder = (HintViewHolder) holder;
        final com.alibaba.fastjson.JSONObject objectExt=  JSON.parseObject(message.getStringExt("sensitive_hint"));
        hintViewHolder.titleView.setText(objectExt.getString("title"));
        hintViewHolder.contentView.setText(objectExt.getString("des"));
    }

    /**
     * Hands the URL or path to SaveImageUtils. Success shows a fixed toast and failure shows the
     * error text it returns, both for the long duration.
     */
    public final void saveImage(String filePath) {
        SaveImageUtils.saveToGallery(filePath, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * View types for the core media and card rows. Sent and received pairs sit next to each other
     * (2 and 3, 4 and 5, 6 and 7). 35 and 36 are the service-push text and image styles, which
     * reuse the received text and picture holders.
     */
    public static final int TYPE_SENT_PICTURE = 2;//发图片
    public static final int TYPE_RECEIVED_PICTURE = 3;//收图片
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int TYPE_SENT_GIFT = 24;//赠送礼物

    public static final int TYPE_RECEIVED_PACKET = 25;//接收红包
    public static final int TYPE_SENT_PACKET = 26;//发送红包

    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;//聊天分享
    public static final int TYPE_SENT_CHAT_SHARE = 29;//聊天分享

    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;//接收分享用户
    public static final int TYPE_SENT_CHAT_SHARE_USER = 31;
    public static final int TYPE_SENT_CLASSIFY_ITEM = 32;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;


    public static final int TYPE_RECEIVED_MESSAGE_LEGACY = 35;//文字
    public static final int TYPE_RECEIVED_PICTURE_LEGACY = 36;//图片


    /**
     * Holder for the meet-tips entry. Its text is set in onBindViewHolder, not in a bind method.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View view) {
            super(view);
            tips = view.findViewById(R.id.tv_tips1);
        }

    }

    /**
     * Holder for view type 28, bound by bindReceivedChatShare.
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public TextView receiverNameView;
        public LinearLayout picRow;
        public TextView shareTitleView;
        public TextView shareContentView;
        public ImageView shareImageView;

        public ReceiveShareViewHolder(@NonNull View itemView) {
            super(itemView);

            timestampView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            receiverNameView = itemView.findViewById(R.id.tv_receive_name);
            picRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitleView = itemView.findViewById(R.id.tv_share_title);
            shareContentView = itemView.findViewById(R.id.tv_share_content);
            shareImageView = itemView.findViewById(R.id.smv_image);
        }


    }


    /**
     * 接收聊天分享
     */
    public final void bindReceivedChatShare(final RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        // Share card from the other side. Title, content, image and targets come from shareInfo.
        // Empty content is replaced by a fixed prompt, and a missing image shows the app's
        // launcher icon. A tap opens shareDirect, or shareURL when shareDirect is empty.
        // Long-press offers quote and delete, with 1 passed to setLocation.
        try {
            final ReceiveShareViewHolder receiveShareViewHolder = (ReceiveShareViewHolder) holder;
            bindTimestamp(receiveShareViewHolder.timestampView, position);
            bindAvatar(message, receiveShareViewHolder.avatarView);
            bindFromNickname(message, receiveShareViewHolder.receiverNameView);


            try {
                if (message.containsKey("shareInfo")) {
                    final JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        final String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                        shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;


                        receiveShareViewHolder.shareTitleView.setText(shareTitle);
                        receiveShareViewHolder.shareContentView.setText(shareContent);
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadImage(receiveShareViewHolder.shareImageView, shareImageUrl, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(receiveShareViewHolder.shareImageView, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        receiveShareViewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityLauncher.openUrl(getContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            receiveShareViewHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext())
                            .setLocation(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .show(receiveShareViewHolder.picRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Same share fields and fallbacks as bindReceivedChatShare, plus read state, send progress and
     * an avatar tap that opens the user's own profile; the long-press menu adds recall.
     */
    public final void bindSentChatShare(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder sentShareViewHolder = (SentShareViewHolder) holder;
            bindTimestamp(sentShareViewHolder.tvTimestamp, position);
            bindAvatar(sentShareViewHolder.ivUserHead);
            updateReadStatus(sentShareViewHolder.tvAck, sentShareViewHolder.tvDelivered, message);

            showSendProgress(position, sentShareViewHolder.pbSending, sentShareViewHolder.msgStatus);


            try {
                final JSONObject shareInfo = message.containsKey("shareInfo") ? message.getJsonObjectExt("shareInfo") : null;
                if (shareInfo != null) {
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    final String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                    shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;


                    sentShareViewHolder.tvShareTitle.setText(shareTitle);
                    sentShareViewHolder.tvShareContent.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.loadImage(sentShareViewHolder.smvImage, shareImageUrl, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentShareViewHolder.smvImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }


                    sentShareViewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openUrl(getContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            sentShareViewHolder.ivUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(getContext(), PersonHomeActivity.class);
                    in.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext().startActivity(in);
                }
            });

            sentShareViewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext())
                            .setLocation(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(sentShareViewHolder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, not view type, so one holder class serves every type built
        // with it; TYPE_RECEIVED_MESSAGE and 35 both reach bindTextMessage. Rows from the other
        // side run the read-receipt check after their bind.
        QfMessage message = messages.get(position);

        if (viewHolder instanceof MeetTipsHolder) {
            // Fixed safety notice with HTML font colours. The tips holder matches none of the
            // branches below, so this is its whole binding.
            String s = "<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";
            Spanned spanned = Html.fromHtml(s);

            ((MeetTipsHolder) viewHolder).tips.setText(spanned);

        }

        if (viewHolder instanceof SentMixedViewHolder) {
            bindMixedMessage(viewHolder, position, message);
        } else if (viewHolder instanceof ReceiveReferenceViewHolder) {
            // The received text holder also serves legacy push text (type 35); bindTextMessage
            // tells the two apart by calling getItemViewType again.
            bindTextMessage(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentPictureViewHolder) {
            bindSendImageItem(viewHolder, position, message);
        } else if (viewHolder instanceof ReceiveImageViewHolder) {
            bindReceiveImageItem(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentVoiceViewHolder) {
            bindVoiceSent(viewHolder, position, message);
        } else if (viewHolder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(viewHolder, position, message);
        } else if (viewHolder instanceof SentImageViewHolder) {
            // The video rows use the holders named SentImageViewHolder and
            // ReceivedImageViewHolder.
            bindVideoSent(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedImageViewHolder) {
            bindVideoReceived(viewHolder, position, message);
        } else if (viewHolder instanceof LocationViewHolder) {
            bindLocationSent(viewHolder, position, message);
        } else if (viewHolder instanceof LocationReceivedViewHolder) {
            bindLocationReceived(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof RecallHolder) {
            bindRecallViewHolder(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivePacketViewHolder) {
            bindRedPacketViewHolder(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentPacketViewHolder) {
            bindRedPacketHolder(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedPictureViewHolder) {
            bindSayHiViewHolder(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentGreetViewHolder) {
            bindSayHiItem(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedPairViewHolder) {
            bindEncounterReceived(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentPairViewHolder) {
            bindEncounterSent(viewHolder, position, message);
        } else if (viewHolder instanceof GroupNoticeAltViewHolder) {
            bindGroupNoticeItem(viewHolder, position, message);
        } else if (viewHolder instanceof GroupNoticeViewHolder) {
            bindGroupNoticeViewHolder(viewHolder, position, message);
        } else if (viewHolder instanceof CardActionViewHolder) {
            bindCardActionViewHolder(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof CardViewHolder) {
            bindCardViewHolder(viewHolder, position, message);
        } else if (viewHolder instanceof ReceiveShareViewHolder) {
            bindReceivedChatShare(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SentShareViewHolder) {
            bindSentChatShare(viewHolder, position, message);

        } else if (viewHolder instanceof ReceiveCardViewHolder) {
            bindReceiveShare(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof SendCardViewHolder) {
            bindSendShare(viewHolder, position, message);
        } else if (viewHolder instanceof ClassifyInfoViewHolder) {
            bindClassifyItem(viewHolder, position, message);

        } else if (viewHolder instanceof ClassifyViewHolder) {
            bindClassifyViewHolder(viewHolder, position, message);
            markMessageRead(message);
        } else if (viewHolder instanceof ClassifyUserViewHolder) {
            bindClassifyUserViewHolder(viewHolder, position, message);
        } else if (viewHolder instanceof ServicePushTemplateViewHolder) {
            bindServicePushTemplate(viewHolder, position, message);
        } else if (viewHolder instanceof MixedTopViewHolder) {
            bindServicePush(viewHolder, position, message);
        } else if (viewHolder instanceof ReceiverViewHolder) {
            bindKeywordReplyItem(viewHolder, position, message);
        } else if (viewHolder instanceof HintViewHolder) {
            bindSensitiveHint(viewHolder, position, message);
        }

    }


    /**
     * Inflates with attachToRoot false so the RecyclerView attaches each row itself. Each case
     * pairs one layout with the holder whose ids that layout holds. A value with no case, such as
     * the -1 that getItemViewType returns for a null message, leaves viewHolder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // VIEW_TYPE_TIPS builds the warning-tips row and 42 the sensitive-content hint row.
            case VIEW_TYPE_TIPS:
                viewHolder = new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
                break;
            case 42:
                viewHolder = new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
                break;
            case TYPE_RECEIVED_MESSAGE://接收文字
                viewHolder = new ReceiveReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;
            // Legacy push text shares the received-text layout and holder.
            case TYPE_RECEIVED_MESSAGE_LEGACY://接收文字
                viewHolder = new ReceiveReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;


            case TYPE_SENT_MESSAGE://发送文字
                viewHolder = new SentMixedViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
                break;
            case TYPE_SENT_PICTURE://发送图片
                viewHolder = new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
                break;
            case TYPE_RECEIVED_PICTURE://接收图片
                viewHolder = new ReceiveImageViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
                break;
            case TYPE_RECEIVED_PICTURE_LEGACY://接收图片
                viewHolder = new ReceiveImageViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
                break;


            case TYPE_SENT_LOCATION:
                viewHolder = new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
                break;
            case TYPE_RECEIVED_LOCATION:
                viewHolder = new LocationReceivedViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
                break;
            case TYPE_SENT_VOICE:
                viewHolder = new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
                break;
            case TYPE_RECEIVED_VOICE:
                viewHolder = new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
                break;
            case TYPE_SENT_VIDEO:
                viewHolder = new SentImageViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
                break;
            case TYPE_RECEIVED_VIDEO:
                viewHolder = new ReceivedImageViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
                break;
            case TYPE_SENT_FILE:
                viewHolder = new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
                break;
            case TYPE_RECEIVED_FILE:
                viewHolder = new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
                break;
            // 12 to 15 are call rows with their own layouts, built on the small text holders.
            case TYPE_SENT_VOICE_CALL:
                viewHolder = new SentTextAckViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
                break;
            case TYPE_RECEIVED_VOICE_CALL:
                viewHolder = new ReceiveTextPlainViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
                break;
            case 14:
                viewHolder = new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
                break;
            case 15:
                viewHolder = new ReceiveTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
                break;


            case TYPE_RECEIVED_CMD_PAIR://收到配对
                viewHolder = new ReceivedPairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
                break;
            case TYPE_SENT_CMD_PAIR:
                viewHolder = new SentPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
                break;
            case TYPE_RECEIVED_CMD_GREET:
                viewHolder = new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
                break;
            case 21:
                viewHolder = new SentGreetViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
                break;
            case TYPE_GROUP_HINT:
                viewHolder = new GroupNoticeAltViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
                break;
            case TYPE_RECEIVED_GIFT:
                viewHolder = new CardActionViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
                break;
            case TYPE_SENT_GIFT:
                viewHolder = new CardViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
                break;
            case TYPE_RECEIVED_PACKET:
                viewHolder = new ReceivePacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
                break;
            case TYPE_SENT_PACKET:
                viewHolder = new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
                break;
            // 27 is the system-hint row, used for sys_msg messages of type 0 and of text types.
            case 27:
                viewHolder = new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
                break;
            case TYPE_RECEIVED_CHAT_SHARE:
                viewHolder = new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
                break;
            case TYPE_SENT_CHAT_SHARE:
                viewHolder = new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
                break;
            case TYPE_RECEIVED_CHAT_SHARE_USER:
                viewHolder = new ReceiveCardViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
                break;
            case TYPE_SENT_CHAT_SHARE_USER:
                viewHolder = new SendCardViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
                break;
            case TYPE_SENT_CLASSIFY_ITEM:
                viewHolder = new ClassifyUserViewHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
                break;
            case TYPE_RECV_CLASSIFY_ITEM:
                viewHolder = new ClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
                break;
            // TYPE_LOCAL_CLASSIFY_INFO builds ClassifyInfoViewHolder, which onBindViewHolder binds
            // with bindClassifyItem.
            case TYPE_LOCAL_CLASSIFY_INFO:
                viewHolder = new ClassifyInfoViewHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
                break;
            case 37:
                viewHolder = new ServicePushTemplateViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
                break;
            case 38:
                viewHolder = new MixedTopViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
                break;
            case 39:
                viewHolder = new ReceiverViewHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
                break;
            case 40:
                viewHolder = new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
                break;
        }
        return viewHolder;
    }

    public static final int TYPE_CUSTOM_2 = 2;
    public static final int TYPE_CUSTOM_16 = 16;

    /**
     * Holder for view type 30, a shared user or business card from the other side.
     */
    public static class ReceiveCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivUserHead;
        public TextView tvTimestamp;
        public ImageView smvAvatar;
        public TextView tvReceiveName;
        public TextView tvUserName;
        public LinearLayout rowRecvPic;
        public TextView tvMsg;

        public ReceiveCardViewHolder(@NonNull View itemView) {
            super(itemView);

            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvTimestamp = itemView.findViewById(R.id.timestamp);
            smvAvatar = itemView.findViewById(R.id.smv_avatar);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            rowRecvPic = itemView.findViewById(R.id.row_recv_pic);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }

    }

    /**
     * A missing is_user, or is_user 1, shows the personal-card label; any other value shows the
     * business label. The name comes from shareTitle, and the picture from shareImageURL or the
     * launcher icon. A tap opens shareDirect through ActivityLauncher.open.
     */
    public final void bindReceiveShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceiveCardViewHolder viewHolder = (ReceiveCardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivUserHead);
            bindFromNickname(message, viewHolder.tvReceiveName);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObjectExt = message.getJsonObjectExt("shareInfo");
                    if (jsonObjectExt != null) {
                        String title = "";
                        if (jsonObjectExt.has("shareTitle")) {
                            title = jsonObjectExt.getString("shareTitle");
                        }

                        String shareImageURL = "";
                        if (jsonObjectExt.has("shareImageURL")) {
                            shareImageURL = jsonObjectExt.getString("shareImageURL");
                        }

                        if (jsonObjectExt.has("is_user") && jsonObjectExt.getInt("is_user") != 1) {
                            viewHolder.tvMsg.setText("企业名片");
                        } else {
                            viewHolder.tvMsg.setText("个人名片");
                        }
                        String shareDirect = "";
                        if (jsonObjectExt.has("shareDirect")) {
                            shareDirect = jsonObjectExt.getString("shareDirect");
                        }

                        viewHolder.tvUserName.setText(title);

                        if (!TextUtils.isEmpty(shareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(viewHolder.smvAvatar, shareImageURL,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(viewHolder.smvAvatar, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }

                        String finalShareDirect = shareDirect;

                        viewHolder.rowRecvPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.open(getContext(), finalShareDirect, false);

                            }
                        });
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.rowRecvPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext())
                            .setMode(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .show(viewHolder.rowRecvPic);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent card with the same fields and rules as bindReceiveShare, plus send progress; long-press
     * adds recall.
     */
    public final void bindSendShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SendCardViewHolder viewHolder = (SendCardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(viewHolder.ivUserHead);
            showSendProgress(position, viewHolder.pbSending, viewHolder.msgStatus);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObjectExt = message.getJsonObjectExt("shareInfo");
                    String title = "";
                    if (jsonObjectExt.has("shareTitle")) {
                        title = jsonObjectExt.getString("shareTitle");
                    }

                    String shareImageURL = "";
                    if (jsonObjectExt.has("shareImageURL")) {
                        shareImageURL = jsonObjectExt.getString("shareImageURL");
                    }

                    if (jsonObjectExt.has("is_user") && jsonObjectExt.getInt("is_user") != 1) {
                        viewHolder.tvMsg.setText("企业名片");
                    } else {
                        viewHolder.tvMsg.setText("个人名片");
                    }
                    String shareDirect = "";
                    if (jsonObjectExt.has("shareDirect")) {
                        shareDirect = jsonObjectExt.getString("shareDirect");
                    }

                    viewHolder.tvUserName.setText(title);

                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.smvAvatar, shareImageURL,
                                ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.smvAvatar, R.mipmap.ic_launcher,
                                ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    String finalShareDirect = shareDirect;

                    viewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityLauncher.open(getContext(), finalShareDirect, false);

                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getContext())
                            .setMode(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.rowSentPic);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Template push, type 37, parsed from showData. The settings list shows only when it is
     * non-empty. The content's top margin is 0 when the list is hidden and the
     * template_content_margin_top dimension otherwise, so the gap appears only between list and
     * text. With a url the detail line shows and the whole row opens it; without one the listener
     * is cleared, so a reused row does not open an old page.
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        ServicePushTemplateViewHolder viewHolder = (ServicePushTemplateViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.title.setText(template.getTitle());
        viewHolder.date.setText(template.getDate());
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.getAdapter().setData(template.getSetting());
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(template.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
            if (viewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.open(getContext(), template.getUrl(), false);
                }
            });
        } else {
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Received text, or legacy push text for type 35, whose content comes from showData. A limited
     * message shows its limitedStr extra, or a fixed fallback when that is empty, in place of the
     * text. Names listed in the redirct array become links in the span; a bad array is printed and
     * skipped so the text still shows. The selection helper and the quoted-message area are
     * attached last.
     */
    public final void bindTextMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceiveReferenceViewHolder viewHolder = (ReceiveReferenceViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivUserHead);
            bindFromNickname(message, viewHolder.tvReceiveName);

            SpannableStringBuilder span = new SpannableStringBuilder();
            String message_text = "";
            //txt消息
            if (getItemViewType(position) == TYPE_RECEIVED_MESSAGE) {
                // Content that is not text leaves the message empty.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    message_text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }

            } else {
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                message_text = textEntity.getContent();
            }

            if (LimitedMessageUtils.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
                span = SmileUtils.getSmiledText(appContext, message_text, viewHolder.tvChatContent, R.color.color_15bfff);
            }

            // 解析json 转成跳转实体类
            JSONArray redirect = null;
            try {
                redirect = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (redirect != null) {
                    String str = redirect.toString();
                    List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(str, ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : chatAdminDirectEntityList) {
                        //字符串匹配跳转链接
                        NumberValidator.addLink(appContext, viewHolder.tvChatContent, span, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // BufferType.SPANNABLE keeps the spans editable for the selection helper attached
            // next.
            viewHolder.tvChatContent.setText(span, TextView.BufferType.SPANNABLE);
            showSelectableText(message, viewHolder.tvChatContent, position, false);
            bindReference(viewHolder.flChatReference, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The user's own text. String.matches needs the whole text to match the resource read as a
     * regular expression. When chat_file, chat_map, chat_picture, chat_voice or chat_video
     * matches, String.replace swaps literal occurrences of that resource for replace_chat_error,
     * and the result is shown without link colouring. Otherwise the limit check and smiley
     * rendering follow, with links drawn in color_b0edff rather than the received rows'
     * color_15bfff.
     */
    public final void bindMixedMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SentMixedViewHolder viewHolder = (SentMixedViewHolder) holder;
            bindTimestamp(viewHolder.tvTime, position);
            bindAvatar(viewHolder.sdvHead);
            updateReadStatus(viewHolder.tvAck, viewHolder.tvDelivered, message);
            showSendProgress(position, viewHolder.pbSending, viewHolder.imvSendFail);
            bindReference(viewHolder.flChatReference, message);
            SpannableStringBuilder span;
            String message_text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            if (message_text.matches(appContext.getResources().getString(R.string.chat_file))) {
                message_text = message_text.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message_text);

            } else if (message_text.matches(appContext.getResources().getString(R.string.chat_map))) {
                message_text = message_text.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message_text);

            } else if (message_text.matches(appContext.getResources().getString(R.string.chat_picture))) {
                message_text = message_text.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message_text);

            } else if (message_text.matches(appContext.getResources().getString(R.string.chat_voice))) {
                message_text = message_text.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message_text);

            } else if (message_text.matches(appContext.getResources().getString(R.string.chat_video))) {
                message_text = message_text.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message_text);
            } else if (LimitedMessageUtils.isLimited(message)) {

                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
                span = SmileUtils.getSmiledText(appContext, message_text, viewHolder.tvChatContent, R.color.color_b0edff);
            }
            viewHolder.tvChatContent.setText(span, TextView.BufferType.SPANNABLE);
            showSelectableText(message, viewHolder.tvChatContent, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindTimestamp(TextView tv, int position) {
        bindTime(tv, position);
    }


    /**
     * Avatar of the sender of a received row. In chat type 1 with a known avatarUrl, the partner's
     * avatar is used; otherwise each message's from_avatar. A tap opens the sender's profile, or
     * the service detail page when serviceId is not negative. A long-press in other chat types
     * passes the sender's uid and nickname to onItemActionListener, and the long-press is consumed
     * in every case.
     */
    public final void bindAvatar(final QfMessage message, ImageView head) {
        String from_avatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            AvatarUtils.INSTANCE.loadAvatar(head, Uri.parse("" + avatarUrl));
        } else {
            AvatarUtils.INSTANCE.loadAvatar(head, Uri.parse("" + from_avatar));
        }

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceId < 0) {
                    Intent mIntent = new Intent(getContext(), PersonHomeActivity.class);
                    mIntent.putExtra("uid", message.getStringExt("from_uid"));
                    getContext().startActivity(mIntent);
                } else {
                    Intent intentService = new Intent(getContext(), ServiceDetailActivity.class);
                    intentService.putExtra("service_id", serviceId);
                    getContext().startActivity(intentService);
                }
            }
        });

        head.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1) {
                    String nickName = message.getStringExt("from_nickname");
                    String uid = message.getStringExt("from_uid");
                    if (onItemActionListener != null) {
                        onItemActionListener.onResult(uid, nickName);
                    }
                }
                return true;
            }
        });

    }
    public static final int VIEW_TYPE_NONE = 0;
    public static final int VIEW_TYPE_SPACER = 2;
    /**
     * Placeholder, error and fallback image for video covers, read from ContextUtils' context when
     * the adapter is built.
     */
    public final Drawable defaultImageDrawable = ContextUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    /**
     * Received video. The cover image is shown and the videoLayout view hidden, and duration and
     * size are filled only when positive. A tap starts VideoPlayActivity with the remote URL and
     * cover and marks the message read before the screen opens.
     */
    public final void bindVideoReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedImageViewHolder videoHolder = (ReceivedImageViewHolder) holder;
        bindTimestamp(videoHolder.timestamp, position);
        bindAvatar(message, videoHolder.userHead);
        bindFromNickname(message, videoHolder.receiveName);
        videoHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext())
                        .setType(1)
                        .addItem(new SaveVideoItem(message))
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(videoHolder.videoLayout);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        if (length > 0.0F) {
            // Length is truncated to whole seconds before formatting, so 12.8 becomes 12.
            String duration = DurationFormatter.format((int) length);
            videoHolder.durationText.setText("" + duration);
        }
        if (size > 0L) {
            String sizeText = FileSizeFormatter.format(size);
            videoHolder.sizeText.setText(sizeText);
        }
        videoHolder.videoLayout.setVisibility(View.GONE);
        videoHolder.coverImage.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.load(videoHolder.coverImage, uri,
                ImageOptions.Companion.placeholder(defaultImageDrawable).error(defaultImageDrawable).cornerRadius(3).build());
        videoHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                markMessageRead(message);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Sent video. The player gets the local file and local cover when they are known, and the
     * remote ones otherwise, so a video that is still uploading can be played. Status 1 adds a
     * percentage label driven by the message's send listener, as in bindSendImageItem.
     */
    public final void bindVideoSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentImageViewHolder videoHolder = (SentImageViewHolder) holder;
        bindTimestamp(videoHolder.time, position);
        bindAvatar(videoHolder.headImage);
        updateReadStatus(videoHolder.ackText, videoHolder.deliveredText, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        String localPath = content.getLocal_path();
        String localCover = content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        videoHolder.videoLayout.setVisibility(View.GONE);
        videoHolder.coverImage.setVisibility(View.VISIBLE);
        // A local cover is preferred over the remote one
        Uri uri = !TextUtils.isEmpty(localCover) ? Uri.parse("file://" + FileUtils2.getPath(localCover)) : Uri.parse(cover);
        ImageLoader.INSTANCE.load(videoHolder.coverImage, uri,
                ImageOptions.Companion.error(defaultImageDrawable).fallback(defaultImageDrawable).cornerRadius(3).build());
        videoHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                activity.startActivity(intent);
            }
        });
        if (length > 0.0F) {
            String duration = DurationFormatter.format((int) length);
            videoHolder.durationText.setText(duration);
        }
        if (size > 0L) {
            String sizeText = FileSizeFormatter.format(size);
            videoHolder.sizeText.setText(sizeText);
        }
        videoHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext())
                        .setType(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(videoHolder.videoLayout);
                return true;
            }
        });
        showSendProgress(position, videoHolder.sendingProgress, videoHolder.statusIcon);
        if (message.getSend_status() == 1) {
            videoHolder.progressText.setVisibility(View.VISIBLE);
            videoHolder.progressText.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.sendingProgress.setVisibility(View.GONE);
                            videoHolder.progressText.setVisibility(View.GONE);
                            videoHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progressText.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.sendingProgress.setVisibility(View.GONE);
                            videoHolder.progressText.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            videoHolder.progressText.setVisibility(View.GONE);
        }
    }

    /**
     * Received voice. The avatar gets a 7dp top margin when the sender's name shows and none
     * otherwise. Each bind builds a new VoicePlayController, replacing the old one in
     * downloadTasks, and passes !listened for the clip's unheard state. The playing message shows
     * the animated icon and other messages show the still one.
     */
    public final void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder voiceHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!viewHolderMap.containsValue(message.getId())) {
            viewHolderMap.put(message.getId(), voiceHolder);
        }
        bindTimestamp(voiceHolder.timestamp, position);
        bindAvatar(message, voiceHolder.userHead);
        bindFromNickname(message, voiceHolder.receiveName);
        if (voiceHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voiceHolder.userHead.getLayoutParams()).topMargin = DensityUtils.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) voiceHolder.userHead.getLayoutParams()).topMargin = DensityUtils.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int duration = content.getLength();
        if (duration > 0) {
            voiceHolder.lengthText.setText(duration + "\"");
            voiceHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        boolean listened = content.getListened();
        VoicePlayController playController = new VoicePlayController(message, voiceHolder.voiceIcon, voiceHolder.unreadDot, this, !listened);
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), playController);
        voiceHolder.voiceLayout.setOnClickListener(playController);
        voiceHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext())
                        .setType(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(voiceHolder.voiceLayout);
                return true;
            }
        });
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            voiceHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) voiceHolder.voiceIcon.getDrawable()).start();
        } else {
            voiceHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (content.getListened()) {
            voiceHolder.unreadDot.setVisibility(View.INVISIBLE);
        } else {
            voiceHolder.unreadDot.setVisibility(View.VISIBLE);
        }
        int downloadStatus = content.getDownload_status();
        // Status 0 falls through to start the download
        if (downloadStatus != 0) {
            // 1 means downloading and shows the bar; 2 (downloaded) and 3 (failed) hide it; any
            // other non-zero value returns without touching it. Only 0 reaches downloadVoice,
            // whose callbacks set 1 and then 2 or 3, so a clip starts one download per status-0
            // bind.
            if (downloadStatus == 1) {
                voiceHolder.downloadProgress.setVisibility(View.VISIBLE);
                return;
            }
            if (downloadStatus == 2 || downloadStatus == 3) {
                voiceHolder.downloadProgress.setVisibility(View.GONE);
                return;
            }
            if (downloadStatus != 3) {
                return;
            }
        }
        voiceHolder.downloadProgress.setVisibility(View.GONE);
        downloadVoice(message, position);
    }

    /**
     * Sent voice. The bubble width grows with length through setBubbleWidth. The controller gets
     * statusIcon where the received row passes the unread dot, and false for the unheard flag.
     * While the status is 1, every send event schedules a coalesced refresh, so the row redraws
     * with its new status.
     */
    public final void bindVoiceSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentVoiceViewHolder voiceHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(voiceHolder.time, position);
        bindAvatar(voiceHolder.headImage);
        updateReadStatus(voiceHolder.ackText, voiceHolder.deliveredText, message);
        int duration = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (duration > 0) {
            voiceHolder.lengthText.setText(duration + "\"");
            voiceHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        setBubbleWidth(duration, voiceHolder.voiceLayout);
        VoicePlayController playController = new VoicePlayController(message, voiceHolder.voiceIcon, voiceHolder.statusIcon, this, false);
        downloadTasks.put(message.getId(), playController);
        voiceHolder.voiceLayout.setOnClickListener(playController);
        voiceHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext())
                        .setType(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(voiceHolder.voiceLayout);
                return true;
            }
        });
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            voiceHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) voiceHolder.voiceIcon.getDrawable()).start();
        } else {
            voiceHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        showSendProgress(position, voiceHolder.sendingProgress, voiceHolder.statusIcon);
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ChatActivityAdapter.this.scheduleRefresh();
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.this.scheduleRefresh();
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.scheduleRefresh();
                }
            });
        }
    }

    public class SaveVideoItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public SaveVideoItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is built from the current time, so each save writes a new file
                    // name.
                    String url = ((QfVideoMessageContent) SaveVideoItem.this.message.getContentObject()).getUrl();
                    String title = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(url, title);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    /**
     * Popup entry that deletes its message. Unlike deleteMessage, it removes by object rather than
     * by index, so the right entry goes even if rows shifted after the menu opened. The database
     * delete, refresh and scroll to the end follow.
     */
    public class DeleteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public DeleteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            conversation.getMessageList().remove(message);
                            MessageDatabase.INSTANCE.deleteMessage(message);
                        }
                        messageHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                        Message message = messageHandler.obtainMessage(MSG_SCROLL_TO_POSITION);
                        message.arg1 = getItemCount() - 1;
                        messageHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }
    }

    /**
     * Span style that draws text in the paint's link colour, without an underline.
     */
    public class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Holder for view type 39, keyword replies. Each holder builds its own vertical list and
     * KeyWordReplyAdapter once, and bindKeywordReplyItem only swaps the data.
     */
    public class ReceiverViewHolder extends BaseView {

        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public RelativeLayout pictureRow;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;
        public LinearLayoutManager keywordLayoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public ReceiverViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView) getView(R.id.timestamp);
            userHead = (ImageView) getView(R.id.iv_userhead);
            receiveName = (TextView) getView(R.id.tv_receive_name);
            pictureRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext());
            keywordList.setLayoutManager(keywordLayoutManager);

            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }
    public static final int VIEW_TYPE = 2;

    /**
     * Holder for view type 38. The nested list is created once per holder, with a divider and with
     * nested scrolling off.
     */
    public class MixedTopViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView topImage;
        public TextView innerTitle;
        public TextView outerTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;

        public MixedTopViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext()));
            adapter = new MixedItemAdapter(ChatActivityAdapter.getContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for view type 37. Its settings list uses FullyLinearLayoutManager with nested
     * scrolling off, and its adapter is created once and refilled on each bind.
     */
    public class ServicePushTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter adapter;

        public ServicePushTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(ChatActivityAdapter.getContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for view type 34. bindClassifyItem uses its timestamp, picture, content and
     * sendButton.
     */
    public static class ClassifyInfoViewHolder extends RecyclerView.ViewHolder {
        public ClassifyInfoViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
            this.picture = itemView.findViewById(R.id.imageView);
            this.content = itemView.findViewById(R.id.tv_content);
            this.sendButton = itemView.findViewById(R.id.btn_send);
        }

        public TextView timestamp;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView picture;
        public TextView content;
        public Button sendButton;
    }

    /**
     * Holder for view type 32, the sent classify card.
     */
    public static class ClassifyUserViewHolder extends RecyclerView.ViewHolder {
        public ClassifyUserViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.classifyRow = itemView.findViewById(R.id.row_sent_classify);
            this.classifyImage = itemView.findViewById(R.id.sdv_classify);
            this.content = itemView.findViewById(R.id.tv_content);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView content;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout classifyRow;
    }

    /**
     * Holder for view type 19, the sent encounter card. pictureRow is looked up by row_sent_pic
     * here and in the received encounter holder.
     */
    public class SentPairViewHolder extends RecyclerView.ViewHolder {
        public SentPairViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.myHeader = itemView.findViewById(R.id.smv_my_header);
            this.heHeader = itemView.findViewById(R.id.smv_he_header);
            this.age = itemView.findViewById(R.id.tv_age);
            this.height = itemView.findViewById(R.id.tv_height);
            this.pairDescription = itemView.findViewById(R.id.tv_pair_des);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
            this.divider = itemView.findViewById(R.id.line1);
            this.pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDescription;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public View divider;
        public RelativeLayout pictureRow;
    }

    /**
     * Holder for view type 18, the received encounter card.
     */
    public class ReceivedPairViewHolder extends RecyclerView.ViewHolder {
        public ReceivedPairViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.myHeader = itemView.findViewById(R.id.smv_my_header);
            this.heHeader = itemView.findViewById(R.id.smv_he_header);
            this.age = itemView.findViewById(R.id.tv_age);
            this.divider = itemView.findViewById(R.id.line1);
            this.height = itemView.findViewById(R.id.tv_height);
            this.pairDescription = itemView.findViewById(R.id.tv_pair_des);
            this.pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDescription;
        public RelativeLayout pictureRow;
        public View divider;
    }

    /**
     * Holder for view type 21, the sent greeting.
     */
    public class SentGreetViewHolder extends RecyclerView.ViewHolder {
        public SentGreetViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.picture = itemView.findViewById(R.id.iv_send_Picture);
            this.content = itemView.findViewById(R.id.tv_content);
            this.viewButton = itemView.findViewById(R.id.bt_view);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.percentText = itemView.findViewById(R.id.percentage);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView picture;
        public TextView content;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public RelativeLayout pictureRow;
    }

    /**
     * This is an inner (non-static) class. It is the only sayHiPicture holder with a sender name view,
     * and it has no delivery-state views.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.sayHiPicture = itemView.findViewById(R.id.iv_receive_Picture);
            this.name = itemView.findViewById(R.id.tv_name);
            this.messageText = itemView.findViewById(R.id.tv_content);
            this.sayHiButton = itemView.findViewById(R.id.bt_view);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.percentText = itemView.findViewById(R.id.percentage);
            this.sayHiLayout = itemView.findViewById(R.id.row_recv_pic);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView sayHiPicture;
        public TextView messageText;
        public TextView name;
        public VariableStateButton sayHiButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public RelativeLayout sayHiLayout;
    }

    /**
     * Holder for view type 10, inflated from row_sent_file.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        public SentFileViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.fileContainer = itemView.findViewById(R.id.ll_file_container);
            this.fileName = itemView.findViewById(R.id.tv_file_name);
            this.fileSize = itemView.findViewById(R.id.tv_file_size);
            this.fileState = itemView.findViewById(R.id.tv_file_state);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
            this.percentText = itemView.findViewById(R.id.percentage);
            this.gifContainer = itemView.findViewById(R.id.fl_gif);
            this.gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView avatar;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView percentText;
        public LinearLayout gifContainer;
        public ImageView gifImage;
    }

    /**
     * Holder for view type 11, inflated from row_received_file.
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.receiveName = itemView.findViewById(R.id.tv_receive_name);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.fileContainer = itemView.findViewById(R.id.ll_file_container);
            this.fileName = itemView.findViewById(R.id.tv_file_name);
            this.fileSize = itemView.findViewById(R.id.tv_file_size);
            this.fileState = itemView.findViewById(R.id.tv_file_state);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
            this.gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView receiveName;
        public TextView timestamp;
        public ImageView avatar;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar sendingProgress;
        public ImageView gifImage;
    }

    /**
     * This holder and the voice and location holders use time and headImage (tv_time, sdv_head),
     * not timestamp and userHead. Binding code must use these field names for these rows.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder{
        public SentImageViewHolder(View itemView){
            super(itemView);
            this.time = itemView.findViewById(R.id.tv_time);
            this.headImage = itemView.findViewById(R.id.sdv_head);
            this.videoLayout = itemView.findViewById(R.id.chatting_content_iv);
            this.sizeText = itemView.findViewById(R.id.chatting_size_iv);
            this.durationText = itemView.findViewById(R.id.chatting_length_iv);
            this.statusButton = itemView.findViewById(R.id.chatting_status_btn);
            this.sendingProgress = itemView.findViewById(R.id.progressBar);
            this.progressText = itemView.findViewById(R.id.percentage);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.coverImage = itemView.findViewById(R.id.sdv_cover);
        }
        public TextView time;
        public ImageView headImage;
        public ImageView videoLayout;
        public TextView sizeText;
        public TextView durationText;
        public ImageView statusButton;
        public ProgressBar sendingProgress;
        public TextView progressText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView coverImage;
    }

    /**
     * Incoming counterpart of SentImageViewHolder. It uses timestamp and userHead, adds receiveName,
     * and has no progress or delivery views.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder{
        public ReceivedImageViewHolder(View itemView){
            super(itemView);
            this.receiveName = itemView.findViewById(R.id.tv_receive_name);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.userHead = itemView.findViewById(R.id.iv_userhead);
            this.videoLayout = itemView.findViewById(R.id.chatting_content_iv);
            this.sizeText = itemView.findViewById(R.id.chatting_size_iv);
            this.durationText = itemView.findViewById(R.id.chatting_length_iv);
            this.statusButton = itemView.findViewById(R.id.chatting_status_btn);
            this.coverImage = itemView.findViewById(R.id.sdv_cover);
        }
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView videoLayout;
        public TextView sizeText;
        public TextView durationText;
        public ImageView statusButton;
        public ImageView coverImage;
    }

    /**
     * Holder for view type 6, bound by bindVoiceSent.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder{
        public SentVoiceViewHolder(View itemView){
            super(itemView);
            this.time= itemView.findViewById(R.id.tv_time);
            this.headImage=itemView.findViewById(R.id.sdv_head);
            this.voiceLayout=itemView.findViewById(R.id.ll_voice);
            this.voiceIcon= itemView.findViewById(R.id.iv_voice);
            this.lengthText=itemView.findViewById(R.id.tv_length);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
        public TextView time;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
    }

    /**
     * Incoming voice row. unreadDot appears only in this holder.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{
        public ItemVoice_ReceivedViewHolder(View itemView){
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.receiveName= itemView.findViewById(R.id.tv_receive_name);
            this.userHead=itemView.findViewById(R.id.iv_userhead);
            this.voiceLayout=itemView.findViewById(R.id.ll_voice);
            this.voiceIcon= itemView.findViewById(R.id.iv_voice);
            this.lengthText=itemView.findViewById(R.id.tv_length);
            this.unreadDot = itemView.findViewById(R.id.iv_unread_voice);
            this.downloadProgress = itemView.findViewById(R.id.pb_sending);
        }
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadDot;
        public ProgressBar downloadProgress;
    }

    /**
     * Holder for view type 4, bound by bindLocationSent.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder{
        public LocationViewHolder(View itemView){
            super(itemView);
            this.time = itemView.findViewById(R.id.tv_time);
            this.headImage = itemView.findViewById(R.id.sdv_head);
            this.locationText = itemView.findViewById(R.id.tv_location);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
            this.locationLayout = itemView.findViewById(R.id.rel_location);
        }
        public TextView time;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;
    }

    /**
     * Holder for view type 12, inflated from row_sent_voice_call.
     */
    public static class SentTextAckViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvChatContent;
        public ImageView msgStatus;
        public TextView tvAck;

        public SentTextAckViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
        }


    }

    /**
     * Holder for view type 14, inflated from row_sent_video_call.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvChatContent;
        public ImageView msgStatus;
        public TextView tvAck;

        public SentTextViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
        }


    }

    /**
     * Holder for view type 13, inflated from row_received_voice_call.
     */
    public static class ReceiveTextPlainViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvChatContent;

        public ReceiveTextPlainViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
        }


    }

    /**
     * Holder for view type 15, inflated from row_received_video_call.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvChatContent;

        public ReceiveTextViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
        }


    }


    /**
     * Holder for view type 2, bound by bindSendImageItem. rlPicture is a LinearLayout, matching
     * the LinearLayout.LayoutParams that method gives the picture.
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llSentMessage;
        public TextView tvTime;
        public ImageView sdvHead;
        public LinearLayout rlPicture;
        public ImageView ivSendPicture;
        public ProgressBar progressBar;
        public TextView tvPercentage;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;

        public SentPictureViewHolder(@NonNull View itemView) {
            super(itemView);

            llSentMessage = itemView.findViewById(R.id.ll_sent_message);
            tvTime = itemView.findViewById(R.id.tv_time);
            sdvHead = itemView.findViewById(R.id.sdv_head);
            rlPicture = itemView.findViewById(R.id.rl_picture);
            ivSendPicture = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvPercentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
        }


    }

    /**
     * Holder for view type 29, the sent share card.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public LinearLayout rowSentPic;
        public TextView tvShareTitle;
        public TextView tvShareContent;
        public ImageView smvImage;

        public SentShareViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            rowSentPic = itemView.findViewById(R.id.row_sent_pic);
            tvShareTitle = itemView.findViewById(R.id.tv_share_title);
            tvShareContent = itemView.findViewById(R.id.tv_share_content);
            smvImage = itemView.findViewById(R.id.smv_image);
        }


    }

    /**
     * Holder for view type 31, the sent user or business card.
     */
    public static class SendCardViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMsg;
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public LinearLayout rowSentPic;
        public ImageView smvAvatar;
        public TextView tvUserName;

        public SendCardViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            rowSentPic = itemView.findViewById(R.id.row_sent_pic);
            smvAvatar = itemView.findViewById(R.id.smv_avatar);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }

    }

    /**
     * Holder for view type 24, the sent gift card.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public ImageView ivSendPicture;
        public TextView tvMsg;
        public TextView tvGiftHot;
        public TextView tvGiftValue;
        public TextView tvSendMore;
        public View detailLine;
        public LinearLayout rowSentPic;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            ivSendPicture = itemView.findViewById(R.id.iv_send_Picture);
            tvMsg = itemView.findViewById(R.id.tv_gift_name);
            tvGiftHot = itemView.findViewById(R.id.tv_gift_hot);
            tvGiftValue = itemView.findViewById(R.id.tv_gift_value);
            tvSendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            rowSentPic = itemView.findViewById(R.id.row_sent_pic);
        }

    }

    /**
     * Holder for view type 23, the received gift card with its buy-gift button.
     */
    public static class CardActionViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView tvReceiveName;
        public TextView tvChatContent;
        public LinearLayout llReceivedMessage;
        public ImageView cardIcon;
        public LinearLayout cardLayout;
        public TextView tvTitle;
        public TextView tvDesc;
        public TextView tvRight;
        public TextView tvBottom;
        public TextView buyGiftButton;
        public View detailLine;
        public FrameLayout buyGift;

        public CardActionViewHolder(@NonNull View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            llReceivedMessage = itemView.findViewById(R.id.ll_received_message);
            cardIcon = itemView.findViewById(R.id.iv_receive_Picture);
            cardLayout = itemView.findViewById(R.id.row_recv_pic);
            tvTitle = itemView.findViewById(R.id.tv_gift_name);
            tvDesc = itemView.findViewById(R.id.tv_gift_hot);
            tvRight = itemView.findViewById(R.id.tv_gift_value);
            tvBottom = itemView.findViewById(R.id.tv_detail);
            buyGiftButton = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGift = itemView.findViewById(R.id.fl_buy_gift);
        }

    }

    /**
     * Holder for view type 26, the sent red packet.
     */
    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public TextView tvMsg;
        public LinearLayout rowSentPic;
        public TextView tvStatus;
        public ConstraintLayout clBgPacket;

        public SentPacketViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            rowSentPic = itemView.findViewById(R.id.row_sent_pic);
            tvStatus = itemView.findViewById(R.id.tv_status);
            clBgPacket = itemView.findViewById(R.id.cl_bg_packet);
        }

    }

    /**
     * Holder for view type 25, the received red packet.
     */
    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvReceiveName;
        public TextView tvMsg;
        public LinearLayout rowRecPic;
        public TextView tvStatus;
        public ConstraintLayout clBgPacket;

        public ReceivePacketViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            rowRecPic = itemView.findViewById(R.id.row_rec_pic);
            tvStatus = itemView.findViewById(R.id.tv_status);
            clBgPacket = itemView.findViewById(R.id.cl_bg_packet);
        }

    }

    /**
     * Holder for view types 0 and 35, received and legacy push text.
     */
    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvReceiveName;
        public TextView tvChatContent;
        public RelativeLayout rowRecvPic;
        public LinearLayout llReceivedMessage;
        public FrameLayout flChatReference;

        public ReceiveReferenceViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            rowRecvPic = itemView.findViewById(R.id.row_recv_pic);
            llReceivedMessage = itemView.findViewById(R.id.ll_received_message);
            flChatReference = itemView.findViewById(R.id.fl_chat_reference);
        }

    }

    /**
     * Holder for view type 1, the user's own text.
     */
    public static class SentMixedViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public ImageView sdvHead;
        public TextView tvChatContent;
        public ImageView imvSendFail;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public FrameLayout flChatReference;

        public SentMixedViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            sdvHead = itemView.findViewById(R.id.sdv_head);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            imvSendFail = itemView.findViewById(R.id.imv_send_fail);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            flChatReference = itemView.findViewById(R.id.fl_chat_reference);
        }

    }

    /** Id of the service account this chat is with; -1 for a chat with a user. */
    public int serviceId = -1;

    /** Id of the message whose voice is playing, or null. */
    public String getPlayingVoiceId() {
        return VoicePlayController.getPlayingId();
    }

    /**
     * Downloads a received voice: status 1 while it loads, then 2 with the local file, or 3 when it
     * fails; the row is refreshed each time.
     */
    public final void downloadVoice(QfMessage message, int position) {
        AudioDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onStart() {
                // Each callback writes the status and then refreshes the row at the position
                // captured when the download began; the rebind reads that status back in
                // bindVoiceReceived.
                setVoiceStatus(message, 1, null);
                notifyItemChanged(position);
            }

            @Override
            public void onSuccess(@NonNull String path) {
                setVoiceStatus(message, 2, path);
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull String msg) {
                setVoiceStatus(message, 3, null);
                notifyItemChanged(position);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * Updates the parsed content object and writes it back as the message's JSON content. The
     * previous local path is kept when no path is given.
     */
    private static void setVoiceStatus(QfMessage message, int status, String path) {
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        content.setDownload_status(status);
        if (path != null) {
            content.setLocal_path(path);
        }
        message.setContent(JSON.toJSONString(content));
    }

    /** Opens the gift dialog to give the user of this chat a gift (type 4, as from a user's page). */
    public static void handleBuyGift(ChatActivityAdapter a) {
        // Type 4 is the gift source value given for giving from a chat; both the receiver and the
        // target are the chat id's user.
        com.pelmevex.app63481.entity.gift.GiftSourceEntity source = new com.pelmevex.app63481.entity.gift.GiftSourceEntity();
        source.setType(4);
        source.setToUid(toUid(a.chatId));
        source.setTargetId(toUid(a.chatId));
        new com.qianfanyun.base.wedgit.dialog.gift.GiftDialog().showGiftDialog(a.activity.getSupportFragmentManager(), source);
    }

    /**
     * Parses the chat id as an int uid. A non-numeric id such as "abc" gives 0 instead of
     * throwing, while "123" gives 123.
     */
    private static int toUid(String uid) {
        try {
            return Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
