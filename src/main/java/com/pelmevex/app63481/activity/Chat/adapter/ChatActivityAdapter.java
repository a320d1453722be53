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

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;

    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_OTHER_17 = 17;

    public static final int TYPE_PUSH_IMAGE = 2;

    public static final int MSG_REFRESH_LIST = 0;
    public static final int MSG_SCROLL_TO_LAST = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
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
    public static final int VIEW_TYPE_TIPS = 41;
    public static final int TYPE_RESERVED_42 = 42;


    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatTitle;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String avatarUrl3;
    public final String chatId2;
    /**
     * Static, so helpers from every adapter instance share one list and are cleared together.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public final LayoutInflater inflater;
    public final QfConversation conversation;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    public String keyword = "";
    public final float maxImageWidth, maxImageHeight, leftPadding, rightPadding, bottomPadding;

    public boolean isRefreshing;
    public int selectedCount;
    public List<QfMessage> messages = new ArrayList<>();

    public ProgressDialog progressDialog;

    public Custom2btnDialog confirmDialog;
    public String pendingText;
    public final Handler handler;
    public String pendingQuote;


    public ChatActivityAdapter(Context context, String chatId,
                               String chatTitle,
                               String avatarUrl2,
                               String avatarUrl,
                               String avatarUrl3,
                               int chatType,
                               String chatId2,
                               @Nullable Handler handler,
                               ImCore.ImSendMessageStatusListener sendStatusListener,
                               boolean isRefreshing) {
        this.inflater = LayoutInflater.from(context);
        // This static is shared by all instances and overwritten by each new adapter. The context
        // must be an AppCompatActivity or the next cast throws.
        ChatActivityAdapter.appContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.chatTitle = chatTitle;
        this.avatarUrl = avatarUrl;
        this.avatarUrl3 = avatarUrl3;
        this.handler = handler;
        this.avatarUrl2 = avatarUrl2;
        this.chatId2 = chatId2;
        this.conversation = ConversationManager.INSTANCE.getConversation(chatId, chatType);
        this.isRefreshing = isRefreshing;
        if (conversation != null) {
            conversation.markAllMessageRead(MessageDatabase.INSTANCE.getUid());
        }
        this.sendStatusListener = sendStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // All image limits scale from one 145dp base. At 3x density leftPadding is 435px,
        // maxImageWidth 475.89, rightPadding 543.75, maxImageHeight 190.36 and bottomPadding
        // 217.5.
        float dip145 = 145;
        leftPadding = DensityUtils.dp2px(context, dip145);
        maxImageWidth = leftPadding * 1.094f;
        rightPadding = leftPadding * 1.25f;
        maxImageHeight = maxImageWidth / 2.5f;
        bottomPadding = rightPadding / 2.5f;
        List<QfMessage> list = conversation.getMessageList();
        if (null == list) {
            list = new ArrayList<>();
            selectedCount = 0;
        } else {
            selectedCount = list.size();
        }
        addMeetTips(list);
    }


    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    public final void copySelectedText() {
        // 将选择的文本复制到剪贴板
        if (clipboardManager != null) {
            // Copies the keyword field. Concatenation turns a null keyword into the text "null".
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
        try {
            if (message != null) {
                // position indexes the conversation's own list, which may also hold the tips
                // marker.
                conversation.getMessageList().remove(position);
                MessageDatabase.INSTANCE.deleteMessage(message);
            }
            // The reload (0) is queued before the scroll (2). On the same looper they run in that
            // order.
            messageHandler.sendEmptyMessage(0);

            Message msg = messageHandler.obtainMessage(2);
            // The scroll target comes from getItemCount() now, before the queued reload has
            // replaced the messages list.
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
        // The file name comes straight from title. An existing file is reported as saved without
        // downloading.
        String savePath = AppConstants.VIDEO_SAVE_PATH + title + ".mp4";
        File file = new File(savePath);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // One dialog is created lazily and reused for every later save.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        VideoDownloader.getInstance().download(url, new VideoDownloadListener() {

            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips showing the dialog once the activity is finishing.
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
                        // The 1.0f factor forces float division so long values do not truncate to
                        // 0. For example, 512 of 2048 gives 25%.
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
                        // The downloaded file is then copied to the gallery. Only this callback
                        // dismisses the dialog on success.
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
        MessageFileDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.NotNull String path) {
                // Refreshes the position captured when the download began, even if the list has
                // changed since.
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
        // Throws when messages is empty, which it is until the first reload.
        return messages.get(0);
    }

    public String getPendingQuote() {
        return pendingQuote;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    public class SizeHolder {
        public float width;
        public float height;
    }

    /**
     * Fits an image box from its source size. A zero width or height becomes leftPadding first.
     * Landscape up to 2:1 keeps width leftPadding; wider images use maxImageWidth with height
     * floored at maxImageHeight. Portrait below 2:1 keeps height leftPadding; taller images use
     * rightPadding with width floored at bottomPadding. Square images take the portrait branch and
     * become leftPadding on both sides.
     */
    public SizeHolder computeImageSize(SizeHolder holder) {
        float width = holder.width;
        float height = holder.height;
        if (width == 0) width = leftPadding;
        if (height == 0) height = leftPadding;
        float ratio;
        if (width > height) {
            ratio = width / height;
            if (ratio <= 2) {
                height = leftPadding / ratio;
                width = leftPadding;
            } else {
                // With leftPadding 435px, an 800x200 image has ratio 4: width 475.89, height
                // 475.89/4 = 119, raised to maxImageHeight 190.36.
                height = maxImageWidth / ratio;
                width = maxImageWidth;
                if (height < maxImageHeight) {
                    height = maxImageHeight;
                }
            }

        } else {
            ratio = height / width;
            if (ratio < 2) {
                width = leftPadding / ratio;
                height = leftPadding;
            } else {
                // With leftPadding 435px, a 200x1000 image has ratio 5: height 543.75, width
                // 543.75/5 = 108.75, raised to bottomPadding 217.5.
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

    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }
    public MessageQuoteListener quoteListener;
    public interface OnStringCallback {
        void onTextSelected2(String text);
    }
    public OnStringCallback quoteListener2;

    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> viewHolderMap = new HashMap<>();

    public VoicePlayController getVoicePlayController() {
        return listener;
    }

    public VoicePlayController listener = null;


    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public List<QfMessage> unlistenedVoiceMessages;

    /**
     * Inserts a "meet_tips" marker at index selectedCount, only while isRefreshing. selectedCount
     * is the list size seen by the constructor. If the list has since shrunk below that, add
     * throws and the catch leaves the list with no marker.
     */
    public final synchronized void addMeetTips(List<QfMessage> messages) {
        synchronized (messages) {
            try {
                if (isRefreshing) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    // A matching marker is removed first, so repeated calls from loadMessages do
                    // not stack markers.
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
     * Created with the adapter and bound to the looper of the constructing thread. What values: 0
     * reloads, 1 scrolls to the last item, 2 scrolls to arg1. These match the MSG_ constants.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadMessages();
                    break;
                case 1:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            if (messages.size() > 0) {
                                // An offset of 0 aligns the last message with the top edge of the
                                // list.
                                layoutManager.scrollToPositionWithOffset(messages.size()-1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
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

    private void loadMessages() {
        try {
            // Both id lists are rebuilt from scratch on every reload.
            pendingIds.clear();
            failedIds.clear();
            unlistenedVoiceMessages = new ArrayList<>();
            if (conversation != null) {
                // Replaces the field with the conversation's list. Until the first reload the
                // field is the empty list from construction.
                messages = conversation.getMessageList();
                sortMessages(messages);
                if (!activity.isDestroyed()) {
                    conversation.markAllMessageRead(MessageDatabase.INSTANCE.getUid());
                }
            }
            // The marker is added before the loop, so the loop also visits it.
            addMeetTips(messages);
            for (QfMessage message : messages) {
                if (message.getType() == 2) {
                    QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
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
                    // failedIds holds one image source per image message, in list order. Received
                    // images, and sent ones with send_status 2, use the remote URL; other sent
                    // images use the local path.
                    failedIds.add(useThumbnail ? content.getUrl() : content.getLocal_path());
                    // Records this image's index in failedIds so the item can be matched to its
                    // entry.
                    message.setImagePosition(failedIds.size() - 1);
                }


                if (message.getType() == 1) {
                    if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                        ServicePushImageEntity imgEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                        failedIds.add(imgEntity.getIcon());
                    }
                    // Runs even when no push image was added. The message then gets the index of
                    // the last image added so far, or -1 if there is none yet.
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
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The drawable is read from whatever activity is on top when the adapter is built, not from
     * the passed context.
     */
    public final Drawable placeholderDrawable = ActivityUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public boolean isSelectMode = false;
    public int selectedPosition = -1;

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

    public interface OnItemActionListener {
        void onResult(String action, String content);
    }

    public OnItemActionListener actionListener;

    public final void bindSendStatus(@Nullable TextView label, @Nullable TextView status, QfMessage message) {
        updateSendStatusViews(label, status, message);
    }

    public final void bindFromNickname(QfMessage message, TextView nameLabel) {
        if (message == null) return;
        // Chat type 1 hides the sender nickname. Other types show the "from_nickname" extra.
        if (message.getChat_type() == 1) {
            nameLabel.setVisibility(View.GONE);
            return;
        }
        nameLabel.setVisibility(View.VISIBLE);
        nameLabel.setText(message.getStringExt("from_nickname"));

    }

}
