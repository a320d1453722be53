package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app63481.entity.gift.GiftSourceEntity;

/**
 * The bottom panel for sending a gift to a user. The source (GiftSourceEntity: where the gift is
 * sent from, the receiver and the target id) is given when it is shown. The app has no gift
 * service, so the panel lists no gifts and says so.
 */
public class GiftDialog extends DialogFragment {

    private GiftSourceEntity source;

    /** Shows the panel for gifts from the given source. */
    public void showGiftDialog(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        if (!isAdded()) {
            show(manager, "GiftDialog");
        }
    }

    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        showGiftDialog(manager, source);
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        showGiftDialog(manager, source);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText("送礼物");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);

        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无可赠送的礼物");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(Color.parseColor("#999999"));
        empty.setPadding(0, padding * 2, 0, padding * 2);
        content.addView(empty);

        TextView close = new TextView(inflater.getContext());
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding / 2, 0, padding / 2);
        close.setOnClickListener(v -> dismiss());
        content.addView(close);
        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
