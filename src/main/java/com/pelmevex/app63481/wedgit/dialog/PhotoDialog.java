package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.util.DisplayUtils;

/**
 * Bottom dialog that asks where a picture comes from: the camera, the gallery, or nowhere
 * (cancel). The choice goes to the {@link PhotoDialogListener}.
 */
public class PhotoDialog extends Dialog {

    /** Hears which row was tapped. */
    public interface PhotoDialogListener {
        void onCamera(View view);

        void onGallery(View view);

        void onCancel(View view);
    }

    private PhotoDialogListener listener;

    public PhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, "拍照", v -> {
            if (listener != null) {
                listener.onCamera(v);
            }
        }));
        root.addView(row(context, "从相册选择", v -> {
            if (listener != null) {
                listener.onGallery(v);
            }
        }));
        root.addView(row(context, "取消", v -> {
            if (listener != null) {
                listener.onCancel(v);
            } else {
                dismiss();
            }
        }));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(PhotoDialogListener listener) {
        this.listener = listener;
    }

    private static TextView row(Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 50)));
        view.setOnClickListener(onClick);
        return view;
    }
}
