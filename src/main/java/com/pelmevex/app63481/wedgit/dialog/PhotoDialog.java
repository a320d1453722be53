package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.view.View;

/**
 * Bottom dialog that asks where a picture comes from: the camera, the gallery, or nowhere
 * (cancel). The choice goes to the {@link PhotoDialogListener}.
 */
public class PhotoDialog extends BottomMenuDialog {

    /** Hears which row was tapped. */
    public interface PhotoDialogListener {
        void onCamera(View view);

        void onGallery(View view);

        void onCancel(View view);
    }

    private PhotoDialogListener listener;

    public PhotoDialog(Context context) {
        super(context);
        addRow("拍照", v -> {
            if (listener != null) {
                listener.onCamera(v);
            }
        });
        addRow("从相册选择", v -> {
            if (listener != null) {
                listener.onGallery(v);
            }
        });
        addRow("取消", v -> {
            if (listener != null) {
                listener.onCancel(v);
            } else {
                dismiss();
            }
        });
    }

    public void setListener(PhotoDialogListener listener) {
        this.listener = listener;
    }
}
