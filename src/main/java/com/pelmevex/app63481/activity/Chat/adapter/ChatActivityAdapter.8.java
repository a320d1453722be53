package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app63481.util.SmileUtils;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarUtils;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResourceUtils;
import image.ImageLoader;
import image.ImageOptions;
import limit.LimitedMessageUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for a chat screen. Each bind method casts the holder to the type that its
 * view type expects, so a view type must always be paired with the matching holder class.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CUSTOM_2 = 2;
    public static final int TYPE_CUSTOM_16 = 16;
    public static final int VIEW_TYPE_RECEIVE_CARD = 21;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;

    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;
    public static final int PAGE_SIZE = 10;
    public static Context appContext;
    public final String id;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final Handler handler;
    public final String chatId;
    public final String avatarUrl;
    public final String chatTitle;
    public final String selfAvatarUrl;
    public boolean isRefreshing;
    /**
     * -1 means no message is currently selected.
     */
    public int selectedPosition = -1;
    public ProgressDialog progressDialog = null;

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    /**
     * Hashtable is synchronized, so timers can be added or removed from a thread other than the
     * one that binds rows.
     */
    public final Map<String, Timer> timers = new Hashtable<>();


    public static class ReceiveCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivUserHead;
        public TextView tvTimestamp;
        public ImageView smvAvatar;
        public TextView tvReceiveName;
        public TextView tvUserName;
        public LinearLayout rowRecvPic;
        public TextView tvMsg;

        public ReceiveCardViewHolder(View itemView) {
            super(itemView);
            ivUserHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            tvTimestamp = (TextView) itemView.findViewById(R.id.timestamp);
            smvAvatar = (ImageView) itemView.findViewById(R.id.smv_avatar);
            tvReceiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            rowRecvPic = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Binds a received card share. Everything comes from the "shareInfo" extension. Any failure,
     * including a holder of the wrong type, is caught and printed, so the row just stays partly
     * bound.
     */
    public final void bindReceiveShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceiveCardViewHolder viewHolder = (ReceiveCardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivUserHead);
            bindNameView(message, viewHolder.tvReceiveName);
            // This inner catch only covers JSON reads. That way the long-click menu below is still
            // attached when the share data is malformed.
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObjectExt = message.getJsonObjectExt("shareInfo");
                    // The extension can exist but still fail to parse into an object. In that case
                    // the card text, image and click target are left as they were.
                    if (jsonObjectExt != null) {
                        String title = "";
                        if (jsonObjectExt.has("shareTitle")) {
                            title = jsonObjectExt.getString("shareTitle");
                        }

                        String shareImageURL = "";
                        if (jsonObjectExt.has("shareImageURL")) {
                            shareImageURL = jsonObjectExt.getString("shareImageURL");
                        }

                        // A missing "is_user" counts as a personal card. Only a present value
                        // other than 1 shows the enterprise label.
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

                        // An empty image URL falls back to the launcher icon. A failed load shows
                        // the grey placeholder colour.
                        if (!TextUtils.isEmpty(shareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(viewHolder.smvAvatar, shareImageURL,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(viewHolder.smvAvatar, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }

                        // The value is copied into an effectively final local because the
                        // anonymous listener captures it. A missing "shareDirect" passes an empty
                        // string to ActivityLauncher.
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
                    // Mode 1 is the received-message menu, which offers quote and delete but not
                    // recall.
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
     * Binds a sent card share. It reads the same "shareInfo" fields as the received version and
     * also shows the send progress and failure state.
     */
    public final void bindSendShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SendCardViewHolder viewHolder = (SendCardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindSelfAvatar(viewHolder.ivUserHead);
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
                    // Mode 2 is the sent-message menu. Only here is recall offered, because only
                    // your own messages can be recalled.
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
     * Binds a service push template parsed from the "showData" JSON. This method has no catch, so
     * a parse failure or missing data propagates to the caller.
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        ServicePushTemplateViewHolder viewHolder = (ServicePushTemplateViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.title.setText(template.getTitle());
        viewHolder.date.setText(template.getDate());
        // The settings list is shown only when it has at least one entry. An empty or null list
        // hides it.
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
            // The visibility of the settings list is read here, so the list's visibility must be
            // set before this check. With no list above it, the content sits flush at the top.
            // Otherwise it gets the template margin.
            if (viewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }
        // The whole row is clickable only when a URL is present, and the detail footer and divider
        // are shown together with it.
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
        }
    }

    /**
     * Binds received text. View type 0 is a plain IM text message. Any other type that reaches
     * here is treated as a service push text parsed from "showData".
     */
    public final void bindTextMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceiveReferenceViewHolder viewHolder = (ReceiveReferenceViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivUserHead);
            bindNameView(message, viewHolder.tvReceiveName);

            SpannableStringBuilder span = new SpannableStringBuilder();
            String message_text = "";
            //txt消息
            if (getItemViewType(position) == 0) {
                // Non-text content leaves the text empty instead of throwing.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    message_text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }

            } else {
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                message_text = textEntity.getContent();
            }

            // Limited messages never show their real text. They show "limitedStr", or a fixed
            // notice when that is empty.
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
            // The extension key is spelled "redirct" and must match the key the sender writes. A
            // read failure leaves redirect null, and links are then skipped.
            try {
                redirect = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Link parsing has its own catch, so a bad redirect list still leaves the plain text
            // displayed.
            try {
                if (redirect != null) {
                    String str = redirect.toString();
                    List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(str, ChatAdminDirectEntity.class);
                    // Each entry turns the matching name inside the text into a link to its URL.
                    for (ChatAdminDirectEntity entity : chatAdminDirectEntityList) {
                        //字符串匹配跳转链接
                        NumberValidator.addLink(appContext, viewHolder.tvChatContent, span, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // SPANNABLE lets the spans be changed after setText, for example for selection
            // highlighting.
            viewHolder.tvChatContent.setText(span, TextView.BufferType.SPANNABLE);
            showSelectableText(message, viewHolder.tvChatContent, position, false);
            bindReference(viewHolder.flChatReference, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds a sent text message. It assumes the content is QfTextMessageContent; any other content
     * ends in the catch below with the row left partly bound.
     */
    public final void bindMixedMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SendMixedViewHolder viewHolder = (SendMixedViewHolder) holder;
            bindTimestamp(viewHolder.tvTime, position);
            bindSelfAvatar(viewHolder.sdvHead);
            bindNameAndAck(viewHolder.tvAck, viewHolder.tvDelivered, message);
            showSendProgress(position, viewHolder.pbSending, viewHolder.imvSendFail);
            bindReference(viewHolder.flChatReference, message);
            SpannableStringBuilder span;
            String message_text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // String.matches uses the resource string as a regular expression that must cover the
            // whole text, not just part of it. The file, map, picture, voice and video
            // placeholders are checked before the limited check, so they win over it.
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
                // Sent bubbles use a different link colour from received ones. The true flag
                // passed to showSelectableText below marks the sent side.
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
     * For chat type 1 with a known avatarUrl, the conversation avatar is used. Otherwise the
     * sender avatar from the message extension is used.
     */
    public final void bindAvatar(final QfMessage message, ImageView head) {
        String from_avatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            // String concatenation turns a null into the text "null", so Uri.parse never receives
            // null here.
            AvatarUtils.INSTANCE.loadAvatar(head, Uri.parse("" + avatarUrl));
        } else {
            AvatarUtils.INSTANCE.loadAvatar(head, Uri.parse("" + from_avatar));
        }

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative service id means an ordinary user chat, which opens the sender's
                // profile. Otherwise the service detail page opens.
                if (getServiceId(ChatActivityAdapter.this) < 0) {
                    Intent mIntent = new Intent(getContext(), PersonHomeActivity.class);
                    mIntent.putExtra("uid", message.getStringExt("from_uid"));
                    getContext().startActivity(mIntent);
                } else {
                    Intent intentService = new Intent(getContext(), ServiceDetailActivity.class);
                    intentService.putExtra("service_id", getServiceId(ChatActivityAdapter.this));
                    getContext().startActivity(intentService);
                }
            }
        });

        head.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // In chat type 1 a long press does nothing beyond being consumed. In other types
                // it hands the sender uid and nickname to the action listener, if one is set.
                if (message.getChat_type() != 1) {
                    String nickName = message.getStringExt("from_nickname");
                    String uid = message.getStringExt("from_uid");
                    if (getItemActionListener(ChatActivityAdapter.this) != null) {
                        getItemActionListener(ChatActivityAdapter.this).onResult(uid, nickName);
                    }
                }
                // Returning true consumes the long press, so a click is not fired after it.
                return true;
            }
        });

    }

    /**
     * Popup menu item that quotes a message.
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
                    // The selection is cleared before the quote listener runs, so the highlighted
                    // text does not stay after the menu closes.
                    clearSelection();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Popup menu item that recalls one of your own messages.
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
                    // With no conversation nothing is recalled. Type 1 uses the one-to-one recall
                    // call, and every other type uses the group recall call.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

}
