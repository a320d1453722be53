package com.qianfanyun.base.wedgit.dialog.gift;

/** SKELETON GiftDialog */
public class GiftDialog extends android.app.Dialog {

    public GiftDialog(android.content.Context context) {
        super(context);
    }
}
