package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog asking what to publish: a video (record) or a picture-and-text post. Each choice
 * runs the click listener given by the caller; the cancel row just closes the dialog.
 */
public class PublishChoiceDialog extends Dialog {

    private final TextView videoView;
    private final TextView picTextView;

    public PublishChoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        videoView = addRow(root, "拍摄视频");
        picTextView = addRow(root, "发布图文");
        TextView cancelView = addRow(root, "取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addRow(LinearLayout root, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Sets the actions of the two choices: record a video, and publish pictures with text. */
    public void setOnClickListeners(View.OnClickListener videoListener, View.OnClickListener picTextListener) {
        videoView.setOnClickListener(videoListener);
        picTextView.setOnClickListener(picTextListener);
    }
}
