package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu shown over a long-pressed chat row: one label per item, in the order added. Type 1 is a
 * received row (the menu starts at the row's left edge), type 2 a sent row (it ends at the right edge).
 * Tapping a label runs its listener and closes the menu.
 */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface Item {
        String getText();

        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private int type = 1;
    private PopupWindow window;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return with(context);
    }

    public ChatLongClickPopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    public ChatLongClickPopupWindow setOrientation(int type) {
        return setType(type);
    }

    public ChatLongClickPopupWindow setLocation(int type) {
        return setType(type);
    }

    public ChatLongClickPopupWindow setMode(int type) {
        return setType(type);
    }

    public ChatLongClickPopupWindow addItem(Item item) {
        items.add(item);
        return this;
    }

    /** Shows the menu just above the anchor. */
    public void show(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#4C4C4C"));
        for (Item item : items) {
            TextView label = new TextView(context);
            label.setText(item.getText());
            label.setTextColor(Color.WHITE);
            label.setPadding(30, 20, 30, 20);
            View.OnClickListener listener = item.getClickListener();
            label.setOnClickListener(v -> {
                window.dismiss();
                listener.onClick(v);
            });
            bar.addView(label);
        }
        window = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = type == 2 ? anchor.getWidth() - bar.getMeasuredWidth() : 0;
        window.showAsDropDown(anchor, x, -anchor.getHeight() - bar.getMeasuredHeight(), Gravity.START);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
