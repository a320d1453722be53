package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON ImageLongClickDialog */
public class ImageLongClickDialog extends android.app.Dialog {

    public ImageLongClickDialog(android.content.Context context) {
        super(context);
    }
}
