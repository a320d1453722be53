package com.pelmevex.app63481.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.LocationMapHelper;
import com.pelmevex.app63481.util.LatLng;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.FastClickChecker;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * Adapter for the chat list, with one ViewHolder class per message layout. Each holder finds and
 * keeps its child views once per inflated row, and none of them sets any content.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hashtable synchronizes each single call, so puts and removes from different threads keep the
     * map consistent. A check followed by a put is still not atomic. Unlike HashMap, it throws
     * NullPointerException on a null key or a null Timer.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final AppCompatActivity activity;

    public boolean isRefreshing;

    /**
     * Each field type must match the view class in the inflated layout. findViewById casts to the
     * declared type, so a mismatch throws ClassCastException when the holder is built. An id the
     * layout lacks leaves the field null. This holder looks up the same five ids as
     * SentTextViewHolder, so only the class tells the two apart.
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
     * This looks up the same three ids as ReceiveTextViewHolder, so only the class tells the two
     * apart.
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
            // Time and avatar come from tv_time and sdv_head here, as in SentMixedViewHolder. The
            // other holders use timestamp and iv_userhead.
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

    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView ivReceivePicture;
        public ProgressBar progressBar;
        public TextView percentageView;

        /**
         * The time view here comes from timestamp, not the tv_time that SentPictureViewHolder
         * reads.
         */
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
     * Location rows look up tv_receive_name first, but lookup order has no effect on which views
     * are found.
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
     * This looks up the same two ids as GroupNoticeViewHolder, so only the class tells the two
     * apart.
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
            // This id is row_rec_pic. ReceiveCardViewHolder and ReceiveReferenceViewHolder look up
            // row_recv_pic, so each layout must keep the spelling its holder uses.
            picRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitleView = itemView.findViewById(R.id.tv_share_title);
            shareContentView = itemView.findViewById(R.id.tv_share_content);
            shareImageView = itemView.findViewById(R.id.smv_image);
        }


    }

    /**
     * The sent and received card holders share smv_avatar, tv_user_name and tv_msg, so both card
     * layouts must define those ids.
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

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;
        public ImageView ivSendPicture;
        public TextView tvGiftName;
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
            // This looks up iv_send_Picture, while SentPictureViewHolder uses iv_sendPicture. Each
            // id must match its own layout.
            ivSendPicture = itemView.findViewById(R.id.iv_send_Picture);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftHot = itemView.findViewById(R.id.tv_gift_hot);
            tvGiftValue = itemView.findViewById(R.id.tv_gift_value);
            tvSendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            rowSentPic = itemView.findViewById(R.id.row_sent_pic);
        }

    }

    public static class CardActionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public ImageView ivUserHead;
        public TextView tvReceiveName;
        public TextView tvChatContent;
        public LinearLayout llReceivedMessage;
        public ImageView ivReceivePicture;
        public LinearLayout rowRecvPic;
        public TextView tvGiftName;
        public TextView tvGiftHot;
        public TextView tvGiftValue;
        public TextView tvDetail;
        public TextView tvBuyGift;
        public View detailLine;
        public FrameLayout flBuyGift;

        public CardActionViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTimestamp = itemView.findViewById(R.id.timestamp);
            ivUserHead = itemView.findViewById(R.id.iv_userhead);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            tvChatContent = itemView.findViewById(R.id.tv_chatcontent);
            llReceivedMessage = itemView.findViewById(R.id.ll_received_message);
            ivReceivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            rowRecvPic = itemView.findViewById(R.id.row_recv_pic);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftHot = itemView.findViewById(R.id.tv_gift_hot);
            tvGiftValue = itemView.findViewById(R.id.tv_gift_value);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvBuyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            flBuyGift = itemView.findViewById(R.id.fl_buy_gift);
        }

    }

    /**
     * Sent and received packet holders both look up tv_status and cl_bg_packet, and the field
     * types must match in both layouts.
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
            // This is declared as RelativeLayout, while ReceiveCardViewHolder keeps the same id as
            // a LinearLayout. Each layout must give row_recv_pic the class its holder expects.
            rowRecvPic = itemView.findViewById(R.id.row_recv_pic);
            llReceivedMessage = itemView.findViewById(R.id.ll_received_message);
            flChatReference = itemView.findViewById(R.id.fl_chat_reference);
        }

    }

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
            // The send-failure icon is looked up under imv_send_fail here, where the other sent
            // holders use msg_status.
            imvSendFail = itemView.findViewById(R.id.imv_send_fail);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
            flChatReference = itemView.findViewById(R.id.fl_chat_reference);
        }

    }


    // Opens the map for a location message
    public class LocationClickListener implements View.OnClickListener {
        /**
         * These fields are public and mutable. Assigning new values changes what the next click
         * opens without creating a new listener.
         */
        public LatLng latLng;
        public String address;

        /**
         * Both values are stored as given and neither is checked. A null latLng fails only when
         * the row is tapped, not when the listener is built.
         */
        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // The tap is dropped whenever FastClickChecker.isFastClick() returns true, before any
            // map call is made.
            if (FastClickChecker.isFastClick())
                return;
            // The coordinates reach showLocation as text from Java's double-to-string conversion.
            // 31.2304 becomes "31.2304", but 0.0001 becomes "1.0E-4", so any value below 0.001 in
            // magnitude arrives in exponent form.
            LocationMapHelper.showLocation(getContext2(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }


    /**
     * This interface has a single method, so a lambda or method reference can implement it.
     */
    public interface OnStringCallback {
        void onTextSelected2(String string);
    }

}
