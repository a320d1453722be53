package com.pelmevex.app63481.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Adapter for the chat screen. Each nested holder caches the views of one row layout, so binding
 * code never searches the view tree again. Any view id missing from the inflated layout leaves its
 * field null, so a holder must only be built over the layout whose ids it looks up.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE = 2;
    public boolean isRefreshing;

    /**
     * This is an inner (non-static) class, so it can only be created through an adapter instance.
     * The static holders below have no such need.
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
            // Each holder gets its own layout manager. A RecyclerView cannot share one layout
            // manager with another list, so this cannot be hoisted to a single adapter-wide
            // instance.
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext()));
            // One child adapter is created per holder and kept for the holder's whole life.
            // Rebinding a recycled holder should feed new data to this adapter rather than replace
            // it.
            adapter = new MixedItemAdapter(ChatActivityAdapter.getContext());
            // The divider is added once, here, rather than at bind time. Holders are recycled, so
            // adding it on every bind would stack one more divider each time the row is reused.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext()));
            // With nested scrolling off, the inner list does not take scroll gestures for itself.
            // Scrolling through the row moves the outer chat list instead.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Returns the same instance that was set on the inner list in the constructor.
         */
        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * This is an inner (non-static) holder, like the mixed one. Its nested list uses
     * FullyLinearLayoutManager rather than the plain LinearLayoutManager used above.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * The field is final, so the child adapter attached to this holder's list cannot be
         * swapped after construction.
         */
        public final TemplateItemAdapter adapter;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext()));
            // Turned off for the same reason as in the mixed holder: the outer chat list keeps the
            // scroll.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(ChatActivityAdapter.getContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * This holder is static and can be built without an adapter instance. The delivery-state views
     * (status icon, ack text, delivered text, sending progress) are found only in holders for
     * outgoing rows like this one.
     */
    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {
        public SentMessageViewHolder(View itemView) {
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

        /**
         * Fields are declared after the constructor. The order makes no difference in Java,
         * because the constructor runs after field defaults are set.
         */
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
     * Holder for an incoming classify row. It has no delivery-state views, unlike
     * ClassifyUserViewHolder below.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public ClassifyViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.classifyImage = itemView.findViewById(R.id.sdv_classify);
            this.content = itemView.findViewById(R.id.tv_content);
            this.classifyRow = itemView.findViewById(R.id.row_recv_classify);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyRow;
    }

    /**
     * Outgoing counterpart of ClassifyViewHolder. It adds the status, ack, delivered and
     * sending-progress views, and its row id is row_sent_classify rather than row_recv_classify.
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
     * This is an inner (non-static) class, so it needs an adapter instance to be created. It
     * shares timestamp, avatar and the two header views with ReceivedPairViewHolder, and adds the
     * delivery-state views.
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
     * This is an inner (non-static) class. It has the same pair views as SentPairViewHolder but no
     * delivery-state views.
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
     * This is an inner (non-static) class. Its picture view comes from iv_send_Picture, while the
     * received holder reads iv_receive_Picture. Each holder therefore only works over the layout
     * that carries its own id.
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            // The id is case-sensitive, so the capital P must match the layout resource exactly.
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
     * This is an inner (non-static) class. It is the only picture holder with a sender name view,
     * and it has no delivery-state views.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.picture = itemView.findViewById(R.id.iv_receive_Picture);
            this.name = itemView.findViewById(R.id.tv_name);
            this.content = itemView.findViewById(R.id.tv_content);
            this.viewButton = itemView.findViewById(R.id.bt_view);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.percentText = itemView.findViewById(R.id.percentage);
            this.pictureRow = itemView.findViewById(R.id.row_recv_pic);
        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView picture;
        public TextView content;
        public TextView name;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public RelativeLayout pictureRow;
    }

    /**
     * Besides the file card views, this holder also caches a gif container and gif image. The
     * binding code can then show either one in the same row.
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
     * Incoming file row. It keeps sendingProgress but has no status, ack or delivered views.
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
     * not timestamp and avatar. Binding code must use these field names for these rows.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder{
        public SentImageViewHolder(View itemView){
            super(itemView);
            this.time = itemView.findViewById(R.id.tv_time);
            this.headImage = itemView.findViewById(R.id.sdv_head);
            this.contentImage = itemView.findViewById(R.id.chatting_content_iv);
            this.size = itemView.findViewById(R.id.chatting_size_iv);
            this.length = itemView.findViewById(R.id.chatting_length_iv);
            this.statusButton = itemView.findViewById(R.id.chatting_status_btn);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.percentText = itemView.findViewById(R.id.percentage);
            this.statusIcon = itemView.findViewById(R.id.msg_status);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.coverImage = itemView.findViewById(R.id.sdv_cover);
        }
        public TextView time;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView size;
        public TextView length;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView coverImage;
    }

    /**
     * Incoming counterpart of SentImageViewHolder. It uses timestamp and avatar, adds receiveName,
     * and has no progress or delivery views.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder{
        public ReceivedImageViewHolder(View itemView){
            super(itemView);
            this.receiveName = itemView.findViewById(R.id.tv_receive_name);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.iv_userhead);
            this.contentImage = itemView.findViewById(R.id.chatting_content_iv);
            this.size = itemView.findViewById(R.id.chatting_size_iv);
            this.length = itemView.findViewById(R.id.chatting_length_iv);
            this.statusButton = itemView.findViewById(R.id.chatting_status_btn);
            this.coverImage = itemView.findViewById(R.id.sdv_cover);
        }
        public TextView receiveName;
        public TextView timestamp;
        public ImageView avatar;
        public ImageView contentImage;
        public TextView size;
        public TextView length;
        public ImageView statusButton;
        public ImageView coverImage;
    }

    /**
     * Outgoing voice row. It reads tv_time and sdv_head like SentImageViewHolder.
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
     * Incoming voice row. unreadIcon appears only in this holder.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{
        public ItemVoice_ReceivedViewHolder(View itemView){
            super(itemView);
            this.timestamp = itemView.findViewById(R.id.timestamp);
            this.receiveName= itemView.findViewById(R.id.tv_receive_name);
            this.avatar=itemView.findViewById(R.id.iv_userhead);
            this.voiceLayout=itemView.findViewById(R.id.ll_voice);
            this.voiceIcon= itemView.findViewById(R.id.iv_voice);
            this.lengthText=itemView.findViewById(R.id.tv_length);
            this.unreadIcon = itemView.findViewById(R.id.iv_unread_voice);
            this.sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
        public TextView timestamp;
        public TextView receiveName;
        public ImageView avatar;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadIcon;
        public ProgressBar sendingProgress;
    }

    /**
     * Location row. It carries the delivery-state views, and like the sent image and voice holders
     * it uses time and headImage.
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
}
