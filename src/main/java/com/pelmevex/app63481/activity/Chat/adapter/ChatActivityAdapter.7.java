package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import session.UserSession;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import image.ImageLoader;
import image.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for a chat screen: one row per QfMessage, with a separate holder and layout for each
 * message kind. Sent and received rows of the same kind use different holders.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    /**
     * View type ids. Each one needs a matching case in onCreateViewHolder. That method also uses
     * bare numbers with no constant here (14, 15, 21, 27 and 37 to 42), so a new constant must not
     * reuse any of them.
     */
    public static final int TYPE_RECEIVED_MESSAGE = 0;//文字
    public static final int TYPE_SENT_MESSAGE = 1;//文字

    public static final int TYPE_SENT_PICTURE = 2;//发图片
    public static final int TYPE_RECEIVED_PICTURE = 3;//收图片
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;

    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;

    public static final int TYPE_SENT_FILE = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;//语音
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;//语音

    public static final int TYPE_OTHER_17 = 17;

    public static final int TYPE_RECEIVED_CMD_PAIR = 18;//配对
    public static final int TYPE_SENT_CMD_PAIR = 19;//发送配对

    public static final int TYPE_RECEIVED_CMD_GREET = 20;//接收打招呼

    public static final int TYPE_GROUP_HINT = 22;//系统提示

    public static final int TYPE_RECEIVED_GIFT = 23;//接收礼物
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


    /**
     * Legacy ids 35 and 36 inflate the same layout and holder as 0 and 3. They therefore bind, and
     * are marked read, exactly like ordinary received text and pictures.
     */
    public static final int TYPE_RECEIVED_MESSAGE_LEGACY = 35;//文字
    public static final int TYPE_RECEIVED_PICTURE_LEGACY = 36;//图片

    /**
     * Hashtable locks each call and rejects null keys and values, so every put needs a non-null id
     * and a non-null Timer.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public OnItemActionListener chatPresenter;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;

    public final Handler handler;
    public boolean isRefreshing;
    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;
    public List<QfMessage> messages = new ArrayList<>();

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();


    /**
     * Starts empty rather than null, so string calls on it need no null check.
     */
    public String keyword = "";
    public final String chatId, chatTitle;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String avatarUrl3;

    /**
     * Long-press menu entry that recalls one message. It is only added to sent rows.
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
                public void onClick(View v) {
                    // With no conversation the tap does nothing. The lookup runs twice, so both
                    // calls must return the same conversation.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        // Conversation type 1 recalls through the private-message API; every other
                        // type goes through the group API.
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }


    /**
     * Long-press menu entry that passes the message to the quote listener.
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
                public void onClick(View v) {
                    // Runs before the listener check, so it happens even when no quote listener is
                    // set.
                    selectTextHelpers();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


    public class RecallHolder extends BaseView {

        public TextView time;
        public TextView recall;


        public RecallHolder(@NonNull View view) {
            super(view);

            time = view.findViewById(R.id.tv_time);
            recall = view.findViewById(R.id.tv_recall);
        }
    }


    /**
     * Row with a fixed warning text and no message data. onBindViewHolder fills it for whatever
     * message sits at its position.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View view) {
            super(view);
            tips = view.findViewById(R.id.tv_tips1);
        }

    }

    /**
     * Row for view type 42, bound by bindSensitiveHint.
     */
    public static class HintViewHolder extends BaseView {
        public TextView titleView, contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }


    /**
     * Row for a received chat share (type 28). picRow is the tap and long-press target.
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public TextView receiverNameView;
        public LinearLayout picRow;
        public TextView shareTitleView;
        public TextView shareContentView;
        public ImageView shareImageView;

        public ReceiveShareViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            receiverNameView = view.findViewById(R.id.tv_receive_name);
            picRow = view.findViewById(R.id.row_rec_pic);
            shareTitleView = view.findViewById(R.id.tv_share_title);
            shareContentView = view.findViewById(R.id.tv_share_content);
            shareImageView = view.findViewById(R.id.smv_image);
        }
    }


    /**
     * 接收聊天分享
     */
    public final void bindReceivedChatShare(final RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        // The outer catch means any failure, including a holder that is not a
        // ReceiveShareViewHolder, only logs. The row is then left partly bound.
        try {
            final ReceiveShareViewHolder receiveShareViewHolder = (ReceiveShareViewHolder) holder;
            bindTimestamp(receiveShareViewHolder.timestampView, position);
            bindAvatar(message, receiveShareViewHolder.avatarView);
            bindReceiverName(message, receiveShareViewHolder.receiverNameView);


            // The inner catch covers only the shareInfo parsing. A JSONException there still lets
            // the long-press menu below be installed.
            try {
                if (message.containsKey("shareInfo")) {
                    final JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        // A missing key gives "", so the views and the link always get a non-null
                        // string.
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        final String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                        // An empty content falls back to a fixed prompt, so the content line is
                        // never blank. The title may still be empty.
                        shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;


                        receiveShareViewHolder.shareTitleView.setText(shareTitle);
                        receiveShareViewHolder.shareContentView.setText(shareContent);
                        // With no image URL the launcher icon is shown. The same grey placeholder
                        // and error colour are used either way.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadImage(receiveShareViewHolder.shareImageView, shareImageUrl, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(receiveShareViewHolder.shareImageView, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        receiveShareViewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // shareDirect takes priority. shareURL is used only when
                                // shareDirect is empty, and it may itself be "".
                                ActivityLauncher.openUrl(getContext2(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Received shares offer quote and delete only. Location 1 places the popup for a
            // received row.
            receiveShareViewHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext2())
                            .setLocation(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .show(receiveShareViewHolder.picRow);
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Sent counterpart of bindReceivedChatShare: same share parsing and fallbacks, plus delivery
     * status, a send-progress state, a link to your own profile and a recall entry.
     */
    public final void bindSentChatShare(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder sentShareViewHolder = (SentShareViewHolder) holder;
            bindTimestamp(sentShareViewHolder.tvTimestamp, position);
            bindMyAvatar(sentShareViewHolder.ivUserHead);
            bindStatusText(sentShareViewHolder.tvAck, sentShareViewHolder.tvDelivered, message);

            // Bound before parsing, so the progress and status views are set even if shareInfo is
            // missing or cannot be read.
            showSendProgress(position, sentShareViewHolder.pbSending, sentShareViewHolder.msgStatus);


            try {
                // A missing key and a null object both leave shareInfo null, which skips the whole
                // content block.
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
                            ActivityLauncher.openUrl(getContext2(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The avatar on a sent row is always the current user, so it opens the logged-in
            // user's own home page.
            sentShareViewHolder.ivUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(getContext2(), PersonHomeActivity.class);
                    // The uid is passed as a String extra under "uid"; the concatenation turns it
                    // into text.
                    in.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext2().startActivity(in);
                }
            });

            sentShareViewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Location 2 places the popup for a sent row. Only sent rows add the recall
                    // entry.
                    ChatLongClickPopupWindow.with(getContext2())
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
        // The position must be valid for messages. The list is read before any holder check, so an
        // out-of-range position throws here.
        QfMessage message = messages.get(position);

        // This check stands apart from the chain below. No branch in that chain matches
        // MeetTipsHolder, so this block is its only binding.
        if (viewHolder instanceof MeetTipsHolder) {
            String s = "<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";
            Spanned spanned = Html.fromHtml(s);

            ((MeetTipsHolder) viewHolder).tips.setText(spanned);

        }

        // Only the first matching instanceof runs. A holder class that extends another tested
        // holder must be checked before its parent.
        if (viewHolder instanceof MixedViewHolder) {
            bindMixedMessage(viewHolder, position, message);
        } else if (viewHolder instanceof ReceiveTextConnectViewHolder) {
            // Received rows are marked read only after they are bound. Sent rows are never marked
            // here.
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
            // SentImageViewHolder is the holder onCreateViewHolder builds for TYPE_SENT_VIDEO.
            bindVideoReceived(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedImageViewHolder) {
            // ReceivedImageViewHolder is the holder onCreateViewHolder builds for
            // TYPE_RECEIVED_VIDEO.
            bindVideoSent(viewHolder, position, message);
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
        } else if (viewHolder instanceof SentPictureViewHolder2) {
            bindSentPictureViewHolder2(viewHolder, position, message);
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
        } else if (viewHolder instanceof SentTextViewHolder2) {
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
     * Maps each view type to a layout and a holder. A type with no case leaves viewHolder null, so
     * every type the list can report needs a case here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // 41 and 42 have no named constant. They build the warning-tips row and the
            // sensitive-content hint row.
            case 41:
                viewHolder = new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
                break;
            case 42:
                viewHolder = new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
                break;
            case TYPE_RECEIVED_MESSAGE://接收文字
                viewHolder = new ReceiveTextConnectViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;
            case TYPE_RECEIVED_MESSAGE_LEGACY://接收文字
                viewHolder = new ReceiveTextConnectViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;


            case TYPE_SENT_MESSAGE://发送文字
                viewHolder = new MixedViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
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
            case TYPE_SENT_VOICE_CALL:
                viewHolder = new SentTextAckViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
                break;
            case TYPE_RECEIVED_VOICE_CALL:
                viewHolder = new ReceiveTextPlainViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
                break;
            // 14 and 15 are the sent and received video-call rows. They use the plain text
            // holders, not SentTextAckViewHolder and ReceiveTextPlainViewHolder as voice calls do.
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
            // 21 has no constant. It is the sent counterpart of TYPE_RECEIVED_CMD_GREET.
            case 21:
                viewHolder = new SentPictureViewHolder2(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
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
            // 27 has no constant. It builds GroupNoticeViewHolder on the red-packet hint layout.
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
            // TYPE_LOCAL_CLASSIFY_INFO builds SentTextViewHolder2, which onBindViewHolder binds
            // with bindClassifyItem.
            case TYPE_LOCAL_CLASSIFY_INFO:
                viewHolder = new SentTextViewHolder2(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
                break;
            // 37 to 40 have no constants. They are the push-template, mixed-push, keyword-reply
            // and recall rows.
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


}
