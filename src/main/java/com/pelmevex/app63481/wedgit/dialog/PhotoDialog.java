package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON PhotoDialog */
public class PhotoDialog extends android.app.Dialog {

    public PhotoDialog(android.content.Context context) {
        super(context);
    }
}
