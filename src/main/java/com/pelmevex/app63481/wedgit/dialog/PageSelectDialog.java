package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app63481.util.DisplayUtils;

/**
 * Drop-down list of the pages of a post ("第N页"), shown under an anchor view; the current page is
 * marked. Tapping a page closes the list and reports the page. The listener also hears when the
 * list opens and closes, and the two fade animations are for a cover shown behind it.
 */
public class PageSelectDialog extends PopupWindow {

    /** Hears the list opening, closing and the page chosen. */
    public interface PageSelectListener {
        void onDismiss();

        void onShow();

        void onPageSelected(int page);
    }

    private final Context context;
    private final LinearLayout list;
    private PageSelectListener listener;

    public PageSelectDialog(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    /** Lists pages 1..totalPages, marks currentPage and opens the list under the anchor. */
    public void show(int totalPages, int currentPage, View anchor) {
        list.removeAllViews();
        int rowHeight = DisplayUtils.dp2px(context, 44);
        for (int page = 1; page <= totalPages; page++) {
            final int target = page;
            TextView row = new TextView(context);
            row.setText("第" + page + "页");
            row.setTextSize(15);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(page == currentPage ? Color.parseColor("#0072FF") : Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onPageSelected(target);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // At most six rows are visible; more pages scroll.
        setHeight(totalPages > 6 ? rowHeight * 6 : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    /** Fade-in for the cover behind the list. */
    public Animation getEnterAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    /** Fade-out for the cover behind the list. */
    public Animation getExitAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
