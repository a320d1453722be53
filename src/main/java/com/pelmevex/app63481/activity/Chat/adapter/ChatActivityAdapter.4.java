package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import session.UserSession;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.util.LatLng;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.ImageUriLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtils;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    public MessageQuoteListener quoteListener;
    public final AppCompatActivity activity;
    public final String chatId, chatTitle, avatarUrl, avatarUrl2, avatarUrl3;
    public final LayoutInflater inflater;
    public final Handler handler;
    public final Map<String, Timer> timers = new Hashtable<>();// 用来存放Timer,id, timer
    public final List<String> pendingIds = new ArrayList<>();
    public final java.util.List<String> failedIds = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    public Custom2btnDialog confirmDialog;
    public String pendingText,
            pendingQuote;
    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;
    public static final int TYPE_RESERVED_2 = 2;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public boolean isRefreshing;
    public static final int PAGE_SIZE = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int VIEW_TYPE_FILE = 14;
    public static final int VIEW_TYPE_CARD = 15;
    public static final int VIEW_TYPE_RESERVED_16 = 16;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;

    /**
     * Static and shared by all instances; it must be set before setBubbleWidth or
     * showSelectableText run, since they resolve dp sizes and colors from it.
     */
    public static Context appContext;
    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();
    public Map<String,ItemVoice_ReceivedViewHolder> viewHolderMap = new HashMap<>();
    public String keyword = "";
    public int selectedCount;
    public ProgressDialog progressDialog;
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;
    public OnItemActionListener chatPresenter;
    public OnStringCallback quoteListener2;

    public class CopyItem implements ChatLongClickPopupWindow.Item{

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copySelectedText(ChatActivityAdapter.this);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }
    }


    public class QuoteItem implements ChatLongClickPopupWindow.Item{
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
                    // The text selection is cleared before the message is handed to the quote
                    // listener.
                    dismissSelectText();
                    // The quote listener is optional; with none set, quoting only clears the
                    // selection.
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

    public class RecallItem implements ChatLongClickPopupWindow.Item{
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

                    // With no conversation the recall does nothing; conversation type 1 recalls a
                    // single-chat message and every other type recalls a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if(getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallMessage(message);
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

    public interface OnItemActionListener{
        void onResult(String action, String message);
    }

    public interface OnStringCallback {
        void onTextSelected2(String text);
    }

    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public ImageView avatarView;
        public TextView locationView;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            locationView = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Binds a received location: timestamp, sender avatar and name, address text, a tap that opens
     * the map and a long press menu.
     */
    public final void bindLocationReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        LocationReceivedViewHolder viewHolder = (LocationReceivedViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(message, viewHolder.avatarView);
        bindReceiveName(message, viewHolder.nameView);
        // The message content must be a QfLocationMessageContent; any other content fails this
        // cast.
        QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent) message.getContentObject();
        String address = qfLocationMessageContent.getAddress();
        double longitude = qfLocationMessageContent.getLng();
        double latitude = qfLocationMessageContent.getLat();
        viewHolder.locationView.setText(address);
        // LatLng takes latitude first, then longitude.
        LatLng LatLng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(LatLng, address));
        //长按消息
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Received locations get the type 1 menu without recall; sent ones use type 2 and
                // add recall.
                ChatLongClickPopupWindow
                        .with(getContext2())
                        .setType(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }

    public class LocationClickListener implements View.OnClickListener{
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped so the map is not opened twice.
            if(ClickUtils.isFastClick()){
                return;
            }
            // Coordinates are passed as decimal strings built by concatenation.
            com.pelmevex.app63481.activity.Pai.LocationHelper.openLocation(getContext2(),latLng.latitude+"",latLng.longitude+"", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });

        }
    }

    /**
     * Attaches a selection helper to the text view. Own messages (self) get popup type 2 with a
     * recall item; others get type 1 without recall.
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
                    // Concatenating with "" turns a null selection into the text "null".
                    handleTextSelected(ChatActivityAdapter.this, "" + content);
                }

                @Override
                public void onDismiss() {
                    LogUtils.log("====", "onDismiss--" + getSelectTextHelpers().size());
                }

                @Override
                public void onDismissCustomPop() {
                    LogUtils.log("====", "onDismissCustomPop--" + getSelectTextHelpers().size());
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.log("====", "onSelectAllShowCustomPop--" + getSelectTextHelpers().size());
                }

                @Override
                public void onShowPopupWindow() {
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow
                            .with(getContext2())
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
                    LogUtils.log("====", "onClickUrl--" + getSelectTextHelpers().size());
                }

                @Override
                public void onClick(@Nullable View view, @Nullable String content) {
                    LogUtils.log("====", "onClick--" + getSelectTextHelpers().size());
                }

                @Override
                public void onLongClick(@Nullable View view, SelectTextHelper helper) {
                    LogUtils.log("====", "onLongClick--" + getSelectTextHelpers().size());
                    // Each helper that receives a long click is added to the shared list, and
                    // onReset clears the whole list.
                    getSelectTextHelpers().add(helper);
                }

                @Override
                public void onReset() {
                    LogUtils.log("====", "onReset--" + getSelectTextHelpers().size());
                    getSelectTextHelpers().clear();
                }

                @Override
                public void onScrolling() {
                    LogUtils.log("====", "onScrolling--" + getSelectTextHelpers().size());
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
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
        updateSendStatusViews(viewHolder.ackText,viewHolder.deliveredText, message);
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
                        .with(getContext2())
                        .setType(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        // Send progress is bound last, after the click handlers are set.
        showSendProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
    }

    /**
     * Bubble width grows with the length: 60dp base, plus 2dp per unit when length is 3 to 60, and
     * a flat 180dp above 60. For example, length 30 gives 60 + 30 * 2 = 120dp, and length 60 gives
     * exactly 180dp, so the cap meets the linear part without a jump. A length of 2 or less keeps
     * the 60dp base.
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

        // Only the width is replaced; the bubble's other layout rules stay as inflated.
        params.width = width;
        bubble.setLayoutParams(params);
    }

    /**
     * Delegates to updateSendStatus with the spinner and the resend icon for this position.
     */
    public final void showSendProgress(int position, ProgressBar progressBar, ImageView reSend) {
        updateSendStatus(position, progressBar, reSend);
    }

    public void setStringCallback(OnStringCallback quoteListener) {
        this.quoteListener2 = quoteListener;
    }

    public final void bindServicePush(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        MixedPushViewHolder viewHolder = (MixedPushViewHolder) holder;

        List<ServicePushMixedEntity> showData = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestamp, position);
        String sms_id = message.getStringExt("service_message_id");

        // Every entry gets the service message id before the click listeners capture the first
        // one, so click tracking reports it for any item.
        for (ServicePushMixedEntity showDatum : showData) {
            showDatum.setService_message_id(sms_id);
        }

        // An empty list binds nothing beyond the timestamp.
        if (showData.size() > 0) {
            final ServicePushMixedEntity first = showData.get(0);
            ImageLoader.INSTANCE.loadImage(viewHolder.topImage, first.getIcon(),
                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());

            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    ActivityLauncher.openUrl(getContext2(), first.getDirect(), false);
                }
            });

            // A single entry shows its title under the image and hides the nested list; with more
            // entries the title moves inside and the rest fill the list.
            if (showData.size() == 1) {
                viewHolder.innerTitle.setVisibility(View.GONE);
                viewHolder.outerTitle.setVisibility(View.VISIBLE);
                viewHolder.outerTitle.setText(first.getTitle());
                viewHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());

                        ActivityLauncher.openUrl(getContext2(), first.getDirect(), false);
                    }
                });

                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.outerTitle.setVisibility(View.GONE);
                viewHolder.innerTitle.setVisibility(View.VISIBLE);
                viewHolder.innerTitle.setText(first.getTitle());

                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // Entries after the first go to the nested adapter; subList is a view backed by
                // showData, not a copy.
                viewHolder.getAdapter().setData(showData.subList(1, showData.size()));
            }
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.chatPresenter = listener;
    }

    /**
     * The whole bind runs inside try, so any failure leaves the holder partly bound and only
     * prints the error.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedEncounterViewHolder eHolder = (ReceivedEncounterViewHolder) holder;
            // The partner name falls back to avatarUrl2 when the encounter extra has no
            // from_nickname.
            String toName = avatarUrl2;
            bindTimestamp(eHolder.timestamp, position);
            String age = "";
            String distance = "";
            String height = "";
            String toAvatar = message.getStringExt("from_avatar");
            String redirect_url = "";
            {
                JSONObject jsonObjectExt = message.getJsonObjectExt("encounter");
                if (jsonObjectExt != null) {
                    // getString throws when a key is absent, so age, distance and height must all
                    // be present; otherwise the catch skips the avatar, click and text binding
                    // below.
                    age = jsonObjectExt.getString("age");
                    distance = jsonObjectExt.getString("distance");
                    height = jsonObjectExt.getString("height");
                    // Optional keys are read only after has(), so a missing nickname or avatar
                    // keeps the fallback values set above.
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
            // Prefixing with "" means Uri.parse never receives null; a null URL becomes the text
            // "null".
            ImageUriLoader.INSTANCE.load(eHolder.myHeader, Uri.parse("" + avatarUrl3));
            ImageUriLoader.INSTANCE.load(eHolder.heHeader, Uri.parse("" + toAvatar));
            ImageUriLoader.INSTANCE.load(eHolder.avatar, Uri.parse("" + avatarUrl));

            eHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                    // The uid extra is the chat id as a string; the picture row below passes it
                    // without the "" prefix.
                    intent.putExtra("uid", "" + getChatId(ChatActivityAdapter.this));
                    getContext2().startActivity(intent);
                }
            });

            // An effectively final copy is needed so the anonymous listener can capture it.
            String finalRedirect_url = redirect_url;
            eHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect URL the partner's home page opens with the enter_type
                        // extra; otherwise the URL opens. Exceptions are caught so a failed launch
                        // never ends the click with a crash.
                        if (com.wangjing.utilslibrary.StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                            intent.putExtra("uid", getChatId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext2().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(getContext2(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // An age of "0岁" counts as missing, and it hides the age together with its divider.
            if ("0岁".equals(age) || com.wangjing.utilslibrary.StringUtils.isEmpty(age)) {
                eHolder.age.setVisibility(View.GONE);
                eHolder.divider.setVisibility(View.GONE);
            } else {
                eHolder.age.setVisibility(View.VISIBLE);
                eHolder.divider.setVisibility(View.VISIBLE);
                eHolder.age.setText(age);
            }
            // htmlEncode escapes the nickname, so any markup in it shows as text and not as
            // formatting.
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
     * Same layout as the received encounter, but both avatar and myHeader show avatarUrl3, the
     * partner avatar comes from the to_avatar extra, and the partner name is avatarUrl2.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPairViewHolder eHolder = (SentPairViewHolder) holder;
            bindTimestamp(eHolder.timestamp, position);
            updateSendStatusViews(eHolder.ackText,eHolder.deliveredText, message);
            // Send status and progress are bound before the encounter extra is parsed, so they
            // still update if parsing below throws.
            showSendProgress(position, eHolder.sendingProgress, eHolder.statusIcon);
            String age = "";
            String distance = "";
            String height = "";
            String redirect_url = "";
            {
                JSONObject jsonObjectExt = message.getJsonObjectExt("encounter");
                if (jsonObjectExt != null) {
                    // org.json getString throws when a key is absent, so age, distance and height
                    // must all be present; otherwise the catch skips every view bound after this
                    // point.
                    age = jsonObjectExt.getString("age");
                    distance = jsonObjectExt.getString("distance");
                    height = jsonObjectExt.getString("height");
                    // Optional keys are checked with has() first, so their absence keeps the
                    // defaults instead of throwing.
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

            ImageUriLoader.INSTANCE.load(eHolder.avatar, Uri.parse("" + avatarUrl3));
            ImageUriLoader.INSTANCE.load(eHolder.myHeader, Uri.parse("" + avatarUrl3));
            ImageUriLoader.INSTANCE.load(eHolder.heHeader, Uri.parse("" + toAvatar));
            eHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                    // Tapping the own avatar opens the current user's home page, not the chat
                    // partner's.
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext2().startActivity(intent);
                }
            });
            String finalRedirect_url = redirect_url;
            eHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (com.wangjing.utilslibrary.StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                            intent.putExtra("uid", getChatId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext2().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(getContext2(), finalRedirect_url, false);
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
            Spanned result = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + avatarUrl2) + "</font></b> 互相喜欢了对方");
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
            // Status 1 shows the read label; any other status shows unread.
            if (message.getStatus() != 1) {
                // Either view may be null, so callers can pass a layout that has only one of them.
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
            // INVISIBLE keeps the labels' space, so the bubble does not shift when read state
            // changes.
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

    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

}
