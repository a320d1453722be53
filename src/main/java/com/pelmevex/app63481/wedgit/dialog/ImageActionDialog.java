package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON ImageActionDialog */
public class ImageActionDialog extends android.app.Dialog {

    public ImageActionDialog(android.content.Context context) {
        super(context);
    }
}
