package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.MessageDatabase;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.VideoPlayActivity;
import com.pelmevex.app63481.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ContextUtils;
import com.wangjing.utilslibrary.DensityUtils;
import sizeformat.FileSizeFormatter;
import image.ImageLoader;
import image.ImageOptions;
import he.FileUtils2;
import date.DurationFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * A RecyclerView adapter for the chat screen. It binds sent and received video and voice items and
 * builds their long-click menu entries as inner item classes.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_TIPS = 41;
    public static final int VIEW_TYPE_NONE = 0;
    public static Context appContext;
    public static final int VIEW_TYPE_SPACER = 2;
    public static final int PAGE_SIZE = 10;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int TYPE_RECEIVED_MESSAGE_LEGACY = 35;
    public static final int TYPE_RECEIVED_PICTURE_LEGACY = 36;
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public Custom2btnDialog confirmDialog;
    public String pendingText;
    public ProgressDialog progressDialog;
    public OnStringCallback stringCallback;
    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> viewHolderMap = new HashMap<>();
    /**
     * This is used as the placeholder and error image for video covers. It is resolved once, when
     * the adapter is created.
     */
    public final Drawable defaultImageDrawable = ContextUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent colour.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatType;
    public final String chatTitle;
    public final String chatId;
    public final String avatarUrl;
    public final Handler handler;
    public final String avatarUrl3;
    public final String avatarUrl2;
    public final QfConversation conversation;
    public boolean isRefreshing;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    public final float maxImageHeight;
    public final float bottomPadding;

    public final void bindVideoReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedVideoViewHolder videoHolder = (ReceivedVideoViewHolder) holder;
        bindTimestamp(videoHolder.timestamp, position);
        bindAvatar(message, videoHolder.userHead);
        bindMessageIdentity(message, videoHolder.receiveName);
        videoHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Received items use popup type 1 with save, quote and delete. Sent items use type
                // 2 and add recall instead of save.
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext2())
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
        // The float length is truncated before formatting, so 12.9 shows as 12. A length of zero
        // or less leaves the duration text untouched.
        if (length > 0.0F) {
            String duration = DurationFormatter.format((int) length);
            videoHolder.durationText.setText("" + duration);
        }
        // A size of zero or less leaves the size text untouched.
        if (size > 0L) {
            String sizeText = FileSizeFormatter.format(size);
            videoHolder.sizeText.setText(sizeText);
        }
        // The video layout is hidden and only the cover image is shown. The long-click popup still
        // anchors to the hidden layout.
        videoHolder.videoLayout.setVisibility(View.GONE);
        videoHolder.coverImage.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cover);
        // The same drawable serves as placeholder and error image, with 3px corner rounding.
        ImageLoader.INSTANCE.load(videoHolder.coverImage, uri,
                ImageOptions.Companion.placeholder(defaultImageDrawable).error(defaultImageDrawable).cornerRadius(3).build());
        videoHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath = url;
                String coverUrl = cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                // Only the received side marks the message read, and it does so before the player
                // starts.
                ChatActivityAdapter.markMessageRead(ChatActivityAdapter.this, message);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    public final void bindVideoSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentVideoViewHolder videoHolder = (SentVideoViewHolder) holder;
        bindTimestamp(videoHolder.time, position);
        bindOwnAvatar(videoHolder.headImage);
        bindMessageStatus(videoHolder.ackText, videoHolder.deliveredText, message);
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
                // A non-empty local path and local cover win over the remote url and cover. This
                // matches the cover shown in the list.
                String videoPath = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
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
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext2())
                        .setType(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(videoHolder.videoLayout);
                return true;
            }
        });
        showSendProgress(position, videoHolder.sendingProgress, videoHolder.statusIcon);
        // Only messages with send status 1 get the progress text, which starts at "0%", and the
        // listener. Each callback posts its view changes to the UI thread through the activity, so
        // it may be called from any thread. The listener captures this holder, so it writes to
        // whatever item the holder shows when the callback runs.
        if (message.getSend_status() == 1) {
            videoHolder.progressText.setVisibility(View.VISIBLE);
            videoHolder.progressText.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progressText.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.sendingProgress.setVisibility(View.GONE);
                            videoHolder.progressText.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // This hides progress text that a reused holder may still show from a message that was
            // sending.
            videoHolder.progressText.setVisibility(View.GONE);
        }
    }

    public final void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder voiceHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!viewHolderMap.containsValue(message.getId())) {
            viewHolderMap.put(message.getId(), voiceHolder);
        }
        bindTimestamp(voiceHolder.timestamp, position);
        bindAvatar(message, voiceHolder.userHead);
        bindMessageIdentity(message, voiceHolder.receiveName);
        // The avatar moves down 7dp only while the sender name is shown. Both branches set the
        // margin because a holder reused from the other case would keep its old margin.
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
        // Each bind replaces the controller stored under this message id, so the map always holds
        // the controller made by the latest bind.
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), playController);
        voiceHolder.voiceLayout.setOnClickListener(playController);
        voiceHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext2())
                        .setType(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(voiceHolder.voiceLayout);
                return true;
            }
        });
        // Only the item whose id matches the voice now playing gets the animated drawable and has
        // it started. Every other item is set back to the static frame, so a reused holder never
        // keeps running an animation from an earlier item. The cast assumes voice_from_icon
        // inflates to an AnimationDrawable.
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
        // Statuses 0 and 3 fall through to start the download
        if (downloadStatus != 0) {
            if (downloadStatus == 1) {
                voiceHolder.downloadProgress.setVisibility(View.VISIBLE);
                return;
            }
            if (downloadStatus == 2) {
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

    public final void bindVoiceSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentVoiceViewHolder voiceHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(voiceHolder.time, position);
        bindOwnAvatar(voiceHolder.headImage);
        bindMessageStatus(voiceHolder.ackText, voiceHolder.deliveredText, message);
        int duration = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (duration > 0) {
            voiceHolder.lengthText.setText(duration + "\"");
            voiceHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        // Only the sent side sizes the bubble from the duration.
        setBubbleWidth(duration, voiceHolder.voiceLayout);
        // A sent voice is never marked unlistened, and the status icon stands where the unread dot
        // goes on the received side.
        VoicePlayController playController = new VoicePlayController(message, voiceHolder.voiceIcon, voiceHolder.statusIcon, this, false);
        downloadTasks.put(message.getId(), playController);
        voiceHolder.voiceLayout.setOnClickListener(playController);
        voiceHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext2())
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
        // On the voice side every send callback, progress included, only schedules a refresh and
        // never touches views directly.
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

    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

    public class CopyItem implements ChatLongClickPopupWindow.Item {

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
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
                    String url = ((QfVideoMessageContent) SaveVideoItem.this.message.getContentObject()).getUrl();
                    // The millisecond timestamp gives each save its own name, for example
                    // qf_im_video_ followed by the current millis.
                    String title = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, url, title);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {

        public final String content;

        public AddEmojiItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.addToEmoji(ChatActivityAdapter.this, content);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }
    }

    public class SaveImageItem implements ChatLongClickPopupWindow.Item {

        public final String content;

        public SaveImageItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, content);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when there is no conversation. Type 1 recalls as a single
                    // chat, and every other type recalls as a group chat.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallSingleMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text selection is cleared even when no quote listener is set.
                    ChatActivityAdapter.this.clearSelection();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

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
                            // The message is removed from the in-memory list and from the
                            // database. A null message skips both steps, but the handler messages
                            // below are still sent.
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageDatabase.INSTANCE.deleteMessage(message);
                        }
                        messageHandler.sendEmptyMessage(0);
                        // This local Message shadows the chat message, so from here on the name
                        // refers to the handler message.
                        Message message = messageHandler.obtainMessage(2);
                        // This is read when the click happens. With an empty adapter the value is
                        // -1.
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

    public interface OnItemActionListener {
        void onResult(String action, String value);
    }

    public class SizeHolder {
        public float width;
        public float height;
    }

    public class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Links keep the paint's link colour but lose the underline. onClick does nothing, so
            // the span only styles text.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    public static class HintViewHolder extends BaseView {

        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class MeetTipsHolder extends BaseView {

        public TextView tips;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tv_tips1);
        }
    }

    public class RecallHolder extends BaseView {

        public TextView time;
        public TextView recall;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            recall = itemView.findViewById(R.id.tv_recall);
        }
    }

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
            // Each holder gets its own layout manager and keyword adapter, created once when the
            // holder is made and not on every bind.
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext2());
            keywordList.setLayoutManager(keywordLayoutManager);

            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext2());
            keywordList.setAdapter(keywordAdapter);
        }
    }

}
