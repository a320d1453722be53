package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON PublishListDialog */
public class PublishListDialog extends android.app.Dialog {

    public PublishListDialog(android.content.Context context) {
        super(context);
    }
}
