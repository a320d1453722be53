/*
 * Builds a bottom sheet of two text rows in code and keeps the url given to showForUrl. Choosing
 * save closes the sheet, loads the image with Glide as a bitmap and inserts it into the system
 * image store, and a toast reports the outcome.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The menu shown on a long press of an image (e.g. a QR code): "保存图片" saves the image at the
 * url to the phone's pictures, "取消" closes.
 */
public class ImageLongClickDialog extends Dialog {

    /**
     * Set only by showForUrl, which refuses empty urls.
     */
    private String url;

    public ImageLongClickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(context, "保存图片", v -> {
            dismiss();
            saveImage();
        }));
        content.addView(item(context, "取消", v -> dismiss()));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets only the white rows show, without the default
            // dialog frame around them.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width and as tall as the rows, placed at the bottom edge.
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the menu for the image at url; does nothing for an empty url. */
    public void showForUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        show();
    }

    private void saveImage() {
        final Context context = getContext();
        // Glide delivers the result to the callbacks below on the main thread, so the toasts can
        // be shown directly.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns null when the insert fails, which picks the failure toast;
                // the title carries the current time so repeated saves get distinct names.
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                        "image_" + System.currentTimeMillis(), null);
                Toast.makeText(context, saved != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing to release here, because the bitmap is not kept after it is saved.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static TextView item(Context context, String text, android.view.View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        // This is 14dp of vertical padding in pixels; at density 2 it is 28px, and it sets each
        // row's touch height.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(listener);
        return view;
    }
}
