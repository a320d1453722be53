/*
 * Builds a post's share sheet from two rows that scroll sideways. Platform items pass the
 * ForumShareEntity's data to a ShareHelper. Action items either tell the ShareDialogListener or
 * act on the link themselves. sort, filter and the entity's collect state drive the item labels
 * through updateSort and refreshCollect, which the page can also call to keep the sheet in step
 * with itself. Every item but collect closes the sheet before acting.
 */
package com.pelmevex.app63481.wedgit.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.forum.ForumShareEntity;
import com.pelmevex.app63481.wedgit.dialog.ShareSheetDialog;
import com.pelmevex.app63481.util.ShareHelper;

/**
 * Bottom sheet of a post page: a row of share platforms and a row of post actions (refresh, sort
 * order, only the author's floors, page jump, collect, open in the browser, copy the link).
 * The post page hears the actions through the {@link ShareDialogListener}; collecting is
 * requested here and reported when it succeeded.
 */
public class ShareDialog extends ShareSheetDialog {

    /** Hears the post actions chosen in the sheet. */
    public interface ShareDialogListener {
        void onRefresh();

        void onSortChanged(int sort);

        void onFilterChanged(int filter);

        void onShowPageJump();

        void onCollectChanged(int collectState);
    }

    private final ForumShareEntity shareEntity;
    private final ForumFavorRequest<SimpleReplyEntity> favorRequest = new ForumFavorRequest<>();
    /**
     * The scroll view around the platform row, kept so that hideSharable and showSharable hide or
     * show the whole row.
     */
    private final View platformRow;
    private final TextView sortView;
    private final TextView filterView;
    private final TextView collectView;
    private final TextView outsideOpenView;
    private ShareDialogListener listener;
    /** 0 oldest floors first, 1 newest first. */
    private int sort;
    /** 0 all floors, 1 only the author's. */
    private int filter;
    /**
     * True while a collect request is running; taps on the collect item are ignored until onAfter
     * clears it.
     */
    private boolean collecting;

    public ShareDialog(Context context, ForumShareEntity shareEntity) {
        super(context);
        this.shareEntity = shareEntity;

        LinearLayout platforms = row();
        // One helper holds the entity's share data for all five platform items.
        final ShareHelper helper = new ShareHelper(context, shareEntity.getTid(), shareEntity.getTitle(), shareEntity.getLink(),
                shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getFrom());
        helper.setBitmap(shareEntity.getBitmap());
        platforms.addView(item("微信", v -> {
            dismiss();
            helper.shareToWechat();
        }));
        platforms.addView(item("朋友圈", v -> {
            dismiss();
            helper.shareToWechatMoments();
        }));
        platforms.addView(item("QQ", v -> {
            dismiss();
            helper.shareToQq();
        }));
        platforms.addView(item("QQ空间", v -> {
            dismiss();
            helper.shareToQzone();
        }));
        platforms.addView(item("微博", v -> {
            dismiss();
            helper.shareToWeibo();
        }));
        // Wrapped in a HorizontalScrollView so items beyond the sheet's width can be scrolled into
        // view.
        platformRow = scroll(platforms);
        menu.addView(platformRow);

        LinearLayout actions = row();
        actions.addView(item("刷新", v -> {
            dismiss();
            if (listener != null) {
                listener.onRefresh();
            }
        }));
        // Created with empty text; updateSort at the end of the constructor gives it its label.
        sortView = item("", v -> {
            dismiss();
            // Flips between 0 and 1, for example from 0 (oldest first) to 1 (newest first).
            // updateSort then relabels the items, and the listener gets the new value.
            sort = sort == 0 ? 1 : 0;
            updateSort(sort, filter);
            if (listener != null) {
                listener.onSortChanged(sort);
            }
        });
        actions.addView(sortView);
        filterView = item("", v -> {
            dismiss();
            filter = filter == 0 ? 1 : 0;
            updateSort(sort, filter);
            if (listener != null) {
                listener.onFilterChanged(filter);
            }
        });
        actions.addView(filterView);
        actions.addView(item("跳页", v -> {
            dismiss();
            if (listener != null) {
                listener.onShowPageJump();
            }
        }));
        // Does not close the sheet, so the new label can show once the request succeeds.
        collectView = item("", v -> toggleCollect());
        actions.addView(collectView);
        outsideOpenView = item("浏览器打开", v -> {
            dismiss();
            openInBrowser();
        });
        actions.addView(outsideOpenView);
        actions.addView(item("复制链接", v -> {
            dismiss();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw link under the clip label "link" and confirms with a toast.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
            Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
        }));
        menu.addView(scroll(actions));

        // The cancel item goes under both rows. The labels are set only here, after sortView,
        // filterView and collectView exist.
        finishSheet();
        updateSort(0, 0);
        refreshCollect();
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    /** Shows the current sort order and floor filter on their items. */
    public void updateSort(int sort, int filter) {
        // Also overwrites the fields, so the next tap toggles from the state the page passed in.
        this.sort = sort;
        this.filter = filter;
        // Each label names the state a tap switches to. With sort 0 (oldest first) it offers the
        // reverse order; with filter 1 it offers all floors again.
        sortView.setText(sort == 0 ? "倒序查看" : "正序查看");
        filterView.setText(filter == 1 ? "查看全部" : "只看楼主");
    }

    /** Shows the collect item for the entity's current collect state. */
    public void refreshCollect() {
        // Only 1 counts as collected; any other value shows the plain collect label.
        collectView.setText(shareEntity.getIsCollect() == 1 ? "取消收藏" : "收藏");
    }

    public void hideSharable() {
        platformRow.setVisibility(View.GONE);
    }

    public void showSharable() {
        platformRow.setVisibility(View.VISIBLE);
    }

    public void hideOutsideOpen() {
        outsideOpenView.setVisibility(View.GONE);
    }

    public void showOutsideOpen() {
        outsideOpenView.setVisibility(View.VISIBLE);
    }

    private void toggleCollect() {
        if (collecting) {
            return;
        }
        collecting = true;
        // Asks for the opposite of the current state: 1 to collect, 0 to remove the collect.
        final int target = shareEntity.getIsCollect() == 1 ? 0 : 1;
        // tid must be a decimal integer string for parseInt.
        favorRequest.request(Integer.parseInt(shareEntity.getTid()), target, new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity entity) {
                super.onResponse(entity);
                // Only a non-null reply with ret 0 counts as success. The entity is updated before
                // refreshCollect reads it, and then the listener hears the new state.
                if (entity != null && entity.getRet() == 0) {
                    shareEntity.setIsCollect(target);
                    refreshCollect();
                    Toast.makeText(context, target == 1 ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onCollectChanged(target);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the flag so the next tap can send a new request.
                collecting = false;
            }
        });
    }

    private void openInBrowser() {
        // A null or empty link opens nothing.
        if (TextUtils.isEmpty(shareEntity.getLink())) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareEntity.getLink())));
        } catch (ActivityNotFoundException e) {
            // Shows a toast when no app handles the link's ACTION_VIEW intent.
            Toast.makeText(context, "没有可以打开链接的浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    private View scroll(LinearLayout row) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        // No scrollbar is drawn; the row scrolls by dragging.
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(row);
        return scroll;
    }
}
