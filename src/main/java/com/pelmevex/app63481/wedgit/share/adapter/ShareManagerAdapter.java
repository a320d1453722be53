/*
 * Builds the action items of a share panel: each value in itemTypes is an action code, and binding
 * picks that item's icon, label, badge and click behaviour, all read from one LocalShareEntity
 * supplied through setShareEntity. A click either does the work here (collect, delete and
 * forum-follow requests through ApiClient, activity launches, clipboard copy, video download) or
 * hands it to the host by sending Handler messages whose what codes (1, 4, 7, 10, 11, 12, 13, 14,
 * 20, 999) the host interprets. Toggle items flip flags on the shared entity and call
 * notifyItemChanged so their own row rebinds with the new icon and label. setShareEntity has to
 * run before the first bind, because every case reads the entity.
 */
package com.pelmevex.app63481.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.SetBakNameActivity;
import com.pelmevex.app63481.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app63481.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.ClipboardUtils;
import com.qianfanyun.base.util.PermissionSettingUtils;
import com.qianfanyun.base.util.ReportUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;

import analytics.CollectReporter;

import callback.ApiCallback;
import callback.SimpleCallback;

import host.HostConfig;

import dialog.BaseConfirmDialog;

import event.ForumFollowEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loading.LoadingDialogUtils;

import network.ApiClient;

import permission.PermissionResultCallback;
import permission.PermissionRequester;

import preferences.AppPreferences;

import retrofit2.Call;

import session.UserSession;

