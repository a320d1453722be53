package com.pelmevex.app63481.activity.Chat.adapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import listener.NoDoubleClickListener;
import database.MessageDatabase;
import msgcheck.MessageChecker;
import session.UserSession;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app63481.util.ChatTimeUtils;
import com.pelmevex.app63481.util.SmileUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.pelmevex.app63481.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.util.RedPacketHelper;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matches getItemViewType for a sent image message (type 2, direct 1).
     */
    public static final int TYPE_SENT_IMAGE = 2;
    public static final int VIEW_TYPE_CARD = 15;
    public static final int VIEW_TYPE_RESERVED_16 = 16;
    public static final int TYPE_OTHER_17 = 17;
    /**
     * These are the encounter layouts: 18 for received and 19 for sent.
     */
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_SENT_SHARE_INFO_SHOP = 31;
    public static final int TYPE_SENT_CLASSIFY_SHARE_INFO = 32;

    /**
     * Static, so it is shared by every adapter instance and outlives any single one.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> idList = new ArrayList<>();
    public final List<String> pathList = new ArrayList<>();

    public VoicePlayController listener = null;


    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();

    public Map<String, ItemVoice_ReceivedViewHolder> viewHolderMap = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();

    public final Handler handler;
    public boolean isRefreshing;

    public final AppCompatActivity activity;
    public final LayoutInflater inflater;

    public static Context appContext;

    public final String chatId;
    public final String chatTitle;
    public final String avatarUrl;
    public final String avatarUrl3;
    public final String avatarUrl2;
    public final String chatType;
    public final float leftPadding;
    public final float rightPadding;
    public final float bottomPadding;
    public final float maxImageHeight;
    public final QfConversation conversation;

    public class RecallHolder extends BaseView {
        public TextView time;
        public TextView recall;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            recall = itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampText;

        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestampText = (TextView) itemView
                    .findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView
                    .findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Shows sending progress or failure for sent messages only; received messages leave both views
     * unchanged. Status 2 hides both views. Status 3 shows the status icon, which resends on tap.
     * Any other value shows the progress bar.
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
                    // The listener keeps the message and position from this bind, and a later
                    // reorder does not update them.
                    status_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resendMessage(ChatActivityAdapter.this, message, position);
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
     * The first item always shows its time, and so does an item whose previous message is null.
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
     * Posts an empty message 2 to the handler.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }


    public Context getContext() {
        return appContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Maps each message to a layout type. The checks run in a fixed order and the first match
     * wins, so moving a check changes the layout of a message that carries several extension keys.
     * Direct 0 is the received side and 1 is the sent side. A null item gives -1.
     */
    @Override
    public int getItemViewType(int position) {

        QfMessage item = messages.get(position);

        if (item == null) {
            return -1;
        }

        // A non-empty meet_tips value wins over every other rule, including the text-style check.
        // A failure while reading it is logged and classification continues.
        try{
            String meet_tips = item.getStringExt("meet_tips");
            if(!StringUtils.isEmpty(meet_tips)){
                return 41;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (MessageChecker.isTextStyle(item)) {
            if (item.getDirect() == 0) {
                return 0;
            } else {
                return 1;
            }
        }



        // Types 2 to 5 pick a layout from direction alone; for example, type 3 gives 7 when
        // received and 6 when sent. Only types 0 and 1 reach the extension-key checks below, and
        // type 0 with sys_msg returns 27 early.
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
                return item.getDirect() == 0 ? 3 : 2;
            case 3:
                return item.getDirect() == 0 ? 7 : 6;
            case 4:
                return item.getDirect() == 0 ? 9 : 8;
            case 5:
                return item.getDirect() == 0 ? 5 : 4;
            default:
                return item.getDirect() == 0 ? 0 : 1;
        }

        // text messages: the type depends on their extension keys
        //如果是敏感词提示语
        if (item.containsKey("sensitive_hint")) {
            return 42;
        }

        //判断是否为发送红包
        if (item.containsKey("red_packet")) {
            if (item.getDirect() == 0) {
                return 25;
            } else {
                return 26;
            }
        }

        if (item.containsKey("card")) {
            if (item.getDirect() == 0) {
                return 23;
            } else {
                return 24;
            }
        }

        // An empty sayHi value does not count, so the message continues to the later checks.
        if (item.containsKey("sayHi")&&!TextUtils.isEmpty(item.getStringExt("sayHi"))) {
            {
                if (item.getDirect() == 0) {
                    return 20;
                } else {
                    return 21;
                }
            }
        }
        if (item.containsKey("encounter")) {
            // An encounter key with a null or empty object is ignored.
            if (item.getJsonObjectExt("encounter") != null && item.getJsonObjectExt("encounter").length() > 0) {
                if (item.getDirect() == 0) {
                    return 18;
                } else {
                    return 19;
                }
            }
        }

        if (item.containsKey("sys_msg")) {
            return 27;
        }

        // A group message without from_uid is shown as a group notice (22). This happens before
        // the showType and share checks are reached.
        if(item.getChat_type() == 2 && TextUtils.isEmpty(item.getStringExt("from_uid"))){
            return 22;
        }

        // showType values other than 100, 101, 200, 201 and 300 fall through to the checks below.
        if (item.containsKey("showType")) {
            int showType = item.getIntExt("showType");
            if (showType == 100) {
                return 35;
            } else if (showType == 101) {
                return 37;
            } else if (showType == 200) {
                return 36;
            } else if (showType == 201) {
                return 38;
            } else if (showType == 300) {
                return 39;
            }
        }

        // 分类信息临时显示的样式
        if (item.containsKey("classify_temp")) {
            return 34;
        }

        // 分类信息分享消息的样式
        if (item.containsKey("classify_info")) {
            // Here received maps to 33 and sent maps to 32, which matches
            // TYPE_SENT_CLASSIFY_SHARE_INFO.
            if (item.getDirect() == 0) {
                return 33;
            } else {
                return 32;
            }
        }

        if (item.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject jsonObject = item.getFastJsonObjectExt("shareInfo");
            Integer shareType = jsonObject.getInteger("shareType");
            // shareType 5 uses 30/31 (31 is TYPE_SENT_SHARE_INFO_SHOP); any other share type uses
            // 28/29.
            if (shareType == 5) {
                if (item.getDirect() == 0) {
                    return 30;
                } else {
                    return 31;
                }
            } else {
                if (item.getDirect() == 0) {
                    return 28;
                } else {
                    return 29;
                }
            }
        }

        // This is reached only when from_uid is present, since an empty from_uid has already
        // returned 22 above.
        if(item.getChat_type() == 2 && item.getIntExt("group_notice") == 1){
            return 22;
        }
        return item.getDirect() == 0 ? 0 : 1;
    }


    /**
     * The text defaults to the message content, and a sys_msg extension replaces both the icon
     * type and the text. Any exception in the whole bind is swallowed, which leaves the holder
     * partly bound.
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
                    // The type is assigned before the text. If reading the text fails, the type
                    // still applies with the original content.
                    type = msg.getInt("type");
                    text = msg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 0 clears the icon explicitly because the view may be recycled from a red packet
            // notice. Types other than 0 and 1 leave whatever icon the view already had.
            if (type == 0) {
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size.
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

            // Each redirect entry adds a link span to the same builder, so every span must be
            // applied before setText.
            if (jsonArray != null) {
                List<ChatAdminDirectEntity> adminDirectEntityList = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity directEntity : adminDirectEntityList) {
                    NumberValidator.setRedirectSpan(appContext, groupNoticeViewHolder.groupNoticeText, ssb_content_builer, directEntity.getRedirect_name(), directEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            groupNoticeViewHolder.groupNoticeText.setText(ssb_content_builer);
        } catch (Exception e) {
            //这里捕捉空指针
        }
    }


    /**
     * Builds the long-press menu, with type selecting the first entry: 1 copies, 2 and the default
     * cancel, 3 adds a bigface to emoji or saves an image, 4 saves a video, and 5 and 6 have no
     * first entry. Delete is always shown, and recall is shown only for sent messages. Any open
     * text selection is cleared first.
     */
    public final void showMessagePopup(final View anchor, final String content, int type, final int position) {
        clearSelection();
        final QfMessage message = messages.get(position);

        final View popupView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        final TextView copyView = (TextView) popupView.findViewById(R.id.tv_copy);
        final TextView deleteView = (TextView) popupView.findViewById(R.id.tv_delete);
        final TextView addSmileView = (TextView) popupView.findViewById(R.id.tv_add_smile);
        final View add_smile_divier = popupView.findViewById(R.id.add_smile_divier);
        addSmileView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
        final View divier = popupView.findViewById(R.id.divier);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions, and colour 0 keeps it transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        switch (type) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clip = getClipboard(ChatActivityAdapter.this);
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
                            addEmojiFavorite(ChatActivityAdapter.this, content);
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
                            saveImage(ChatActivityAdapter.this, content);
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
                        // Dismisses before saving. The name carries the current time in
                        // milliseconds, so repeated saves get different names.
                        popupWindow.dismiss();
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        String name = "qf_im_video_" + System.currentTimeMillis();
                        saveVideo(ChatActivityAdapter.this, videoUrl, name);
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
        if (message.getDirect() == 1) {
            dividerRecall.setVisibility(View.VISIBLE);
            recallView.setVisibility(View.VISIBLE);
            recallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 is a single chat; every other type recalls the message
                    // as a group message.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImCore.INSTANCE.recallSingleChatMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupChatMessage(message);
                    }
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
                        // Removes by the position captured when the menu opened, from both the
                        // conversation list and the database. The handler then gets message 0,
                        // then message 2 with arg1 set to the last index, read after the removal.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageDatabase.INSTANCE.deleteMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The popup is placed at the anchor's screen coordinates, offset upward by the popup
        // height.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    /**
     * A missing red_packet_status counts as 0 and shows the view label in full colour. Statuses 2,
     * 3 and 4 show their own label with the faded colour. Any exception, such as a missing
     * red_packet extension, is logged and leaves the holder partly bound.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final ReceivePacketViewHolder holders = (ReceivePacketViewHolder) holder;
            bindTimestamp(holders.tvTimestamp, position);
            bindAvatar(message, holders.ivUserHead);
            bindNickname(message, holders.tvReceiveName);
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
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });

            holders.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext()).setType(1).addItem(new DeleteItem(message)).showAt(holders.rowRecPic);
                    // Returning true consumes the long press, so the click listener does not also
                    // open the packet.
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sent messages show the fixed recall string, while received ones show the message content as
     * the notice text.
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
     * Message 4 goes to the handler before the fast-click check, so it is sent even for throttled
     * taps.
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
            // Missing fields default to 0 or an empty string.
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
            chatRedPacketEntity.setEid(chatType);
            //设置红包发送对象
            if (message.getChat_type() == 1) {
                //单聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    //我发红包
                    chatRedPacketEntity.setUid(UserSession.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserSession.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl3);
                } else {
                    //收到红包
                    chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    chatRedPacketEntity.setUserName(avatarUrl2);
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                //群聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    //我发红包
                    chatRedPacketEntity.setUid(UserSession.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserSession.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl3);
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

}
