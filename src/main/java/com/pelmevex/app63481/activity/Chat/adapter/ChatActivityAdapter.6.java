package com.pelmevex.app63481.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.Pai.MapHelper;
import com.pelmevex.app63481.activity.Pai.VideoPlayActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.ChatMessageUtils;
import com.pelmevex.app63481.util.SmileUtils;
import com.pelmevex.app63481.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import image.ImageLoader;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;

import session.UserSession;
import api.RetrofitManager;
import audio.AudioHelper;
import callback.ApiCallback;
import downloader.AudioDownloader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one context is shared by every adapter instance. The red packet tints and the
     * resend dialog read it.
     */
    public static Context appContext;

    public static final int MSG_TYPE_IMAGE = 2;

    public static final int PAGE_SIZE = 10;

    public static final int TYPE_RECEIVED_CMD_GREET = 20;

    public static final int VIEW_TYPE_RECEIVE_CARD = 21;
    public static final int TYPE_GROUP_HINT = 22;

    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_CUSTOM_31 = 31;

    public Custom2btnDialog confirmDialog;
    public String targetId;
    /**
     * A Hashtable, so each single put or get is synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> idList = new ArrayList<>();
    public final List<String> pathList = new ArrayList<>();
    /**
     * Keyed by message id; bindReference replays a quoted voice through the controller stored
     * here.
     */
    public Map<String, VoicePlayController> downloadTasks = new HashMap<>();
    /**
     * Loaded once per adapter from the application context.
     */
    public final Drawable cornerDrawable = ActivityUtils.getAppContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String uid;
    public final String nickname;
    public final String toUid;
    public final String avatarUrl;
    public final Handler handler;
    public final String toNickname;
    public boolean isLoading;
    public final ClipboardManager clipboard;
    public final float density;

    /**
     * Asks for the expression's collect status before building the menu. The menu appears only
     * when that request succeeds with data; failures and other return codes show nothing.
     */
    public final void showMessageMenu(View contentView, String emojiCode, QfMessage message) {
        RetrofitManager.getInstance().create(SmileDataApi.class).collectStatus(emojiCode).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> ret) {
                List<EveryBigSmileExpression> mSmileEveryBigExpressions=new ArrayList<EveryBigSmileExpression>();

                if(ret.getData()!=null){
                // Status 0 is the only case that offers adding the expression. Every other status
                // gets quote, save and delete.
                if(ret.getData().getStatus()==0){
                    ChatLongClickPopupWindow.with(getContext2())
                            .setOrientation(1)
                            .addItem(new AddEmojiItem(emojiCode))
                            .addItem(new QuoteItem(message))
                            .addItem(new SaveImageItem(emojiCode))
                            .addItem(new DeleteItem(message))
                            .show(contentView);
                }else{
                    ChatLongClickPopupWindow.with(getContext2())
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
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errType) {

            }
        });
    }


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
                    // prepareQuote always runs first; the listener is notified only when one is
                    // set.
                    prepareQuote();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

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
                    // Without a conversation the recall does nothing. Type 1 recalls as a private
                    // message and every other type as a group message.
                    if(getConversation(ChatActivityAdapter.this)!=null){
                        if(getConversation(ChatActivityAdapter.this).getType()==1){
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        }else{
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    // 添加表情
    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {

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
                    addToExpressions(ChatActivityAdapter.this,content);

                }
            };
        }
    }

    // 保存图片
    public class SaveImageItem implements ChatLongClickPopupWindow.Item {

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
                    saveImageOf(ChatActivityAdapter.this,content);
                }
            };
        }
    }



    //绑定红包消息UI
    public final void bindRedPacketHolder(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Any failure while binding is swallowed, including a holder that is not a
        // SentPacketViewHolder, and the row keeps whatever was set before the failure.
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
            // Defaults used when the red_packet object lacks a key: empty text and status 0, which
            // renders as the unopened state.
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
            viewHolder.tvMsg.setText(redPacketMsg);
            // Statuses 2, 3 and 4 (claimed, all claimed, expired) get their own text and the _40
            // variant of the tint. Any other value, including the default 0, shows "view red
            // packet" with the full tint. The tint is set in every branch so a recycled row never
            // keeps an earlier state's colour.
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
                    openRedPacket(ChatActivityAdapter.this,message);
                }
            });
            viewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The red packet menu offers only delete and recall.
                    ChatLongClickPopupWindow.with(getContext2())
                            .setOrientation(2)
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.rowSentPic);
                    // Returning true consumes the long press so the click listener does not also
                    // fire.
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    public final void showResendDialog(final QfMessage message, final int itemPosition) {
        // The dialog is created once and reused. Its button listeners are replaced on every call
        // so they act on the latest message and position.
        if (confirmDialog == null) confirmDialog = new Custom2btnDialog(appContext);
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the resend starts.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                // 重发
                resendMessage(ChatActivityAdapter.this,message, itemPosition);
            }
        });

        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }


    //绑定引用消息UI
    public final void bindReference(ViewGroup reference,QfMessage message) {
        // Rows are recycled, so one branch must run on every bind. The quote view is shown and
        // refilled when the message carries "reference_message" and hidden otherwise, so an
        // earlier quote never shows under a new message.
        if(message.containsKey("reference_message")) {
            // The extension holds the quoted message serialized as JSON and is parsed back into a
            // QfMessage with fastjson. The click handler below acts on this parsed copy.
            final QfMessage reference1 = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);

            reference.setVisibility(View.VISIBLE);
            TextView tvContent = (TextView) reference.findViewById(R.id.tv_reference);
        // Reads as the quoted sender's nickname, a full-width colon, then the preview text;
        // nickname "A" and preview "hi" give "A：hi".
        String   content =  reference1.getStringExt("from_nickname") + "：" + ChatMessageUtils.getPreviewText(reference1);

            tvContent.setText(SmileUtils.getSmiledText(appContext, content, tvContent,R.color.color_15bfff));
                reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                           // The quoted message's own type picks the action: 1 opens classify or
                           // share targets or shows the text, 2 previews the image, 3 plays the
                           // voice, 4 plays the video and 5 shows the location. Other types do
                           // nothing.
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
                                            // A missing classify_info_direct launches with an
                                            // empty string.
                                            ActivityLauncher.launch(getContext2(), classifyInfoDirect, false);
                                        } catch (JSONException e) {
                                            // A malformed classify or share payload is rethrown
                                            // unchecked from the click handler.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }else if(reference1.containsKey("shareInfo")) {
                                    // shareType 5 launches shareDirect alone, empty when the key
                                    // is absent. Every other share type falls back to shareURL
                                    // when shareDirect is empty.
                                    if(reference1.getFastJsonObjectExt("shareInfo").getInteger("shareType")==5) {
                                        //分享信息
                                        if (reference1.containsKey("shareInfo")) {
                                            JSONObject shareInfo =reference1.getJsonObjectExt("shareInfo");
                                            try {
                                                String classifyInfoDirect = "";
                                                if (shareInfo.has("shareDirect")) {
                                                    classifyInfoDirect = shareInfo.getString("shareDirect");
                                                }
                                                ActivityLauncher.launch(getContext2(), classifyInfoDirect, false);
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
                                                ActivityLauncher.launch(getContext2(), shareDirect, false);

                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                    }
                                }else{
                                    // Without classify or share info, the quoted text is shown in
                                    // full in a dialog.
                                    DisplayTextDialog dialog = new DisplayTextDialog();
                                    dialog.setContent(reference1.getContent());
                                    dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");

                                }
                                break;
                            case 2:
                                // Type 2 requires the content object to be image content; any
                                // other class throws ClassCastException here.
                                QfImageMessageContent ext=  (QfImageMessageContent) reference1.getContentObject();
                                String imageUrl = ext.getUrl();
                                List<PhotoPreviewEntity> mPhotoList = new ArrayList<>();
                                PhotoPreviewEntity photoEntity = new PhotoPreviewEntity();
                                photoEntity.src = imageUrl;
                                mPhotoList.add(photoEntity);

                                PhotoSeeAndSaveChatActivity.navToActivity(getContext2(), mPhotoList, 0, true);

                                break;
                            case 3:
                                // A quoted voice that already has a controller in downloadTasks is
                                // replayed through it. Otherwise the audio is downloaded and
                                // played once by a new MediaPlayer.
                                if (downloadTasks.containsKey(reference1.getId())) {
                                    VoicePlayController mPlayController = ((VoicePlayController) downloadTasks.get(reference1.getId()));
                                    mPlayController.setPlaying(true);
                                    mPlayController.play();
                                }else{
                                    AudioDownloader.INSTANCE.download(reference1,new DownloadListener() {
                                        @Override
                                        public void onSuccess(@NonNull String result) {
                                            AudioHelper.INSTANCE.prepareForPlayback(ActivityUtils.getTopActivity());
                                            MediaPlayer player = new MediaPlayer();
                                            try {
                                            player.setDataSource(result);
                                            // prepare() blocks the calling thread until the
                                            // downloaded local file is ready to play.
                                            player.prepare();
                                            player.start();
                                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // Each download-and-play creates its own player,
                                                        // released here once playback ends.
                                                        player.release();
                                                    }
                                                });
                                            } catch (IOException e) {
                                                // An unreadable downloaded file surfaces as an
                                                // unchecked exception from the success callback.
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onProgress(int percent) {
                                        }

                                        // A failed download gives no feedback and plays nothing.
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
                                // Latitude goes before longitude, each turned into a string by
                                // concatenation; lat 30.5 and lng 120.25 give "30.5" and "120.25".
                                // The result callback does nothing.
                                MapHelper.showLocation(getContext2(), "" + lat, "" + lon, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                                    @Override
                                    public void getData(MapAddressResultData mapAddressResultData) {

                                    }
                                });
                                break;
                            case 4:
                                QfVideoMessageContent objectExt2=  (QfVideoMessageContent) reference1.getContentObject();
                                // The extras give VideoPlayActivity the quoted video's URL, cover
                                // and size. The long-click dialog is turned off and no_loop is
                                // false.
                                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                                intent.putExtra("video_path", objectExt2.getUrl());

                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", objectExt2.getCover());
                                intent.putExtra("width", objectExt2.getWidth());
                                intent.putExtra("height", objectExt2.getHeight());
                                intent.putExtra("no_loop", false);

                                getActivity(ChatActivityAdapter.this).startActivity(intent);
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
        // Sorts the list in place by send time, oldest first. Equal times compare as 0, and
        // because Collections.sort is stable, messages sent at the same time keep their previous
        // relative order.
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
        // Every row loads the same avatarUrl field. The "" + turns a null into the text "null"
        // before Uri.parse.
        ImageLoader.INSTANCE.load(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext2(), PersonHomeActivity.class);
                // The uid sent to PersonHomeActivity comes from the current UserSession, whichever
                // row was tapped.
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                getContext2().startActivity(intent);
            }
        });
    }


    /**
     * 收藏表情
     */
    public final void collectExpression(String smileCode) {
        RetrofitManager.getInstance().create(SmileDataApi.class).collect(smileCode).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                // Only success gives feedback; other return codes and failures are silent.
                Toast.makeText(getContext2(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> ret, int errCode) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errType) {

            }
        });
    }


    public static class HintViewHolder extends BaseView {
        public TextView titleView;


        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint_title);

            contentView = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    //绑定提示消息UI
    public final void bindSensitiveHint(final RecyclerView.ViewHolder holder, final int position,QfMessage message) {
        final HintViewHolder hintViewHolder = (HintViewHolder) holder;
        // The "sensitive_hint" extension is a JSON string with "title" and "des" keys. A missing
        // key gives null text.
        final com.alibaba.fastjson.JSONObject objectExt=  JSON.parseObject(message.getStringExt("sensitive_hint"));
        hintViewHolder.titleView.setText(objectExt.getString("title"));
        hintViewHolder.contentView.setText(objectExt.getString("des"));
    }

    public final void saveImage(String filePath) {
        SaveImageUtils.saveToGallery(filePath, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(getContext2(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                // Shows the error text exactly as the save callback reports it.
                Toast.makeText(getContext2(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