/**
 * getItemViewType is not overridden, so every row uses the same holder and layout. The per-row
 * difference comes only from the switch on itemTypes in onBindViewHolder.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to resolve strings, show toasts and start activities, so it has to be a context that
     * can launch activities.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Action codes in display order; the list size is the item count and each value selects a case
     * in onBindViewHolder. A code with no matching case falls to default and keeps whatever the
     * recycled holder last showed.
     */
    private List<Integer> itemTypes;
    /**
     * Host-owned channel for actions this adapter does not perform itself; many clicks send 999 to
     * it before or after their own work, and others send a code the host acts on.
     */
    private Handler handler;
    /**
     * Shared, mutable state for every item: bindings read it, and the collect, view-author and
     * sort clicks write back into it.
     */
    private LocalShareEntity shareEntity;

    /**
     * Adapter and handler are supplied together; itemTypes is held by reference, so changes the
     * caller makes to the list show up on the next layout pass.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }


    /**
     * The final position is captured by the click listeners and reused for notifyItemChanged, so
     * the row that is refreshed is the one bound here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ShareViewHolder viewHolder = (ShareViewHolder) holder;
        // Holders are recycled and case 16 may dim a row to 0.5, so alpha is reset first to keep
        // every other action from inheriting the dimmed look.
        viewHolder.itemView.setAlpha(1f);
        switch (itemTypes.get(position)) {
            // Collect toggle: the label shows the current state, and a click requests the opposite
            // state. isCollect values other than 0 or 1 leave the icon and label as the recycled
            // holder had them.
            case 7:
                final int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    viewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    viewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                // Each case sets newBadge explicitly, because a recycled holder may still show the
                // badge from the add-red-packet item.
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            try {
                                // Flips the current state, e.g. collected 1 becomes request 0
                                // (uncollect), and 0 becomes request 1.
                                int isChangeCollect = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                String uid = "" + UserSession.getInstance().getUid();
                                // The request depends on the content source: from 0 collects a
                                // thread by numeric tid, from 1 collects a pai item, and from 6
                                // follows the head forum. Any other from value does nothing. The
                                // third analytics argument differs per source ("4", "6", "1") and
                                // the boolean mirrors the requested state.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // Parsing here is why the block catches NumberFormatException:
                                    // a non-numeric tid ends in the failure toast before any
                                    // request or analytics call is made.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (isChangeCollect == 1) {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    collectThread(tid, isChangeCollect, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (isChangeCollect == 1) {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    collectPai(isChangeCollect);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (isChangeCollect == 1) {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        CollectReporter.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // Passes the head forum object so favorForum can update its
                                    // isfavor flag and build the follow event from its fid, name
                                    // and logo.
                                    favorForum(isChangeCollect, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            // Refresh is left wholly to the host via message 1; nothing is changed here.
            case 1:
                viewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                viewHolder.title.setText(context.getString(R.string.forum_refresh));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2:
                viewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                viewHolder.title.setText(context.getString(R.string.forum_copy_url));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stored link takes priority; only thread content (from 0) with an empty
                        // link falls back to a URL built from the thread detail host plus tid,
                        // e.g. tid "123" gives HostConfig.get(THREAD_DETAIL) + "123".
                        String shareUrl = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(shareUrl)) {
                            shareUrl = HostConfig.get(HostConfig.THREAD_DETAIL) + shareEntity.getTid();
                        }
                        String shareText = "";
                        // A non-empty share word replaces the URL as the copied text, so the URL
                        // is copied only when no share word exists.
                        if (!TextUtils.isEmpty(shareEntity.getShareWord())) {
                            shareText = shareEntity.getShareWord();
                        } else {
                            shareText = shareUrl;
                        }
                        // The success toast runs inside the clipboard callback, so it appears only
                        // once ClipboardUtils invokes it after copying.
                        ClipboardUtils.INSTANCE.copyText("QFCommand", "" + shareText, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3:
                viewHolder.icon.setImageResource(R.mipmap.icon_manager);
                viewHolder.title.setText(context.getString(R.string.forum_manager));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The management page depends on the source: from 2 opens the user manager
                        // for the author, from 0 opens thread management with tid and author uid
                        // as query parameters, and anything else opens content management by id.
                        // For example, from 0 with tid "55" and author 9 gives THREAD_MANAGE +
                        // "?tid=55&uid=9".
                        String manageUrl = "";
                        if (shareEntity.getFrom() == 2) {
                            manageUrl = HostConfig.BASE_URL + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            manageUrl = HostConfig.get(HostConfig.THREAD_MANAGE) +
                                    "?tid=" +
                                    shareEntity.getTid() +
                                    "&uid=" +
                                    shareEntity.getAuthorId();
                        } else {
                            manageUrl = HostConfig.get(HostConfig.CONTENT_MANAGE) + "?id=" + shareEntity.getTid();
                        }

                        ActivityLauncher.openUrl(context, manageUrl, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                viewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                viewHolder.title.setText(context.getString(R.string.forum_delete));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message 999 is sent before the confirmation dialog is built, so the host
                        // receives it whether or not the user goes on to confirm.
                        handler.sendEmptyMessage(999);
                        // Content carrying a share red packet (status 1) gets a confirm dialog
                        // that also states how the balance is returned; every other status gets
                        // the plain two-button dialog. In both dialogs the positive button deletes
                        // a thread when from is 0 and a pai item otherwise.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        deletePai();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // Button colours are set after the listeners are attached and only on
                            // this dialog; the plain dialog keeps its default colours.
                            confirmDialog.getPositiveButton().setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.getNegativeButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        deletePai();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            // View-author toggle: the icon and label describe the mode a click switches to, read
            // from isViewMaster.
            case 12:
                if (shareEntity.isViewMaster()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    viewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    viewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped on the shared entity before notifyItemChanged so the
                        // rebind shows the new label. arg1 carries the new mode: 1 when switching
                        // to author-only, 0 when switching back to all.
                        Message message = new Message();
                        if (shareEntity.isViewMaster()) {
                            message.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;
                        }
                        notifyItemChanged(position);

                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            // Sort toggle, bound from isOrderDesc in the same way as the view-author item.
            case 13:
                if (shareEntity.isOrderDesc()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    viewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    viewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 13;
                        // arg1 is 1 when the order changes from descending to ascending and 0 when
                        // it changes to descending, and the entity flag is flipped before the row
                        // is rebound.
                        if (shareEntity.isOrderDesc()) {
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;
            // Opens the red-packet record screen for this content's pid; the host also gets
            // message 999.
            case 6:
                viewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                viewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            // Add-share-red-packet item: unlike the other cases, the badge is set after the
            // listener, from a per-source preference flag.
            case 5:
                viewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                viewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // targetId stays 0 if tid is not numeric; the parse failure is logged and
                        // the flow goes on with that 0.
                        int targetId = 0;
                        try {
                            targetId = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Thread content (from 0) builds a post-type packet and checks the bound
                        // phone with argument 1; every other source builds a pai-type packet with
                        // argument 2. Either way the send screen opens only if the phone check
                        // passes and the red packet switch equals 1.
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 1) &&
                                    BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, targetId);
                                // The preference records that the badge has been seen; setting it
                                // and rebinding this row hides the badge from then on. It is
                                // written only on the first qualifying click.
                                if (!AppPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    //更新红包tip
                                    AppPreferences.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 2) &&
                                    BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, targetId);
                                if (!AppPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    //更新红包tip
                                    AppPreferences.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // The badge is visible until the matching preference (forum_ for thread content,
                // pai_ for others) has been set by a click, so the two sources track their badges
                // separately.
                if (shareEntity.getFrom() == 0) {
                    if (AppPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        viewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        viewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (AppPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        viewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        viewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Remark-name item: login is required, otherwise the login screen opens instead.
            case 8:
                viewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            String username = "";
                            boolean firstEnter = true;
                            // With no remark name yet, the other user's name is prefilled and
                            // first_enter is true; an existing remark name is prefilled with
                            // first_enter false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                username = shareEntity.getOtherName();
                                firstEnter = true;
                            } else {
                                username = shareEntity.getRemarkName();
                                firstEnter = false;
                            }

                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", username);
                            // Here tid holds the target user's id, so it is passed as user_id
                            // after an integer parse.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", firstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            // Save-video item: download is enabled when videoAllow is non-zero or when the
            // logged-in user is the author. Otherwise the row is dimmed to 0.5 and a click only
            // shows a toast.
            case 16:
                viewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                viewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                viewHolder.newBadge.setVisibility(View.GONE);
                boolean permisn = shareEntity.getVideoAllow() == 0;
                if (!permisn || UserSession.getInstance().getUid() == shareEntity.getAuthorId()) {
                    viewHolder.itemView.setAlpha(1f);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With storage permission already granted, the download dialog opens
                            // at once; otherwise an explanation dialog comes first, and the system
                            // request is made only from its positive button.
                            if (PermissionRequester.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    // The download dialog is created lazily, kept in a field and
                                    // reused on later clicks. It is shown on the top activity's
                                    // fragment manager, which assumes that activity is a
                                    // FragmentActivity.
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    videoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The loading dialog covers the permission request and is
                                        // dismissed in both the granted and the denied callbacks.
                                        LoadingDialogUtils.INSTANCE.show("保存图片/视频到本地相册");
                                        PermissionRequester.with(ActivityUtils.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new PermissionResultCallback() {
                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        LoadingDialogUtils.INSTANCE.dismiss();
                                                        // never means the user blocked further prompts, so
                                                        // the app settings page is opened; a plain denial
                                                        // only shows a toast.
                                                        if (never) {
                                                            PermissionSettingUtils.openPermissionSetting(context, 1);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        LoadingDialogUtils.INSTANCE.dismiss();
                                                        // The download starts only when every requested
                                                        // permission is granted; a partial grant falls
                                                        // through to the failure toast.
                                                        if (all) {
                                                            handler.sendEmptyMessage(999);
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (videoDialog == null) {
                                                                    videoDialog = new DownVideoDialog();
                                                                }
                                                                videoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                } else {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            // Report item: message 999 is sent before the login check, so the host gets it even
            // when the login screen opens instead.
            case 9:
                viewHolder.icon.setImageResource(R.mipmap.icon_report);
                viewHolder.title.setText(context.getString(R.string.forum_report));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(999);
                        if (UserSession.getInstance().isLogin()) {
                            // The report target depends on the source: threads need a non-zero
                            // author id and a non-empty tid, pai items use the report belong id
                            // and uid, and comments report the content when reportType is 1 and
                            // the user otherwise. Other from values report nothing.
                            switch (shareEntity.getFrom()) {
                                case 0://帖子举报
                                    if (shareEntity.getAuthorId() == 0 || TextUtils.isEmpty(shareEntity.getTid())) {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        ReportUtils.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    }
                                    break;
                                case 1:
                                    ReportUtils.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtils.reportCommentContent(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportUtils.reportCommentUser(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            // Page jump is handled entirely by the host through message 14.
            case 14:
                viewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                viewHolder.title.setText(context.getString(R.string.forum_to_page));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            // Opens the edit URL supplied on the entity, then sends 999 to the host.
            case 15:
                viewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                viewHolder.title.setText(context.getResources().getString(R.string.edit));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.openUrl(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            // Blacklist toggle: the label reflects isIntoBlackList, but this click does not change
            // the flag itself.
            case 10:
                if (shareEntity.isIntoBlackList()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    viewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    viewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message 11 is sent when the user is already blacklisted and 10 when not;
                        // updating the entity afterwards is left to the host.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            // Remove-fan is handled by the host through message 20.
            case 20:
                viewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                viewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Every row inflates the same item layout, because no view type is returned apart from the
     * default.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    /**
     * Holds the views each action case writes to; the holder switches the layout from its default
     * icon view to the custom icon view.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The layout carries two icon views; the default one is hidden and the custom one
            // shown, and that is the one every case binds and attaches clicks to.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }


    /**
     * Deletes the current thread by tid and forum id (the fid sent as a string). Only success is
     * handled, with a toast and message 4 so the host can react to the removal.
     */
    private void deleteForumThread() {
        ApiClient.getInstance().create(ForumService.class).deleteMyThread(shareEntity.getTid(), "" + shareEntity.getFid()).enqueue(new SimpleCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }


    /**
     * Sends the collect state for a thread. On success the entity is updated and this row rebound,
     * so the label flips; message 7 then carries the new state in arg1. The failure callbacks are
     * empty, so a failed request leaves the entity and row unchanged.
     */
    private void collectThread(final int tid, final int isCollect, final int position) {
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ForumService.class).requestCollectThread(tid, isCollect).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                shareEntity.setIsCollect(isCollect);
                notifyItemChanged(position);
                String toastStr = "";
                if (isCollect == 1) {
                    // Collecting shows the collect toast built from the response's favorite data
                    // with type 2; uncollecting shows a plain toast instead.
                    CollectToastUtil.INSTANCE.showCollectToast(entity.getData().getFavorite(), tid, 2);
                } else if (isCollect == 0) {
                    toastStr = "取消收藏成功";
                    Toast.makeText(context, "" + toastStr, Toast.LENGTH_SHORT).show();
                }
                Message msg = new Message();
                msg.arg1 = isCollect;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Sends only the tid, with no collect flag; isCollect decides just which toast is shown and
     * the arg1 of message 7. isCollect on the entity is not updated here, so the row is not
     * rebound by this method.
     */
    private void collectPai(final int isCollect) {
        ApiClient.getInstance().create(PaiService.class).requestPaiCollect("" + shareEntity.getTid()).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                if (isCollect == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (isCollect == 1) {
                    // Collecting shows the collect toast with type 1 and the tid parsed as an int.
                    CollectToastUtil.INSTANCE.showCollectToast(entity.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }
                Message msg = new Message();
                msg.arg1 = isCollect;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * A non-numeric tid is logged and the delete request goes out with tid 0.
     */
    private void deletePai() {
        int tid = 0;
        try {
            tid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(PaiService.class).requestPaiDelete(tid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            // A non-success return shows the server's message text; network failures are silent.
            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * type 1 follows and 0 unfollows the head forum given by tid. On success the head forum's
     * isfavor is updated, the follow is recorded through MyApplication.followForumPlate, a
     * ForumFollowEvent is posted on the app bus, and message 7 is sent with arg1 set to type.
     */
    private void favorForum(final int type, final InfoFlowForumExtEntity headForum) {
        ApiClient.getInstance().create(ForumService.class)
                .getFAVER_FORUM(shareEntity.getTid(), type)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        String toastStr = "";
                        if (type == 0) {
                            toastStr = "取消收藏成功";
                            headForum.setIsfavor(0);
                        } else {
                            headForum.setIsfavor(1);
                            toastStr = "收藏成功";
                        }
                        //发广播刷新ui

                        int forumNodeId = headForum.getFid();
                        String forumNodeName = headForum.getName();
                        String forumNodeLogo = headForum.getLogo();

                        ForumFollowEvent broadCastEntity = new ForumFollowEvent();
                        broadCastEntity.setType(type);
                        broadCastEntity.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                        broadCastEntity.setFid(forumNodeId);
                        broadCastEntity.setName(forumNodeName);
                        broadCastEntity.setLogo(forumNodeLogo);
                        // The child platform index is added only when the content comes from the
                        // all-platform source, and then it is taken from the share entity.
                        if (shareEntity.isFromSourceByAllPlat()) {
                            broadCastEntity.setChildPlatIndex(shareEntity.getChildPlatIndex());
                        }
                        MyApplication.followForumPlate("" + forumNodeId, type);
                        MyApplication.getBus().post(broadCastEntity);
                        Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
                        Message msg = new Message();
                        msg.arg1 = type;
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Stores the entity by reference without calling any notify method, so setting it after rows
     * are bound takes effect only on the next rebind. Clicks on the adapter mutate this same
     * object.
     */
    public void setShareEntity(LocalShareEntity localShareEntity) {
        this.shareEntity = localShareEntity;
    }

    // 跳转登录页
    private void startLoginActivity() {
        // Called from the collect, remark-name and report items when no user is logged in.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lazily created download dialog shared by the direct and the permission-granted paths of the
     * save item.
     */
    private DownVideoDialog videoDialog;
}
