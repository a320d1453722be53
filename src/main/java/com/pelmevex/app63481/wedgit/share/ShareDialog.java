package com.pelmevex.app63481.wedgit.share;

/** SKELETON ShareDialog */
public class ShareDialog extends android.app.Dialog {

    public ShareDialog(android.content.Context context) {
        super(context);
    }
}
