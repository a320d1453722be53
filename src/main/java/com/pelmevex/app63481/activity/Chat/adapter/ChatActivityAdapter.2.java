package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import image.ImageLoader;
import image.ImageOptions;
import he.FileUtils2;
import session.UserSession;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for one chat screen. Each bind method casts the holder to the row type it
 * expects, fills it from the message's extension JSON, and sets click and long-press menus.
 * Holders are reused, so each bind sets every view it touches.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;
    public static final int TYPE_SENT_FILE = 2;

    public static final int PAGE_SIZE = 10;
    /**
     * Static, so it is shared by all adapter instances. openImagePreview starts its activity from
     * this context.
     */
    public static Context appContext;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;

    /**
     * One fully transparent drawable shared by every say-hi image load, used as the placeholder
     * while loading.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public boolean isRefreshing;
    public String keyword = "";

    public OnItemActionListener chatPresenter;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;

    public final Handler handler;

    public String pendingQuote;

    public String pendingText;
    public OnStringCallback quoteListener2;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;

    public final String chatId;
    public final String chatTitle;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String avatarUrl3;
    public final String chatType;
    public final ClipboardManager clipboardManager;
    /**
     * Hashtable is synchronized and rejects null keys and values, so a timer must not be stored
     * under a null id.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();

    /**
     * True only when the chat bubble style setting equals 1. Any other value means the normal
     * layout.
     */
    public final boolean isCompactMode() {
        return BaseSettingUtils.getInstance().getChatBubbleStyle() == 1;
    }

    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView classifyImage;
        public ImageView avatar;
        public TextView content;
        public LinearLayout classifyRow;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            classifyRow = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Received classify row. Text, image and the tap target are set only when "classify_info" is
     * present and parses to an object. The long-press menu is always set.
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
                if (jsonObject != null) {
                    // Each sub-key is optional and falls back to an empty string, so an empty
                    // redirect URL is still passed to openUrl on tap.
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

                    // A final copy is needed because the anonymous listener below captures it.
                    final String finalRedirectUrl = redirect_url;

                    // 设置行点击监听：点击后跳转
                    viewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openUrl(getContext2(), finalRedirectUrl, false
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
                                .with(getContext2())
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
     * Sent classify row. Unlike the received row, it also shows ack/delivered state and send
     * progress, and its menu adds recall.
     */
    public final void bindClassifyUserViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ClassifyUserViewHolder viewHolder = (ClassifyUserViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindSelfAvatar(viewHolder.avatar);
            bindStatus(viewHolder.ackText, viewHolder.deliveredText, message);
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
                            ActivityLauncher.openUrl(getContext2(), finalRedirectUrl, false
                            );
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A tap on one's own avatar opens the current user's home page. The "" + turns the uid
            // into a String extra.
            viewHolder.avatar.setOnClickListener(v -> {
                Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                getContext2().startActivity(intent);
            });
            // 设置长按监听
            viewHolder.classifyRow.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext2())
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
     * Received card row. Fields are read in order inside one try. If one lookup fails, the fields
     * read before it keep their values and the later ones stay at their defaults. For example, a
     * non-string "desc" leaves title set but right, bottom, url and type empty or 0.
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
                jsonObject = message.getJsonObjectExt("card");
                icon = jsonObject.has("icon") ? jsonObject.getString("icon") : "";
                title = jsonObject.has("title") ? jsonObject.getString("title") : "";
                desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                right = jsonObject.has("right") ? jsonObject.getString("right") : "";
                bottom = jsonObject.has("bottom") ? jsonObject.getString("bottom") : "";
                redirect_url = jsonObject.has("url") ? jsonObject.getString("url") : "";
                // A missing "type" means 0, so only an explicit 1 shows the buy-gift section.
                type = jsonObject.has("type") ? jsonObject.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty icon still goes through loadUrl, so the grey placeholder or error colour
            // fills the image.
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
                    ActivityLauncher.openUrl(getContext2(), finalRedirectUrl, false
                    );
                }
            });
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
                                .with(getContext2())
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
     * getImagePosition() indexes into imageUrls, the list of image URLs kept by the adapter. A
     * negative position, or an empty list, opens nothing. For example, with 3 URLs and position 1,
     * the viewer opens on the second image. The viewer is started from the static appContext, not
     * the activity.
     */
    public final void openImagePreview(String url, QfMessage message) {
        if (imageUrls.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> list = new ArrayList<>();
            for (int index = 0; index < imageUrls.size(); index++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = imageUrls.get(index);
                list.add(entity);
            }
            if (list.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, list, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Sent card row. It parses the same "card" fields as the received row, but the buy-gift
     * section is never shown here. Long-press offers delete and recall.
     */
    public final void bindCardViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            bindTimestamp(viewHolder.tvTimestamp, position);
            bindSelfAvatar(viewHolder.ivUserHead);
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
                    ActivityLauncher.openUrl(getContext2(), finalRedirectUrl, false
                    );
                }
            });
            // 设置长按监听
            viewHolder.rowSentPic.setOnLongClickListener(v ->
                    {
                        ChatLongClickPopupWindow
                                .with(getContext2())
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
     * The cast sits outside the try, so a wrong holder type throws from here, unlike the other
     * bind methods. age, distance, height, image and msg use getString, so a missing key throws
     * JSONException. The outer catch then skips the image, listeners and text for this bind. Only
     * redirect_url is optional.
     */
    public final void bindSayHiViewHolder(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        SayHiViewHolder viewHolder = (SayHiViewHolder) holder;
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
                    if (StringUtils.isEmpty(finalRedirectUrl)) {
                        Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                        intent.putExtra("uid", getChatUid(ChatActivityAdapter.this));
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext2().startActivity(intent);
                    } else {
                        ActivityLauncher.openUrl(getContext2(), finalRedirectUrl, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            viewHolder.avatar.setOnClickListener(v -> {
                Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + getChatUid(ChatActivityAdapter.this));
                getContext2().startActivity(intent);
            });
            // The row position is stored as the button's tag so a shared click handler can tell
            // which row was tapped.
            viewHolder.sayHiButton.setTag(position);
            viewHolder.messageText.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long-press menu entry that quotes this message. Any text selection is cleared first. If no
     * quote listener is set, the tap does nothing more.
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
                    clearTextSelection();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that recalls this message. A conversation of type 1 uses private
     * recall, and any other type uses group recall. With no conversation, nothing happens.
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
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }

                    }
                }
            };
        }
    }

    public boolean hasPendingQuote() {
        return pendingQuote != null;
    }
    /**
     * The field is read once into a local, so the null check and the call use the same reference
     * even if the field is changed meanwhile.
     */
    public final void notifyTextSelected(String text) {
        OnStringCallback callback = quoteListener2;
        if (callback != null) {
            callback.onTextSelected2(text);
        }
    }
    public interface OnStringCallback {
        /**
         * @param selectedText 被选中的文字
         */
        void onTextSelected2(String selectedText);
    }
    /**
     * A read receipt goes out only for a non-null message whose chat_type is 1 and whose status is
     * not 2. Any other message is ignored.
     */
    public final void markMessageRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && (message.getChat_type() == 1)) {
            ImCore.INSTANCE.sendReadReceipt(message);
        }
    }
}
