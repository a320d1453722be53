package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The page overlay for the loading, failed and empty states. It covers its parent while one of
 * the states shows and is GONE otherwise. The failed state and the empty state each take a click
 * listener (usually "retry"); an optional back button sits at the top left.
 */
public class LoadingView extends FrameLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_EMPTY = 3;

    private int state = STATE_NONE;
    private int statusBarHeight;
    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final ImageView iconView;
    private final TextView messageView;
    private final ImageView backView;
    private final ImageView shareView;
    private OnClickListener failedClickListener;
    private OnClickListener emptyClickListener;
    private int lastErrorCode;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(progressBar);
        content.addView(iconView);
        content.addView(messageView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        shareView = new ImageView(context);
        shareView.setImageResource(android.R.drawable.ic_menu_share);
        shareView.setVisibility(GONE);
        addView(shareView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (state == STATE_FAILED && failedClickListener != null) {
                failedClickListener.onClick(v);
            } else if (state == STATE_EMPTY && emptyClickListener != null) {
                emptyClickListener.onClick(v);
            }
        });
        setVisibility(GONE);
    }

    /** Creates the overlay leaving the status bar area (statusBarHeight px) uncovered. */
    public LoadingView(Context context, int statusBarHeight) {
        this(context, (AttributeSet) null);
        this.statusBarHeight = statusBarHeight;
    }

    // ---- loading ----

    public void showLoading() {
        showLoading(false);
    }

    /** @param keepTop true leaves the page's title bar (status bar + 48dp) uncovered. */
    public void showLoading(boolean keepTop) {
        applyTop(keepTop);
        show(STATE_LOADING, 0, null);
    }

    public void showLoadingView() {
        showLoading(false);
    }

    public void startLoading() {
        showLoading(false);
    }

    public void startLoading(boolean keepTop) {
        showLoading(keepTop);
    }

    public void showRefreshing() {
        showLoading(true);
    }

    /** true shows the loading state, false hides the overlay. */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoadingView();
        }
    }

    // ---- failed ----

    public void showFailed() {
        showFailed(false);
    }

    public void showFailed(boolean keepTop) {
        showFailedText(keepTop, "加载失败，点击重试");
    }

    /** Shows the failed state for an error or return code. */
    public void showFailed(int code) {
        showFailed(false, code);
    }

    public void showFailed(boolean keepTop, int code) {
        lastErrorCode = code;
        showFailedText(keepTop, "加载失败(" + code + ")，点击重试");
    }

    public void showFailed(boolean keepTop, String message) {
        showFailedText(keepTop, message);
    }

    public void showFailedText(boolean keepTop, String message) {
        applyTop(keepTop);
        show(STATE_FAILED, 0, message);
    }

    public void showFailedWithMessage(boolean keepTop, int code, String message) {
        lastErrorCode = code;
        showFailedText(keepTop, message == null || message.isEmpty() ? "加载失败(" + code + ")" : message);
    }

    public void showRetFailed(boolean keepTop, int ret) {
        showFailed(keepTop, ret);
    }

    public void showError() {
        showFailed();
    }

    public void showError(boolean keepTop) {
        showFailed(keepTop);
    }

    public void showError(int code) {
        showFailed(code);
    }

    public void showError(boolean keepTop, int code) {
        showFailed(keepTop, code);
    }

    /** Shows a message (no retry) over the page. */
    public void showMessage(String message, boolean keepTop) {
        showEmpty(0, message, keepTop);
    }

    public void showErrorMessage(String message, boolean keepTop) {
        showFailedText(keepTop, message);
    }

    /** true shows the failed state, false hides the overlay. */
    public void setFailed(boolean failed) {
        if (failed) {
            showFailed();
        } else {
            dismissLoadingView();
        }
    }

    /** Shows that the user is blocked (or blocks the viewer) instead of the page content. */
    public void showBlockedUser(String uid, boolean followed, boolean keepTop, boolean showBack, String message) {
        applyTop(keepTop);
        backView.setVisibility(showBack ? VISIBLE : GONE);
        show(STATE_EMPTY, 0, message == null || message.isEmpty() ? "该用户已被拉黑" : message);
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    // ---- empty ----

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean keepTop) {
        showEmpty(0, "暂无数据", keepTop);
    }

    public void showEmpty(String message) {
        showEmpty(0, message, false);
    }

    public void showEmpty(String message, boolean keepTop) {
        showEmpty(0, message, keepTop);
    }

    public void showEmpty(int iconRes, String message) {
        showEmpty(iconRes, message, false);
    }

    public void showEmpty(int iconRes, String message, boolean keepTop) {
        applyTop(keepTop);
        show(STATE_EMPTY, iconRes, message);
    }

    public void showEmptyMessage(String message, boolean keepTop) {
        showEmpty(0, message, keepTop);
    }

    public void showEmptyWithIcon(int iconRes, String message) {
        showEmpty(iconRes, message, false);
    }

    public void showNoData() {
        showEmpty();
    }

    // ---- hiding ----

    public void dismissLoadingView() {
        state = STATE_NONE;
        setVisibility(GONE);
    }

    /** Hides the overlay so the page content shows; keepTop is kept for the callers' signature. */
    public void showContent(boolean keepTop) {
        dismissLoadingView();
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public void hide() {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    /** Hides the overlay if it shows the failed state. */
    public void dismissFailedView() {
        if (state == STATE_FAILED) {
            dismissLoadingView();
        }
    }

    /** Back to the initial hidden state, with no icon, text or back button. */
    public void resetView() {
        backView.setVisibility(GONE);
        shareView.setVisibility(GONE);
        iconView.setImageDrawable(null);
        messageView.setText(null);
        dismissLoadingView();
    }

    public boolean isShowing() {
        return state != STATE_NONE && getVisibility() == VISIBLE;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    // ---- listeners / parts ----

    public void setOnFailedClickListener(OnClickListener listener) {
        this.failedClickListener = listener;
    }

    /**
     * Sets the failed-state listener and the height (px) left uncovered at the top, e.g. the
     * status bar's.
     */
    public void setOnFailedClickListener(OnClickListener listener, int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        setOnFailedClickListener(listener);
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        this.emptyClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }

    /** Shows the back button with its listener, leaving statusBarHeight px uncovered at the top. */
    public void setOnBackClickListener(OnClickListener listener, int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        setOnBackClickListener(listener);
    }

    public ImageView getShareIv() {
        shareView.setVisibility(VISIBLE);
        return shareView;
    }

    private void applyTop(boolean keepTop) {
        int top = statusBarHeight;
        if (keepTop) {
            top += (int) (48 * getResources().getDisplayMetrics().density);
        }
        ViewGroupCompat.setTopMargin(this, top);
    }

    private void show(int newState, int iconRes, String message) {
        state = newState;
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        messageView.setText(message);
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Sets the top margin when the overlay already has margin layout params. */
    private static final class ViewGroupCompat {
        static void setTopMargin(View view, int top) {
            if (view.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                lp.topMargin = top;
                view.setLayoutParams(lp);
            } else {
                view.setPadding(0, top, 0, 0);
            }
        }
    }
}
