package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ViewUtils;

import fileprovider.FileProviderUtils;

import com.bumptech.glide.request.target.Target;

import image.ImageLoader;
import image.ImageOptions;

import he.FileUtils2;

import session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * RecyclerView adapter for one chat screen. Each bind method casts the holder to the type its view
 * type expects, so a view type must always be paired with the matching holder.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_MESSAGE_COUNT = 37;
    public static final int TYPE_TEXT = 2;
    public static Context appContext;
    public static final int TYPE_PUSH_IMAGE = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_IMAGE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int PAGE_SIZE = 10;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_CUSTOM_31 = 31;
    public static final int TYPE_CUSTOM_32 = 32;
    public Custom2btnDialog confirmDialog;
    public String pendingText;
    public ProgressDialog progressDialog;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public List<QfMessage> messages = new ArrayList<>();
    /**
     * This is loaded once, when the adapter is built, so ActivityUtils must already have a context
     * by then.
     */
    public final Drawable placeholderDrawable = ActivityUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent placeholder, so nothing is drawn where the say-hi image will appear
     * while it loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String avatarUrl;
    public final String chatId;
    public final String chatType;
    public final String avatarUrl3;
    public final Handler handler;
    public final String avatarUrl2;
    public final String chatTitle;
    public final QfConversation conversation;
    public boolean isRefreshing;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    public final float maxImageWidth;
    public final float maxImageHeight;

    public class SaveImageItem implements ChatLongClickPopupWindow.Item {
        public final String url;

        public SaveImageItem(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, url);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "\u4fdd\u5b58";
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
                public void onClick(View view) {
                    // With no conversation set, a recall tap does nothing.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            //单聊
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            //群聊
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "\u64a4\u56de";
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
                public void onClick(View view) {
                    // The popup is dismissed before the listener runs, so it is gone even when no
                    // quote listener is set.
                    dismissPopupWindow();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "\u5f15\u7528";
        }
    }

    /**
     * Width and height in pixels, kept as floats for scaling. Callers cast them to int, which
     * truncates, so 199.7 becomes 199.
     */
    public class SizeHolder {
        public float width;
        public float height;
    }

    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView ivReceivePicture;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ReceiveImageViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            ivReceivePicture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public GroupNoticeAltViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            noticeView = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * 招呼消息
     */
    public final void bindSayHiItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // This cast is outside the try, so a holder of another type throws out of this method
        // instead of being logged.
        SentPictureViewHolder2 viewHolder = (SentPictureViewHolder2) holder;
        try {
            bindTimestamp(viewHolder.timestamp, position);
            showSendProgress(position, viewHolder.progressBar, viewHolder.statusIcon);
            bindStatus(viewHolder.ackText, viewHolder.deliveredText, message);

            String image;
            String redirectUrl = "";
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            if (sayHi != null) {
                // these fields are required; a missing one aborts the binding
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                // redirect_url is optional. When it is absent or empty, a tap opens
                // PersonHomeActivity instead of a URL.
                if (sayHi.has("redirect_url")) {
                    redirectUrl = sayHi.getString("redirect_url");
                }
                // A null image becomes "" before it reaches FileUtils2.formatUrl.
                if (image == null) {
                    image = "";
                }
            } else {
                image = "";
            }
            // Concatenating with "" means a null avatar URL reaches Uri.parse as the text "null",
            // never as a null argument.
            AvatarUtils.INSTANCE.loadAvatar(viewHolder.avatar, Uri.parse("" + avatarUrl3));
            ImageLoader.INSTANCE.loadUrl(viewHolder.picture, FileUtils2.formatUrl(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());

            // The anonymous listener needs an effectively final copy, because redirectUrl is
            // reassigned above.
            String finalRedirectUrl = redirectUrl;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(ChatActivityAdapter.getContext2(), PersonHomeActivity.class);
                            // The uid is the logged-in user's, taken from UserSession, not a value
                            // from the message.
                            intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.getContext2().startActivity(intent);
                        } else {
                            ActivityLauncher.openUrl(ChatActivityAdapter.getContext2(), finalRedirectUrl, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext2(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                    ChatActivityAdapter.getContext2().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void handleEmptyMessage(QfMessage message) {}

    /**
     * 群公告
     */
    public final void bindGroupNoticeItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeAltViewHolder viewHolder = (GroupNoticeAltViewHolder) holder;
            bindTimestamp(viewHolder.timeView, position);
            String content = message.getContent();
            viewHolder.noticeView.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleRefresh() {
        // This coalesces refreshes. If a what=0 message is already queued, no second one is added,
        // so a burst of calls causes one refresh.
        if (refreshHandler.hasMessages(0)) return;
        Message msg = refreshHandler.obtainMessage(0);
        refreshHandler.sendMessage(msg);
    }

    /**
     * 接收的图片
     */
    public final void bindReceiveImageItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // This cast is outside the try, so a mismatched holder propagates its exception.
        ReceiveImageViewHolder vh = (ReceiveImageViewHolder) holder;
        try {
            bindTimestamp(vh.timeView, position);
            bindAvatar(message, vh.avatarView);
            bindName(message, vh.nameView);
            // The progress bar carries the position it was last bound for, so later code can tell
            // which row it belongs to.
            vh.progressBar.setTag(position);
            int width, height;
            String icon, url;
            // View type 3 reads the IM image content. Any other view type that reaches here is
            // read as a pushed image parsed from the "showData" extra.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent contentObject = ((QfImageMessageContent) message.getContentObject());
                width = contentObject.getWidth();
                height = contentObject.getHeight();
                icon = contentObject.getCover();
                url = contentObject.getUrl();
                // When there is no cover, the full image URL is used as the thumbnail too.
                if (StringUtils.isEmpty(icon)) icon = url;
            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                icon = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();//原图代替图片
            }

            SizeHolder bitmapSize = new SizeHolder();
            bitmapSize.width = width;
            bitmapSize.height = height;

            // fitSize returns the scaled size, and the layout params use that result.
            SizeHolder imageSize = fitSize(bitmapSize);
            RelativeLayout.LayoutParams lls = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            vh.ivReceivePicture.setLayoutParams(lls);
            // Concatenating with "" turns a null icon into the text "null" before Uri.parse.
            Uri uri = Uri.parse("" + icon);
            ImageLoader.INSTANCE.loadUri(vh.ivReceivePicture, uri, ImageOptions.Companion.builder().roundCorner(3).placeholder(placeholderDrawable).error(R.color.color_c3c3c3).build());
            String imgUrl2 = url;
            vh.ivReceivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.openImage(ChatActivityAdapter.this, imgUrl2, message);
                }
            });
            vh.ivReceivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // URLs containing "bigface" get the face actions instead of the save, quote
                    // and delete menu.
                    if (imgUrl2.contains("bigface")) {
                        ChatActivityAdapter.showFaceActions(ChatActivityAdapter.this, vh.ivReceivePicture, imgUrl2, message);
                    } else {
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext2())
                                .setType(1)
                                .addItem(new SaveImageItem(imgUrl2))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .show(vh.ivReceivePicture);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the image.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void postProgressUpdate(int position) {
        // Messages on one Handler are delivered in the order they are sent. The what=0 refresh
        // therefore runs before the what=2 update for this position, and this path does not
        // coalesce with a pending refresh.
        Handler progressHandler = refreshHandler;
        progressHandler.sendMessage(progressHandler.obtainMessage(0));
        Message msg = refreshHandler.obtainMessage(2);
        msg.arg1 = position;
        refreshHandler.sendMessage(msg);
    }

    /**
     * 自己发的图片
     */
    public final void bindSendImageItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPictureViewHolder vh = (SentPictureViewHolder) holder;
            bindTimestamp(vh.tvTime, position);
            bindSelfAvatar(vh.sdvHead);
            bindStatus(vh.tvAck, vh.tvDelivered, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            // A local file that still exists is measured from disk. Otherwise the size stored in
            // the message content is used.
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("\u56fe\u7247", "\u6587\u4ef6\u5b58\u5728");
                // only read the image bounds, the bitmap itself is not decoded
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are read, so outWidth and outHeight are filled without
                // allocating the bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                SizeHolder bitmapSize = new SizeHolder();
                bitmapSize.width = options.outWidth;
                bitmapSize.height = options.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + bitmapSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + bitmapSize.height);
                // A file that cannot be decoded leaves the bounds at zero or below. In that case a
                // fixed 200×200 px box is used instead of scaling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    bitmapSize = fitSize(bitmapSize);
                } else {
                    bitmapSize.width = 200.0F;
                    bitmapSize.height = 200.0F;
                }
                // Sent pictures are aligned to the right edge of their row.
                vh.rlPicture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) bitmapSize.width, (int) bitmapSize.height);
                vh.ivSendPicture.setLayoutParams(params);
                Uri uri = FileProviderUtils.getUriForPath(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(vh.ivSendPicture, uri, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).roundCorner(3).placeholder(placeholderDrawable).build());
                vh.ivSendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, localPath, message);
                    }
                });
                bindStatus(vh.tvAck, vh.tvDelivered, message);
            } else {
                String url = contentObject.getUrl();
                String cover = contentObject.getCover();
                // The cover, when present, is shown as the thumbnail. A tap still opens the full
                // url.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                SizeHolder bitmapSize = new SizeHolder();
                bitmapSize.width = contentObject.getWidth();
                bitmapSize.height = contentObject.getHeight();
                fitSize(bitmapSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) bitmapSize.width, (int) bitmapSize.height);
                vh.ivSendPicture.setLayoutParams(params);
                Glide.with(vh.ivSendPicture)
                        .load(Uri.parse(imageUrl))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // The status labels are bound again once the image is ready.
                                // Returning false lets Glide put the drawable into the target
                                // itself.
                                ChatActivityAdapter.bindStatusOf(ChatActivityAdapter.this, vh.tvAck, vh.tvDelivered, message);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
                                // Returning false lets Glide show the error drawable as usual.
                                return false;
                            }
                        })
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(appContext, 3.0F))))
                        .into(vh.ivSendPicture);
                vh.ivSendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            // Returning true consumes the long press, so no click follows it.
            vh.ivSendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext2())
                            .addItem(new DeleteItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setType(2)
                            .show(vh.ivSendPicture);
                    return true;
                }
            });
            showSendProgress(position, vh.progressBar, vh.msgStatus);
            // Send status 1 means sending, which is the value resendMessage sets before
            // dispatching. Only then is the percentage shown and a progress listener attached.
            if (message.getSend_status() == 1) {
                vh.tvPercentage.setVisibility(View.VISIBLE);
                vh.tvPercentage.setText("0%");
                // Whatever thread the callbacks arrive on, every view change is posted through
                // runOnUiThread, because views may only be touched on the UI thread.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.progressBar.setVisibility(View.GONE);
                                vh.tvPercentage.setVisibility(View.GONE);
                                // On error the spinner and percentage are hidden and the status
                                // icon is shown.
                                vh.msgStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.tvPercentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vh.progressBar.setVisibility(View.GONE);
                                vh.tvPercentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                vh.tvPercentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleDelayedUpdates() {
        // This is a debounce. Pending what=0 and what=1 messages are removed and both are posted
        // again after 50 ms, so calls within 50 ms of each other end in a single pair.
        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(0, 50L);
        refreshHandler.sendEmptyMessageDelayed(1, 50L);
    }

    public final void bindKeywordReplyItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiverViewHolder viewHolder = (ReceiverViewHolder) holder;
        List<KeyWordReplyEntity> keyWordReply = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindName(message, viewHolder.receiveName);
        // A null, empty or unparsable list leaves the keyword adapter's data and click listener as
        // they were.
        if (keyWordReply != null && keyWordReply.size() > 0) {
            viewHolder.keywordAdapter.setData(keyWordReply);
            viewHolder.keywordAdapter.setOnKeywordClickListener(words -> notifyTextSelected(words));
        }
    }

    public void removeMeetTips() {
        // Meet tips are only removed while isRefreshing is true.
        if (!isRefreshing) return;
        QfMessage targetMessage = new QfMessage();
        targetMessage.putExt("meet_tips", "tips");
        // contains and remove compare with QfMessage.equals, so the probe matches stored entries
        // only as far as equals treats them as alike. Only the first equal entry is removed.
        if (messages != null && messages.contains(targetMessage)) {
            messages.remove(targetMessage);
        }
    }

    public final void bindClassifyItem(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentTextViewHolder2 viewHolder = (SentTextViewHolder2) holder;
        bindTimestamp(viewHolder.timestamp, position);
        JSONObject classify_temp = null;
        try {
            // classify_temp is optional. Without it the row shows only its timestamp.
            if (message.containsKey("classify_temp")) {
                classify_temp = message.getJsonObjectExt("classify_temp");
            }
            if (classify_temp != null) {
                String content, picture;
                // Missing content or image fields fall back to "", so the row still binds and the
                // placeholder image is shown.
                if (classify_temp.has("classify_info_content")) {
                    content = classify_temp.getString("classify_info_content");
                } else {
                    content = "";
                }
                if (classify_temp.has("classify_info_image")) {
                    picture = classify_temp.getString("classify_info_image");
                } else {
                    picture = "";
                }
                if (classify_temp.has("classify_info_direct")) {
                    classify_temp.getString("classify_info_direct");
                }
                viewHolder.content.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(viewHolder.picture, picture, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());
                viewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeated taps are dropped, so one tap posts one SendClassifyEvent.
                        if (!ViewUtils.isFastDoubleClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重新发送消息，按消息类型交给对应的发送方法
     */
    public final void resendMessage(QfMessage message, int position) {
        // The message is marked as sending before dispatch, so the refresh below shows its
        // progress state.
        message.setSend_status(1);
        int type = message.getType();
        // Types 1 to 5 map to text, image, voice, location and video. For any other type no sender
        // is called, but the status change and the refresh still happen.
        if (type == 1) {
            // conversation is read without a null check, so it must be set before a resend.
            ImCore.INSTANCE.getSender().sendText(conversation.getType(), message, sendStatusListener);
        } else if (type == 2) {
            ImCore.INSTANCE.getSender().sendImage(conversation.getType(), message, sendStatusListener);
        } else if (type == 3) {
            ImCore.INSTANCE.getSender().sendVoice(conversation.getType(), message, sendStatusListener);
        } else if (type == 4) {
            ImCore.INSTANCE.getSender().sendLocation(conversation.getType(), message, sendStatusListener);
        } else if (type == 5) {
            ImCore.INSTANCE.getSender().sendVideo(conversation.getType(), message, sendStatusListener);
        }
        postProgressUpdate(position);
    }
}
