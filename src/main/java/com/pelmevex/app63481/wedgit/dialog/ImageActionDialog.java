package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelmevex.app63481.util.DisplayUtils;
import com.qianfanyun.base.util.SaveImageUtils;

import java.io.File;

/**
 * Bottom dialog for a long-pressed web image: save it to the gallery, or cancel.
 */
public class ImageActionDialog extends Dialog {

    private final Context context;
    private String url;

    public ImageActionDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row("保存图片", v -> {
            dismiss();
            saveImage(url);
        }));
        root.addView(row("取消", v -> dismiss()));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Opens the dialog for the image at url. */
    public void showForUrl(String url) {
        this.url = url;
        show();
    }

    private void saveImage(final String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit().get();
                SaveImageUtils.saveToGallery(file.getAbsolutePath(), new SaveImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                main.post(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private TextView row(String text, View.OnClickListener onClick) {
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
