/*
 * Builds two rows on the bottom menu and keeps the url of the last image shown. A tap on the save
 * row downloads that image with Glide on a new thread and hands the file to the gallery saver.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.util.SaveImageUtils;

import java.io.File;

/**
 * Bottom dialog for a long-pressed web image: save it to the gallery, or cancel.
 */
public class ImageActionDialog extends BottomMenuDialog {

    private String url;

    public ImageActionDialog(Context context) {
        super(context);
        addRow("保存图片", v -> {
            dismiss();
            // Reads the field at tap time, so it saves the image passed to the latest showForUrl.
            saveImage(url);
        });
        addRow("取消", v -> dismiss());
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
                // submit().get() blocks until the download ends, which is why this runs off the
                // main thread; any failure lands in the catch below.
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
                // Shown on the main thread through the handler created before the thread started.
                main.post(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
