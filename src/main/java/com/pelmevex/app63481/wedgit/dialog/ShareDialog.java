package com.pelmevex.app63481.wedgit.dialog;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionCallback;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.pelmevex.app63481.MyApplication;

import callback.ApiCallback;
import event.FollowEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Bottom sheet to share a page (system share, copy link) and, on a profile page, to act on its
 * user: add to or remove from the blacklist, unfollow, remove from fans, report. Which user items
 * show is set once through the builder; the page hears the blacklist and fans actions through
 * the listener it sets.
 */
public class ShareDialog extends ShareSheetDialog {

    /** The share type of the page (2 profile, 6 forum plate, 8 video). */
    private final int from;
    private final boolean showBlacklist;
    private final boolean showUnfollow;
    private final boolean showReport;
    private final boolean showAuthor;
    private final boolean showRemoveFans;
    private final boolean showShareCheck;
    private final LinearLayout shareRow;
    private final LinearLayout userRow;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    private boolean followed;
    private boolean inBlacklist;
    private ShareActionCallback actionCallback;
    private ShareActionListener actionListener;

    ShareDialog(ShareDialogBuilder builder) {
        super(builder.context);
        this.from = builder.from;
        this.showBlacklist = builder.showBlacklist;
        this.showUnfollow = builder.showUnfollow;
        this.showReport = builder.showReport;
        this.showAuthor = builder.showAuthor;
        this.showRemoveFans = builder.showRemoveFans;
        this.showShareCheck = builder.showShareCheck;
        this.followed = builder.showUnfollow;
        shareRow = row();
        menu.addView(shareRow);
        userRow = row();
        menu.addView(userRow);
        finishSheet();
    }

    /** Fills the sheet for this page and shows it. The bitmap, if any, is not used by the system share. */
    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        if (localShareEntity != null) {
            inBlacklist = localShareEntity.isIntoBlackList();
        }
        fillRows();
        show();
    }

    /** Same as {@link #showShare}. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        showShare(shareEntity, localShareEntity, bitmap);
    }

    /** Whether the page's user is followed, which decides if the unfollow item shows. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /** Whether the page's user is in the blacklist, which decides between the add and remove items. */
    public void setBlacklistFlag(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
        if (localShareEntity != null) {
            localShareEntity.setIntoBlackList(inBlacklist);
        }
    }

    public void setOnShareActionListener(ShareActionCallback callback) {
        this.actionCallback = callback;
    }

    public void setOnShareActionListener(ShareActionListener listener) {
        this.actionListener = listener;
    }

    public int getFrom() {
        return from;
    }

    private void fillRows() {
        shareRow.removeAllViews();
        shareRow.addView(item("分享", v -> {
            dismiss();
            shareBySystem();
        }));
        shareRow.addView(item("复制链接", v -> {
            dismiss();
            copyLink();
        }));
        shareRow.setVisibility(showShareCheck ? View.VISIBLE : View.GONE);

        userRow.removeAllViews();
        if (showBlacklist) {
            userRow.addView(item(inBlacklist ? "移出黑名单" : "加入黑名单", v -> {
                dismiss();
                if (inBlacklist) {
                    if (actionCallback != null) {
                        actionCallback.onRemoveBlacklist();
                    }
                    if (actionListener != null) {
                        actionListener.onRemoveFromBlacklist();
                    }
                } else {
                    if (actionCallback != null) {
                        actionCallback.onAddBlacklist();
                    }
                    if (actionListener != null) {
                        actionListener.onAddToBlacklist();
                    }
                }
            }));
        }
        if (showUnfollow && followed) {
            userRow.addView(item("取消关注", v -> {
                dismiss();
                unfollow();
            }));
        }
        if (showRemoveFans) {
            userRow.addView(item("移除粉丝", v -> {
                dismiss();
                if (actionCallback != null) {
                    actionCallback.onRemoveFans();
                }
            }));
        }
        if (showReport && localShareEntity != null) {
            userRow.addView(item("举报", v -> {
                dismiss();
                report();
            }));
        }
        userRow.setVisibility(userRow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private String link() {
        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.getLink())) {
            return shareEntity.getLink();
        }
        return localShareEntity == null ? null : localShareEntity.getLink();
    }

    private void shareBySystem() {
        String link = link();
        String title = shareEntity == null ? null : shareEntity.getTitle();
        String text = TextUtils.isEmpty(title) ? "" + link : title + " " + link;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link()));
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
    }

    /** Unfollows the page's user and tells the pages through a FollowEvent. */
    private void unfollow() {
        // On a profile page the share id is the user's id.
        final String uid = shareEntity == null ? null : shareEntity.getShareId();
        if (uid == null) {
            return;
        }
        ApiClient.getInstance().create(UserService.class).followUser(uid, 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                followed = false;
                Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new FollowEvent(uid, 0, true));
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                Toast.makeText(context, "取消关注失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Opens the report screen for the page's user; with the author switch on, the author is reported. */
    private void report() {
        int userId = showAuthor && localShareEntity.getAuthorId() != 0 ? localShareEntity.getAuthorId() : localShareEntity.getReportUid();
        Intent intent = new Intent();
        intent.setClassName(context, "com.pelmevex.app63481.activity.ReportActivity");
        intent.putExtra("belong_type", localShareEntity.getReportType());
        intent.putExtra("type", 2);
        intent.putExtra("belong_id", localShareEntity.getReportBelongId());
        intent.putExtra("user_id", userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Sets which items the sheet offers, then builds it. */
    public static class ShareDialogBuilder {
        final Context context;
        final int from;
        boolean showBlacklist;
        boolean showUnfollow;
        boolean showReport;
        boolean showAuthor;
        boolean showRemoveFans;
        boolean showShareCheck = true;

        public ShareDialogBuilder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareDialogBuilder setShowBlacklist(boolean show) {
            showBlacklist = show;
            return this;
        }

        public ShareDialogBuilder setShowUnfollow(boolean show) {
            showUnfollow = show;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean show) {
            showReport = show;
            return this;
        }

        public ShareDialogBuilder setShowAuthor(boolean show) {
            showAuthor = show;
            return this;
        }

        public ShareDialogBuilder setShowRemoveFans(boolean show) {
            showRemoveFans = show;
            return this;
        }

        public ShareDialogBuilder setShowShareCheck(boolean show) {
            showShareCheck = show;
            return this;
        }

        /** The page's user is not the current user: offers the blacklist items. */
        public ShareDialogBuilder setOtherUser(boolean otherUser) {
            return setShowBlacklist(otherUser);
        }

        /** The current user follows the page's user: offers unfollow. */
        public ShareDialogBuilder setFollowedOtherUser(boolean followed) {
            return setShowUnfollow(followed);
        }

        /** The page's user is not the current user: offers report. */
        public ShareDialogBuilder setNotCurrentUser(boolean notCurrentUser) {
            return setShowReport(notCurrentUser);
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    /** Builder of a plain share sheet (no user items). */
    public static class Builder extends ShareDialogBuilder {
        public Builder(Context context, int from) {
            super(context, from);
        }
    }
}
